/*
 * Shows the users allotted to one gym branch and opens a profile when one is tapped. onCreate
 * fills the subtitle from intent extras, shows the progress bar and calls getUserList, which posts
 * the branch id and the stored JWT to the ACTIVE_USER endpoint. A successful response is parsed by
 * Gson into userRes, and its DataUser list goes to setUserDataList, which binds it to the
 * RecyclerView through AllowtedUserAdapterLatest. Taps come back through onUserSelected.
 * setUserData is a separate path that builds AllowtedUser objects from a raw JSONArray into
 * userList for AllowtedUserRecyclerAdapter. tvNot is shown whenever a list turns out empty.
 */
package com.rendavik.fitness_trainer.AllowtedUser

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.rendavik.fitness_trainer.FancyToast.ErrorMessage
import com.rendavik.fitness_trainer.FancyToast.WarningMessage
import com.rendavik.fitness_trainer.Model.AllowtedUser
import com.rendavik.fitness_trainer.Network.VolleyServerCall
import com.rendavik.fitness_trainer.R
import com.rendavik.fitness_trainer.User.UserProfileActivity
import com.rendavik.fitness_trainer.Utils.SaveSharedPreference
import com.rendavik.fitness_trainer.Utils.getBillingDate
import com.rendavik.fitness_trainer.pojo.res.allowtedUser.DataUser
import com.rendavik.fitness_trainer.pojo.res.allowtedUser.userRes
import com.google.gson.Gson

import kotlinx.android.synthetic.main.activity_allowted_users.*

import org.json.JSONArray
import org.json.JSONObject

class AllowtedUsers : AppCompatActivity(),
    AllowtedUserAdapterLatest.SelectUser {
    val TAG = "AllowtedUsers : "
    var userList: MutableList<AllowtedUser> = mutableListOf()
    /**
     * Lateinit, so it must be assigned before the network callback or either list method reads it.
     */
    lateinit var tvNot: TextView
    var branchName = ""
    var gymName = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_allowted_users)
        tv_toolbar.text = "Allotted User"
        if (intent.hasExtra("gymname")) {
            // The extra arrives as String?, and toString() turns a missing value into the text
            // "null". So with "gymname" present but no "branchName", the subtitle reads
            // "Gym,null".
            gymName = intent.getStringExtra("gymname").toString()
            branchName = intent.getStringExtra("branchName").toString()

            tv_sub_title.text = "${gymName},${branchName}"
            tv_sub_title.setTextColor(resources.getColor(R.color.orange_dark))
        }

        // The progress bar stays up until the request callback hides it.
        progressBar.visibility = View.VISIBLE
        getUserList()
        imgBack.setOnClickListener {
            finish()
            overridePendingTransition(R.anim.exit1, R.anim.exit2)
        }
        tvNot=  findViewById(R.id.tvNot)

    }

    override fun onStart() {
        super.onStart()
    }

    override fun onPause() {
        super.onPause()

    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
        overridePendingTransition(R.anim.exit1, R.anim.exit2)
    }

    override fun onDestroy() {
        super.onDestroy()
        overridePendingTransition(R.anim.exit1, R.anim.exit2)
    }


    private fun getUserList() {
        val params: HashMap<String, String> = HashMap()
        if (intent.hasExtra("branchId")) {
            // branchId is sent only when the extra exists and is non-null. Otherwise the request
            // goes out with empty params.
            intent.getStringExtra("branchId")?.let { params.put("branchId", it) }
        }

        val jwt = SaveSharedPreference.getJWT(applicationContext)

        // Without a stored token no request is sent.
        if (jwt != null) {
            VolleyServerCall().postCall(VolleyServerCall.ACTIVE_USER, params, jwt,
                object : VolleyServerCall.VolleyServerCallBack {

                    override fun onSuccess(jsonObject: JSONObject?) {

                        val gson = Gson()
                        val responseData = gson.fromJson(
                            jsonObject.toString(),
                            userRes::class.java
                        )

                        // Only statusCode 1 touches the list. A non-empty data list is bound,
                        // while an empty one just reveals tvNot. Any other code leaves the list as
                        // it was.
                        if (responseData.statusCode == 1) {
                            if (responseData.data.size>0){
                                tvNot.visibility=View.GONE
                                setUserDataList(responseData.data,responseData.message)
                            }else{
                                tvNot.visibility=View.VISIBLE
                            }

                        }
                        // Reads the same statusCode again from the raw JSON. Code 2 shows the
                        // server's "Message" text as an error toast.
                        when (jsonObject!!.getInt("statusCode")) {
                            1 -> {
                                Log.d(TAG, "ACTIVE_USER : $jsonObject")

                                jsonObject.has("data")
                            }
                            2 -> {
                                ErrorMessage(
                                    applicationContext!!,
                                    jsonObject.getString("Message")
                                )
                            }
                        }
                        // Runs after every status code, so the spinner clears even when nothing is
                        // bound.
                        progressBar.visibility = View.GONE

                    }

                    // A failed request only hides the spinner; the user sees no message.
                    override fun onError(e: Exception) {
                        progressBar.visibility = View.GONE
                    }
                })
        }

    }


    /**
     * Each call builds a new adapter and replaces any earlier one, so the list shows exactly the
     * users passed in.
     */
    private fun setUserDataList(
        users: java.util.ArrayList<DataUser>,
        message: String
    ) {

        if (users.size > 0) {
            tvNot.visibility=View.GONE

            rcv_activeUser.layoutManager = LinearLayoutManager(applicationContext)

            var adapter = AllowtedUserAdapterLatest(applicationContext,users,this)

            rcv_activeUser.adapter = adapter

            adapter.notifyDataSetChanged()
        } else {
            // Reached only by a direct call with an empty list, because getUserList handles the
            // empty case before calling.
            WarningMessage(applicationContext, "No Users Assigned")

            tvNot.visibility=View.VISIBLE
        }
    }








    /**
     * Converts each array element into an AllowtedUser and appends it to userList, which is never
     * cleared here. Calling this twice therefore shows both batches.
     */
    private fun setUserData(jsonArray: JSONArray?, message: String) {


        if (jsonArray!!.length() > 0) {
            tvNot.visibility=View.GONE



            for (i in 0 until jsonArray.length()) {


                var user = AllowtedUser()

                // Each optional field is copied only when its key exists, so missing keys keep
                // AllowtedUser's defaults. Dates pass through getBillingDate().getConvertDateTime.
                if (jsonArray.getJSONObject(i).has("startDate")) {
                    user.startdate =
                        getBillingDate().getConvertDateTime(jsonArray.getJSONObject(i).getString("startDate"))
                }

                if (jsonArray.getJSONObject(i).has("endDate")) {
                    user.renewaldate =
                        getBillingDate().getConvertDateTime(jsonArray.getJSONObject(i).getString("endDate"))
                }

                // Name, id, aspiration (stored as goal) and gender sit in a nested "userList"
                // object, not on the element itself.
                if (jsonArray.getJSONObject(i).has("userList")) {

                    if (jsonArray.getJSONObject(i).getJSONObject("userList").has("fullName")) {
                        user.userName = jsonArray.getJSONObject(i).getJSONObject("userList").getString("fullName")
                    }
                    if (jsonArray.getJSONObject(i).getJSONObject("userList").has("userId")) {
                        user.userid = jsonArray.getJSONObject(i).getJSONObject("userList").getString("userId")
                    }

                    if (jsonArray.getJSONObject(i).getJSONObject("userList").has("aspiration")) {

                        user.goal =
                            jsonArray.getJSONObject(i).getJSONObject("userList").getString("aspiration")

                    }

                    if (jsonArray.getJSONObject(i).getJSONObject("userList").has("gender")) {

                        user.gender =
                            jsonArray.getJSONObject(i).getJSONObject("userList").getString("gender")

                    }

                }

                // Every user gets the gym name from the intent as its brancName.
                user.brancName = gymName
                // Keeps the raw JSON element so later screens can read fields not copied above.
                user.userObject =jsonArray.getJSONObject(i)
                    userList.add(user)
                }


            rcv_activeUser.layoutManager = LinearLayoutManager(applicationContext)

            var adapter = AllowtedUserRecyclerAdapter(applicationContext, userList,this)

            rcv_activeUser.adapter = adapter

            adapter.notifyDataSetChanged()
        } else {
            WarningMessage(applicationContext, "No Users Assigned")

            tvNot.visibility=View.VISIBLE
        }
    }

    /**
     * Called by AllowtedUserAdapterLatest when a row is tapped. Putting DataUser into the Intent
     * requires it to be Parcelable or Serializable.
     */
    override fun onUserSelected(dataUser: DataUser) {
        Log.d(TAG, "dataUser 31: $dataUser")
        startActivity(
            Intent(this, UserProfileActivity::class.java).putExtra(
                "dataUser",
                dataUser
            )
        )
        // Plays the enter animation; the exit pair is used when leaving this screen.
        overridePendingTransition(R.anim.enter1, R.anim.enter2)
    }




}
