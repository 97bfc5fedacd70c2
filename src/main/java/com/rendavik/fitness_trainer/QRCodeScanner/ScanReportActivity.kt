/*
 * Sends an attendance record, passed in as a JSON string extra, to the server and shows the
 * result. onCreate reads the flags and hands the JSON to markAttendance, which picks the shift or
 * regular endpoint and posts it through PostAsyncTask with the stored JWT. The server's statusCode
 * chooses the screen. A regular success swaps in the marked-attendance layout and returns to
 * GymSelection after five seconds. Messages go to showErrorDialog, which closes itself after five
 * seconds and finishes the activity for codes 2 and 3.
 */
package com.rendavik.fitness_trainer.QRCodeScanner

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.rendavik.fitness_trainer.Attendance.GymSelection
import com.rendavik.fitness_trainer.FancyToast.ErrorMessage
import com.rendavik.fitness_trainer.Interface.OnEventListener
import com.rendavik.fitness_trainer.Network.PostAsyncTask
import com.rendavik.fitness_trainer.Network.VolleyServerCall
import com.rendavik.fitness_trainer.R
import com.rendavik.fitness_trainer.Utils.SaveSharedPreference

import org.json.JSONObject

class ScanReportActivity : AppCompatActivity() {
   /**
    * Decides both the endpoint and how a statusCode 1 reply is shown; it stays false unless the
    * launching intent sets it.
    */
   var isShift:Boolean = false
    var branchId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan_report)
        if (intent.hasExtra("isShift")){
            isShift = intent.getBooleanExtra("isShift",false)
        }
        if (intent.hasExtra("branchId")){
            branchId = intent.getStringExtra("branchId").toString()
        }

        // The JSON extra is required; without it the activity closes at once and nothing is
        // posted.
        if (intent.hasExtra("postObject")){
            markAttendance(JSONObject(intent.getStringExtra("postObject")))
        }else{
            finish()
        }
    }

    /**
     * Posts through VolleyServerCall to the regular attendance endpoint and sends no request when
     * no JWT is stored; its reply handling matches markAttendance's, except that isShift is not
     * checked and onError does nothing.
     */
    private fun markPOSt(jsonObject: JSONObject){
        Log.d("markAttendance",""+jsonObject)
        val cookie1 = SaveSharedPreference.getJWT(applicationContext)
        if (cookie1!= null)
            VolleyServerCall().postJSON(VolleyServerCall.ADD_ATTENDANCE,jsonObject,cookie1,object :VolleyServerCall.VolleyServerCallBack{
                override fun onSuccess(jsonObject: JSONObject?) {
                    // Codes other than 1, 2 or 3 fall through with no visible result.
                    when(jsonObject!!.getInt("statusCode")){
                        1-> {
                            showDialogCustom(jsonObject.getJSONObject("data"))
                        }
                        2-> {
                            showErrorDialog(jsonObject.getString("Message"),2)

                        }
                        3-> {
                            showErrorDialog(jsonObject.getString("Message"),3)

                        }
                    }

                }
                override fun onError(e: Exception) {
                }
            })
    }
    private fun markAttendance(postObject: JSONObject) {
        Log.d("markAttendance", "isShift $isShift$postObject")
        // Example: with isShift true the record goes to SHIFT_ATTENDANCE, and with false it goes
        // to ADD_ATTENDANCE.
        val urlToCall =
            if (isShift) VolleyServerCall.SHIFT_ATTENDANCE else VolleyServerCall.ADD_ATTENDANCE


        // Passed on even when null, unlike in markPOSt, which checks it before sending.
        val cookie1 = SaveSharedPreference.getJWT(applicationContext)


        val onPostEventListener: OnEventListener<String> = object : OnEventListener<String> {
            override fun onSuccess(res: String) {
                val response = JSONObject(res)
                when (response.getInt("statusCode")) {
                    1 -> {
                        // A successful shift change has no summary screen, so its message is shown
                        // as code 2, which closes the activity once the dialog times out.
                        if (isShift) {
                            showErrorDialog(response.getString("Message"),2)
                        } else {
                            showDialogCustom(response.getJSONObject("data"))
                        }
                    }
                    2 -> {
                        showErrorDialog(response.getString("Message"),2)
                    }
                    3 -> {
                        showErrorDialog(response.getString("Message"),3)
                    }
                }
            }
            // A failed request only raises the server error toast, and the activity stays open on
            // the scan layout.
            override fun onFailure(e: Exception?) {
                ErrorMessage(applicationContext,applicationContext.resources.getString(R.string.serverError))
            }
        }
        // The JSON is sent in its string form, and the reply arrives on the listener above.
        PostAsyncTask(urlToCall, cookie1, applicationContext,onPostEventListener ).execute( postObject.toString())
    }

    private fun showDialogCustom(jsonObject: JSONObject) {
        // The timer starts before the layout swap, so the five seconds count from this call.
        startTimer()
        setContentView(R.layout.fragmnet_attendance_marked)
        // Stored user data reads "NA" when absent; otherwise it must be JSON with a fullName key,
        // or getString throws.
        if (SaveSharedPreference.getUserData(applicationContext) !=  "NA") {
            val str = SaveSharedPreference.getUserData(applicationContext)
            val userJson = JSONObject(str)
            findViewById<TextView>(R.id.tvuserName).text = userJson.getString("fullName")
        }
        // branchName is read only when centreName is present, and it must then exist, because
        // getString throws on a missing key.
        if (jsonObject.has("centreName")) {
            findViewById<TextView>(R.id.tvGymName).text = jsonObject.getString("centreName")
            findViewById<TextView>(R.id.tvBranchName).text = jsonObject.getString("branchName")
        }
        Glide.with(applicationContext)
            .load(R.drawable.check_circle)
            .into(findViewById<ImageView>(R.id.imgSuccess))

    }

    private fun startTimer() {
        object : CountDownTimer(5000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            /**
             * After 5000 ms the user is sent to GymSelection and this screen is finished, so back
             * does not return to it.
             */
            override fun onFinish() {
                startActivity(Intent(this@ScanReportActivity, GymSelection::class.java))
                overridePendingTransition(R.anim.enter1, R.anim.enter2)
                finish()
            }
        }.start()
    }
    /**
     * Shows the message in a red-titled dialog with only the exit button, which dismisses it
     * early.
     */
    fun showErrorDialog(message: String,statusCode:Int) {
        val dialog = Dialog(this, R.style.AlertDialogTheme)
        dialog.setContentView(R.layout.dialog_profile)
        val title = dialog.findViewById<TextView>(R.id.tvTitle)
        val tvMessage = dialog.findViewById<TextView>(R.id.tvMessage)
        title.setBackgroundColor(resources.getColor( R.color.red))
        tvMessage.text = message
        title.text = "Attention..!"
        val tvYes = dialog.findViewById<TextView>(R.id.tvYes)
        val tvNo = dialog.findViewById<TextView>(R.id.tvExit)
        tvYes.visibility = View.GONE
        tvNo.setOnClickListener { v -> dialog.dismiss() }
        dialog.show()
        // For codes 2 and 3 the activity finishes after 5000 ms even if the user already closed
        // the dialog; any other code only dismisses the dialog.
        object : CountDownTimer(5000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                dialog.dismiss()
                when(statusCode){
                    2->{
                       finish()
                    }
                    3->{
                        finish()
                    }
                }

            }
        }.start()
    }
}
