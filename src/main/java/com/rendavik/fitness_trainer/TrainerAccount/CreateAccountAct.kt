/*
 * A form screen that collects a trainer's full name, email, gender and date of birth and posts
 * them as JSON to the user-update endpoint with the stored JWT. onStart fills the fields and the
 * gender and dobToSend fields from saved user data, and the radio listeners and the date picker
 * keep those two fields in step with the UI. When the server replies with statusCode 1,
 * updateToken refreshes the stored token and profile values. The screen then either closes, when
 * it was opened with an "edit" extra, or moves on to AddressAct.
 */
package com.rendavik.fitness_trainer.TrainerAccount

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.util.Patterns
import android.view.View
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageButton
import android.widget.RadioButton
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.rendavik.fitness_trainer.FancyToast.ErrorMessage
import com.rendavik.fitness_trainer.FancyToast.SuccessMessage
import com.rendavik.fitness_trainer.Interface.OnEventListener
import com.rendavik.fitness_trainer.Network.PostAsyncTask
import com.rendavik.fitness_trainer.Network.VolleyServerCall
import com.rendavik.fitness_trainer.R
import com.rendavik.fitness_trainer.Utils.GlobalUrl
import com.rendavik.fitness_trainer.Utils.SaveSharedPreference
import com.rendavik.fitness_trainer.Utils.getBillingDate
import com.rendavik.fitness_trainer.Utils.getGlobalDate

import java.util.Calendar

import org.json.JSONArray
import org.json.JSONObject

class CreateAccountAct : AppCompatActivity() {

    lateinit var loginData: SharedPreferences
    lateinit var editor: SharedPreferences.Editor
    /**
     * Set to today's date by datePicker and used only as the dialog's starting date. mMonth is
     * zero-based, as Calendar.MONTH is.
     */
    internal var mDay = 0
    internal var mMonth: Int = 0
    internal var mYear : Int = 0

    /**
     * Set by the radio click listeners, and by onStart along with the button it checks from saved
     * user data (setChecked does not fire those listeners).
     */
    var gender:String="male"
    /**
     * Set by the date picker, and by onStart to the saved date it shows in tvDob.
     */
    var dobToSend = ""
    var loc: JSONArray = JSONArray()
    /**
     * Holds the saved user data parsed in onStart. It stays an empty object when nothing is saved.
     */
    var userdata: JSONObject = JSONObject()
    /**
     * Becomes true only when the launching intent has an "edit" extra. It decides whether a
     * successful submit finishes this screen or opens AddressAct.
     */
    var isEdit:Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_account)
        // The editor is created once and reused by updateToken to write the jwt and profilePic
        // keys into this preference file.
        loginData = getSharedPreferences(resources.getString(R.string.SHARE_PREF), Context.MODE_PRIVATE)
        editor = loginData.edit()

        val tv=findViewById<TextView>(R.id.tv_toolbar)
        tv.setText("Create Account")

        // Each radio listener unchecks the other button itself. It changes gender only when the
        // clicked button ends up checked.
        findViewById<RadioButton>(R.id.rdMale).setOnClickListener(View.OnClickListener {
            if (findViewById<RadioButton>(R.id.rdMale).isChecked()) {
                findViewById<RadioButton>(R.id.rdFemale).setChecked(false)
                gender="male"
            }
        })

        findViewById<RadioButton>(R.id.rdFemale).setOnClickListener(View.OnClickListener {
            if (findViewById<RadioButton>(R.id.rdFemale).isChecked()) {
                findViewById<RadioButton>(R.id.rdMale).setChecked(false)
                gender="female"
            }
        })

        // The checks run in the order name, email, date of birth. The first one that fails shows
        // an error and returns, so a request is sent only when all three pass.
        findViewById<Button>(R.id.btnSubmit).setOnClickListener(View.OnClickListener {

            // Only an empty field is rejected, so a name made only of spaces passes.
            if(findViewById<EditText>(R.id.et_fullName).text.length==0)
            {
                ErrorMessage(applicationContext,"Please Enter Full Name")
                return@OnClickListener
            }


            if (!validemail(findViewById<EditText>(R.id.et_Email).text.toString())) {
                ErrorMessage(applicationContext,"Please enter valid email address.")
                findViewById<EditText>(R.id.et_Email).requestFocus()
                return@OnClickListener
            }

            // This checks the displayed text, not dobToSend. The displayed text is filled either
            // from saved data in onStart or by the picker.
            if(findViewById<TextView>(R.id.tvDob).text.length==0)
            {
                ErrorMessage(applicationContext,"Please select date of birth")
                findViewById<TextView>(R.id.tvDob).requestFocus()
                return@OnClickListener
            }



            // "name" and "fullName" both carry the same text. "dob" is sent as dobToSend, the
            // converted value, not the dd-MM-yyyy text on screen.
            val data = JSONObject()
            data.put("name", findViewById<EditText>(R.id.et_fullName).text.toString())
            data.put("fullName", findViewById<EditText>(R.id.et_fullName).text.toString())
            data.put("emailId", findViewById<EditText>(R.id.et_Email).text.toString())
            data.put("gender", gender)
            data.put("dob", dobToSend)
            data.put("role", GlobalUrl().role)
            val updateUser = VolleyServerCall.UPDATE_USER
            val jwt = SaveSharedPreference.getJWT(applicationContext)
            val updateUserCB = object : OnEventListener<String> {
                override fun onSuccess(result: String?) {
                    val jsonObject = JSONObject(result)
                    // Only codes 1 and 2 are handled. Any other statusCode gives the user no
                    // feedback.
                    when (jsonObject.getInt("statusCode")) {
                        1 -> {
                            // updateToken only starts its own request. The screen finishes or
                            // navigates without waiting for that reply.
                            updateToken()
                            SaveSharedPreference.setUserStatus(applicationContext, false)
                            if(isEdit)
                            {
                                SuccessMessage(applicationContext, "Updated Successfully")
                                finish()
                            }else {
                                startActivity(Intent(this@CreateAccountAct, AddressAct::class.java))
                                overridePendingTransition(R.anim.enter1, R.anim.enter2)
                            }
                        }
                        2 -> {
                            val Message = jsonObject.getString("Message")
                            ErrorMessage(applicationContext, Message)
                        }

                    }
                }

                // Any transport or parsing failure reported by PostAsyncTask shows the same
                // generic server error string.
                override fun onFailure(e: Exception) {
                    ErrorMessage(applicationContext, applicationContext.resources.getString(R.string.serverError))
                }
            }
            PostAsyncTask(updateUser,jwt, applicationContext, updateUserCB).execute(data.toString())

        })

        findViewById<ImageButton>(R.id.imgBack).setOnClickListener(View.OnClickListener {
            finish()
            overridePendingTransition(R.anim.exit1,R.anim.exit2)
        })

        // Only the presence of the extra matters; its value is never read.
        if(intent.hasExtra("edit"))
        {
            isEdit = true
        }

    }

    /**
     * Uses Android's built-in email pattern, which must match the whole string, so an empty field
     * fails.
     */
    fun validemail(email: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    /**
     * The trainer id is looked up first in SaveSharedPreference, then under "trainerId" in
     * loginData. If neither has it, the id is "NA" and no request is made.
     */
    fun updateToken()
    {
        val trainerId : String

        if (SaveSharedPreference.getTrainerId(applicationContext) != "NA") {
            trainerId = SaveSharedPreference.getTrainerId(applicationContext).toString()
        } else {
            if (loginData.getString("trainerId", null) != null) {
                trainerId = loginData.getString("trainerId", null)!!
            } else {
                trainerId = "NA"
            }
        }
        if(trainerId != "NA") {

            val param = HashMap<String, String>()
            val token = SaveSharedPreference.getToken(applicationContext)
            // The token entry is added only when a token is stored. trainerId and role are always
            // sent.
            if (token != null) {
                param["token"] = token
            }
            param["trainerId"] = trainerId
            param["role"] = GlobalUrl().role

            val volleyServerCall = VolleyServerCall()
            volleyServerCall.UpdateTokenJWT(VolleyServerCall.UPDATE_TOKEN, param, object : VolleyServerCall.VolleyServerCallBack {
                override fun onSuccess(jsonObject: JSONObject?) {
                    // Only statusCode 1 changes anything. The whole "data" object is saved as the
                    // user data, and jwt and profilePic are written both to SaveSharedPreference
                    // and to loginData.
                    if (jsonObject!!.getInt("statusCode") == 1) {
                        SaveSharedPreference.setUserData(applicationContext, jsonObject.getJSONObject("data"))
                        if (jsonObject.has("jwt")) {
                            SaveSharedPreference.setJWT(applicationContext, jsonObject.getString("jwt"))
                            editor.putString("jwt", jsonObject.getString("jwt"))
                            editor.commit()
                        }

                        if (jsonObject.getJSONObject("data").has("profilePic")) {
                            editor.putString("profilePic", jsonObject.getJSONObject("data").getString("profilePic"))
                            editor.commit()
                            SaveSharedPreference.setProfilePic(applicationContext,jsonObject.getJSONObject("data").getString("profilePic"))
                        }
                        if (jsonObject.getJSONObject("data").has("referralCode")) {
                            SaveSharedPreference.setRefferalCode(applicationContext, jsonObject.getJSONObject("data").getString("referralCode"))

                        }
                        if (jsonObject.getJSONObject("data").has("fullName")) {
                            SaveSharedPreference.setUSerName(applicationContext, jsonObject.getJSONObject("data").getString("fullName"))

                        }
                    }
                }
                // Errors are ignored, so on failure the previously stored token and profile values
                // stay as they were.
                override fun onError(e: Exception) {

                }
            })
        }
    }

    /**
     * Runs every time the activity starts, not only on first creation. Whenever saved data exists,
     * a restart replaces anything typed but not submitted with the saved values.
     */
    override fun onStart() {
        super.onStart()

        if(SaveSharedPreference.getUserData(applicationContext)!= "NA")
        {
            userdata = JSONObject(SaveSharedPreference.getUserData(applicationContext))

            if(userdata.has("fullName"))
            {
                findViewById<EditText>(R.id.et_fullName).setText(userdata.getString("fullName"))
            }
            if(userdata.has("emailId"))
            {
                findViewById<EditText>(R.id.et_Email).setText(userdata.getString("emailId"))
            }

            if(userdata.has("dob"))
            {
                // The screen shows the date converted by getConvertDateTime, while dobToSend keeps
                // the raw saved string so a resubmit sends it unchanged.
                findViewById<TextView>(R.id.tvDob).setText(getBillingDate().getConvertDateTime(userdata.getString("dob")))
                dobToSend = userdata.getString("dob")
            }
            if(userdata.has("gender"))
            {
                // The comparison ignores case, so any value other than "male", including an empty
                // one, selects female. setChecked here does not fire the click listeners, so
                // gender is also set directly.
                if(userdata.getString("gender").toLowerCase()=="male")
                {
                    findViewById<RadioButton>(R.id.rdMale).setChecked(true)
                    findViewById<RadioButton>(R.id.rdFemale).setChecked(false)
                    gender="male"
                }else{
                    findViewById<RadioButton>(R.id.rdMale).setChecked(false)
                    findViewById<RadioButton>(R.id.rdFemale).setChecked(true)
                    gender="female"
                }
            }


        }

    }

    /**
     * Opens a date dialog that starts on today's date. maxDate is set to the current time, so
     * future dates cannot be picked.
     */
    fun datePicker(view: View) {
        val c = Calendar.getInstance()
        mYear = c.get(Calendar.YEAR)
        mMonth = c.get(Calendar.MONTH)
        mDay = c.get(Calendar.DAY_OF_MONTH)


        val datePickerDialog = DatePickerDialog(this,
                DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->

                    // Zero-pad day and month to two digits
                    var day = StringBuilder().append(dayOfMonth).toString()
                    // Day and month are padded to two digits. For example, dayOfMonth 5 and
                    // monthOfYear 2 (March, because months are zero-based) give "05" and "03", so
                    // the screen shows "05-03-" followed by the year.
                    if(dayOfMonth < 10)
                    {
                        day ="0"+dayOfMonth
                    }
                    var month = StringBuilder().append(monthOfYear + 1).toString()
                    if(monthOfYear + 1 < 10)
                    {
                        month ="0"+(monthOfYear + 1)
                    }
                    findViewById<TextView>(R.id.tvDob).setText(day +
                            "-" + month + "-" + year)

                    // The same dd-MM-yyyy string is passed through getGlobalDate().date to produce
                    // the value that submit sends as "dob".
                    dobToSend = getGlobalDate().date( day +
                            "-" + month + "-" + year)
                    Log.d("date ", getGlobalDate().date( day +
                            "-" + month + "-" + year))



                }, mYear, mMonth, mDay)
        datePickerDialog.datePicker.maxDate = System.currentTimeMillis()

        datePickerDialog.show()

    }

    /**
     * Plays the exit animation after the default back handling closes the screen.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.exit1,R.anim.exit2)
    }

    override fun onDestroy() {
        super.onDestroy()
        finish()
        overridePendingTransition(R.anim.exit1,R.anim.exit2)
    }


}
