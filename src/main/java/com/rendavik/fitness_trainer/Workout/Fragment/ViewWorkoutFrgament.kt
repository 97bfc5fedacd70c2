/*
 * Shows one page of a workout schedule. The page's workout arrives as a JSON string in the
 * fragment arguments, and its exercises and sets are parsed into Workout and Sets models for a
 * RecyclerView. From the page the user can delete the whole workout, delete a single exercise
 * (through the adapter callback) or open SelectExerciseActivity to add more. Every delete goes
 * through a confirmation dialog and then an authenticated POST. On a success status the fragment
 * tells the host activity, through RefreshScheduleList, to reload. Instances must come from
 * newInstance, and the host activity must implement RefreshScheduleList.
 */
package com.rendavik.fitness_trainer.Workout.Fragment

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.rendavik.fitness_trainer.FancyToast.ErrorMessage
import com.rendavik.fitness_trainer.FancyToast.SuccessMessage
import com.rendavik.fitness_trainer.Interface.RefreshScheduleList
import com.rendavik.fitness_trainer.Model.Sets
import com.rendavik.fitness_trainer.Model.Workout
import com.rendavik.fitness_trainer.Network.VolleyServerCall
import com.rendavik.fitness_trainer.R
import com.rendavik.fitness_trainer.Utils.SaveSharedPreference
import com.rendavik.fitness_trainer.Workout.SelectExerciseActivity

import java.util.ArrayList
import java.util.HashMap

import org.json.JSONArray
import org.json.JSONObject

/**
 * Implements the adapter's deleteWorkout callback, so each row's delete action comes back to
 * onDeleteWorkout here.
 */
class ViewWorkoutFrgament : Fragment(), ViewScheduleAdapter.deleteWorkout {
    val TAG: String = "ViewWorkoutFrgament : "
    /**
     * Cleared and rebuilt in onViewCreated, and handed to the adapter as its data.
     */
    var workoutList: MutableList<Workout> = ArrayList()
    /**
     * Stays "NA" unless the workout JSON's "type" array has at least one entry; it is forwarded to
     * SelectExerciseActivity.
     */
    var type = "NA"
    lateinit var scheduleAdapter: ViewScheduleAdapter
    var exerciseArray: JSONArray = JSONArray()
    lateinit var refreshList:RefreshScheduleList

    companion object {
        private val WORKOUTOBJECT = "workoutArray"
        private val pageCount = "pageCount"
        /**
         * Lives in the companion, so every instance shares one value and each newInstance call
         * overwrites it; the value "NA" keeps userId out of delete requests.
         */
        var userId: String = "userId"

        /**
         * The JSON is stored as a string because Bundle has no JSONObject entry. The zero-based
         * page number is stored plus one, so page 0 is labelled "Day - 1".
         */
        fun newInstance(
            workoutObject: JSONObject,
            pageNo: Int,
            userId1: String
        ): ViewWorkoutFrgament {
            val frgament = ViewWorkoutFrgament()
            Log.d("companion", "pageNo" + pageNo)
            val bundle = Bundle()
            bundle.putString(WORKOUTOBJECT, workoutObject.toString())
            bundle.putString(pageCount, (pageNo + 1).toString())
            // userId is written to the companion rather than to the bundle, so it is not kept with
            // the fragment's arguments.
            userId = userId1
            frgament.arguments = bundle
            return frgament
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_view_workout, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach time if the host cannot receive refresh requests, instead of failing
        // later in onSuccess.
        if (context is RefreshScheduleList) {
            refreshList = context
        } else {
            throw RuntimeException("$context must implement FragmentEvent")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needs the arguments set by newInstance; the JSONObject constructor throws JSONException
        // if the stored string is not valid JSON.
        val workoutObject = JSONObject(arguments!!.getString(WORKOUTOBJECT))
        Log.d(TAG, "workoutObject" + workoutObject)
        // Heading precedence is scheduleName, then the first "day" entry, then the page label; for
        // example pageNo 2 with an empty "day" array shows "Day - 3".
        if (workoutObject.has("scheduleName")) {
            requireView().findViewById<TextView>(R.id.tvDay).text =
                workoutObject.getString("scheduleName")
        } else if (workoutObject.getJSONArray("day").length() > 0) {
            requireView().findViewById<TextView>(R.id.tvDay).text =
                workoutObject.getJSONArray("day").getString(0)
        } else {
            requireView().findViewById<TextView>(R.id.tvDay).text =
                "Day - ${arguments!!.getString(pageCount)}"
        }
        if (workoutObject.getJSONArray("type").length() > 0) {
            type = workoutObject.getJSONArray("type").getString(0)
        }

        // Clear All deletes the whole workout by its _id.
        requireView().findViewById<Button>(R.id.btnCleaAll).setOnClickListener {
            clearWorkout(workoutObject.getString("_id"))
        }
        // Passes the type, the workout id and the full workout JSON so the next screen can add
        // exercises to this workout.
        requireView().findViewById<Button>(R.id.btnAddMore).setOnClickListener {
            startActivity(
                Intent(activity, SelectExerciseActivity::class.java)
                    .putExtra("type", type)
                    .putExtra("editWorkoutId", workoutObject.getString("_id"))
                    .putExtra("workoutobject", workoutObject.toString())
            )
        }
        exerciseArray = workoutObject.getJSONArray("exercise")
        // A recreated view starts from an empty list, so rows are not added twice.
        workoutList.clear()
        // The "nothing here" text is visible only when the workout has no exercises.
        if (exerciseArray.length() > 0) {
            requireView().findViewById<TextView>(R.id.tvNot).visibility = View.GONE
            for (i in 0 until exerciseArray.length()) {
                // A new set list is built for each exercise, so sets never carry over between
                // rows.
                val setList: ArrayList<Sets> = ArrayList()
                Log.d(TAG, "exerciseArray : " + exerciseArray.getJSONObject(i))
                val workout = Workout()
                // The exercise name goes into scheduleName, which is the field the adapter is
                // given for the row.
                workout.scheduleName =
                    exerciseArray.getJSONObject(i).getString("exerciseName")
                // Description is optional in the JSON, so an exercise without one keeps the
                // model's default.
                if (exerciseArray.getJSONObject(i).has("description")) {
                    workout.descriptions =
                        exerciseArray.getJSONObject(i).getString("description")
                }
                workout.exerciseId = exerciseArray.getJSONObject(i).getString("_id")
                // Each exercise and each set keeps the parent workout id so the adapter can send
                // it back on delete.
                workout.workoutId = workoutObject.getString("_id")
                val setArray = exerciseArray.getJSONObject(i).getJSONArray("sets")
                if (setArray.length() > 0) {
                    for (j in 0 until setArray.length()) {
                        val sets = Sets()
                        sets.workoutId = workoutObject.getString("_id")
                        sets.setid = setArray.getJSONObject(j).getString("_id")
                        // The server's "difficulty" value is stored in the weight field.
                        sets.weight = setArray.getJSONObject(j).getString("difficulty")
                        sets.repetition = setArray.getJSONObject(j).getString("repetitions")
                        sets.setNo = setArray.getJSONObject(j).getString("setNo")
                        setList.add(sets)
                    }
                }
                workout.setList = setList
                workoutList.add(workout)
            }
        } else {
            requireView().findViewById<TextView>(R.id.tvNot).visibility = View.VISIBLE
        }
        requireView().findViewById<RecyclerView>(R.id.rcv_schedule1).layoutManager =
            LinearLayoutManager(activity)
        // Passing this as the callback connects row deletes to onDeleteWorkout.
        scheduleAdapter = ViewScheduleAdapter(activity!!, workoutList, this)
        requireView().findViewById<RecyclerView>(R.id.rcv_schedule1).adapter = scheduleAdapter
    }

    /**
     * Confirms and then deletes the whole workout. The message reuses the current heading text,
     * and "NA" is passed as exerciseId because no single exercise is targeted.
     */
    private fun clearWorkout(workoutId: String) {
        val dialog = Dialog(requireContext(), R.style.AlertDialogTheme)
        dialog.setContentView(R.layout.dialog_profile)
        val tvYes = dialog.findViewById<TextView>(R.id.tvYes)
        val tvNo = dialog.findViewById<TextView>(R.id.tvExit)
        val tvTitle = dialog.findViewById<TextView>(R.id.tvHeading)
        val tvMessage = dialog.findViewById<TextView>(R.id.tvMessage)
        tvYes.text = "Yes"
        tvTitle.text = requireActivity().resources.getString(R.string.attention)
        tvMessage.text =
            "Are you sure to delete " + requireView().findViewById<TextView>(R.id.tvDay).text
        tvNo.text = "No"
        tvYes.setOnClickListener {
            val map: MutableMap<String, String> = HashMap()
            map["_id"] = workoutId
            // "NA" marks an absent user, so only a real userId is sent.
            if (userId != "NA") {
                map["userId"] = userId
            }
            deleteWorkout(map, VolleyServerCall.DELETE_WORKOUT, "NA", "Workout Delete Successfully")
            dialog.dismiss()
        }
        tvNo.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * The server _id is always the schedule id. exerciseId is added only when it is not "NA", so
     * "NA" targets the whole schedule rather than one exercise.
     */
    override fun onDeleteWorkout(exerciseId: String, sheduleId: String, workoutName: String) {
        val dialog = Dialog(requireContext(), R.style.AlertDialogTheme)
        dialog.setContentView(R.layout.dialog_profile)
        val tvYes = dialog.findViewById<TextView>(R.id.tvYes)
        val tvNo = dialog.findViewById<TextView>(R.id.tvExit)
        val tvTitle = dialog.findViewById<TextView>(R.id.tvHeading)
        val tvMessage = dialog.findViewById<TextView>(R.id.tvMessage)
        tvYes.text = "Yes"
        tvTitle.text = requireActivity().resources.getString(R.string.attention)
        tvMessage.text = "Are you sure to delete $workoutName schedule"
        tvNo.text = "No"
        tvYes.setOnClickListener {
            val map: MutableMap<String, String> = HashMap()
            map["_id"] = sheduleId
            if (exerciseId != "NA") {
                map["exerciseId"] = exerciseId
            }
            if (userId != "NA") {
                map["userId"] = userId
            }
            deleteWorkout(map, VolleyServerCall.DELETE_WORKOUT, exerciseId, "Deleted Successfully")
            dialog.dismiss()
        }
        tvNo.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Sends the delete only when a JWT is stored; with no token, no request is made and nothing is
     * shown.
     */
    private fun deleteWorkout(
        map: Map<String, String>,
        url: String,
        exerciseId: String,
        message: String
    ) {

        SaveSharedPreference.getJWT(requireContext())?.let {
            VolleyServerCall().postCall(
                url,
                map,
                it,
                object : VolleyServerCall.VolleyServerCallBack {
                    override fun onSuccess(jsonObject: JSONObject?) {
                        // The response can arrive after the fragment has lost its view or
                        // activity, so the handler returns early to avoid touching a detached UI.
                        if (view == null || activity == null) return
                        // Status 1 asks the host to reload for userId and shows the success
                        // message. Status 2 shows the server's "Message" text. Any other status is
                        // ignored.
                        when (jsonObject!!.getInt("statusCode")) {
                            1 -> {
                                // workoutList is not edited here; the rows change only through the
                                // host's reload.
                                refreshList.onListRefresh(userId)
                                scheduleAdapter.notifyDataSetChanged()
                                SuccessMessage(
                                    activity!!,
                                    message
                                )
                            }
                            2 -> {
                                ErrorMessage(
                                    activity!!,
                                    jsonObject.getString("Message")
                                )
                            }
                        }
                    }

                    override fun onError(e: java.lang.Exception) {

                    }
                })
        }
    }
}
