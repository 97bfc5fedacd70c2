/*
 * Runs the phone code verification screen: four one-character fields collect a code, onClick joins
 * them, and validateAndSend posts the code with the stored contact number and role. On success the
 * returned JWT and user data go both through SaveSharedPreference and into this activity's own
 * SharedPreferences editor. UpdateToken then posts with that JWT and opens CreateAccountAct when
 * the status is 1 or 3. A 30-second CountDownTimer relabels the resend text, and resendOTP
 * restarts it while asking the server for a new code. getSocialLinks runs on its own at creation
 * and caches any social links returned.
 */
package com.rendavik.fitness_trainer.Activity

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.rendavik.fitness_trainer.FancyToast.ErrorMessage
import com.rendavik.fitness_trainer.FancyToast.SuccessMessage
import com.rendavik.fitness_trainer.Network.VolleyServerCall
import com.rendavik.fitness_trainer.R
import com.rendavik.fitness_trainer.TrainerAccount.CreateAccountAct
import com.rendavik.fitness_trainer.Utils.GlobalUrl
import com.rendavik.fitness_trainer.Utils.SaveSharedPreference
import com.rendavik.fitness_trainer.databinding.ActivityOtpBinding

import kotlinx.android.synthetic.main.activity_otp.*

import org.json.JSONException
import org.json.JSONObject

/**
 * Implements View.OnClickListener so that btnDone, registered in initView, is handled by onClick
 * in this class rather than by a separate listener object.
 */
class OTPActivity : AppCompatActivity(), View.OnClickListener {
    val TAG = OTPActivity::class.java.name
    /**
     * Assigned by setContentView in onCreate, so initView and hideKeyboard must not run before
     * that line.
     */
    lateinit var binding: ActivityOtpBinding
    /**
     * Opened in onCreate on the file named by R.string.SHARE_PREF. The server callbacks below
     * write their raw keys here, alongside the SaveSharedPreference helper calls.
     */
    internal lateinit var loginData: SharedPreferences
    /**
     * One editor is shared by every callback, and each write path ends with commit(), which writes
     * to disk before it returns.
     */
    internal lateinit var editor: SharedPreferences.Editor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_otp)

        loginData = getSharedPreferences(
            getResources().getString(R.string.SHARE_PREF),
            Context.MODE_PRIVATE
        )

        editor = loginData.edit()

        // The label is set twice. The intent extra is applied first, and the stored number
        // overwrites it unless it is "NA". With extra "111" and stored "222", the label reads "222
        // Change Number".
        if (intent.hasExtra("contact_number"))
        tvNumberChange.setText(intent.getStringExtra("contact_number") + " Change Number")

        if (SaveSharedPreference.getContactNumber(getApplicationContext()) != "NA") tvNumberChange.setText(
            SaveSharedPreference.getContactNumber(getApplicationContext()) + " Change Number"
        )

        tvNumberChange.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // The OTP is cleared both through the helper and under the raw "OTP" key in
                // loginData before the user returns to LoginActivity.
                SaveSharedPreference.setOTP(getApplicationContext(), "NA")
                editor.remove("OTP")
                editor.commit()
                startActivity(Intent(this@OTPActivity, LoginActivity::class.java))
            }
        })

        // The click always calls resendOTP, whatever the timer shows, so a resend can be requested
        // during the countdown.
        tvResendCode.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                resendOTP()
            }
        })


       // The countdown starts as soon as the screen opens, before the fields are wired.
       startTimer()

        initView()
        getSocialLinks()
    }

    /**
     * Any view's window token works here because the keyboard is hidden for the whole window.
     * etotp2 is just a view known to be attached.
     */
    private fun hideKeyboard() {
        val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        inputManager.hideSoftInputFromWindow(
            binding.etotp2.windowToken, 0
        )
    }

    private fun startTimer() {
        // Runs for 30000 ms with a tick each 1000 ms. Integer division floors the seconds, so a
        // tick at 29400 ms left shows "seconds remaining: 29".
        object : CountDownTimer(30000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                tvResendCode.setText("seconds remaining: " + millisUntilFinished / 1000)
                tvResendCode.setTextColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.colorPrimary
                    )
                )
            }

            /**
             * When the countdown ends, the label returns to the resend prompt in gray, replacing
             * the primary-colour countdown text.
             */
            override fun onFinish() {
                tvResendCode.setText("Resend OTP")
                tvResendCode.setTextColor(ContextCompat.getColor(applicationContext, R.color.gray))
            }
        }.start()
    }


    private fun initView() {
        binding.btnDone.setOnClickListener(this)

        binding.etotp1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            // The check uses the field's length after the edit, so typing one character moves
            // focus on to etotp2. Pasting several characters does the same, since only length 1 is
            // tested.
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                if (binding.etotp1.length() == 1) {
                    binding.etotp2.requestFocus()
                }
                if (binding.etotp1.length() == 0) {
                }
            }

            override fun afterTextChanged(editable: Editable) {

            }
        })

        binding.etotp2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            // When etotp2 becomes empty, for example after a backspace, focus moves back to
            // etotp1. When it holds one character, focus moves on to etotp3.
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                if (binding.etotp2.length() == 1) {
                    binding.etotp3.requestFocus()
                }
                if (binding.etotp2.length() == 0) {
                    Log.d(TAG, "length 2 " + binding.etotp2.length())
                    binding.etotp1.requestFocus()
                    return
                }
            }

            override fun afterTextChanged(editable: Editable) {
            }
        })

        binding.etotp3.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            // Same forward and back rule as etotp2, between etotp2 and etotp4.
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                if (binding.etotp3.length() == 1) {
                    binding.etotp4.requestFocus()
                }
                if (binding.etotp3.length() == 0) {
                    binding.etotp2.requestFocus()
                    return
                }
            }

            override fun afterTextChanged(editable: Editable) {

            }
        })

        binding.etotp4.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            // The last field has nowhere to advance, so filling it hides the keyboard instead.
            // Clearing it moves focus back to etotp3.
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                if (binding.etotp4.length() == 1) {
                    hideKeyboard()
                }
                if (binding.etotp4.length() == 0) {
                    binding.etotp3.requestFocus()
                    return
                }
            }

            override fun afterTextChanged(editable: Editable) {

            }
        })

    }

    /**
     * Uses a plain Toast, unlike the server paths, which report through SuccessMessage and
     * ErrorMessage.
     */
    private fun showError(msg: String) {
        Toast.makeText(applicationContext, msg, Toast.LENGTH_SHORT).show()
    }

    override fun onClick(view: View?) {
        // The !! throws if a null view is passed. The system passes the clicked view, so normal
        // clicks reach the when.
        when (view!!.id) {

            R.id.btnDone -> {
                // Each field is checked in order, and the first empty one shows the same "Enter
                // OTP" message. Only when all four are non-empty are their texts joined in field
                // order, so "4", "7", "0" and "2" send "4702".
                if (binding.etotp1.length() == 0) {
                    showError("Enter OTP")
                } else {
                    if (binding.etotp2.length() == 0) {
                        showError("Enter OTP")
                    } else {
                        if (binding.etotp3.length() == 0) {
                            showError("Enter OTP")
                        } else {
                            if (binding.etotp4.length() == 0) {
                                showError("Enter OTP")
                            } else {
                                validateAndSend(
                                    StringBuilder().append(binding.etotp1.text.toString()).append(
                                        binding.etotp2.text.toString()
                                    ).append(
                                        binding.etotp3.text.toString()
                                    ).append(
                                        binding.etotp4.text.toString()
                                    ).toString()
                                )
                            }
                        }
                    }
                }
            }

            // Closes the screen without changing any stored preference.
            R.id.iv_back -> finish()

            else -> {
            }
        }
    }

    /**
     * The timer restarts before the request is built, so the countdown shows even if the request
     * fails. The payload holds only the stored contact number and the role from GlobalUrl.
     */
    private fun resendOTP() {
        startTimer()
        val payload = JSONObject()
        try {
            payload.put(
                "phoneNo",
                SaveSharedPreference.getContactNumber(getApplicationContext())
            )
            payload.put(
                "role",
                GlobalUrl().role
            )

            val volleyserverCall = VolleyServerCall()

            volleyserverCall.postWithJSON(

                VolleyServerCall.GENERATE_OTP,
                payload,
                object :
                    VolleyServerCall.VolleyServerCallBack {
                    // Only statusCode 1 shows feedback, the server's "Message". Other codes and
                    // errors show nothing. The !! throws if the callback gets a null object.
                    override fun onSuccess(jsonObject: JSONObject?) {
                        if (jsonObject!!.getInt("statusCode") == 1) {
                            SuccessMessage(getApplicationContext(), jsonObject.getString("Message"))
                        }
                    }

                    override fun onError(e: Exception) {
                    }
                })


        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * Runs only when a JWT is already stored, for example from an earlier login. It posts an empty
     * form with that JWT for auth.
     */
    private fun getSocialLinks() {
        val jwt = SaveSharedPreference.getJWT(getApplicationContext())
        if (jwt != null) {
            val hashMap =
                HashMap<String, String>()
            VolleyServerCall().postCall(
                VolleyServerCall.SOCIAL_LINK,
                hashMap,
                jwt,
                object : VolleyServerCall.VolleyServerCallBack {
                    override fun onSuccess(jsonObject: JSONObject?) {
                        // The safe call makes statusCode null when the body is null, so only a
                        // body with statusCode 1 reaches the parsing below.
                        val statusCode = jsonObject?.getInt("statusCode")
                        if ((statusCode != null) && (statusCode == 1)) {
                            // getJSONObject throws a JSONException if "social" is absent. Each
                            // link is saved only when its key exists, so a missing key leaves the
                            // earlier cached value in place.
                            val socialData = jsonObject.getJSONObject("social")
                            if (socialData.has("facebook")) {
                                SaveSharedPreference.setFacebook(
                                    getApplicationContext(),
                                    socialData.getString("facebook")
                                )

                            }

                            if (socialData.has("twitter")) {
                                SaveSharedPreference.setTwitter(
                                    getApplicationContext(),
                                    socialData.getString("twitter")
                                )

                            }

                            if (socialData.has("linkedin")) {
                                SaveSharedPreference.setILinkedIn(
                                    getApplicationContext(),
                                    socialData.getString("linkedin")
                                )
                            }

                            if (socialData.has("instagram")) {
                                SaveSharedPreference.setInstagram(
                                    getApplicationContext(),
                                    socialData.getString("instagram")
                                )
                            }

                        }
                    }

                    override fun onError(e: Exception) {

                    }
                }
            )
        }
    }

    /**
     * Builds the verify payload from the stored contact number, the role, the joined code and,
     * only when one is stored, the saved token.
     */
    private fun validateAndSend(otp: String) {
        val payload = JSONObject()
        try {
            payload.put(
                "phoneNo",
                SaveSharedPreference.getContactNumber(getApplicationContext())
            )
            payload.put(
                "role",
                GlobalUrl().role
            )
            payload.put(
                "otp",
                otp
            )

            val token = SaveSharedPreference.getToken(getApplicationContext())
            if (token != null)
                payload.put(
                    "token",
                    token
                )

            VolleyServerCall().postWithJSON(
                VolleyServerCall.VERIFYOTP,
                payload,
                object : VolleyServerCall.VolleyServerCallBack {
                    override fun onSuccess(jsonObject: JSONObject?) {
                        // Status 1 is success and 2 shows the server's message. Any other code
                        // falls through the when with no feedback.
                        when (jsonObject!!.getInt("statusCode")) {
                            1 -> {
                                // The JWT is saved through the helper here. It is also written
                                // under the raw "jwt" key below, so both stores hold the same
                                // value.
                                SaveSharedPreference.setJWT(
                                    getApplicationContext(),
                                    jsonObject.getString("jwt")
                                )

                                // Nested fields are only read when "data" exists. The trainerId
                                // goes to the helper store and to the raw "trainerId" key.
                                if (jsonObject.has("data")) {
                                    SaveSharedPreference.setUserData(
                                        getApplicationContext(),
                                        jsonObject.getJSONObject("data")
                                    )

                                    if(jsonObject.getJSONObject("data").has("trainerId")) {
                                        SaveSharedPreference.setTrainerId(
                                            getApplicationContext(),
                                            jsonObject.getJSONObject("data").getString("trainerId")
                                        )

                                        editor.putString("trainerId", jsonObject.getJSONObject("data").getString("trainerId"))
                                        editor.commit()
                                    }
                                }

                                SuccessMessage(
                                    getApplicationContext(),
                                    jsonObject.getString("Message")
                                )

                                // UserStatus is set false in the raw store before UpdateToken
                                // runs.
                                editor.putBoolean("UserStatus", false)
                                editor.putString("jwt", jsonObject.getString("jwt"))
                                editor.commit()

                                // Must come after the writes above, because UpdateToken reads the
                                // JWT and trainerId back from SaveSharedPreference. Without a
                                // stored JWT it sends nothing.
                                UpdateToken()
                            }

                            2 -> {

                                ErrorMessage(
                                    getApplicationContext(),
                                    jsonObject.getString("Message")
                                )
                            }
                        }
                    }

                    // Network or parse failures of the verify request show one generic message.
                    // The entered digits stay in the fields, so the user can press Done again.
                    override fun onError(e: Exception) {
                        ErrorMessage(
                            getApplicationContext(),
                            "Something went wrong,please try later."
                        )
                    }
                }
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Sends the token and trainerId as form fields, each left out when null, plus the role, authed
     * by the JWT just stored. When no JWT is stored, no request is made and nothing is shown.
     */
    private fun UpdateToken() {
        val hashMap =
            HashMap<String, String>()
        val token = SaveSharedPreference.getToken(getApplicationContext())
        if (token != null)
            hashMap["token"] = token

        val trainerId = SaveSharedPreference.getTrainerId(getApplicationContext())
        if (trainerId != null)
            hashMap["trainerId"] = trainerId

        hashMap["role"] = GlobalUrl().role

        val jwt = SaveSharedPreference.getJWT(getApplicationContext())
        if (jwt != null)
            VolleyServerCall().postCall(
                VolleyServerCall.UPDATE_TOKEN, hashMap,
                jwt,
                object : VolleyServerCall.VolleyServerCallBack {
                    override fun onSuccess(jsonObject: JSONObject?) {
                        // Status 1 is a known account and status 3 is treated as new, and both
                        // open CreateAccountAct. Status 2 shows the server's message. Other codes
                        // are ignored.
                        when (jsonObject!!.getInt("statusCode")) {
                            1 -> {
                                // A refreshed JWT replaces the one saved during verification, in
                                // both the helper and the raw store.
                                if (jsonObject.has("jwt")) {
                                    SaveSharedPreference.setJWT(
                                        getApplicationContext(), jsonObject.getString("jwt")
                                    )

                                    editor.putString("jwt", jsonObject.getString("jwt"))
                                    editor.commit()
                                }

                                // Case 1 needs a "data" object, because getJSONObject throws a
                                // JSONException when it is absent. The profilePic, referralCode
                                // and fullName fields are each copied only when present.
                                if (jsonObject.getJSONObject("data").has("profilePic")) {
                                    editor.putString("profilePic", jsonObject.getJSONObject("data").getString("profilePic"))
                                    editor.commit()

                                    SaveSharedPreference.setProfilePic(getApplicationContext(), jsonObject.getJSONObject("data").getString("profilePic")) }

                                if (jsonObject.getJSONObject("data").has("referralCode")) {
                                    SaveSharedPreference.setRefferalCode(getApplicationContext(), jsonObject.getJSONObject("data").getString("referralCode")) }

                                if (jsonObject.getJSONObject("data").has("fullName")) {
                                    SaveSharedPreference.setUSerName(getApplicationContext(), jsonObject.getJSONObject("data").getString("fullName")) }

                                // The full "data" object is stored after the single fields, so the
                                // helper's user data matches this response.
                                SaveSharedPreference.setUserData(getApplicationContext(), jsonObject.getJSONObject("data"))

                                // Case 1 writes UserStatus false to the raw store, while case 3
                                // sets the status true through the helper.
                                editor.putBoolean("UserStatus", false)
                                editor.commit()

                                SuccessMessage(
                                    getApplicationContext(),
                                    jsonObject.getString("Message")
                                )

                                    // Opened with no extras, which tells it apart from case 3's
                                    // "userType" = "new".
                                    startActivity(
                                        Intent(
                                            this@OTPActivity,
                                            CreateAccountAct::class.java
                                        )
                                    )

                            }

                            2 -> {
                                ErrorMessage(
                                    getApplicationContext(),
                                    jsonObject.getString("Message")
                                )
                            }

                            3 -> {
                                // Case 3 reads "jwt" without checking it exists, so getString
                                // throws when the key is missing.
                                SaveSharedPreference.setJWT(
                                    getApplicationContext(),
                                    jsonObject.getString("jwt")
                                )
                                SaveSharedPreference.setUserStatus(getApplicationContext(), true)
                                startActivity(
                                    Intent(
                                        this@OTPActivity,
                                        CreateAccountAct::class.java
                                    ).putExtra("userType", "new")
                                )
                            }

                            else -> {
                            }
                        }
                    }

                    // Like the verify request's onError, this reports a failure to the user.
                    override fun onError(e: Exception) {
                        ErrorMessage(
                            getApplicationContext(),
                            "Something went wrong,please try later."
                        )
                    }
                }
            )
    }

}
