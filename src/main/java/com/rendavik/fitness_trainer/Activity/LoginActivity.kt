/*
 * Collects a ten-digit phone number, posts it with a role to the OTP-generation endpoint and, on
 * success, sets OTP-pending flags in two preference stores before opening OTPActivity. Those flags
 * are read back in onCreate and, from the second onStart on, in onStart, so a user with a pending
 * request is sent to OTP entry instead of staying here. The firstStart field orders these checks
 * so the first launch opens OTPActivity only once, since onCreate always runs before onStart. A
 * saved contact number is prefilled unless it reads "NA".
 */
package com.rendavik.fitness_trainer.Activity

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.AppCompatActivity

import com.rendavik.fitness_trainer.FancyToast.ErrorMessage
import com.rendavik.fitness_trainer.FancyToast.SuccessMessage
import com.rendavik.fitness_trainer.FancyToast.WarningMessage
import com.rendavik.fitness_trainer.Network.VolleyServerCall
import com.rendavik.fitness_trainer.R
import com.rendavik.fitness_trainer.Utils.Constantkey
import com.rendavik.fitness_trainer.Utils.GlobalUrl
import com.rendavik.fitness_trainer.Utils.SaveSharedPreference

import kotlinx.android.synthetic.main.activity_login.*

import org.json.JSONException
import org.json.JSONObject

class LoginActivity : AppCompatActivity() {

    /**
     * Private preference file named by the SHARE_PREF string resource; its "OTP" key is a second
     * pending-OTP flag kept alongside SaveSharedPreference.
     */
    lateinit var loginData : SharedPreferences
    /**
     * Made once in onCreate; the success branch writes through it with commit, which saves
     * synchronously, so the flag is stored before OTPActivity starts.
     */
    lateinit var editor : SharedPreferences.Editor
    /** True until the first onStart, which follows onCreate's own check of the OTP flags. */
    var firstStart = true

    companion object{
        internal var TAG ="Login"

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.activity_login)

        loginData = this.getSharedPreferences(getResources().getString(R.string.SHARE_PREF), MODE_PRIVATE);
        editor = loginData.edit();

        // Any exception while reading the saved number is swallowed and the field stays empty; the
        // value "NA" is treated as no saved number.
        try {
            if(!SaveSharedPreference.getContactNumber(applicationContext).equals("NA")){
                phoneNo.setText(SaveSharedPreference.getContactNumber(applicationContext))
            }

        }catch (e : Exception){

        }

        // An OTP request is already pending, so go straight to OTP entry
if(!SaveSharedPreference.getOTP(applicationContext).equals("NA")){
    startActivity(Intent(this, OTPActivity::class.java))

}else if(loginData.getString("OTP", null) != null){
    // Reached only when SaveSharedPreference reports "NA", so a flag in either store is enough to
    // redirect.
    startActivity(Intent(this, OTPActivity::class.java))
}

        // Hides the soft keyboard whenever a text change leaves exactly 10 characters in the
        // field; other lengths leave it open.
        phoneNo.addTextChangedListener(object : TextWatcher {




            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                if(phoneNo.length()==10){
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(phoneNo.windowToken, 0)

                }

            }
            override fun afterTextChanged(editable: Editable) {

            }

            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }
        })




        // Opens the Constantkey.privacy address with ACTION_VIEW, letting the system pick an app
        // to show it.
        tvPolicy.setOnClickListener(View.OnClickListener {

            var intent = Intent(Intent.ACTION_VIEW, Uri.parse(Constantkey.privacy));
            startActivity(intent);

        })

        btnContinue.setOnClickListener(View.OnClickListener {

            // Only the length is checked, so any 10-character entry is sent as phoneNo together
            // with GlobalUrl().role.
            if(phoneNo.text.length==10) {
                val jsonObject_ = JSONObject()
                try {
                    jsonObject_.put("phoneNo", phoneNo.getText().toString())
                    jsonObject_.put("role", GlobalUrl().role)

                    VolleyServerCall().postWithJSON(VolleyServerCall.GENERATE_OTP, jsonObject_
                        , object : VolleyServerCall.VolleyServerCallBack {
                            override fun onSuccess(result: JSONObject?) {

                                // Status 1 means the OTP was generated; status 2 shows the
                                // server's Message as an error; any other status does nothing
                                // visible.
                                when(result!!.getInt("statusCode")){
                                1->{
                                    // Both flags are set so the checks in onCreate and onStart
                                    // redirect on later visits; the number is saved for prefill
                                    // and also passed as the contact_number extra.
                                    editor.putString("OTP", "yes")
                                    editor.commit()

                                    SaveSharedPreference.setOTP(getApplicationContext(), "yes")
                                    SaveSharedPreference.setContactNumber(getApplicationContext(),phoneNo.text.toString())

                                    startActivity(Intent(this@LoginActivity, OTPActivity::class.java).putExtra("contact_number",phoneNo.text.toString()))
                                    SuccessMessage(applicationContext,result.getString("Message"))

                                    // Called right after startActivity so the enter1 and enter2
                                    // animations apply to this transition.
                                    overridePendingTransition(R.anim.enter1, R.anim.enter2)
                                }

                                2->{

                                    ErrorMessage(applicationContext,result.getString("Message"))
                                }

                            }
                            }

                            override fun onError(e: Exception) {
                            }
                        })

                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }else{
                // Shown for any length other than 10, including an empty field.
                WarningMessage(applicationContext, "Enter Valid Mobile Number")
            }
        })

    }

    override fun onStart() {
        super.onStart()

        // This runs each time the screen becomes visible again, so while either OTP flag is set
        // the user is sent back to OTP entry. The first start is left to onCreate's check.
        if (firstStart) { firstStart = false; return }
        // Nothing in this class clears either flag, so once one is set, each return to this screen
        // opens OTPActivity again.
        if(!SaveSharedPreference.getOTP(applicationContext).equals("NA")){
            startActivity(Intent(this, OTPActivity::class.java))
        }else if(loginData.getString("OTP", null) != null){
            startActivity(Intent(this, OTPActivity::class.java))
        }
    }

    override fun onRestart() {
        super.onRestart()
    }

    override fun onResume() {
        super.onResume()

    }


}
