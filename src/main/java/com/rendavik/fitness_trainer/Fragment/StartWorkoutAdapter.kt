/*
 * Fills each row of a workout's set list with the set number, weight and repetition count of the
 * matching Sets item. The fragment passed in is kept both as fragment and as the deleteWorkout
 * callback, so StartWorkoutFragment must implement that interface.
 */
package com.rendavik.fitness_trainer.Fragment

import android.content.Context
import android.view.View
import android.widget.TextView

import com.rendavik.fitness_trainer.Adapter.RecycleBaseAdapter
import com.rendavik.fitness_trainer.Model.Sets
import com.rendavik.fitness_trainer.R
import com.rendavik.fitness_trainer.Workout.Fragment.StartWorkoutFragment

class StartWorkoutAdapter(context: Context, list: MutableList<Sets>, homeFragment: StartWorkoutFragment) : RecycleBaseAdapter<Sets>(context, list) {

    internal var fragment: StartWorkoutFragment = homeFragment
    var context = context            //stores the context of the usage
    internal var onDelete: deleteWorkout
    override fun getLayout(): Int {

        return R.layout.rcv_sets
    }

    override fun getViewHolder(view: View): CustomViewHolder {
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val bodyHolder = holder as ViewHolder
       val model = list[position]
        // The three values are assigned straight to the TextViews, so the Sets fields are shown
        // exactly as given, with no formatting.
        bodyHolder.tvSet.text = model.setNo
        bodyHolder.tvWeight.text = model.weight
        bodyHolder.tvRepetition.text = model.repetition
    }

    interface deleteWorkout {
        /**
         * Callback that takes the exercise id, schedule id and workout name identifying the
         * workout to delete; the fragment is its implementer.
         */
        fun onDeleteWorkout(exerciseId: String, sheduleId: String, workoutName: String)
    }

    class ViewHolder : RecycleBaseAdapter.CustomViewHolder {
        internal var tvSet: TextView
        internal var tvWeight: TextView
        internal var tvRepetition: TextView

        /**
         * Looks up the three TextViews once per holder, so binding only has to set text.
         */
        constructor(itemView: View) : super(itemView) {
            tvSet = itemView.findViewById(R.id.tvSet)
            tvWeight = itemView.findViewById(R.id.tvWeight)
            tvRepetition = itemView.findViewById(R.id.tvRepetition)
        }
    }

    /**
     * This runs after the property initializers above it, so fragment is already set.
     */
    init {
        onDelete = fragment
    }
}
