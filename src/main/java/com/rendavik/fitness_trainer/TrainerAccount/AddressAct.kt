/*
 * Collects a trainer's postal address on a form, checks the fields, and posts them as JSON to the
 * user-update endpoint, then opens the qualification screen. The state field gets its suggestions
 * from a state-list request sent in onCreate. Picking a state sends a city-list request, and its
 * result fills the city field's suggestions. onStart pre-fills the form from user data saved in
 * shared preferences. The steps share the on-screen field text, the two suggestion lists and the
 * JWT stored in preferences.
 */
package com.rendavik.fitness_trainer.TrainerAccount

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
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

import org.json.JSONArray
import org.json.JSONObject

class AddressAct : AppCompatActivity() {
    val TAG = "AddressAct: "
    var userdata = JSONObject()
    /**
     * Holds the city suggestions for the state picked last. setCityList clears and refills it on
     * every response, and it backs the city field's adapter.
     */
    var cityList = ArrayList<String>()
    /**
     * Holds the state names for the state field's adapter. setStateList only appends to it, and is
     * reached only through the state request made in onCreate.
     */
    var stateList = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_address)

        findViewById<TextView>(R.id.tv_toolbar).setText("Address")

        // The checks run top to bottom and show only the first failure. For example, an address of
        // "12 Rd" (5 characters) is rejected, because the length must be over 5. The building
        // number is sent but never checked.
        findViewById<Button>(R.id.btnSubmit).setOnClickListener {
            if (findViewById<EditText>(R.id.et_Address).text.length <= 5) {
                ErrorMessage(applicationContext, "Please enter address")
            } else if (findViewById<AutoCompleteTextView>(R.id.et_State).text.length == 0) {
                ErrorMessage(applicationContext, "Please enter State")
            } else if (findViewById<AutoCompleteTextView>(R.id.et_City).text.length == 0) {
                ErrorMessage(applicationContext, "Please enter city")
            } else if (findViewById<EditText>(R.id.et_Country).text.length == 0) {
                ErrorMessage(applicationContext, "Please enter Country")
            } else if (findViewById<EditText>(R.id.et_Pincode).text.length!=6) {
                ErrorMessage(applicationContext, "Please enter valid pincode")
            } else {
                // The request body uses these keys, and every value is the field's raw text.
                val json = JSONObject()
                json.put(
                    "address1",
                    findViewById<EditText>(R.id.et_Address).text.toString()
                )

                json.put(
                    "buildingNo",
                    findViewById<EditText>(R.id.et_BuildNo).text.toString()
                )

                json.put(
                    "city",
                    findViewById<AutoCompleteTextView>(R.id.et_City).text.toString()
                )
                json.put(
                    "state",
                    findViewById<AutoCompleteTextView>(R.id.et_State).text.toString()
                )
                json.put(
                    "country",
                    findViewById<EditText>(R.id.et_Country).text.toString()
                )
                json.put(
                    "pincode",
                    findViewById<EditText>(R.id.et_Pincode).text.toString()
                )
                json.put(
                    "role",
                        GlobalUrl().role
                )

                // The JSON string passed to execute becomes the request body. It is sent to
                // UPDATE_USER with the stored JWT, and the listener receives the raw response
                // text.
                PostAsyncTask(
                    VolleyServerCall.UPDATE_USER,
                    SaveSharedPreference.getJWT(applicationContext), applicationContext,
                    object : OnEventListener<String> {
                        override fun onSuccess(res: String?) {
                            // A statusCode of 1 means the address was saved. A statusCode of 2
                            // carries a server message shown as an error. Any other code gets no
                            // response on screen.
                            val resJson = JSONObject(res)
                            when (resJson.getInt("statusCode")) {
                                1 -> {
                                    val msg = resJson.getString("Message")
                                    SuccessMessage(applicationContext, msg)
                                    // The user status is set to false before moving to the next
                                    // step of the trainer setup.
                                    SaveSharedPreference.setUserStatus(applicationContext, false)
                                    // This activity is not finished here, so pressing back on
                                    // QualificationAct returns to this form.
                                    startActivity(Intent(this@AddressAct,
                                        QualificationAct::class.java))
                                    overridePendingTransition(R.anim.enter1,R.anim.enter2)

                                }
                                2 -> {
                                    val msg = resJson.getString("Message")
                                    ErrorMessage(applicationContext, msg)
                                }

                            }

                        }

                        // Any transport or request failure shows the generic server-error string
                        // rather than the exception text.
                        override fun onFailure(e: Exception?) {
                            ErrorMessage(applicationContext,applicationContext.resources.getString(R.string.serverError))
                        }

                    }
                ).execute(json.toString())
            }
        }
        findViewById<ImageButton>(R.id.imgBack).setOnClickListener {
            finish()
            overridePendingTransition(R.anim.exit1, R.anim.exit2)

        }

        // Hides the keyboard as soon as the pincode reaches 6 characters, the same length the
        // submit check requires.
        findViewById<EditText>(R.id.et_Pincode).addTextChangedListener(object : TextWatcher {

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                if (findViewById<EditText>(R.id.et_Pincode).length() == 6) {

                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(findViewById<EditText>(R.id.et_Pincode).getWindowToken(), 0)
                }

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int,
                                           after: Int) {
            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        getStateList()

    }

    override fun onStart() {
        super.onStart()
        // "NA" marks that no user data has been saved. Otherwise the stored string is parsed as
        // JSON, and each field is set only if its key is present. Because onStart runs every time
        // the screen becomes visible again, saved values replace any text typed since. The
        // building number is never restored.
        if (SaveSharedPreference.getUserData(applicationContext) != "NA") {
            val savedData = JSONObject(SaveSharedPreference.getUserData(applicationContext))
            Log.d(TAG, "getUserList" + savedData)

            if (savedData.has("address1")) {
                findViewById<EditText>(R.id.et_Address).setText(savedData.getString("address1"))
            }
            if (savedData.has("city")) {
                findViewById<AutoCompleteTextView>(R.id.et_City).setText(savedData.getString("city"))
            }
            if (savedData.has("state")) {
                findViewById<AutoCompleteTextView>(R.id.et_State).setText(savedData.getString("state"))
            }
            if (savedData.has("country")) {
                findViewById<EditText>(R.id.et_Country).setText(savedData.getString("country"))
            }
            if (savedData.has("pincode")) {
                findViewById<EditText>(R.id.et_Pincode).setText(savedData.getString("pincode"))
            }
        }
    }

    /**
     * Asks for all states with an empty parameter map. The request is skipped when no JWT is
     * stored. Errors are ignored, so the state field then simply offers no suggestions.
     */
    private fun getStateList() {
        val nameMap = HashMap<String, String>()
        val jwt = SaveSharedPreference.getJWT(applicationContext)
        if (jwt != null) {
            VolleyServerCall().postCall(VolleyServerCall.STATE_LIST, nameMap,
                jwt,
                object : VolleyServerCall.VolleyServerCallBack {
                    override fun onSuccess(jsonObject: JSONObject?) {
                        when (jsonObject!!.getInt("statusCode")) {
                            1 -> {
                                // An empty data array leaves the state adapter unset.
                                if (jsonObject.getJSONArray("data").length() > 0)
                                    setStateList(jsonObject.getJSONArray("data"))
                            }
                        }
                    }

                    override fun onError(e: Exception) {

                    }

                })
        }

    }

    /**
     * Here the data array holds plain strings, the state names. The city response instead holds
     * objects with a "city" key.
     */
    private fun setStateList(data: JSONArray) {
        for (i in 0 until data.length()) {
            stateList.add(data.getString(i)
            )

        }

        val adapterLocality = ArrayAdapter<String>(
            this, android.R.layout.select_dialog_item,
            stateList
        )

        // With a threshold of 1, typing a single character already shows matching states.
        findViewById<AutoCompleteTextView>(R.id.et_State).setThreshold(1);//will start working from first character

        findViewById<AutoCompleteTextView>(R.id.et_State).setAdapter(adapterLocality)

        findViewById<AutoCompleteTextView>(R.id.et_State).setTextColor(Color.BLACK)

        findViewById<AutoCompleteTextView>(R.id.et_State).setOnItemClickListener(AdapterView.OnItemClickListener { parent, view, position, id ->
            val selectedItem = parent.getItemAtPosition(position).toString()

            // Picking a state from the suggestions is the only thing that loads cities. If the
            // user types a state by hand, the city field gets no suggestions.
            getCityList(selectedItem)

            //Close Keyboard
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Any view's window token identifies this activity's window, so the pincode field's
            // token closes the keyboard even though the state field has focus.
            imm.hideSoftInputFromWindow(findViewById<EditText>(R.id.et_Pincode).windowToken, 0)

        })
    }

    /**
     * Sends the chosen state name under the "state" key. As with states, the call is skipped
     * without a JWT, and errors are silently dropped.
     */
    private fun getCityList(stateName: String) {
        val nameMap = HashMap<String, String>()
        nameMap.put("state", stateName)

        val jwt = SaveSharedPreference.getJWT(applicationContext)
        if (jwt != null) {
            VolleyServerCall().postCall(VolleyServerCall.CITY_LIST, nameMap,
                jwt,
                object : VolleyServerCall.VolleyServerCallBack {
                    override fun onSuccess(jsonObject: JSONObject?) {
                        when (jsonObject!!.getInt("statusCode")) {
                            1 -> {
                                if (jsonObject.getJSONArray("data").length() > 0)
                                    setCityList(jsonObject.getJSONArray("data"))
                            }
                        }
                    }

                    override fun onError(e: Exception) {

                    }

                })
        }

    }

    private fun setCityList(data: JSONArray) {
        // Clearing first keeps only the latest state's cities. For example, choosing one state and
        // then another leaves only the second state's cities in the list.
        cityList.clear()
        for (i in 0 until data.length()) {
            Log.d(TAG, "state" + data.getJSONObject(i).getString("city")
            )
            cityList.add(data.getJSONObject(i).getString("city")
            )
        }

        // A new adapter is built on every response, replacing the one set for the previous state.
        val adapterLocality = ArrayAdapter<String>(
            this, android.R.layout.select_dialog_item,
            cityList
        )

        findViewById<AutoCompleteTextView>(R.id.et_City).setThreshold(1);//will start working from first character

        findViewById<AutoCompleteTextView>(R.id.et_City).setAdapter(adapterLocality)
        findViewById<AutoCompleteTextView>(R.id.et_City).setTextColor(Color.BLACK)

        // The field itself takes the chosen city's text. This listener only closes the keyboard.
        findViewById<AutoCompleteTextView>(R.id.et_City).setOnItemClickListener(
            AdapterView.OnItemClickListener { parent, view, position, id ->
                val selectedItem = parent.getItemAtPosition(position).toString()


                //Close Keyboard
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(findViewById<EditText>(R.id.et_Pincode).windowToken, 0)

            })


    }

    /**
     * Plays the same exit animation as the toolbar's back button.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.exit1, R.anim.exit2)
    }

    override fun onDestroy() {
        super.onDestroy()
        finish()
        overridePendingTransition(R.anim.exit1, R.anim.exit2)

    }
}
