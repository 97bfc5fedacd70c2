/*
 * Binds a list of Workout models to selectable rows, each with a checkbox, a highlight colour and
 * a tick image. The host activity, passed in as homeFragment, serves as both listeners: ticking a
 * row sets the model's isSelected and calls onWorkoutSelected, and unticking clears it and calls
 * onRemoveWorkout. The model's isSelected flag, not the recycled view, holds the selection, and
 * each bind redraws the row from it.
 */
package com.rendavik.fitness_trainer.Workout

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.rendavik.fitness_trainer.Adapter.RecycleBaseAdapter
import com.rendavik.fitness_trainer.Model.Workout
import com.rendavik.fitness_trainer.R
import org.json.JSONObject

class ScheduleListAdapter(context: Context, list: MutableList<Workout>, homeFragment: SelectExerciseActivity) : RecycleBaseAdapter<Workout>(context,list) {
    /**
     * Passed unchanged to both callbacks; nothing in this class changes it from 0.
     */
    var count: Int = 0
    internal var fragment: SelectExerciseActivity = homeFragment
    var context: Context = context
    val TAG = "MyWorkOutAdapter"
    /**
     * The same SelectExerciseActivity is stored in fragment, del and removeWorkout, so that
     * activity must implement both SelectedWorkout and RemoveWorkout.
     */
    internal var del: SelectedWorkout = homeFragment
    internal var removeWorkout: RemoveWorkout = homeFragment
    override fun getLayout(): Int {
        return R.layout.rcv_exercise_list
    }

    override fun getViewHolder(view: View): CustomViewHolder {
        return ViewHolder(view)
    }



    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val subjectModel = list.get(position)
        val viewHolder = holder as ViewHolder


        viewHolder.tvExerName.text = subjectModel.workoutHeading
        viewHolder.tvExerDescription.text = subjectModel.descriptions
        val json = subjectModel.workoutObject

        Log.d("position", position.toString())
        Log.d("position", list.size.toString())


        viewHolder.checkBox.tag = position
        viewHolder.llBottom.tag = position

        // The old listener is dropped before the box takes this model's state, so a reused row
        // neither keeps another row's tick nor reports it.
        viewHolder.checkBox.setOnCheckedChangeListener(null)
        viewHolder.checkBox.isChecked = subjectModel.isSelected
        // The lambda captures this bind's subjectModel and json, so a toggle updates and reports
        // the workout currently shown in the row.
        viewHolder.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->

            if (viewHolder.checkBox.isChecked) {
                subjectModel.isSelected = true
                viewHolder.llBottom.setBackgroundColor(fragment.resources.getColor(R.color.exerciseselected))
                viewHolder.imgChecked.visibility = View.VISIBLE
                del.onWorkoutSelected(json, subjectModel.workoutId,count)
            } else {
                subjectModel.isSelected = false
                viewHolder.llBottom.setBackgroundColor(fragment.resources.getColor(R.color.exercisecolor))
                viewHolder.imgChecked.visibility = View.GONE
                removeWorkout.onRemoveWorkout(json, subjectModel.workoutId,count,subjectModel.workoutHeading)
            }


        }

        // Needed because isChecked was set above with no listener attached, so the colour and tick
        // image would otherwise keep the look of whatever model the row last showed.
        if (subjectModel.isSelected) {
            viewHolder.llBottom.setBackgroundColor(fragment.resources.getColor(R.color.exerciseselected))
            viewHolder.imgChecked.visibility = View.VISIBLE
        } else {
            viewHolder.llBottom.setBackgroundColor(fragment.resources.getColor(R.color.exercisecolor))
            viewHolder.imgChecked.visibility = View.GONE
        }


        // Tapping anywhere on the row goes through performClick, which toggles the box and fires
        // the same listener, so both paths update the model and notify the host alike.
        viewHolder.llBottom.setOnClickListener{
                viewHolder.checkBox.performClick()
        }

    }

    class ViewHolder(itemView: View) : RecycleBaseAdapter.CustomViewHolder(itemView) {
        val tvExerName: TextView = itemView.findViewById(R.id.tvExerName)
        val tvExerDescription: TextView = itemView.findViewById(R.id.tvExerDescription)
        val imgChecked: ImageView = itemView.findViewById(R.id.imgChecked)
        val checkBox: CheckBox = itemView.findViewById(R.id.chkBox)
        val llBottom: LinearLayout = itemView.findViewById(R.id.llBottom)
    }


    // Container Activity must implement this interface
    interface SelectedWorkout {
        fun onWorkoutSelected(jsonObject: JSONObject, workoutId:String,count:Int)
    }

    interface RemoveWorkout{
        /**
         * Also receives the workout heading, which the selection callback does not get.
         */
        fun onRemoveWorkout(jsonObject: JSONObject, workoutId:String,count:Int,exerciseName:String)
    }
}
