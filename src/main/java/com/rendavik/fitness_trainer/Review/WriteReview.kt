/*
 * Screen where the user rates a branch and writes feedback, then posts it to the server. onCreate
 * fills the toolbar from intent extras and wires a text watcher that keeps the character counter
 * and clear button in step with the feedback box. The submit button builds a JSON body and, only
 * when a connection is found, sends it through PostAsyncTask with the stored JWT. The reply's
 * statusCode picks a success toast that closes the screen or an error toast; a request failure
 * shows a generic server error.
 */
package com.rendavik.fitness_trainer.Review

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.RatingBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import app.gallaria.com.fitness.Utils.CheckInternet

import com.rendavik.fitness_trainer.FancyToast.ErrorMessage
import com.rendavik.fitness_trainer.FancyToast.InfoMessage
import com.rendavik.fitness_trainer.FancyToast.SuccessMessage
import com.rendavik.fitness_trainer.FancyToast.WarningMessage
import com.rendavik.fitness_trainer.Interface.OnEventListener
import com.rendavik.fitness_trainer.Network.PostAsyncTask
import com.rendavik.fitness_trainer.Network.VolleyServerCall
import com.rendavik.fitness_trainer.R
import com.rendavik.fitness_trainer.Utils.SaveSharedPreference

import org.json.JSONObject

class WriteReview : AppCompatActivity() {
    val TAG = "WriteReview :"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_write_review)


        // Leaves the screen with the same exit animation as the system back button.
        findViewById<ImageButton>(R.id.imgBack).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
                overridePendingTransition(R.anim.exit1, R.anim.exit2)
            }
        })

        // Both extras are optional; without them the toolbar texts keep whatever the layout sets.
        if (intent.hasExtra("centerName")) {
            findViewById<TextView>(R.id.tv_toolbar).text = intent.getStringExtra("centerName")
        }

        if (intent.hasExtra("branchName")) {
            findViewById<TextView>(R.id.tv_sub_title).text = intent.getStringExtra("branchName")
        }



        // Only onTextChanged does any work; the other two callbacks are empty.
        findViewById<EditText>(R.id.etFeedback).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(edt: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // For example, 12 typed characters show "12/500"; this watcher never trims the
                // text.
                findViewById<TextView>(R.id.tvTextCount).setText(s.length.toString()+"/500")
                // The hint fires only when the length is exactly 500, not on every later change.
                if(s.length == 500) {
                    InfoMessage(applicationContext,"maximum 500 character only")
                }

                // The clear button is visible only while the box holds at least one character.
                if(s.length > 0){
                    findViewById<ImageButton>(R.id.imgClearText).visibility = View.VISIBLE
                }else{
                    findViewById<ImageButton>(R.id.imgClearText).visibility = View.GONE
                }

            }

        })


        findViewById<ImageButton>(R.id.imgClearText).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                // Setting empty text fires onTextChanged with length 0, which hides this button
                // and resets the counter to "0/500".
                findViewById<EditText>(R.id.etFeedback).setText("")
            }

        })


        findViewById<Button>(R.id.btnSubmitFeedback).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                // The body is built before the connectivity check; org.json drops the branchId key
                // entirely if that extra is null.
                var jsonObject = JSONObject()
                jsonObject.put("type", "branch")
                jsonObject.put("branchId", intent.getStringExtra("branchId"))
                jsonObject.put("rating", findViewById<RatingBar>(R.id.ratingBar).rating)
                jsonObject.put("description", findViewById<EditText>(R.id.etFeedback).text.toString())

                var checkInternet = CheckInternet()
                if (checkInternet.isInternet(applicationContext)) {
                    var url_addRating = VolleyServerCall.ADD_RATING_GYM
                    // The JWT read from shared preferences may be null and is passed on unchanged.
                    var jwt: String? = SaveSharedPreference.getJWT(applicationContext)
                    var asyncRequestObject = PostAsyncTask(url_addRating,jwt,applicationContext, object : OnEventListener<String> {
                        override fun onSuccess(res: String?) {
                            Log.d(TAG, "onSuccess" + res)

                            // A reply that is not JSON or lacks statusCode throws here inside
                            // onSuccess instead of reaching onFailure.
                            var resJson = JSONObject(res)
                            var statusCode = resJson.getInt("statusCode")
                            // 1: review saved, 2: rejected by the server
                            when (statusCode) {

                                // Status 1 is the only branch that closes the screen; codes other
                                // than 1 and 2 do nothing.
                                1 -> {
                                    var message: String? = resJson.getString("Message")
                                    SuccessMessage(applicationContext, message!!)
                                    finish()
                                }

                                2 -> {
                                    var message: String? = resJson.getString("Message")
                                    ErrorMessage(applicationContext, message!!)
                                }
                            }

                        }

                        // Any failure shows the same generic server error string, and the
                        // exception itself is not logged.
                        override fun onFailure(e: java.lang.Exception?) {
                            ErrorMessage(applicationContext, applicationContext.resources.getString(R.string.serverError))
                        }

                    })
                    // The JSON body is serialized to a string and handed to the task as its
                    // execute argument.
                    asyncRequestObject.execute(jsonObject.toString())
                }else{
                    var connectionError = applicationContext.resources.getString(R.string.noConnectionError)
                    WarningMessage(applicationContext, connectionError)
                }
            }

        })

    }

    /**
     * The animation override gives system back the same exit transition as the toolbar button.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
        overridePendingTransition(R.anim.exit1, R.anim.exit2)
    }
}
