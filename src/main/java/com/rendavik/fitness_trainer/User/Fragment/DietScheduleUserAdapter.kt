/*
 * Binds Workout records to diet schedule rows inflated from rcv_diet_item_adapter. Each row shows
 * a short day badge, the schedule name, a heading and a count. A dot icon opens a three-entry
 * spinner whose Rename and Delete choices are passed to the owning FragmentUserDiet. Tapping the
 * row body or its image reports a selection with the record's id, bound position and days array.
 * The constructor's fragment argument fills every listener field, so it must implement all three
 * nested interfaces.
 */
package com.rendavik.fitness_trainer.User.Fragment

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView

import com.rendavik.fitness_trainer.Adapter.RecycleBaseAdapter
import com.rendavik.fitness_trainer.Model.Workout
import com.rendavik.fitness_trainer.R

import org.json.JSONArray
import org.json.JSONObject

class DietScheduleUserAdapter(var context: Context, list: List<Workout>, homeFragment: FragmentUserDiet) :
        RecycleBaseAdapter<Workout>(context, list) {
    internal var del: SelectDiet
    /**
     * Set on each bind, so this holds the last position bound, not necessarily the row the user
     * touched.
     */
    var mPosition = 0
    internal var workoutDelte: dietDelete
    internal var workotRename: dietRename
    internal var fragment: FragmentUserDiet
    val TAG = "DietScheduleUserAdapter : "
    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val subjectModel = list[position]
        mPosition = position
        val viewHolder = holder as ViewHolder
        viewHolder.imgWorkout.setBackground(fragment.resources.getDrawable(R.drawable.ic_diet))
        // Thursday and Sunday get two letters ("Th", "Su") so they differ from Tuesday and
        // Saturday. Any day not matched here leaves whatever text a recycled holder last showed.
        if (subjectModel.workoutDay == "Monday") {
            viewHolder.tvDayName.text = "M"
        }
        if (subjectModel.workoutDay == "Tuesday") {
            viewHolder.tvDayName.text = "T"
        }
        if (subjectModel.workoutDay == "Wednesday") {
            viewHolder.tvDayName.text = "W"
        }
        if (subjectModel.workoutDay == "Thursday") {
            viewHolder.tvDayName.text = "Th"
        }
        if (subjectModel.workoutDay == "Friday") {
            viewHolder.tvDayName.text = "F"
        }
        if (subjectModel.workoutDay == "Saturday") {
            viewHolder.tvDayName.text = "S"
        }
        if (subjectModel.workoutDay == "Sunday") {
            viewHolder.tvDayName.text = "Su"
        }
        // Only the exact value "NA" hides the badge. Every other value, including an unmatched day
        // name, shows it.
        if (subjectModel.workoutDay == "NA") {
            viewHolder.rlDay.visibility = View.GONE
        } else {
            viewHolder.rlDay.visibility = View.VISIBLE
        }
        Log.d("subjectmodel.schee", subjectModel.scheduleName)
        viewHolder.tvDay.text = subjectModel.scheduleName
        viewHolder.tvExciseName.text = subjectModel.workoutHeading
        // The count is joined as text, so a count of "3" shows "3 Diet Added".
        viewHolder.tvExciseCount.setText(subjectModel.woroutCount + " Diet Added")
        // Action menu: index 0 is a hint, 1 renames, 2 deletes
        val actionList = ArrayList<String>()
        actionList.add("Select Action from below")
        actionList.add("Rename")
        actionList.add("Delete")
        // The spinner stays hidden until the dot is tapped. performClick then opens its dropdown
        // straight away, without a second tap.
        viewHolder.imgDot.setOnClickListener(View.OnClickListener {
            viewHolder.sp_list.visibility = View.VISIBLE
            viewHolder.sp_list.performClick()
        })
        if (viewHolder.sp_list != null) {
            viewHolder.sp_list.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, l: Long) {
                    viewHolder.sp_list.visibility = View.GONE
                    Log.d(TAG, "position : $position")
                    when (position) {
                        0 -> {
                            viewHolder.sp_list.visibility = View.GONE
                        }
                        1 -> {
                            // adapterPosition is read when the action is chosen, so it reflects
                            // any moves made after binding, unlike the captured position used for
                            // selection.
                            workotRename.onDietRename(subjectModel.workoutObject, subjectModel.exerciseId, viewHolder.adapterPosition)
                        }
                        2 -> {
                            workoutDelte.onDietDelete(subjectModel.scheduleName, subjectModel.exerciseId, viewHolder.adapterPosition)
                        }
                    }
                    // Back to the hint, so the same action can be picked again.
                    viewHolder.sp_list.setSelection(0, false)
                }

                // Closing the dropdown without a choice hides the spinner again.
                override fun onNothingSelected(parent: AdapterView<*>?) {
                    Log.d(TAG, "onNothingSelected")
                    viewHolder.sp_list.visibility = View.GONE
                }
            }
        }
        // Each bind hides the spinner, so a recycled holder never keeps one left visible from a
        // previous row.
        viewHolder.sp_list.setVisibility(View.GONE)
        // The spinner reports its initial index 0 selection once laid out. Case 0 of the listener
        // absorbs this by only hiding the spinner.
        val actionAdapter = ArrayAdapter(context, R.layout.spinner_layout, actionList)
        viewHolder.sp_list.adapter = actionAdapter
        viewHolder.rl_mid.setOnClickListener(View.OnClickListener {
            // position is captured at bind time and can go stale if items shift without a rebind.
            del.onDietSelected(subjectModel.exerciseId, position, subjectModel.daysArray)
        })
        // The image forwards its tap to rl_mid, so both areas fire the same selection callback.
        viewHolder.rl_image.setOnClickListener(View.OnClickListener { viewHolder.rl_mid.performClick() })
    }

    override fun getViewHolder(view: View): CustomViewHolder {
        return ViewHolder(view)
    }

    /**
     * Looks up the row's views once per inflated item. sp_list is bound to the view with id
     * sp_package.
     */
    class ViewHolder(itemView: View) : CustomViewHolder(itemView) {
        val tvDay: TextView
        val tvExciseName: TextView
        val tvExciseCount: TextView
        val llBottom: LinearLayout
        val sp_list: Spinner
        val imgDot: ImageView
        val tvDayName: TextView
        val rlDay: RelativeLayout
        val rl_image: RelativeLayout
        val rl_mid: RelativeLayout
        val imgWorkout: ImageView

        init {
            tvDay = itemView.findViewById(R.id.tvDay)
            tvExciseName = itemView.findViewById(R.id.tvExciseName)
            tvExciseCount = itemView.findViewById(R.id.tvExciseCount)
            llBottom = itemView.findViewById(R.id.llBottom)
            sp_list = itemView.findViewById(R.id.sp_package)
            imgDot = itemView.findViewById(R.id.imgDot)
            tvDayName = itemView.findViewById(R.id.tvDayName)
            rlDay = itemView.findViewById(R.id.rlDay)
            rl_image = itemView.findViewById(R.id.rl_image)
            rl_mid = itemView.findViewById(R.id.rl_mid)
            imgWorkout = itemView.findViewById(R.id.imgWorkout)
        }
    }

    override fun getLayout(): Int
        = R.layout.rcv_diet_item_adapter

    /**
     * Receives the schedule name, id and current adapter position of the row to delete.
     */
    interface dietDelete {
        fun onDietDelete(workoutName: String, workoutId: String, position: Int)
    }

    /**
     * Receives the tapped row's id, its bind-time position and its days array.
     */
    interface SelectDiet {
        fun onDietSelected(workoutId: String, position: Int, daysArray: JSONArray)
    }

    /**
     * Receives the row's JSON object, id and current adapter position for renaming.
     */
    interface dietRename {
        fun onDietRename(jsonObject: JSONObject, workoutId: String, position: Int)
    }

    /**
     * The same fragment serves all three callbacks and also supplies resources for the row icon.
     */
    init {
        del = homeFragment
        workoutDelte = homeFragment
        workotRename = homeFragment
        fragment = homeFragment
    }
}
