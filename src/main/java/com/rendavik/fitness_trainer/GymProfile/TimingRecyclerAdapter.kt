/*
 * Lists opening hours, one row per Timings entry, showing the day and a from–to range separated by
 * a padded bar.
 */
package com.rendavik.fitness_trainer.GymProfile

import android.content.Context
import android.view.View
import android.widget.TextView

import com.rendavik.fitness_trainer.BaseRecyclerAdapter
import com.rendavik.fitness_trainer.Model.Timings
import com.rendavik.fitness_trainer.R

class TimingRecyclerAdapter(context: Context, list: List<Timings>, homeFragment: GymProfileBase) : BaseRecyclerAdapter<Timings>(context, list) {

    internal var fragment: GymProfileBase = homeFragment
    var context = homeFragment            //stores the context of the usage
    val TAG = "StarMarkAdapter"

    override fun getLayout(): Int {
        return R.layout.rcv_item_time
    }

    override fun getViewHolder(view: View): CustomViewHolder {
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {

        val model = list[position]
        val bodyHolder = holder as ViewHolder
        bodyHolder.tvDay.text = model.day
        // "NA" marks a missing time and is shown as blank
        val fromTime: String = if (model.from == "NA") "" else model.from
        val toTime: String = if (model.to == "NA") "" else model.to
        bodyHolder.tvTime.text = fromTime + "   |   " + toTime

    }


    /**
     * Resolves the time and day text views once, so each bind only assigns text.
     */
    class ViewHolder : BaseRecyclerAdapter.CustomViewHolder {
        val tvTime: TextView
        val tvDay: TextView

        constructor(itemView: View) : super(itemView) {
            tvTime = itemView.findViewById(R.id.tvTime)
            tvDay = itemView.findViewById(R.id.tvDay)
        }

    }

}
