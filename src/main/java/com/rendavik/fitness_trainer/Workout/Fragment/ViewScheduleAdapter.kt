/*
 * Shows a list of workouts, each row giving the schedule name, the description, a nested list of
 * its sets, and a remove icon. The hosting fragment is passed in once and serves two roles: it
 * goes to every set adapter, and it is the delete callback. A tap on remove sends the workout's
 * exercise id, workout id and schedule name to that fragment. Each time a row is bound, its inner
 * set list gets a fresh set adapter built from that workout's sets.
 */
package com.rendavik.fitness_trainer.Workout.Fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rendavik.fitness_trainer.Adapter.RecycleBaseAdapter
import com.rendavik.fitness_trainer.Model.Sets
import com.rendavik.fitness_trainer.Model.Workout
import com.rendavik.fitness_trainer.R

class ViewScheduleAdapter(
    context: Context,
    list: List<Workout>,
    homeFragment: ViewWorkoutFrgament
) :
    RecycleBaseAdapter<Workout>(context, list) {
    internal var fragment: ViewWorkoutFrgament = homeFragment
    var context: Context = context
    /**
     * Set only in init from the fragment, so ViewWorkoutFrgament has to implement deleteWorkout
     * for this to compile.
     */
    internal var onDelete: deleteWorkout

    class ViewHolder(itemView: View) : CustomViewHolder(itemView) {
        val tvExerciseName: TextView = itemView.findViewById(R.id.tvExerciseName)
        val imgRemove: ImageView = itemView.findViewById(R.id.imgRemove)
        val tvDescription: TextView = itemView.findViewById(R.id.tvDescription)
        val imgEdit: ImageView = itemView.findViewById(R.id.imgEdit)
        val rcv_sets: RecyclerView = itemView.findViewById(R.id.rcv_sets)
    }

    init {
        // The hosting fragment must also act as the delete callback
        this.onDelete = homeFragment
    }

    /**
     * The ids that ViewHolder looks up must exist in this layout, or findViewById returns null and
     * the non-null fields fail.
     */
    override fun getLayout(): Int {
        return R.layout.rcv_schedule
    }

    override fun getViewHolder(view: View): CustomViewHolder {
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val workout = this.list.get(position)
        // This cast only holds because getViewHolder always builds a ViewHolder.
        val vh = holder as ViewHolder
        vh.tvExerciseName.text = workout.scheduleName
        vh.tvDescription.text = workout.descriptions
        val sets = workout.setList
        // A new adapter and layout manager on every bind means a recycled row never keeps the sets
        // of the workout it showed before.
        val setAdapter = SetAdapter(sets, fragment)
        vh.rcv_sets.adapter = setAdapter
        vh.rcv_sets.layoutManager = LinearLayoutManager(context)
        vh.imgRemove.setOnClickListener(View.OnClickListener {
            // The workout's workoutId is passed as the sheduleId argument, and the callback
            // decides what removal does.
            onDelete.onDeleteWorkout(workout.exerciseId, workout.workoutId, workout.scheduleName)
        })
    }


    interface deleteWorkout {

        /**
         * The arguments identify the workout to delete.
         */
        fun onDeleteWorkout(exerciseId: String, sheduleId: String, workoutName: String)

    }

    inner class SetAdapter : RecyclerView.Adapter<SetAdapter.MyViewHolder> {

        internal var setList: ArrayList<Sets>
        internal var fragment: ViewWorkoutFrgament

        constructor(setList: ArrayList<Sets>, homeFragment: ViewWorkoutFrgament) : super() {
            this.setList = setList
            this.fragment = homeFragment
        }

        override fun getItemCount(): Int {
            return setList.size
        }

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): MyViewHolder {
            val view =
                LayoutInflater.from(viewGroup.context).inflate(R.layout.rcv_sets, viewGroup, false)
            return MyViewHolder(view)
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            val sets = setList.get(position)
            holder.tvSet.setText(sets.setNo)
            holder.tvWeight.setText(sets.weight)
            holder.tvRepetition.setText(sets.repetition)
        }

        inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            internal var tvSet: TextView = itemView.findViewById(R.id.tvSet)
            internal var tvWeight: TextView = itemView.findViewById(R.id.tvWeight)
            internal var tvRepetition: TextView = itemView.findViewById(R.id.tvRepetition)
        }
    }
}
