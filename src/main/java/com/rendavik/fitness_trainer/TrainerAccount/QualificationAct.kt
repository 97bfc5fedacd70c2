/*
 * Collects a trainer's qualification form, builds a JSON body from its fields, and posts it with
 * the stored JWT to the UPDATE_USER endpoint through PostAsyncTask. The category checkbox
 * listeners keep the shared categoryList in step with the ticked boxes, and the submit listener
 * reads that object along with the text fields and the checked radio button. The value of branchId
 * picks the mode. Any value other than "NA", which only a "branchId" extra can supply, sends the
 * body through ApplyAsTrainer, which finishes on success. With "NA", the inline request stores the
 * returned user data, then goes back or opens the home screen. Both paths treat statusCode 1 as
 * success and 2 as an error message.
 */
package com.rendavik.fitness_trainer.TrainerAccount

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.rendavik.fitness_trainer.FancyToast.ErrorMessage
import com.rendavik.fitness_trainer.FancyToast.SuccessMessage
import com.rendavik.fitness_trainer.HomeScreen_Trainer
import com.rendavik.fitness_trainer.Interface.OnEventListener
import com.rendavik.fitness_trainer.Network.PostAsyncTask
import com.rendavik.fitness_trainer.Network.VolleyServerCall
import com.rendavik.fitness_trainer.R
import com.rendavik.fitness_trainer.Utils.GlobalUrl
import com.rendavik.fitness_trainer.Utils.SaveSharedPreference

import org.json.JSONObject

class QualificationAct : AppCompatActivity() {
    /**
     * Holds one true entry per ticked category, keyed "Gym", "Dance", "Sports" or "Yoga".
     * Unticking removes the key, so an empty object is sent when nothing is ticked.
     */
    var categoryList = JSONObject()

    var radioGroup: RadioGroup? = null
    lateinit var radioButton: RadioButton
    /**
     * "NA" marks profile-update mode. Any other value, taken from the "branchId" extra, switches
     * the screen to applying as trainer at that branch.
     */
    var branchId = "NA"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qualification)
        findViewById<TextView>(R.id.tv_toolbar).text = "Qualification"
        radioGroup = findViewById<RadioGroup>(R.id.radioGroup1)
        // Only the presence of the "edit" extra is checked, not its value.
        if (intent.hasExtra("edit")) {
            isEdit = true
        }
        findViewById<ImageButton>(R.id.imgBack).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
                overridePendingTransition(R.anim.exit1, R.anim.exit2)
            }

        })

        // Each checkbox listener reads the box's state after the click and mirrors it into
        // categoryList. Putting the same key again just overwrites it, so repeated ticks leave a
        // single entry.
        findViewById<CheckBox>(R.id.chk_Gym).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (findViewById<CheckBox>(R.id.chk_Gym).isChecked) {
                    categoryList.put("Gym", true)
                } else {
                    categoryList.remove("Gym")
                }
            }

        })

        findViewById<CheckBox>(R.id.chk_Dance).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (findViewById<CheckBox>(R.id.chk_Dance).isChecked) {
                    categoryList.put("Dance", true)
                } else {
                    categoryList.remove("Dance")
                }
            }

        })
        if (intent.hasExtra("branchId")) {
            // A null extra becomes the text "null" through Kotlin's toString on a nullable value,
            // and that still differs from "NA", so apply mode is kept.
            branchId = intent.getStringExtra("branchId").toString()
            SuccessMessage(applicationContext, "Please fill all the details to apply as Trainer")
            findViewById<TextView>(R.id.tv_sub_title).text =
                "Please fill all the details to apply as Trainer"
        }
        findViewById<CheckBox>(R.id.chk_Sport).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (findViewById<CheckBox>(R.id.chk_Sport).isChecked) {
                    categoryList.put("Sports", true)
                } else {
                    categoryList.remove("Sports")
                }
            }

        })

        findViewById<CheckBox>(R.id.chk_Yoga).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (findViewById<CheckBox>(R.id.chk_Yoga).isChecked) {
                    categoryList.put("Yoga", true)
                } else {
                    categoryList.remove("Yoga")
                }
            }

        })
        // This runs after branchId may have been replaced from the extras, so the buttons match
        // the mode: apply mode hides skip and relabels submit.
        if (branchId != "NA") {
            findViewById<Button>(R.id.btnSkip).visibility = View.GONE
            findViewById<Button>(R.id.btnSubmit).text = "Apply As Trainer"
        } else {
            findViewById<Button>(R.id.btnSkip).visibility = View.VISIBLE
            findViewById<Button>(R.id.btnSubmit).text = "Submit"

        }
        findViewById<Button>(R.id.btnSkip).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // In edit mode skip returns through onBackPressed. Otherwise it opens
                // HomeScreen_Trainer with NEW_TASK and CLEAR_TASK, which empties the current task
                // so back cannot return to this form.
                if (isEdit) {
                    onBackPressed()
                } else {
                    finish()
                    startActivity(
                        Intent(
                            this@QualificationAct,
                            HomeScreen_Trainer::class.java
                        ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    )
                    overridePendingTransition(R.anim.enter1, R.anim.enter2)
                }

            }
        })
        findViewById<Button>(R.id.btnSubmit).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Only degree and experience are required. Certificates, specialization,
                // competition, center name and address may be sent as empty strings.
                if (findViewById<EditText>(R.id.et_Degree).text.length == 0) {
                    ErrorMessage(applicationContext, "Please enter Degree/class/SSC/HSC  Name")
                } else if (findViewById<EditText>(R.id.et_Experience).text.length == 0) {
                    ErrorMessage(applicationContext, "Please enter no of month experience or year")
                } else {
                    val obj = JSONObject()
                    if (branchId != "NA") {
                        obj.put("branchId", branchId)
                    }

                    // The label of whichever button is checked in radioGroup1 becomes the
                    // trainerFor value.
                    val selectedId: Int = radioGroup!!.getCheckedRadioButtonId()
                    radioButton = findViewById<RadioButton>(selectedId)
                    obj.put(
                        "qualification",
                        findViewById<EditText>(R.id.et_Degree).text.toString()
                    )

                    obj.put(
                        "certificates",
                        findViewById<EditText>(R.id.et_Certificate).text.toString()
                    )

                    // categoryList is nested as an object. With Gym and Yoga ticked, the body
                    // holds "categories":{"Gym":true,"Yoga":true}.
                    obj.put("categories", categoryList)
                    obj.put("trainerFor", radioButton.text.toString())

                    obj.put(
                        "specialization",
                        findViewById<EditText>(R.id.et_Specialization).text.toString()
                    )

                    obj.put(
                        "competition",
                        findViewById<EditText>(R.id.et_Competition).text.toString()
                    )
                    obj.put(
                        "experience",
                        findViewById<EditText>(R.id.et_Experience).text.toString()
                    )
                    obj.put(
                        "centerName",
                        findViewById<EditText>(R.id.et_centerName).text.toString()
                    )
                    obj.put(
                        "centerAddress", findViewById<EditText>(R.id.et_Address).text.toString()
                    )

                    obj.put(
                        "role", GlobalUrl().role)
                    // Apply mode hands the finished body to ApplyAsTrainer. Otherwise the same
                    // endpoint is called inline, and only the navigation after success differs.
                    if (branchId != "NA") {
                        obj.put(
                            "branchId", branchId)
                        ApplyAsTrainer(obj)
                    } else {

                        val postUrl: String = VolleyServerCall.UPDATE_USER
                        val token = SaveSharedPreference.getJWT(applicationContext)
                        // The body is the serialized obj passed to execute, sent with the JWT from
                        // SaveSharedPreference.
                        PostAsyncTask(postUrl,
                            token,
                            applicationContext,
                            object : OnEventListener<String> {
                                override fun onSuccess(result: String?) {
                                    // The response is parsed as JSON with an integer statusCode. A
                                    // code other than 1 or 2 matches no branch of the when, so the
                                    // user sees nothing.
                                    val obj = JSONObject(result.toString())
                                    when (obj.getInt("statusCode")) {
                                        1 -> {
                                            SuccessMessage(
                                                applicationContext,
                                                obj.getString("Message")
                                            )
                                            // On success the user status flag is set to false and
                                            // the returned data object is stored as the user data,
                                            // which onStart later reads back.
                                            SaveSharedPreference.setUserStatus(
                                                applicationContext,
                                                false)
                                            SaveSharedPreference.setUserData(
                                                applicationContext,
                                                obj.getJSONObject("data")
                                            )
                                            // In edit mode the screen returns to its caller.
                                            // Otherwise it starts the home screen as a fresh task,
                                            // which replaces this activity without an explicit
                                            // finish.
                                            if (isEdit) {
                                                onBackPressed()
                                            } else {
                                                startActivity(
                                                    Intent(
                                                        this@QualificationAct,
                                                        HomeScreen_Trainer::class.java
                                                    ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                                )
                                                overridePendingTransition(
                                                    R.anim.enter1,
                                                    R.anim.enter2
                                                )
                                            }
                                        }
                                        2 -> {
                                            ErrorMessage(
                                                applicationContext,
                                                obj.getString("Message")
                                            )
                                        }
                                    }
                                }

                                // Any failure shows the generic server error string. The filled
                                // form stays in place, so the user can press submit again.
                                override fun onFailure(e: java.lang.Exception?) {
                                    ErrorMessage(
                                        applicationContext,
                                        applicationContext.resources.getString(R.string.serverError)
                                    )
                                }

                            }).execute(obj.toString())
                    }
                }
            }

        })

    }

    /**
     * Posts the given body to UPDATE_USER with the stored JWT. On statusCode 1 it saves the status
     * flag and returned user data the same way as the update path, then finishes, so the user
     * lands back on the previous screen rather than the home screen. Code 2 shows the server's
     * Message and keeps the form open.
     */
    fun ApplyAsTrainer(map: JSONObject) {

        val postUrl: String = VolleyServerCall.UPDATE_USER
        val token = SaveSharedPreference.getJWT(applicationContext)
        PostAsyncTask(postUrl,
            token,
            applicationContext,
            object : OnEventListener<String> {
                override fun onSuccess(result: String?) {
                    // The response must carry statusCode and, for code 1, a Message string and a
                    // data object.
                    val obj = JSONObject(result.toString())
                    when (obj.getInt("statusCode")) {
                        1 -> {
                            SuccessMessage(applicationContext, obj.getString("Message"))
                            SaveSharedPreference.setUserStatus(
                                applicationContext,
                                false
                            )
                            SaveSharedPreference.setUserData(
                                applicationContext,
                                obj.getJSONObject("data")
                            )
                            finish()
                        }
                        2 -> {
                            ErrorMessage(applicationContext, obj.getString("Message"))
                        }
                    }
                }

                override fun onFailure(e: java.lang.Exception?) {
                    // A failed request leaves the activity open with its form intact.
                    ErrorMessage(applicationContext, applicationContext.resources.getString(R.string.serverError))
                }

            }).execute(map.toString())


    }
    override fun onStart() {
        super.onStart()
        // The stored user data is compared with "NA" before parsing, so a JSONObject is built only
        // when data has been saved. The parsed data is only logged.
        if(SaveSharedPreference.getUserData(applicationContext) != "NA"){
          val data =  JSONObject( SaveSharedPreference.getUserData(applicationContext))
            Log.d("onStart : ","onStart "+data)
        }
    }
    /**
     * Skip in edit mode and a successful edit-mode update both route through here, so they share
     * this exit animation.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.exit1, R.anim.exit2)
        finish()
    }

    /**
     * Set only in onCreate from the "edit" extra. It is read by the skip listener and by the
     * inline update's success branch, while ApplyAsTrainer ignores it.
     */
    var isEdit = false

    override fun onDestroy() {
        super.onDestroy()
        finish()
        overridePendingTransition(R.anim.exit1, R.anim.exit2)
    }


}
