package com.rendavik.fitness_trainer.FancyToast;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a notice as a short toast when constructed.
 */
public class InfoMessage {
    public InfoMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
