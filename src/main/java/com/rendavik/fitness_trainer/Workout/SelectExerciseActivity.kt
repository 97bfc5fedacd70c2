/*
 * Lets the user pick exercises of one type from a server-supplied list, enter sets for each in a
 * fragment, and post the collected exercises as a schedule. onCreate reads the intent extras to
 * set the type, the owning user and the schedule being edited, preloads any existing exercises
 * into workoutArray, and fetches the list through GetExercise, which fills the RecyclerView via
 * loadData. Tapping a row swaps the list for FragmentAddSet, and its addset callback appends the
 * result to workoutArray and points finalWorkoutArray at it. The Save button posts
 * finalWorkoutArray. onRemoveWorkout rebuilds finalWorkoutArray without the removed exercise name.
 */
package com.rendavik.fitness_trainer.Workout

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.rendavik.fitness_trainer.FancyToast.ErrorMessage
import com.rendavik.fitness_trainer.FancyToast.InfoMessage
import com.rendavik.fitness_trainer.FancyToast.SuccessMessage
import com.rendavik.fitness_trainer.Interface.ActivityFinished
import com.rendavik.fitness_trainer.Interface.OnEventListener
import com.rendavik.fitness_trainer.Interface.ReplaceFragmentObject
import com.rendavik.fitness_trainer.Interface.onNavDraweOpen
import com.rendavik.fitness_trainer.Model.Workout
import com.rendavik.fitness_trainer.Network.PostAsyncTask
import com.rendavik.fitness_trainer.Network.VolleyServerCall
import com.rendavik.fitness_trainer.R
import com.rendavik.fitness_trainer.Utils.SaveSharedPreference
import com.rendavik.fitness_trainer.Workout.Fragment.FragmentAddSet

import kotlinx.android.synthetic.main.activity_select_exercise.*

import org.json.JSONArray
import org.json.JSONObject

class SelectExerciseActivity : AppCompatActivity(), ReplaceFragmentObject, onNavDraweOpen, ActivityFinished, ScheduleListAdapter.SelectedWorkout, FragmentAddSet.Addset, ScheduleListAdapter.RemoveWorkout{
    /**
     * Counts non-empty sets returned by addset since the last removal, and is shown in
     * badge_count; onRemoveWorkout resets it to zero.
     */
    var exerciseCount:Int = 0
    var workouList =  mutableListOf<Workout>()
    val TAG ="SelectExercise : "
    var selectedWorkout = JSONObject()
    /**
     * Holds the preloaded exercises plus every object addset returns, empty ones included.
     */
    var workoutArray=JSONArray()
    /**
     * What Save posts: it stays empty until the first addset or removal, so preloaded exercises
     * alone are not enough to save. After addset it is the same array object as workoutArray;
     * after a removal it is a separate filtered array.
     */
    var finalWorkoutArray=JSONArray()
    var type :String =""
    /**
     * "NA" here and in editWorkoutId means the field is left out of the saved body.
     */
    var userId ="NA"
    var editWorkoutId ="NA"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_exercise)
        if(intent.hasExtra("key"))
        {
            // The "key" extra is a JSON string whose own "key" field gives the exercise type;
            // getString throws JSONException if that field is missing.
            selectedWorkout= JSONObject(intent.getStringExtra("key"))
            type =  selectedWorkout.getString("key")
            if(selectedWorkout.has("userId"))
            {
                userId =  selectedWorkout.getString("userId")
            }
            Log.d(TAG,"selectedWorkout : "+selectedWorkout)
            GetExercise(selectedWorkout.getString("key"))
        }
        // A "type" extra replaces the type taken from "key", and GetExercise runs again with it,
        // so with both extras two fetches are made.
        if(intent.hasExtra("type"))
        {
            type ="${intent.getStringExtra("type")}"
                GetExercise(type)
        }
        if(intent.hasExtra("editWorkoutId"))
        {
            editWorkoutId ="${intent.getStringExtra("editWorkoutId")}"

        }

        // Uses whichever type was set last by the extras above.
        tv_toolbar.setText("Add "+type+" exercise")
        if(intent.hasExtra("workoutobject"))
        {
            var workoutObject = JSONObject(intent.getStringExtra("workoutobject"))
            var exerciseArray = workoutObject.getJSONArray("exercise")
            // Each existing exercise is tagged with the current type and appended to workoutArray
            // only, not to finalWorkoutArray.
            for(i in 0..exerciseArray.length()-1)
            {
                var obj =exerciseArray.getJSONObject(i)
                obj.put("type",type)
                workoutArray.put(obj)
                Log.d(TAG,"aa ===== "+exerciseArray.getJSONObject(i))
            }
        }

        // The progress views stay visible until a GetExercise reply hides them.
        rlToolbar.setVisibility(View.VISIBLE)
        rlProgressBar.setVisibility(View.VISIBLE)
        progressBar.setVisibility(View.VISIBLE)
        btnSave.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                // Save goes ahead only when finalWorkoutArray has at least one entry.
                if(finalWorkoutArray.length()>0) {
                    var postdata = JSONObject()
                    // _id is sent only when editing an existing schedule, and userId only when the
                    // "key" extra supplied one.
                    if (editWorkoutId.equals("NA")) {
                    } else {
                        postdata.put("_id", editWorkoutId)
                    }
                        if (userId.equals("NA")) {

                        } else {
                            postdata.put("userId", userId)
                        }
                    postdata.put("exercise",finalWorkoutArray)
                    Log.d(TAG, "Save============ " + postdata)
                    // Posts the body as a JSON string with the stored JWT. A statusCode of 1
                    // closes the activity, 2 shows the server's Message, and any other code does
                    // nothing.
                    PostAsyncTask(
                        VolleyServerCall.ADD_SCHEDULE,
                        SaveSharedPreference.getJWT(applicationContext), applicationContext,
                        object : OnEventListener<String> {
                            override fun onSuccess(response: String) {
                                val jsonObject = JSONObject(response)
                                when (jsonObject.getInt("statusCode")) {
                                    1 -> {
                                        SuccessMessage(applicationContext,"Exercise Added Successfully")
                                        finish()
                                    }
                                    2 -> {
                                        ErrorMessage(applicationContext,jsonObject.getString("Message"))
                                    }
                                }
                            }
                            override fun onFailure(e: Exception) {
                                ErrorMessage(applicationContext,applicationContext.resources.getString(R.string.serverError))
                            }
                        }).execute(postdata.toString())
                }else{
                    InfoMessage(applicationContext,"Please add at least one set")
                }

            }
        })
        imgBack.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                // Starts WorkoutBaseActivity rather than finishing this one, so this activity
                // stays on the back stack.
                startActivity(Intent(this@SelectExerciseActivity,WorkoutBaseActivity::class.java))
                overridePendingTransition(R.anim.exit1,R.anim.exit2)
            }
        })

    }


    /**
     * Posts the type with the stored JWT; when no JWT is stored, no request is made and the
     * progress views stay up.
     */
    private fun GetExercise(type: String) {
        val param = HashMap<String,String>()
        param.put("type",type)
        val jwt = SaveSharedPreference.getJWT(applicationContext)
        if (jwt != null)
        VolleyServerCall().postCall(VolleyServerCall.GET_EXECISE, param, jwt,
            object : VolleyServerCall.VolleyServerCallBack {
                override fun onSuccess(jsonObject: JSONObject?) {
                    // The non-null assertion throws if the callback delivers a null object.
                    when (jsonObject!!.getInt("statusCode")) {
                        1 -> {
                            if (jsonObject.getJSONArray("data").length() > 0) {
                                tvNot.setVisibility(View.GONE)
                                loadData(jsonObject.getJSONArray("data"))

                            } else {
                                tvNot.setText("No exrcise found for ${this@SelectExerciseActivity.type}")
                                tvNot.setVisibility(View.VISIBLE)
                                rlProgressBar.setVisibility(View.GONE)
                                progressBar.setVisibility(View.GONE)

                            }
                        }
                        2 -> {
                            ErrorMessage(
                                applicationContext,
                                jsonObject.getString("Message")
                            )
                        }
                    }
                }
                override fun onError(e: Exception) {
                    ErrorMessage(applicationContext,applicationContext.resources.getString(R.string.serverError))
                    rlProgressBar.setVisibility(View.GONE)
                    progressBar.setVisibility(View.GONE)
                }
            })
    }

    /**
     * Every element needs _id and exerciseName or getString throws; description is optional. Rows
     * are appended to workouList, and a new adapter is set over the whole list on each call.
     */
    private fun loadData(data: JSONArray) {
        for(i in 0..data.length()-1)
        {
            var workout = Workout()
            Log.d("_id",data.getJSONObject(i).getString("_id"))
            workout.workoutHeading = data.getJSONObject(i).getString("exerciseName")
            workout.workoutId = data.getJSONObject(i).getString("_id")
            workout.workoutObject = data.getJSONObject(i)
            if(data.getJSONObject(i).has("description")) {
                workout.descriptions = data.getJSONObject(i).getString("description")
            }
            workouList.add(workout)
        }
        // The activity is passed as the listener for both row selection and removal, since it
        // implements both adapter interfaces.
        val adapter = ScheduleListAdapter(applicationContext,workouList,this)
        rcv_workout_category.setLayoutManager(LinearLayoutManager(applicationContext))
        rcv_workout_category.setAdapter(adapter)
        rlProgressBar.setVisibility(View.GONE)
        progressBar.setVisibility(View.GONE)
    }
    override fun getFragment(fragment: Fragment, tag: String, jsonObject: JSONObject) {

    }
    /**
     * Adding to the back stack under key lets the back button pop the fragment. It returns false
     * and does nothing for a null fragment.
     */
    private fun loadFragment(fragment: Fragment?, key: String): Boolean {
        // load fragment
        if (fragment != null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, fragment)
                .addToBackStack(key)
                .commit()
            return true
        }
        return false
    }
    /**
     * Hides the list and toolbar, adds type and workoutId to the row's object, and hands the
     * object to FragmentAddSet as the "objectPass" argument.
     */
    override fun onWorkoutSelected(jsonObject: JSONObject, workoutId: String, count: Int) {
        Log.d(TAG,"workoutId"+workoutId)
        rcv_workout_category.visibility = View.GONE
        container.setVisibility(View.VISIBLE)
        rlToolbar.setVisibility(View.GONE)
        rlCount.setVisibility(View.GONE)
        jsonObject.put("key",type)
        jsonObject.put("workoutId",workoutId)
        val setfragment = FragmentAddSet()
        val bundle = Bundle()
        bundle.putString("objectPass", jsonObject.toString()) //Key, Value
        setfragment.setArguments(bundle)
        loadFragment(setfragment,"addset")
    }

    /**
     * Only non-empty results advance the counter, but every result is appended. For example, two
     * filled sets and one empty one give exerciseCount 2 and three new workoutArray entries.
     */
    override fun addset(jsobject: JSONObject, workoutId: String) {
        if(jsobject.length()>0)
        {
            exerciseCount++
            rlCount.setVisibility(View.VISIBLE)
            badge_count.setText(exerciseCount.toString())
        }
        Log.d(TAG,"addset" + jsobject+"exerciseCount"+exerciseCount)
        rcv_workout_category.setVisibility(View.VISIBLE)
        container.setVisibility(View.GONE)
        rlToolbar.setVisibility(View.VISIBLE)
        workoutArray.put(jsobject)
        // This is a reference assignment, so anything later put into workoutArray also shows up in
        // finalWorkoutArray until a removal separates them.
        finalWorkoutArray=workoutArray
        Log.d(TAG,"workoutArray"+workoutArray)
    }

    override fun onClickOpenNav(tag: String) {
        rcv_workout_category.setVisibility(View.VISIBLE)
        container.setVisibility(View.GONE)
        rlToolbar.setVisibility(View.VISIBLE)
    }

    override fun activityClosed() {

    }

    /**
     * Rebuilds finalWorkoutArray from the surviving entries. For example, if workoutArray is [A,
     * {}, B, A] and A is removed, workoutArray becomes [{}, B], finalWorkoutArray becomes [B], and
     * the badge shows 1.
     */
    override fun onRemoveWorkout(
        jsonObject: JSONObject,
        workoutId: String,
        count: Int,
        exerciseName: String
    ) {
        finalWorkoutArray = JSONArray()
        // the index only advances when nothing was removed, since removal shifts the rest down
        var i = 0
        while(i < workoutArray.length())
        {
            // Matching is by exerciseName, not workoutId, so every entry with that name goes.
            // An entry with no exerciseName (an empty result) never matches.
            if(workoutArray.getJSONObject(i).optString("exerciseName").equals(exerciseName))
            {
                workoutArray.remove(i)
            }else{
                // Empty entries stay in workoutArray but are left out of finalWorkoutArray.
                if(workoutArray.getJSONObject(i).length()>0)
                finalWorkoutArray.put(workoutArray.getJSONObject(i))
                i++
            }
        }
        // The badge here shows finalWorkoutArray's size, but exerciseCount restarts at zero, so
        // the next non-empty addset sets the badge to 1.
        exerciseCount=0
        rlCount.setVisibility(View.VISIBLE)
        badge_count.setText(finalWorkoutArray.length().toString())
    }

    /**
     * Restores the list views first, then default handling pops the set fragment, or finishes the
     * activity when the back stack is empty.
     */
    override fun onBackPressed() {
        rcv_workout_category.visibility = View.VISIBLE
        container.setVisibility(View.GONE)
        rlToolbar.setVisibility(View.VISIBLE)
        super.onBackPressed()
    }
}
