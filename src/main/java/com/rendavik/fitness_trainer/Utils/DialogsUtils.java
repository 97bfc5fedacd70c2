/*
 * Builds and shows an untitled, cancelable progress dialog carrying a caller-supplied message, and
 * a countdown timer closes it on its own after a fixed delay.
 */
package com.rendavik.fitness_trainer.Utils;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.Window;
import android.widget.TextView;

import com.rendavik.fitness_trainer.R;

/*
 * Dialog class contains methods
 * useful
 * */

public class DialogsUtils {

    /*
     * Custom progressbar
     * with custom message
     *
     * @params Context
     * @params Dialog message
     *
     * @return Progress Dailog object
     *
     * */

    public static Dialog customAnimationProgress(Context context, String message) {

        final Dialog m_Dialog = new Dialog(context);
        try {

            // Has to come before setContentView, since window features cannot be requested once
            // content is set.
            m_Dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            m_Dialog.setContentView(R.layout.prograss_bar_dialog);
            TextView progress_text = m_Dialog.findViewById(R.id.progress_text);
            // Prefixing an empty string turns a null message into the text "null" instead of
            // throwing.
            progress_text.setText("" + message);

            // Dismiss the dialog automatically after 1.5 seconds
            new CountDownTimer(1500, 1000) {
                public void onTick(long millisUntilFinished) {
                }

                // Runs once after 1500 ms; the 1000 ms tick interval only drives the empty onTick,
                // and the isShowing check skips a dialog the user has already cancelled.
                public void onFinish() {
                    if (m_Dialog.isShowing())
                        m_Dialog.dismiss();
                }
            }.start();

            m_Dialog.setCancelable(true);
            m_Dialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returned even when setup threw, so the caller may get a dialog that was never shown.
        return m_Dialog;
    }
}
