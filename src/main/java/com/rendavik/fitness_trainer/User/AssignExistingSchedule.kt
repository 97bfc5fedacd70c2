/*
 * Shows a trainer the schedules they already have and lets them hand one to the user passed in the
 * intent. The schedule list is fetched on every resume when a "userId" extra is present. It is
 * parsed into Workout objects and shown through AssignScheduleAdapter, which calls back into this
 * activity for row actions. Assign and rename actions build a parameter map and go through
 * actionCall. actionCall adds the user's branch id, posts with the stored JWT and turns the
 * server's status code into a toast.
 */
package com.rendavik.fitness_trainer.User

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.rendavik.fitness_trainer.FancyToast.ErrorMessage
import com.rendavik.fitness_trainer.FancyToast.InfoMessage
import com.rendavik.fitness_trainer.FancyToast.SuccessMessage
import com.rendavik.fitness_trainer.FancyToast.WarningMessage
import com.rendavik.fitness_trainer.Model.Workout
import com.rendavik.fitness_trainer.Network.VolleyServerCall
import com.rendavik.fitness_trainer.R
import com.rendavik.fitness_trainer.User.adapter.AssignScheduleAdapter
import com.rendavik.fitness_trainer.Utils.SaveSharedPreference
import com.rendavik.fitness_trainer.pojo.res.allowtedUser.DataUser
import kotlinx.android.synthetic.main.activity_assign_existing_schedule.*
import org.json.JSONObject

/**
 * The activity implements every AssignScheduleAdapter callback interface, so the adapter gets this
 * activity as its single listener.
 */
class AssignExistingSchedule : AppCompatActivity(), AssignScheduleAdapter.SelectedWorkout, AssignScheduleAdapter.WorkoutDelete, AssignScheduleAdapter.StartWorkout, AssignScheduleAdapter.WorkoutDuplicate, AssignScheduleAdapter.WorkoutRename, AssignScheduleAdapter.Assign, AssignScheduleAdapter.Remove {
    var userName = ""
     /**
      * Set only when the intent carries a "dataUser" extra; the assign dialog and actionCall read
      * it, so those paths need that extra.
      */
     lateinit var dataUser : DataUser
    /**
     * One list reused across reloads; it is cleared before each fill and handed to the adapter.
     */
    private var workouList: MutableList<Workout> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_assign_existing_schedule)
        // The toolbar title and subtitle are changed only for a "dataUser" launch; the subtitle
        // keeps its layout text when the full name is null or empty.
        if (intent.hasExtra("dataUser")){
           dataUser = intent.getSerializableExtra("dataUser")!! as DataUser
            tv_toolbar.text = "Assign Workout to"


            if (!dataUser.userData?.fullName.isNullOrEmpty()){
                tv_sub_title.text = dataUser.userData?.fullName
            }
        }
        // Leaves the screen with the same exit animation pair that is applied after finish().
        imgBack.setOnClickListener {
            finish()
            overridePendingTransition(R.anim.exit1,R.anim.exit2)
        }
    }

    override fun onResume() {
        super.onResume()
        // Fetching here rather than in onCreate reloads the schedules every time the screen
        // returns to the front, so renames made elsewhere show up.
        if (intent.hasExtra("userId")) {

            getSchedule()
        }
        // Reassigns dataUser from the same extra on each resume, so it stays set even if onCreate
        // took the other path.
        if (intent.hasExtra("dataUser")){
            dataUser = intent.getSerializableExtra("dataUser")!! as DataUser
        }
    }
        /**
         * Silently does nothing when no JWT is stored, because the request can't be sent without
         * it.
         */
        private fun getSchedule() {

            val jwt = SaveSharedPreference.getJWT(applicationContext)
            if (jwt != null) {
                VolleyServerCall().postCall(
                    VolleyServerCall.GET_MY_WORKOUT,
                    HashMap(),
                    jwt,
                    object : VolleyServerCall.VolleyServerCallBack {
                        override fun onSuccess(`object`: JSONObject?) {
                            val statusCode = `object`!!.getInt("statusCode")
                            // Only status 1 updates the list; any other status leaves the current
                            // rows as they are.
                            when (statusCode) {
                                1 -> {
                                    val jsonArray = `object`.getJSONArray("data")
                                    // Clearing before parsing keeps repeated onResume loads from
                                    // stacking duplicate rows.
                                    workouList.clear()
                                    if (jsonArray.length() > 0) {
                                        btnStartWorkout.visibility = View.GONE
                                        for (i in 0 until jsonArray.length()) {
                                            val workout = Workout()
                                            if (jsonArray.getJSONObject(i).has("scheduleName")) {
                                                workout.scheduleName = jsonArray.getJSONObject(i)
                                                    .getString("scheduleName")
                                            } else {
                                                // Unnamed schedules get a 1-based label from their
                                                // array position, so the third entry with no
                                                // "scheduleName" becomes "Day - 3".
                                                workout.scheduleName = "Day - " + (i + 1)
                                            }
                                            // Only the first entry of the "day" array is kept; a
                                            // missing or empty array leaves workoutDay unset.
                                            if (jsonArray.getJSONObject(i).has("day")) {
                                                if (jsonArray.getJSONObject(i)
                                                        .getJSONArray("day").length() > 0
                                                ) {
                                                    workout.workoutDay = jsonArray.getJSONObject(i)
                                                        .getJSONArray("day").getString(0)
                                                }
                                            }
                                            // "type" is treated like "day": its first element
                                            // becomes the heading, and it is skipped when missing
                                            // or empty.
                                            if (jsonArray.getJSONObject(i).has("type")) {
                                                if (jsonArray.getJSONObject(i)
                                                        .getJSONArray("type").length() > 0
                                                ) {
                                                    workout.workoutHeading = jsonArray.getJSONObject(i)
                                                        .getJSONArray("type").getString(0)
                                                }
                                            }
                                            // Unlike the optional keys, "_id" and "exercise" are
                                            // read without a has() check, so org.json throws if
                                            // either is missing.
                                            workout.workoutId =
                                                jsonArray.getJSONObject(i).getString("_id")
                                            // The row count is the number of entries in the
                                            // exercise array, stored as text, so three exercises
                                            // give "3".
                                            workout.woroutCount = jsonArray.getJSONObject(i)
                                                .getJSONArray("exercise").length().toString()
                                            // Keeps the raw JSON so adapter callbacks can pass the
                                            // whole object back.
                                            workout.workoutObject = jsonArray.getJSONObject(i)
                                            workouList.add(workout)
                                        }
                                    } else {
                                        // With no schedules, the empty-state heading is shown and
                                        // the button text changes; the null checks allow layouts
                                        // where those views don't exist.
                                        btnStartWorkout.visibility = View.GONE
                                        if (tvHeading != null) tvHeading.visibility = View.VISIBLE
                                        if (tvBtnText != null) tvBtnText.text = "Add Workout"
                                    }
                                    // A new adapter and a one-column grid are created on each
                                    // load, so the list always reflects the freshly cleared and
                                    // filled workouList.
                                    rcv_workout.layoutManager = GridLayoutManager(applicationContext, 1)
                                    val scheduleAdapter = AssignScheduleAdapter(
                                        applicationContext,
                                        workouList,
                                        this@AssignExistingSchedule
                                    )
                                    rcv_workout.adapter = scheduleAdapter
                                    scheduleAdapter.notifyDataSetChanged()
                                }
                            }
                        }

                        override fun onError(e: Exception) {}
                    })
            }
        }

    override fun onWorkoutSelected(`object`: JSONObject, workoutId: String) {}

    override fun onWorkoutDelete(workoutName: String, workoutId: String) {
        // Non-cancelable confirmation (set below), so the user must pick Yes or No before
        // returning to the list.
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.attention)
        builder.setMessage("Are you sure to delete $workoutName workout")
        builder.setIcon(android.R.drawable.ic_dialog_alert)
        builder.setPositiveButton("Yes") { dialogInterface, which ->
            val params = HashMap<String, String>()
            Toast.makeText(applicationContext, "clicked yes", Toast.LENGTH_LONG).show()
            params["_id"] = workoutId
        }
        builder.setNegativeButton("No") { dialogInterface, which -> Toast.makeText(applicationContext, "clicked No", Toast.LENGTH_LONG).show() }
        val alertDialog = builder.create()
        alertDialog.setCancelable(false)
        alertDialog.show()
    }

    override fun onWorkoutStarted(`object`: JSONObject, workoutId: String) {}

    override fun onWorkoutDuplicate(`object`: JSONObject, workoutId: String) {}


    override fun onWorkoutRename(`object`: JSONObject, workoutId: String) {
        // Rename dialog: the user must choose a weekday and enter a name before anything is sent.
        val dialog = Dialog(this, R.style.AlertDialogTheme)
        dialog.setContentView(R.layout.popup_workout_rename)
        var dayName = "Select Day"
        // Index 0 is a placeholder; the save check compares against this exact string, so the two
        // must match.
        val days = arrayListOf("Select Day", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday")

        val spinner = dialog.findViewById(R.id.sp_day) as Spinner
        val btnSave = dialog.findViewById(R.id.btnRename) as Button
        val et_exerciseName = dialog.findViewById(R.id.et_exerciseName) as EditText

        val adapter =
            ArrayAdapter(applicationContext, R.layout.spinner_layout, days)

        spinner.adapter = adapter
        //perform listener event on change event
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            // The spinner reports its initial position 0 too, so dayName stays "Select Day" until
            // a real day is chosen.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                dayName = days[position]
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        btnSave.setOnClickListener {
            // The day is checked before the name, so with both missing only the day prompt is
            // shown.
            when {
                dayName == "Select Day" -> {
                    InfoMessage(applicationContext, "Please Select Day")
                }
                et_exerciseName.text.isNullOrEmpty() -> {
                    InfoMessage(applicationContext, "Please Enter exercise Name")
                }
                else -> {
                    val jsonObject = HashMap<String, String>()
                    jsonObject["_id"] = workoutId
                    jsonObject["day"] = dayName
                    jsonObject["scheduleName"] = et_exerciseName.text.toString()
                    // Renaming reuses the ADD_SCHEDULE endpoint with the schedule's _id, new day
                    // and new name.
                    actionCall(
                        jsonObject,
                        VolleyServerCall.ADD_SCHEDULE,
                        "Rename Successfully"
                    )
                    // The dialog closes as soon as the request is sent; the result only appears as
                    // a toast from actionCall.
                    dialog.dismiss()
                }
            }
        }
        dialog.show()
    }

    /**
     * Asks for confirmation, naming the schedule and the user's full name (the text says "null" if
     * the name is missing), before posting the assignment.
     */
    override fun onWorkoutAssign(workoutName: String, workoutId: String, context: Context){
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Assign workout")
        builder.setMessage("Assign " + workoutName + " workout to " + dataUser.userData?.fullName)
        builder.setIcon(android.R.drawable.ic_menu_info_details)
        builder.setPositiveButton("Yes") { _, _ ->
            val params = HashMap<String, String>()
            params["_id"] = workoutId
            // userId is added only when the intent has it; otherwise the request carries just the
            // schedule _id and the branch id.
            intent.getStringExtra("userId")
                ?.let { params.put("userId", it) }
            actionCall(params, VolleyServerCall.ASSIGN_WORKOUT, "ASSIGN")
        }
        builder.setNegativeButton("No") { _, _ ->
            Toast.makeText(applicationContext, "No", Toast.LENGTH_LONG).show()
        }
        val alertDialog = builder.create()
        alertDialog.setCancelable(false)
        alertDialog.show()
    }

    /**
     * Same request as the confirmed path in onWorkoutAssign, but sent straight away with no
     * dialog.
     */
    override fun onWorkAssignButton(workoutName: String, workoutId: String, context: Context) {
        val params = HashMap<String, String>()
        params["_id"] = workoutId
        intent.getStringExtra("userId")
            ?.let { params.put("userId", it) }
        actionCall(params, VolleyServerCall.ASSIGN_WORKOUT, "ASSIGN")
    }

    override fun onWorkoutemove(workoutName: String, workoutId: String, context: Context) {

    }

    val TAG = AssignExistingSchedule::class.java.name
    /**
     * Shared sender for rename and assign: it changes the caller's map in place by adding
     * branchId, then posts it to the given endpoint.
     */
    private fun actionCall(params: HashMap<String, String>, url: String, message: String) {
          // The ?. on dataUser does not protect against it being unset; reading a lateinit
          // property before assignment still throws.
          dataUser?.userData?.branch?.branchId?.let { params.put("branchId", it) }
        Log.d(TAG,"actionCall $params")
        val jwt = SaveSharedPreference.getJWT(applicationContext)
        // With no stored JWT nothing is sent and the user is not told.
        if (jwt != null) {
            VolleyServerCall().postCall(url, params , jwt, object : VolleyServerCall.VolleyServerCallBack {
                    override fun onSuccess(`object`: JSONObject?) {
                        val statusCode = `object`!!.getInt("statusCode")
                        // Maps the server status to toast style: 1 success, 2 error, 3 warning;
                        // any other status shows nothing.
                        when (statusCode) {
                            1 -> {
                                SuccessMessage(applicationContext, `object`.getString("Message"))
                            }
                            2 -> ErrorMessage(applicationContext, `object`.getString("Message"))
                            3 -> WarningMessage(applicationContext, `object`.getString("Message"))
                            else -> {}
                        }
                    }

                    override fun onError(e: Exception) {
                       // Network or parse failures surface as a warning toast with the exception's
                       // localized message.
                       WarningMessage(applicationContext, e.localizedMessage)
                    }
                })
        }
    }
}
