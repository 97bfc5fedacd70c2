/*
 * Runs the contact screen, where the user picks one of three feedback categories, types a message
 * and submits both to the server. The three category buttons share the feedbackType field with the
 * submit handler: each button writes its category there, and submit reads it when tapped. A text
 * watcher keeps a live character count against a limit of 120. Submission needs a stored JWT, and
 * the screen closes only when the server answers with statusCode 1.
 */
package com.rendavik.fitness_trainer.ContactUs

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.rendavik.fitness_trainer.FancyToast.InfoMessage
import com.rendavik.fitness_trainer.FancyToast.SuccessMessage
import com.rendavik.fitness_trainer.Network.VolleyServerCall
import com.rendavik.fitness_trainer.R
import com.rendavik.fitness_trainer.Utils.SaveSharedPreference
import org.json.JSONObject
import java.util.HashMap

class ContactUs : AppCompatActivity() {

    /**
     * Starts as "compliment", matching the button that is highlighted by default, so submitting
     * without tapping a category sends a compliment. Each category listener overwrites it, and the
     * submit handler sends it as the "feedbackType" value.
     */
    var feedbackType:String="compliment"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact_us)

        findViewById<TextView>(R.id.tv_toolbar).text = "Contact Us"
        findViewById<ImageButton>(R.id.imgBack).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }

        })

        // The three category listeners together act as a single-choice toggle. The tapped button
        // gets white text on orange_dark, and the other two go back to black text on the
        // bg_email_button drawable. A style change in one listener must be repeated in the other
        // two, or the highlight will depend on which button was tapped last.
        findViewById<Button>(R.id.btnCompliment).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                findViewById<Button>(R.id.btnCompliment).setTextColor(ContextCompat.getColor(this@ContactUs, R.color.white))
                findViewById<Button>(R.id.btnSuggestion).setTextColor(ContextCompat.getColor(this@ContactUs, R.color.black))
                findViewById<Button>(R.id.btnComplaint).setTextColor(ContextCompat.getColor(this@ContactUs, R.color.black))
                findViewById<Button>(R.id.btnCompliment).setBackgroundColor(ContextCompat.getColor(this@ContactUs, R.color.orange_dark))
                findViewById<Button>(R.id.btnSuggestion).setBackground(ContextCompat.getDrawable(this@ContactUs, R.drawable.bg_email_button))
                findViewById<Button>(R.id.btnComplaint).setBackground(ContextCompat.getDrawable(this@ContactUs, R.drawable.bg_email_button))
                // This string goes to the server unchanged, so it must stay one of the values the
                // backend accepts.
                feedbackType="compliment"
            }

        })

        // Same toggle as above, with suggestion as the selected button.
        findViewById<Button>(R.id.btnSuggestion).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                findViewById<Button>(R.id.btnSuggestion).setBackgroundColor(ContextCompat.getColor(this@ContactUs, R.color.orange_dark))
                findViewById<Button>(R.id.btnCompliment).setTextColor(ContextCompat.getColor(this@ContactUs, R.color.black))
                findViewById<Button>(R.id.btnComplaint).setTextColor(ContextCompat.getColor(this@ContactUs, R.color.black))
                findViewById<Button>(R.id.btnSuggestion).setTextColor(ContextCompat.getColor(this@ContactUs, R.color.white))
                findViewById<Button>(R.id.btnCompliment).setBackground(ContextCompat.getDrawable(this@ContactUs, R.drawable.bg_email_button))
                findViewById<Button>(R.id.btnComplaint).setBackground(ContextCompat.getDrawable(this@ContactUs, R.drawable.bg_email_button))
                feedbackType="suggestion"
            }
        })

        // Same toggle as above, with complaint as the selected button.
        findViewById<Button>(R.id.btnComplaint).setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                findViewById<Button>(R.id.btnComplaint).setBackgroundColor(ContextCompat.getColor(this@ContactUs, R.color.orange_dark))
                findViewById<Button>(R.id.btnSuggestion).setTextColor(ContextCompat.getColor(this@ContactUs, R.color.black))
                findViewById<Button>(R.id.btnCompliment).setTextColor(ContextCompat.getColor(this@ContactUs, R.color.black))
                findViewById<Button>(R.id.btnComplaint).setTextColor(ContextCompat.getColor(this@ContactUs, R.color.white))
                findViewById<Button>(R.id.btnSuggestion).setBackground(ContextCompat.getDrawable(this@ContactUs, R.drawable.bg_email_button))
                findViewById<Button>(R.id.btnCompliment).setBackground(ContextCompat.getDrawable(this@ContactUs, R.drawable.bg_email_button))
                feedbackType="complaint"
            }

        })

        findViewById<EditText>(R.id.etFeedback).addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            // Runs after every edit, and s holds the whole current text. For example, 37 typed
            // characters show "37/120". The check is an equality, so the limit message appears
            // only when the text is exactly 120 characters long; any other length shows no
            // message.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                findViewById<TextView>(R.id.tvTextCount).text = s.length.toString()+"/"+"120"
                if (s.length==120){
                    InfoMessage(applicationContext,"maximum 120 character only")
                }
            }

        })

        findViewById<Button>(R.id.btnSubmitFeedback).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {

                // Built at tap time, so it carries the category and text current at that moment.
                // Empty feedback text is sent as an empty string, since nothing checks it first.
                val hashMap = HashMap<String, String>()
                hashMap.put("feedbackType",feedbackType)
                hashMap.put("feedback", findViewById<EditText>(R.id.etFeedback).text.toString())


                // If no JWT is stored, the tap does nothing at all: no request is sent and no
                // message is shown.
                var jwt = SaveSharedPreference.getJWT(applicationContext)
                if (jwt != null) {
                    // Posts the map to the FEEDBACK endpoint using the JWT. The outcome comes back
                    // only through this callback.
                    VolleyServerCall().postCall(VolleyServerCall.FEEDBACK, hashMap, jwt, object : VolleyServerCall.VolleyServerCallBack {
                        override fun onSuccess(response: JSONObject?) {

                            // Only a statusCode of 1 counts as success. In that case the server's
                            // "Message" is shown and the screen closes. Any other code, or a
                            // response with no statusCode key, leaves the screen open with no
                            // message.
                            if (response!!.has("statusCode")) {
                                if (response.getInt("statusCode") == 1) {
                                    SuccessMessage(applicationContext, response.getString("Message"))
                                    finish()

                                }
                            }
                        }

                        override fun onError(e: java.lang.Exception) {

                        }
                    })
                }
            }
        })

    }


}
