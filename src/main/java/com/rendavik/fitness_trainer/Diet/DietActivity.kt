/*
 * Shows and edits one diet plan: a horizontal list of day entries above a list of diet category
 * rows, with both filled from the server. onCreate builds a default week, replaces it with the
 * "days" extra if one is given, and starts getDietType. When the categories arrive, getDietType
 * calls getDietById once a plan id is known, and getDietById rebuilds dietList by matching plan
 * entries to those categories. Day changes collect in dayObj and are posted only after a plan id
 * exists. Adding opens AddDietFragment in the container, whose completion stores the plan id and
 * refetches; deleting confirms in a dialog and refetches on success.
 */
package com.rendavik.fitness_trainer.Diet

import android.app.Dialog
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import app.gallaria.com.fitness.Diet.DayAdapter
import app.gallaria.com.fitness.Diet.DietAdapter
import app.gallaria.com.fitness.Diet.Fragment.AddDietFragment
import app.gallaria.com.fitness.Models.DietAdd
import app.gallaria.com.fitness.Models.DietPlanInner
import app.gallaria.com.fitness.Utils.CheckInternet

import com.rendavik.fitness_trainer.FancyToast.ErrorMessage
import com.rendavik.fitness_trainer.FancyToast.WarningMessage
import com.rendavik.fitness_trainer.Interface.OnEventListener
import com.rendavik.fitness_trainer.Interface.ReplaceFragmentObject
import com.rendavik.fitness_trainer.Interface.onNavDraweOpen
import com.rendavik.fitness_trainer.Model.Day
import com.rendavik.fitness_trainer.Network.PostAsyncTask
import com.rendavik.fitness_trainer.Network.VolleyServerCall
import com.rendavik.fitness_trainer.Network.VolleyServerCall.VolleyServerCallBack
import com.rendavik.fitness_trainer.R
import com.rendavik.fitness_trainer.Utils.SaveSharedPreference

import kotlinx.android.synthetic.main.activity_diet.*

import org.json.JSONArray
import org.json.JSONObject

class DietActivity : AppCompatActivity(), DietAdapter.addDiet, AddDietFragment.addDiet,
    ReplaceFragmentObject,
    onNavDraweOpen, DietAdapter.dietDelete, DayAdapter.AddDay {
    /**
     * Stays "NA" unless the launching intent carries "userId"; it is only forwarded to
     * AddDietFragment.
     */
    var userId: String = "NA"

    val TAG = "DietActivity : "
    /**
     * getDietType appends to this list and getDietById clears and refills it in place, then only
     * calls notifyDataSetChanged on dietAdapter.
     */
    var dietList = mutableListOf<DietAdd>()
    /**
     * Filled first with the default week, then cleared and refilled in place when a "days" extra
     * is present.
     */
    var dayList = mutableListOf<Day>()
    lateinit var dietAdapter: DietAdapter
    /**
     * Categories from getDietType; empty until that succeeds. onResume checks its length, and
     * getDietById builds one row per category, so with it empty getDietById leaves dietList empty.
     */
    var dietCategoryArray = JSONArray()
    /**
     * Day states keyed by the pos string given to onDayClick. onAddDiet and sendDayToServer read
     * only keys "1" to "7", so an entry under any other key is stored but never sent.
     */
    var dayObj = JSONObject()
    /**
     * "NA" means no plan yet. It is set from the "_id" extra or by onAddDietDone, and it gates
     * every plan fetch and day upload.
     */
    var dietIdToBeSend = "NA"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_diet)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        tv_toolbar.setText("Add Diet Plan")

        // Default week, used only when no "days" extra arrives: Mon to Sat have value true and Sun
        // has false, in that order.
        val dayArray = JSONArray()
        var obj: JSONObject
        for (i in 0 until 7) {
            obj = JSONObject()
            when (i) {
                0 -> {
                    obj.put("name", "Mon")
                    obj.put("value", true)
                }
                1 -> {
                    obj.put("name", "Tue")
                    obj.put("value", true)
                }
                2 -> {
                    obj.put("name", "Wed")
                    obj.put("value", true)
                }
                3 -> {
                    obj.put("name", "Thu")
                    obj.put("value", true)
                }
                4 -> {
                    obj.put("name", "Fri")
                    obj.put("value", true)
                }
                5 -> {
                    obj.put("name", "Sat")
                    obj.put("value", true)
                }
                6 -> {
                    obj.put("name", "Sun")
                    obj.put("value", false)
                }
            }
            dayArray.put(obj)
        }

        if (intent.hasExtra("userId")) {
            userId = intent.getStringExtra("userId").toString()

        }
        // Copies each entry into a Day in array order, so dayList index 0 is Mon and index 6 is
        // Sun.
        for (data in 0 until dayArray.length()) {
            val day = Day()
            val name = dayArray.getJSONObject(data).getString("name")
            day.dayName = name
            day.isSelected = dayArray.getJSONObject(data).getBoolean("value")
            dayList.add(day)

        }
        // The activity is passed as the AddDay callback, so day changes in the list arrive at
        // onDayClick.
        val adapter =
            DayAdapter(applicationContext, dayList, this)

        rcv_days.layoutManager =
            LinearLayoutManager(applicationContext, LinearLayoutManager.HORIZONTAL, false)
        rcv_days.adapter = adapter

        imgBack.setOnClickListener {
            finish()
            overridePendingTransition(R.anim.exit1, R.anim.exit2)
        }
        // Only starts the category request; its success callback, not onCreate, builds the adapter
        // for rcv_addDiet.
        getDietType()

        if (intent.hasExtra("_id")) {
            dietIdToBeSend = intent.getStringExtra("_id").toString()
        }
        // The extra is a JSON array string of {name, value} objects. It replaces the defaults in
        // dayList, and the existing adapter is notified. Text that is not a JSON array throws
        // JSONException here.
        if (intent.hasExtra("days")) {
            val daysArray = intent.getStringExtra("days")
            val dayArray = JSONArray(daysArray)
            Log.d(TAG, "dayArray" + dayArray)
            dayList.clear()

            for (data in 0 until dayArray.length()) {
                val day = Day()
                val name = dayArray.getJSONObject(data).getString("name")
                day.dayName = name
                day.isSelected = dayArray.getJSONObject(data).getBoolean("value")
                dayList.add(day)

            }
            adapter.notifyDataSetChanged()
        }
        // Gives the lateinit dietAdapter a value before any callback can call notifyDataSetChanged
        // on it; getDietType replaces it when the categories arrive.
        dietAdapter = DietAdapter(applicationContext, dietList, this)

    }

    /**
     * Posts type "dietScheduleType" to GET_DIET_TYPE with the stored JWT and sends nothing if no
     * JWT is stored. On statusCode 1 it keeps the data array and appends one DietAdd per category,
     * whose dietid is its 1-based position (the third category gets "3"). It then attaches a new
     * adapter. Any other status, and onError, leave the screen unchanged.
     */
    fun getDietType() {
        var map = HashMap<String, String>()
        map.put("type", "dietScheduleType")
        val jwt = SaveSharedPreference.getJWT(applicationContext)
        if (jwt != null) {
            VolleyServerCall().postCall(VolleyServerCall.GET_DIET_TYPE, map, jwt,
                object : VolleyServerCallBack {
                    override fun onSuccess(result: JSONObject?) {
                        val statusCode = result!!.getInt("statusCode")
                        if (statusCode == 1) {
                            dietCategoryArray = result.getJSONArray("data")
                            for (data in 0 until dietCategoryArray.length()) {
                                val diet = DietAdd()
                                val dietPlanInner = ArrayList<DietPlanInner>()
                                val dietInner = DietPlanInner()
                                val name = dietCategoryArray.getJSONObject(data).getString("name")
                                diet.dietname = name
                                val type = dietCategoryArray.getJSONObject(data).getString("type")
                                diet.dietType = type
                                diet.dietid = (data + 1).toString()
                                dietPlanInner.add(dietInner)
                                dietList.add(diet)
                            }

                            rcv_addDiet.layoutManager = LinearLayoutManager(applicationContext)
                            dietAdapter = DietAdapter(applicationContext, dietList, this@DietActivity)
                            rcv_addDiet.adapter = dietAdapter
                            // The plan is asked for once the categories its rows are built from are in.
                            if (!dietIdToBeSend.equals("NA")) {
                                getDietById(dietIdToBeSend)
                            }
                        }
                    }

                    override fun onError(e: java.lang.Exception) {

                    }

                });
        }
    }

    override fun onRestart() {
        super.onRestart()
        Log.d(TAG, "onRestart")

    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume")
        // This refetches every time the screen returns to the front once a plan id and the
        // categories are known, so changes made elsewhere show up.
        if (!dietIdToBeSend.equals("NA") && dietCategoryArray.length() > 0) {
            getDietById(dietIdToBeSend)
        }

    }

    /**
     * Collects the day entries stored under keys "1" to "7" in that order, swaps the page for the
     * fragment container and opens AddDietFragment. The fragment receives the category name and
     * type, the days as JSON text, the current plan id and userId. dietId and dietObject are only
     * logged.
     */
    override fun onAddDiet(
        dietId: String,
        dietName: String,
        dietType: String,
        dietObject: JSONObject
    ) {
        Log.d(TAG, "dietId$dietId$dietName$dietObject")
        val dayArray = JSONArray()
        // day entries are keyed "1".."7"
        for (i in 0 until 7) {
            if (dayObj.has((i + 1).toString())) {
                dayArray.put(dayObj.getJSONObject((i + 1).toString()))
            }
        }
        // onAddDietDone and onBackPressed undo this swap by showing lltop again and hiding the
        // container.
        lltop.visibility = View.GONE
        container.visibility = View.VISIBLE
        rlCount.visibility = View.GONE

        val addDietFragment = AddDietFragment()
        val args = Bundle()
        args.putString("dietName", dietName)
        args.putString("dietType", dietType)
        args.putString("dayObj", dayArray.toString())
        args.putString("dietIdToBeSend", dietIdToBeSend)
        args.putString("userId", userId)
        addDietFragment.arguments = args
        loadFragment(addDietFragment, "addset")
    }

    /**
     * Replaces whatever is in the container and records the transaction on the back stack under
     * tag, so Back removes the fragment. Returns false, doing nothing, only for a null fragment.
     */
    private fun loadFragment(fragment: Fragment?, tag: String): Boolean {
        if (fragment != null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, fragment)
                .addToBackStack(tag)
                .commit()

            return true
        }
        return false
    }

    /**
     * AddDietFragment reports the plan id it saved to. Storing it lets later day taps be uploaded,
     * and the list is refetched so the new item appears.
     */
    override fun onAddDietDone(dietId: String) {
        lltop.visibility = View.VISIBLE
        container.visibility = View.GONE
        dietIdToBeSend = dietId
        Log.d(TAG, "dietIds  " + dietId)
        getDietById(dietIdToBeSend)
    }

    /**
     * Posts "_id" to GET_DIET_BYID. On statusCode 1 it gives each category the plan items whose
     * entry "dietType" equals the category name in lower case. For example, category "Lunch" takes
     * items from entries with dietType "lunch". The parameter shadows the field of the same name.
     */
    private fun getDietById(dietIdToBeSend: String) {
        var map = HashMap<String, String>()
        map.put("_id", dietIdToBeSend)
        val jwt = SaveSharedPreference.getJWT(applicationContext)
        if (jwt != null) {
            VolleyServerCall().postCall(VolleyServerCall.GET_DIET_BYID, map, jwt,
                object : VolleyServerCallBack {
                    override fun onSuccess(result: JSONObject?) {
                        val statusCode = result!!.getInt("statusCode")
                        if (statusCode == 1) {
                            val dietArray = result.getJSONArray("data")
                            dietList.clear()
                            // Rows are rebuilt from the categories that getDietType loaded, not
                            // from the response.
                            for (data in 0 until dietCategoryArray.length()) {
                                val diet = DietAdd()
                                val dietPlanInner = ArrayList<DietPlanInner>()
                                val name = dietCategoryArray.getJSONObject(data).getString("name")
                                diet.dietname = name
                                val type = dietCategoryArray.getJSONObject(data).getString("type")
                                diet.dietType = type
                                diet.dietid = (data + 1).toString()

                                // Every response entry is checked against each category, so two
                                // entries with the same dietType both add their items to that
                                // category.
                                for (index in 0 until dietArray.length()) {
                                    if (dietArray.getJSONObject(index)
                                            .getString("dietType") == dietCategoryArray.getJSONObject(
                                            data
                                        ).getString("name").toLowerCase()
                                    ) {
                                        val outerList =
                                            dietArray.getJSONObject(index).getJSONArray("list")
                                        // Each element of "list" carries its own "_id" and a
                                        // nested "list" object holding a second "_id", "time" and
                                        // "description"; a missing key throws JSONException and
                                        // stops the rebuild.
                                        for (outerIndex in 0 until outerList.length()) {
                                            val dietInner = DietPlanInner()
                                            Log.d(
                                                TAG,
                                                "datArray " + outerList.getJSONObject(outerIndex)
                                                    .getString("_id")
                                            )
                                            Log.d(
                                                TAG,
                                                "time  " + outerList.getJSONObject(outerIndex)
                                                    .getJSONObject("list")
                                                    .getString("time")
                                            )
                                            // Overwritten for every matched item, so the row ends
                                            // up with the last item's "_id"; a category without
                                            // matches keeps its 1-based position id from above.
                                            diet.dietid = (
                                                outerList.getJSONObject(outerIndex).getString("_id")
                                            )
                                            diet.dietItemId = (
                                                outerList.getJSONObject(outerIndex).getString("_id")
                                            )

                                            dietInner.dietId = (
                                                outerList.getJSONObject(outerIndex).getString("_id")
                                            )
                                            // Each inner row keeps both ids: the outer item "_id"
                                            // as dietId and the nested one as dietInnerItemId.
                                            dietInner.dietInnerItemId = (
                                                outerList.getJSONObject(outerIndex)
                                                    .getJSONObject("list").getString("_id")
                                            )

                                            dietInner.time = (
                                                outerList.getJSONObject(outerIndex)
                                                    .getJSONObject("list")
                                                    .getString("time")
                                            )
                                            dietInner.discription = (
                                                outerList.getJSONObject(outerIndex)
                                                    .getJSONObject("list")
                                                    .getString("description")
                                            )
                                            dietPlanInner.add(dietInner)
                                        }
                                    }

                                }

                                diet.dietPlanList = dietPlanInner
                                dietList.add(diet)
                            }
                            // The existing adapter is notified rather than replaced, so the list
                            // must already be attached by getDietType.
                            dietAdapter.notifyDataSetChanged()

                        }
                    }

                    override fun onError(e: java.lang.Exception) {

                    }

                });
        }

    }

    /**
     * Uses the shared dialog_profile layout. The title greets the stored user name unless it is
     * "NA", in which case it shows the attention string. tvYes is hidden, so only tvExit closes
     * the dialog.
     */
    private fun ShowDialog() {
        var dialog = Dialog(this, R.style.AlertDialogTheme)
        dialog.setContentView(R.layout.dialog_profile)
        val tvYes = dialog.findViewById(R.id.tvYes) as TextView
        val tvExit = dialog.findViewById(R.id.tvExit) as TextView
        val tvTitle = dialog.findViewById(R.id.tvTitle) as TextView
        val tvMessage = dialog.findViewById(R.id.tvMessage) as TextView
        if (SaveSharedPreference.getUserName(applicationContext) != "NA") {
            tvTitle.setText("Hii..." + SaveSharedPreference.getUserName(applicationContext))
        } else {
            tvTitle.setText(resources.getString(R.string.attention))
        }
        tvMessage.setText("We are working on diet plan.\nWe will notify you very soon.\nThank you.")
        tvExit.setText("Exit")
        tvYes.setVisibility(View.GONE)
        tvYes.setText("Exit")
        tvYes.setOnClickListener {
            dialog.dismiss()
        }
        tvExit.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    override fun getFragment(fragment: Fragment, tag: String, jsonObject: JSONObject) {
    }

    override fun onClickOpenNav(tag: String) {
    }

    /**
     * Stores {name, value, day} under pos, replacing any earlier entry for that pos. For example,
     * pos 7 with false stores key "7" as {name:"Sun", value:false, day:7}. Upload happens only
     * when a plan id exists and isOnClick is true; otherwise the state stays local until onAddDiet
     * passes it to the fragment.
     */
    override fun onDayClick(dayName: String, isSelected: Boolean, pos: Int, isOnClick: Boolean) {
        val obj = JSONObject()
        obj.put("name", dayName)
        obj.put("value", isSelected)
        obj.put("day", pos)
        dayObj.put(pos.toString(), obj)
        if (!dietIdToBeSend.equals("NA") && isOnClick) {
            sendDayToServer()
        }
    }

    /**
     * Posts {"_id": plan id, "day": [entries for keys "1" to "7" in order]} as JSON text to
     * ADD_DIET through PostAsyncTask.
     */
    private fun sendDayToServer() {

        val dayArray = JSONArray()
        for (i in 0 until 7) {
            if (dayObj.has((i + 1).toString())) {
                dayArray.put(dayObj.getJSONObject((i + 1).toString()))
            }
        }


        val jsonObject = JSONObject()
        jsonObject.put("_id", dietIdToBeSend)
        jsonObject.put("day", dayArray)

        if (CheckInternet().isInternet(applicationContext)) {
            val volleyTask = PostAsyncTask(
                VolleyServerCall.ADD_DIET, SaveSharedPreference.getJWT(applicationContext), applicationContext,
                object : OnEventListener<String> {
                    // Only statusCode 2 gives feedback: the server "Message" is shown as an error
                    // toast. Other statuses, and failures, are silent.
                    override fun onSuccess(result: String?) {
                        Log.d(TAG, "onSuccess" + result)
                        val jsonObject = JSONObject(result)
                        var status = jsonObject.getInt("statusCode")
                        if (status == 2) {
                            ErrorMessage(applicationContext, jsonObject.getString("Message")!!)
                        }
                    }

                    override fun onFailure(e: java.lang.Exception?) {
                    }

                })
            volleyTask.execute(jsonObject.toString())


        } else {
            // Without a connection nothing is sent, and the change exists only in dayObj until the
            // next successful upload.
            WarningMessage(applicationContext, applicationContext.resources.getString(R.string.noConnectionError))
        }
    }


    /**
     * Restores the list view before the default handling, which pops AddDietFragment if it is on
     * the back stack and otherwise finishes the activity.
     */
    override fun onBackPressed() {
        lltop.visibility = View.VISIBLE
        container.visibility = View.GONE
        super.onBackPressed();
        overridePendingTransition(R.anim.exit1, R.anim.exit2)

    }

    /**
     * Asks for confirmation, showing the description and time in bold through Html.fromHtml. Yes
     * sends "_id" set to dietId and "dietId" set to dietItemId to REMOVE_DIET and closes the
     * dialog; No just closes it.
     */
    override fun onDelete(
        dietId: String,
        dietName: String,
        dietItemId: String,
        description: String,
        time: String
    ) {
        Log.d(TAG, "onDelete " + dietId + dietName + dietItemId)
        var dialog = Dialog(this, R.style.AlertDialogTheme)
        dialog.setContentView(R.layout.dialog_profile)
        val tvYes = dialog.findViewById(R.id.tvYes) as TextView
        val tvExit = dialog.findViewById(R.id.tvExit) as TextView
        val tvTitle = dialog.findViewById(R.id.tvTitle) as TextView
        val tvMessage = dialog.findViewById(R.id.tvMessage) as TextView
        tvTitle.setText(applicationContext.resources.getString(R.string.attention))

        tvMessage.setText(Html.fromHtml("Are you sure to delete <b>$description </b>\nscheduled at <b> $time</b>"))
        tvExit.setText("No")
        tvYes.setText("Yes")
        tvYes.setOnClickListener {

            val map = HashMap<String, String>()
            map.put("_id", dietId)
            map["dietId"] = dietItemId
            ApiCall(map, VolleyServerCall.REMOVE_DIET, "Delete Successfully")
            dialog.dismiss()
        }
        tvExit.setOnClickListener { dialog.dismiss() }
        dialog.show()

    }

    /**
     * Posts map to url with the stored JWT, and does nothing without one. On statusCode 1 it
     * refetches the plan when a plan id is known; other statuses and errors change nothing.
     */
    private fun ApiCall(map: HashMap<String, String>, url: String, toastMsg: String) {
        val jwt = SaveSharedPreference.getJWT(applicationContext)
        if (jwt != null) {
            VolleyServerCall().postCall(url, map, jwt,
                object : VolleyServerCallBack {
                    override fun onSuccess(result: JSONObject?) {
                        val statusCode = result!!.getInt("statusCode")
                        if (statusCode == 1) {
                            if (!dietIdToBeSend.equals("NA")) {
                                getDietById(dietIdToBeSend)
                            }
                        }
                    }

                    override fun onError(e: java.lang.Exception) {

                    }

                });
        }
    }

}
