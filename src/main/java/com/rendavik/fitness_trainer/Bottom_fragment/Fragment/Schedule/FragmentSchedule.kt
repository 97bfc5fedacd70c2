/*
 * Shows the signed-in user's saved workout schedules as a two-column grid, fetched from the server
 * each time the fragment resumes. getSchedule posts with the stored JWT, turns each element of the
 * returned "data" array into a Workout held in workouList, and rebuilds MyScheduleAdapter over
 * that list. The adapter calls back into this fragment through the listener interfaces it
 * implements. Selecting opens ViewWorkoutAct, while rename and delete open dialogs that post
 * through renameWorkout, and a successful post calls getSchedule again. Collapsible workout and
 * diet sections and an add button are wired once in onViewCreated.
 */
package com.rendavik.fitness_trainer.Bottom_fragment.Fragment.Schedule

import android.app.Dialog
import android.content.Context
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
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.rendavik.fitness_trainer.FancyToast.ErrorMessage
import com.rendavik.fitness_trainer.FancyToast.InfoMessage
import com.rendavik.fitness_trainer.FancyToast.SuccessMessage
import com.rendavik.fitness_trainer.FancyToast.WarningMessage
import com.rendavik.fitness_trainer.Model.Workout
import com.rendavik.fitness_trainer.Network.VolleyServerCall
import com.rendavik.fitness_trainer.R
import com.rendavik.fitness_trainer.Utils.SaveSharedPreference
import com.rendavik.fitness_trainer.Workout.ViewWorkoutAct
import com.rendavik.fitness_trainer.Workout.WorkoutBaseActivity

import org.json.JSONArray
import org.json.JSONObject

/**
 * Becomes the adapter's select, delete, rename and start listener by passing this@FragmentSchedule
 * when the adapter is built.
 */
class FragmentSchedule : Fragment() ,MyScheduleAdapter.SelectedWorkout, MyScheduleAdapter.WorkoutDelete
    ,MyScheduleAdapter.WorkoutRename, MyScheduleAdapter.StartWorkout{

    // Replaced with a new instance on every status 1 schedule reply, so it is only initialised
    // after the first such reply.
    private lateinit var workoutAdaoter: MyScheduleAdapter
    // Shared between getSchedule, which clears and refills it, and the adapter, which is handed
    // this same list object.
    private var workouList = mutableListOf<Workout>()
    // Prefix for Log calls in this class.
    val TAG = "FragmentSchedule : "

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_schedule, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each section has an open and a close icon, and only one of them is visible at a time.
        // Tapping it swaps the two icons and shows or hides the matching LinearLayout: the workout
        // pair controls llWorkout and the diet pair controls llDiet.
        requireView().findViewById<ImageView>(R.id.imgOpenWorkout).setOnClickListener {
            requireView().findViewById<ImageView>(R.id.imgCloseWorkout).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.imgOpenWorkout).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.llWorkout).visibility = View.VISIBLE
        }
        requireView().findViewById<ImageView>(R.id.imgCloseWorkout).setOnClickListener {
            requireView().findViewById<ImageView>(R.id.imgOpenWorkout).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.imgCloseWorkout).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.llWorkout).visibility = View.GONE
        }
        requireView().findViewById<ImageView>(R.id.imgOpenDiet).setOnClickListener {
            requireView().findViewById<ImageView>(R.id.imgClosDiet).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.imgOpenDiet).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.llDiet).visibility = View.VISIBLE
        }
        requireView().findViewById<ImageView>(R.id.imgClosDiet).setOnClickListener {
            requireView().findViewById<ImageView>(R.id.imgOpenDiet).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.imgClosDiet).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.llDiet).visibility = View.GONE
        }
        // Opens the screen for building a new workout. Because onResume refetches, the grid picks
        // up what was added there once the user comes back.
        requireView().findViewById<LinearLayout>(R.id.llAddWorkout).setOnClickListener {
            startActivity(Intent(activity, WorkoutBaseActivity::class.java))
            requireActivity().overridePendingTransition(R.anim.enter1, R.anim.enter2)
        }
        requireView().findViewById<Button>(R.id.btnStartWorkout).setOnClickListener {

        }

    }

    override fun onStart() {
        super.onStart()
    }

    // Refetching here rather than in onViewCreated means that coming back from WorkoutBaseActivity
    // or ViewWorkoutAct also refreshes the grid.
    override fun onResume() {
        super.onResume()
        getSchedule()
    }

    // Posts an empty parameter map to GET_MY_WORKOUT with the stored token. On a status 1 reply it
    // rebuilds workouList and the RecyclerView from the "data" array.
    private fun getSchedule() {
        var jwt: String? = null
        jwt = SaveSharedPreference.getJWT(requireActivity())

        // With no stored token, no request is sent and the grid keeps whatever it last showed.
        if (jwt != null) {
            val hashMap = HashMap<String, String>()

            val volleyServerCall = VolleyServerCall()
            volleyServerCall.postCall(VolleyServerCall.GET_MY_WORKOUT,
                hashMap, jwt, object : VolleyServerCall.VolleyServerCallBack {
                    override fun onSuccess(result: JSONObject?)
                    {
                        // The reply can arrive after the fragment has lost its view or activity.
                        // Returning here keeps the requireView and requireActivity calls below
                        // from throwing IllegalStateException.
                        if (view == null || activity == null) return
                        // Status 1 rebuilds the grid, 2 shows the server's Message as an error and
                        // 3 shows it as a warning; any other code is ignored.
                        when (result!!.getInt("statusCode"))
                        {
                            1 -> {
                                val jsonArray: JSONArray = result.getJSONArray("data")
                                // Cleared before refilling so that repeated resumes do not append
                                // duplicates of the same schedules.
                                workouList.clear()
                                if(jsonArray.length()>0)
                                {
                                    requireView().findViewById<Button>(R.id.btnStartWorkout).visibility= View.GONE
                                    for (i in 0 until jsonArray.length()) {
                                        val workout = Workout()
                                        // A missing scheduleName falls back to a 1-based position
                                        // label, so the element at index 2 becomes "Day - 3".
                                        if(jsonArray.getJSONObject(i).has("scheduleName")) {
                                            workout.scheduleName =
                                                jsonArray.getJSONObject(i).getString("scheduleName")
                                        }
                                        else
                                        {
                                            workout.scheduleName =
                                                "Day - ${i+1}"
                                        }
                                        // Only the first entry of the day array is kept. An absent
                                        // or empty array leaves workoutDay at whatever Workout
                                        // starts with.
                                        if(jsonArray.getJSONObject(i).has("day")) {
                                            if(jsonArray.getJSONObject(i).getJSONArray("day").length()>0)
                                            {
                                                workout.workoutDay =
                                                    jsonArray.getJSONObject(i).getJSONArray("day").getString(0)
                                            }
                                        }
                                        // The same rule applies to type: its first entry becomes
                                        // workoutHeading.
                                        if(jsonArray.getJSONObject(i).has("type")) {
                                            if(jsonArray.getJSONObject(i).getJSONArray("type").length()>0)
                                            {
                                                workout.workoutHeading =
                                                    jsonArray.getJSONObject(i).getJSONArray("type").getString(0)
                                            }
                                        }
                                        // Unlike the optional fields above, _id and exercise are
                                        // read without a has check. Each element must therefore
                                        // carry both, or org.json throws JSONException here.
                                        workout.workoutId = jsonArray.getJSONObject(i).getString("_id")
                                        // The count is the number of entries in exercise, stored
                                        // as text: five exercises give "5".
                                        workout.woroutCount =
                                            jsonArray.getJSONObject(i).getJSONArray("exercise").length().toString()

                                        // Keeps the full server element on the Workout, not only
                                        // the fields parsed above.
                                        workout.workoutObject = jsonArray.getJSONObject(i)
                                        workouList.add(workout)
                                    }
                                }
                                else
                                {
                                    // With no schedules, the start button is hidden too. The
                                    // empty-state heading is shown and the button label becomes
                                    // "Add Workout".
                                    requireView().findViewById<Button>(R.id.btnStartWorkout).visibility= View.GONE

                                    if(requireView().findViewById<TextView>(R.id.tvHeading)!= null) {
                                        requireView().findViewById<TextView>(R.id.tvHeading).visibility=View.VISIBLE
                                    }
                                    if(requireView().findViewById<TextView>(R.id.tvBtnText)!=null) {
                                        requireView().findViewById<TextView>(R.id.tvBtnText).text = "Add Workout"
                                    }
                                }
                                // The layout manager and adapter are set on every status 1 reply,
                                // even when the list is empty, so deleting the last schedule also
                                // clears the grid.
                                requireView().findViewById<RecyclerView>(R.id.rcv_workout).layoutManager =
                                    GridLayoutManager(activity,
                                        2
                                    )
                                workoutAdaoter = MyScheduleAdapter(requireActivity(), workouList, this@FragmentSchedule)
                                requireView().findViewById<RecyclerView>(R.id.rcv_workout).adapter = workoutAdaoter
                                workoutAdaoter.notifyDataSetChanged()
                                // Shown on every successful fetch, including the automatic one
                                // from onResume.
                                SuccessMessage(requireActivity(), result.getString("Message"))
                            }
                            2 -> {
                                ErrorMessage(requireActivity(), result.getString("Message"))
                            }
                            3 -> {
                                WarningMessage(requireActivity(), result.getString("Message"))
                            }
                        }
                    }

                    // Request failures are shown as a warning with the exception's message, behind
                    // the same view and activity guard.
                    override fun onError(result: Exception) {
                        if (view == null || activity == null) return
                        WarningMessage(requireActivity(), result.localizedMessage)
                    }
                })
        }
    }

    // Opens a dialog where the user picks a weekday and types a new name, then posts both with the
    // schedule's _id to ADD_SCHEDULE. The context argument only backs the spinner's adapter.
    override fun onWorkoutRename(jsonObject: JSONObject, workoutId: String, context: Context) {
        // Holds the spinner's current choice. Starting at the placeholder makes the day check
        // below fail until a real weekday is picked.
        var dayName = "Select Day"
        Log.d(TAG, "onWorkoutRename" + workoutId)
        val renameDialog = Dialog(requireContext(), R.style.AlertDialogTheme)
        renameDialog.setContentView(R.layout.popup_workout_rename)

        // Position 0 is the placeholder, so spinner positions 1 to 7 map to Monday through Sunday.
        val dayList = ArrayList<String>()
        dayList.add("Select Day")
        dayList.add("Monday")
        dayList.add("Tuesday")
        dayList.add("Wednesday")
        dayList.add("Thursday")
        dayList.add("Friday")
        dayList.add("Saturday")
        dayList.add("Sunday")

        val spDay = renameDialog.findViewById<Spinner>(R.id.sp_day)
        val btnRename = renameDialog.findViewById<Button>(R.id.btnRename)
        val etExerciseName = renameDialog.findViewById<EditText>(R.id.et_exerciseName)

        val adapter = ArrayAdapter(context, R.layout.spinner_layout, dayList)
        spDay!!.adapter = adapter
        spDay.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Copies the chosen label by position; for example, position 3 gives "Wednesday".
                dayName = dayList.get(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }
        btnRename!!.setOnClickListener {
            when {
                // The checks run in order, so a missing day is reported before an empty name. A
                // request is sent only when both checks pass.
                dayName == "Select Day" -> {
                    InfoMessage(requireActivity(),"Please Select Day")
                }
                etExerciseName!!.text.isEmpty() -> {
                    InfoMessage(requireActivity(),"Please Enter exercise Name")
                }
                else -> {
                    val hashMap = HashMap<String, String>()
                    hashMap["_id"] = workoutId
                    hashMap["day"] = dayName
                    hashMap["scheduleName"] = etExerciseName.text.toString()
                    // The dialog closes right after the request is sent, without waiting for the
                    // reply. The success message and the refresh come from renameWorkout's
                    // callback.
                    renameWorkout(hashMap, VolleyServerCall.ADD_SCHEDULE, "Rename Successfully")
                    renameDialog.dismiss()
                }
            }
        }
        renameDialog.show()


    }

    // Shared sender for rename and delete: it posts hashMap to url with the stored token, and on
    // status 1 it refetches the schedule and shows message. Status 2 shows the server's Message,
    // while other codes and errors show nothing.
    private fun renameWorkout(hashMap: HashMap<String, String>, url: String, message: String) {
        var jwt: String? = null
        jwt = SaveSharedPreference.getJWT(requireActivity())

        if (jwt != null) {
            val volleyServerCall = VolleyServerCall()
            volleyServerCall.postCall(url, hashMap, jwt, object :
                VolleyServerCall.VolleyServerCallBack {
                override fun onSuccess(result: JSONObject?) {
                    if (view == null || activity == null) return
                    when (result!!.getInt("statusCode")) {
                        1 -> {
                            // getSchedule rebuilds the grid so that a renamed or deleted schedule
                            // appears in its new state.
                            getSchedule()
                            SuccessMessage(requireActivity(),message)
                        }
                        2 -> {
                            ErrorMessage(requireActivity(),result.getString("Message"))
                        }
                    }
                }

                override fun onError(result: Exception) {
                }

            })
        }
    }

    // Opens the schedule's detail screen with the JSON as a string extra under "workout" and the
    // id under "workoutId"; the receiving screen gets the JSON only as text.
    override fun onWorkoutSelected(jsonObject: JSONObject, workoutId: String) {

        startActivity(Intent(activity, ViewWorkoutAct::class.java)
            .putExtra("workout", jsonObject.toString()).putExtra("workoutId", workoutId))
        requireActivity().overridePendingTransition( R.anim.enter1, R.anim.enter2)
    }

    // Asks for confirmation in the dialog_profile layout, overwriting its heading, message and
    // button texts here. Only Yes sends a request.
    override fun onWorkoutDelete(workoutName: String, workoutId: String, context: Context) {
        val dialog = Dialog(context, R.style.AlertDialogTheme)
        dialog.setContentView(R.layout.dialog_profile)
        val yesBtn = dialog.findViewById<TextView>(R.id.tvYes)
        val noBtn = dialog.findViewById<TextView>(R.id.tvExit)
        val heading = dialog.findViewById<TextView>(R.id.tvHeading)
        val message = dialog.findViewById<TextView>(R.id.tvMessage)
        heading.text = requireActivity().resources.getString(R.string.attention)
        message.text = "Are you sure to delete $workoutName schedule"

        noBtn.text = "No"
        yesBtn.text = "Yes"

        yesBtn.setOnClickListener {
            val hashMap = HashMap<String, String>()
            hashMap["_id"] = workoutId
            // Delete reuses renameWorkout with just the _id, so a successful delete also refetches
            // the grid and shows "Delete Successfully".
            renameWorkout(hashMap, VolleyServerCall.DELETE_WORKOUT, "Delete Successfully")
            dialog.dismiss()
        }
        noBtn.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()

    }

    override fun onWorkoutStarted(jsonObject: JSONObject, workoutId: String, context: Context) {

    }
}
