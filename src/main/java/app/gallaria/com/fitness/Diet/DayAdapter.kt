/*
 * Shows Day entries as selectable circles, each backed by a checkbox that mirrors Day.isSelected.
 * Binding restores the checkbox and colours from the model, then reports the day to the host
 * through AddDay with the last flag false. A tap on the row goes to the checkbox, whose listener
 * updates the model, recolours the row and reports again with the flag true. The DietActivity
 * passed in supplies resources and receives the callbacks, so it must implement AddDay.
 */
package app.gallaria.com.fitness.Diet

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.RelativeLayout
import android.widget.TextView

import com.rendavik.fitness_trainer.Adapter.RecycleBaseAdapter
import com.rendavik.fitness_trainer.Diet.DietActivity
import com.rendavik.fitness_trainer.Model.Day
import com.rendavik.fitness_trainer.R

class DayAdapter(context: Context, list: List<Day>, homeFragment: DietActivity) : RecycleBaseAdapter<Day>(context, list) {

    var fragment = homeFragment
    internal lateinit var dayAdd: DayAdapter.AddDay
    var mContext = context

    init {
        dayAdd = homeFragment
    }

    override fun onBindViewHolder(holder: RecycleBaseAdapter.CustomViewHolder, position: Int) {
        val dayList = list[position]
        val viewHolder = holder as ViewHolder

        viewHolder.dayName.setText(dayList.dayName)
        // The listener of the row's previous day must not hear this day's state being set.
        viewHolder.chkBox.setOnCheckedChangeListener(null)
        // Nothing fires here because the listener was cleared above; the new listener is attached
        // below once the state is set.
        viewHolder.chkBox.isChecked = dayList!!.isSelected


        if (dayList.isSelected) {
            viewHolder.llDay.background = fragment.resources.getDrawable(R.drawable.bg_circle)
            viewHolder.dayName.setTextColor(Color.WHITE)
        } else {
            viewHolder.llDay.background = fragment.resources.getDrawable(R.drawable.bg_circle_gray)
            viewHolder.dayName.setTextColor(Color.BLACK)
        }

        // Runs on every bind, including rebinds while scrolling, so the host gets each shown day
        // with condition false, unlike user toggles. Position is one-based, so the first row
        // reports 1.
        dayAdd.onDayClick(dayList.dayName, dayList.isSelected, position + 1, false)

        viewHolder.llDay.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Sends a tap on the circle to the checkbox, so one listener handles both;
                // performClick toggles the state and calls onCheckedChanged.
                viewHolder.chkBox.performClick()

            }

        })
        viewHolder.chkBox.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                // The model is updated before the callback, so the host reads the new isSelected
                // value.
                if (viewHolder.chkBox.isChecked) {
                    dayList.isSelected = true
                    holder.llDay.background = fragment.getResources().getDrawable(R.drawable.bg_circle)
                    viewHolder.dayName.setTextColor(Color.WHITE)
                    dayAdd.onDayClick(dayList.dayName, dayList.isSelected, position + 1, true)

                } else {
                    dayList.isSelected = false
                    holder.llDay.background = fragment.getResources().getDrawable(R.drawable.bg_circle_gray)
                    viewHolder.dayName.setTextColor(Color.BLACK)
                    dayAdd.onDayClick(dayList.dayName, dayList.isSelected, position + 1, true)

                }
            }

        })

    }

    override fun getViewHolder(view: View): RecycleBaseAdapter.CustomViewHolder {
        return ViewHolder(view)
    }

    override fun getLayout(): Int {
        return R.layout.rcv_days
    }


    class ViewHolder(itemView: View) : RecycleBaseAdapter.CustomViewHolder(itemView) {
        val dayName: TextView = itemView.findViewById<TextView>(R.id.tvday)
        val chkBox: CheckBox = itemView.findViewById<CheckBox>(R.id.chkBox)
        val llDay: RelativeLayout = itemView.findViewById<RelativeLayout>(R.id.llDay)


    }

    /**
     * condition is false for bind-time reports and true for user toggles.
     */
    interface AddDay {
        fun onDayClick(dayName: String, isSelected: Boolean, position: Int, condition: Boolean)
    }
}
