/*
 * Shows each body part in the list as a button labelled with its name. A tap passes that name to
 * the owning fragment through the BodyPart callback, which the fragment must implement because it
 * is assigned to del at construction.
 */
package com.rendavik.fitness_trainer.Exrcise

import android.content.Context
import android.view.View
import android.widget.Button

import com.rendavik.fitness_trainer.Adapter.RecycleBaseAdapter
import com.rendavik.fitness_trainer.Model.BodyMeasure
import com.rendavik.fitness_trainer.R
import com.rendavik.fitness_trainer.Workout.Fragment.FragmentSelectExercise

class ExerciseAdapter(context: Context,list: MutableList<BodyMeasure>, homeFragment: FragmentSelectExercise) : RecycleBaseAdapter<BodyMeasure>(context, list) {
    internal var fragment: FragmentSelectExercise = homeFragment
    var context = homeFragment            //stores the context of the usage
    val TAG = "StarMarkAdapter"
    /**
     * Receives the tapped body part name; set once in init from the same fragment that is stored
     * in fragment.
     */
    val del: BodyPart

    init {
        del = homeFragment
    }

    override fun getLayout(): Int {
        return R.layout.rcv_select_exercise_type
    }

    override fun getViewHolder(view: View): CustomViewHolder {
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {

        val model = list[position]
        val bodyHolder = holder as ViewHolder
        bodyHolder.btnExType.text = model.bodypartName

        // The listener captures this position's model, so a recycled holder gets a fresh listener
        // for its current item on every bind.
        bodyHolder.btnExType.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                del.onClickBodyTYpe(model.bodypartName)
            }
        })

    }

    class ViewHolder : RecycleBaseAdapter.CustomViewHolder {
        val btnExType: Button

        constructor(itemView: View) : super(itemView) {
            btnExType = itemView.findViewById(R.id.btnExType)
        }
    }

    interface BodyPart{
        fun onClickBodyTYpe(type:String)
    }
}
