/*
 * Shows one user's workout schedules in a two-column grid and sends each action to another screen
 * or to the server. Every step reads "userId" and the serialized "userList" DataUser from the
 * arguments Bundle that newInstance fills, so the fragment has to be built through newInstance
 * before its view appears. onResume calls getSchedule, which posts to the server with the stored
 * JWT, rebuilds workouList and attaches a fresh UserScheduleAdapter. The rename and delete dialogs
 * send their requests through renameWorkout, which calls getSchedule again on success so the grid
 * shows the server's new state.
 */
package com.rendavik.fitness_trainer.User.Fragment

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rendavik.fitness_trainer.FancyToast.ErrorMessage
import com.rendavik.fitness_trainer.FancyToast.InfoMessage
import com.rendavik.fitness_trainer.FancyToast.SuccessMessage
import com.rendavik.fitness_trainer.Model.Workout
import com.rendavik.fitness_trainer.Network.VolleyServerCall
import com.rendavik.fitness_trainer.R
import com.rendavik.fitness_trainer.User.AssignExistingSchedule
import com.rendavik.fitness_trainer.User.SessionFragment
import com.rendavik.fitness_trainer.User.progress.ProgressActivity
import com.rendavik.fitness_trainer.Utils.SaveSharedPreference
import com.rendavik.fitness_trainer.Workout.StartWorkoutActivity
import com.rendavik.fitness_trainer.Workout.ViewWorkoutAct
import com.rendavik.fitness_trainer.Workout.WorkoutBaseActivity
import com.rendavik.fitness_trainer.pojo.res.allowtedUser.DataUser
import com.github.clans.fab.FloatingActionButton
import org.json.JSONObject

/**
 * Handles the adapter's select, start, rename and delete callbacks, since getSchedule passes this
 * fragment to UserScheduleAdapter, and the floating-button clicks, since onViewCreated registers
 * it as their click listener.
 */
class UserScheduleFrgament : Fragment(), UserScheduleAdapter.SelectedWorkout, UserScheduleAdapter.StartWorkout,
    UserScheduleAdapter.WorkoutRename,UserScheduleAdapter.WorkoutDelete, View.OnClickListener {


    /**
     * Set in onCreateView, and each successful getSchedule replaces its layout manager and
     * adapter.
     */
    lateinit var rcv_workout: RecyclerView
    /**
     * Assigned only when the assign-schedule button is tapped, from the "userList" argument.
     */
    lateinit var dataUser: DataUser
    private var fabNewScedule: FloatingActionButton? = null
    private var fabSession: FloatingActionButton? = null
    private var fabAssignSchedule: FloatingActionButton? = null
    private var fabProgress: FloatingActionButton? = null
    /**
     * The same list instance is cleared, refilled and handed to each new adapter on every
     * successful fetch.
     */
    var workouList: MutableList<Workout> = ArrayList()
    val TAG = "UserScheduleFrgament"
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val rootView = inflater.inflate(R.layout.fragment_user_schedule, container, false)
        rcv_workout = rootView.findViewById(R.id.rcv_workout)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Log.d(TAG, "userList " + arguments?.getSerializable("userList"))
        // arguments!! throws if the fragment was created without a Bundle, and every later
        // arguments!! read has the same precondition.
        Log.d(TAG, "onViewCreated " + arguments!!.get("userId"))
        fabNewScedule = view.findViewById(R.id.fabNewSchedule)
        fabNewScedule!!.setOnClickListener(this)
        fabSession = view.findViewById(R.id.fabSession)
        fabSession!!.setOnClickListener(this)
        fabAssignSchedule = view.findViewById(R.id.fabAssignSchedule)
        fabAssignSchedule!!.setOnClickListener(this)
        fabProgress = view.findViewById(R.id.fabProgress)
        fabProgress!!.setOnClickListener(this)

        // This row opens the same screen as the new-schedule button, with the same userId extra
        // and animation.
        view.findViewById<LinearLayout>(R.id.llAddWorkout).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View) {

                startActivity(
                    Intent(
                        activity,
                        WorkoutBaseActivity::class.java
                    ).putExtra("userId", arguments!!.get("userId").toString())
                )
                // The transition override is called right after startActivity so that it applies
                // to the activity just launched.
                activity!!.overridePendingTransition(R.anim.enter1, R.anim.enter2)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Fetching here rather than once in onViewCreated refreshes the grid whenever the user
        // comes back from the add, assign or progress screens.
        getSchedule()

    }

    override fun onClick(v: View?) {
        // Any view whose id matches no branch is ignored.
        when (v!!.id) {
            R.id.fabAssignSchedule -> {
                // The cast allows null, but the !! throws if "userList" is missing from the
                // arguments.
                dataUser = (arguments?.getSerializable("userList") as DataUser?)!!
                startActivity(
                    Intent(
                        activity,
                        AssignExistingSchedule::class.java
                    ).putExtra("userId", arguments!!.get("userId").toString()).putExtra(
                        "dataUser", dataUser))
                activity!!.overridePendingTransition(R.anim.enter1, R.anim.enter2)
            }
            R.id.fabNewSchedule -> {
                startActivity(
                    Intent(
                        activity,
                        WorkoutBaseActivity::class.java
                    ).putExtra("userId", arguments!!.get("userId").toString()))
                activity!!.overridePendingTransition(R.anim.enter1, R.anim.enter2)
            }
            R.id.fabProgress -> {
                startActivity(
                    Intent(
                        activity,
                        ProgressActivity::class.java
                    ).putExtra("userId", arguments!!.get("userId").toString()))
                activity!!.overridePendingTransition(R.anim.enter1, R.anim.enter2)
            }
            R.id.fabSession -> {
                // The bottom sheet receives the DataUser argument as it is, and that may be null.
                val bottomSheetFragment = SessionFragment(arguments?.getSerializable("userList") as DataUser?)
                bottomSheetFragment.show(activity!!.getSupportFragmentManager(), "BottomSheetEx")
            }
        }
    }

    companion object {
        /**
         * The fragment argument representing the section number for a fragment.
         */
        private val ARG_SECTION_NUMBER = "section_number"

        /**
         * Returns a new instance of this fragment for the given section
         * number.
         */
        fun newInstance(sectionNumber: Int,userId:String,dataUser: DataUser): UserScheduleFrgament {
            // The keys written here, "userId" and "userList", are the ones every other method of
            // the class reads back.
            val fragment = UserScheduleFrgament()
            val args = Bundle()
            args.putInt(ARG_SECTION_NUMBER, sectionNumber)
            args.putString("userId", userId)
            args.putSerializable("userList", dataUser)
            fragment.arguments = args
            Log.d("arguments", "295$userId$dataUser")
            return fragment
        }
    }

    override fun onWorkoutSelected(jsonObject: JSONObject, workoutId: String) {

        startActivity(
            Intent(
                activity,
                ViewWorkoutAct::class.java
            ).putExtra("workout", jsonObject.toString()).putExtra("workoutId", workoutId).putExtra(
                "userId",
                arguments!!.get("userId").toString()
            )
        )
        activity!!.overridePendingTransition(R.anim.enter1, R.anim.enter2)
    }
    override fun onWorkoutDelete(workoutName: String, workoutId: String) {
        // The confirmation reuses the profile dialog layout, and its heading and button texts are
        // overwritten below.
        val dialog = Dialog(requireContext(), R.style.AlertDialogTheme)
        dialog.setContentView(R.layout.dialog_profile)
        val tvYes: TextView = dialog.findViewById(R.id.tvYes)
        val tvExit = dialog.findViewById<TextView>(R.id.tvExit)
        val tvHeading: TextView = dialog.findViewById(R.id.tvHeading)
        val tvMessage: TextView = dialog.findViewById(R.id.tvMessage)
        tvHeading.text = activity!!.resources.getString(R.string.attention)
        tvMessage.text = "Are you sure to delete $workoutName schedule"
        tvExit.text = "No"
        tvYes.text = "Yes"

        tvYes.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The delete request carries only the schedule id and the user id, and it goes
                // through the same helper as a rename, with DELETE_WORKOUT as the endpoint.
                val hashMap = HashMap<String, String>()
                hashMap["_id"] = workoutId
                hashMap["userId"] = arguments!!.get("userId").toString()
                renameWorkout(hashMap,VolleyServerCall.DELETE_WORKOUT,"Delete Successfully")
                dialog.dismiss()
            }
        })

        tvExit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dialog.dismiss()
            }
        })
        dialog.show()
    }

    override fun onWorkoutRename(jsonObject: JSONObject, workoutId: String) {

        Log.d(TAG, "onWorkoutRename$workoutId")
        // Holds the placeholder until the spinner listener stores a real day, and the click
        // handler rejects the placeholder.
        var dayName = "Select Day"
        val dialog = Dialog(requireContext(), R.style.AlertDialogTheme)
        dialog.setContentView(R.layout.popup_workout_rename)

        val days = java.util.ArrayList<String>()
        days.add("Select Day")
        days.add("Monday")
        days.add("Tuesday")
        days.add("Wednesday")
        days.add("Thursday")
        days.add("Friday")
        days.add("Saturday")
        days.add("Sunday")

        val spinner_day: Spinner = dialog.findViewById(R.id.sp_day)
        val btnRename: Button = dialog.findViewById(R.id.btnRename)
        val et_exerciseName: EditText = dialog.findViewById(R.id.et_exerciseName)

        // The spinner position indexes directly into days, so position 3 gives "Wednesday" and
        // position 0 gives back the placeholder.
        val adapter2 = ArrayAdapter(requireContext(), R.layout.spinner_layout, days)
        spinner_day.setAdapter(adapter2)
        spinner_day.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                dayName = days[position]
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        btnRename.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                // Validation checks the day before the name, so only one prompt shows per tap; the
                // name check tests only for zero length, so a name made of spaces gets through.
                if (dayName.equals("Select Day")) {
                    InfoMessage(activity!!, "Please Select Day")
                } else if (et_exerciseName.text.length == 0) {
                    InfoMessage(activity!!, "Please Enter exercise Name")
                } else {
                    // A rename posts to ADD_SCHEDULE with the existing _id, and the dialog closes
                    // at once without waiting for the server's reply.
                    val hashMap = HashMap<String, String>()
                    hashMap["_id"] = workoutId
                    hashMap["day"] = dayName
                    hashMap["scheduleName"] = et_exerciseName.text.toString()
                    hashMap["userId"] = arguments!!.get("userId").toString()
                    renameWorkout(hashMap,VolleyServerCall.ADD_SCHEDULE,"Rename Successfully")
                    dialog.dismiss()
                }
            }
        })
        dialog.show()
    }

    /**
     * The whole schedule object is passed as a JSON string, which is the form StartWorkoutActivity
     * receives it in.
     */
    override fun onWorkoutStarted(jsonObject: JSONObject, workoutId: String) {
        startActivity(
            Intent(activity, StartWorkoutActivity::class.java)
                .putExtra("jsonObject", jsonObject.toString()).putExtra(
                    "userId",
                    arguments!!.get("userId").toString()
                )
        )
        activity!!.overridePendingTransition(R.anim.enter1, R.anim.enter2)
    }

    /**
     * Without a stored JWT no request is sent and the grid keeps what it already shows.
     */
    private fun getSchedule() {
        val hashMap: MutableMap<String, String> = HashMap()
        hashMap["userId"] = arguments!!.get("userId").toString()
        val jwt = SaveSharedPreference.getJWT(requireContext())
        if (jwt != null) {

            VolleyServerCall().postCall(
                VolleyServerCall.GET_MY_WORKOUT,
                hashMap, jwt, object :
                    VolleyServerCall.VolleyServerCallBack {
                    override fun onSuccess(response: JSONObject?) {
                        // The reply can arrive after the view or activity is gone, and the view!!
                        // and activity!! calls below would then throw.
                        if (view == null || activity == null) return

                        // Any statusCode other than 1 leaves workouList and the grid untouched.
                        if (response!!.getInt("statusCode") == 1) {
                            val jsonArray = response.getJSONArray("data")
                            workouList.clear()
                            if (jsonArray.length() > 0) {
                                view!!.findViewById<TextView>(R.id.tvNot).visibility = View.GONE

                                for (i in 0 until jsonArray.length()) {
                                    var jsonObject: JSONObject = JSONObject()
                                    val workout = Workout()
                                    // The fallback name comes from the item's position, so the
                                    // third item (i = 2) becomes "Day - 3" unless the server sent
                                    // a scheduleName.
                                    var scheduleName = "Day - " + (i + 1)
                                    if(jsonArray.getJSONObject(i).has("scheduleName")){
                                         scheduleName = jsonArray.getJSONObject(i).getString("scheduleName")
                                    }
                                    // Only the first element of the "day" and "type" arrays is
                                    // used, and an empty array leaves the Workout's default value
                                    // in place.
                                    if (jsonArray.getJSONObject(i).getJSONArray("day").length() > 0) {
                                        workout.workoutDay = jsonArray.getJSONObject(i).getJSONArray("day").getString(0)
                                    }
                                    if (jsonArray.getJSONObject(i).getJSONArray("type").length() > 0) {
                                        workout.workoutHeading = jsonArray.getJSONObject(i).getJSONArray("type").getString(0)
                                    }
                                    val workoutId = jsonArray.getJSONObject(i).getString("_id")
                                    workout.workoutId = workoutId
                                    // The count is the length of the "exercise" array stored as
                                    // text, so five exercises give "5".
                                    workout.woroutCount = jsonArray.getJSONObject(i).getJSONArray("exercise").length().toString()
                                    jsonObject = jsonArray.getJSONObject(i)
                                    workout.scheduleName = scheduleName
                                    // Writing the chosen name back into the server object means
                                    // workoutObject, and therefore the JSON passed to the view,
                                    // start and rename callbacks, carries the fallback name too.
                                    jsonObject.put("scheduleName", scheduleName)
                                    workout.workoutObject = jsonObject
                                    workouList.add(workout)
                                }
                            } else if (view!!.findViewById<View>(R.id.tvNot) != null) {
                                view!!.findViewById<TextView>(R.id.tvNot).visibility = View.VISIBLE
                            }
                            // A new two-span layout manager and a new adapter are built on every
                            // successful fetch instead of updating the existing adapter.
                            rcv_workout.layoutManager = GridLayoutManager(activity,2)
                            val scheduleAdapter = UserScheduleAdapter(
                                activity!!,
                                workouList, this@UserScheduleFrgament
                            )
                            rcv_workout.adapter = scheduleAdapter
                            scheduleAdapter.notifyDataSetChanged()
                        }
                    }

                    override fun onError(error: java.lang.Exception) {
                    }
                })
        }
    }
    /**
     * Posts hashMap to the given endpoint with the stored JWT; statusCode 1 triggers a refetch and
     * shows the given success message, statusCode 2 shows the server's "Message" text, and any
     * other code changes nothing.
     */
    private fun renameWorkout(hashMap: HashMap<String, String>, api:String,message:String) {

        val jwt = SaveSharedPreference.getJWT(activity!!)
        if (jwt != null) {

            VolleyServerCall().postCall(
                api,
                hashMap, jwt, object :
                    VolleyServerCall.VolleyServerCallBack {
                    override fun onSuccess(response: JSONObject?) {
                        if (view == null || activity == null) return
                        when (response!!.getInt("statusCode")) {
                            1 -> {
                                // The refetch starts before the toast, so the grid reloads on its
                                // own request while the success message is shown.
                                getSchedule()
                                SuccessMessage(activity!!, "$message")
                            }
                            2 -> ErrorMessage(
                                activity!!,
                                response.getString("Message")
                            )
                        }
                    }

                    override fun onError(error: java.lang.Exception) {
                    }
                })
        }
    }
}
