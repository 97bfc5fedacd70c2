/*
 * Shows each Workout as a schedule row with a day badge, schedule name, heading and exercise
 * count, and passes the row's actions back to the FragmentSchedule given to the constructor. The
 * init block stores that fragment in four of the callback fields, so it receives the select,
 * rename, delete and start calls. Tapping the dot icon reveals a hidden spinner and opens it.
 * Picking an action calls the matching callback, then hides the spinner and resets it. Checkbox
 * changes keep the checked rows' workout ids in hashMap.
 */
package com.rendavik.fitness_trainer.Bottom_fragment.Fragment.Schedule

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.CompoundButton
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

class MyScheduleAdapter(var context: Context, list: List<Workout>, homeFragment: FragmentSchedule) : RecycleBaseAdapter<Workout>(context, list) {
    internal var fragment: FragmentSchedule = homeFragment
    var multipleArray: JSONArray = JSONArray()
    /**
     * Maps an adapter position to its workoutId. The checkbox listener puts the pair when the row
     * is checked and removes it when unchecked, and checking the same position again overwrites
     * the earlier entry.
     */
    var hashMap: HashMap<Int, String> = HashMap()
    val TAG = "MyScheduleAdapter : "

    /**
     * These four fields have no initializer, so Kotlin requires the init block to assign each of
     * them before the adapter can be used.
     */
    internal var del: SelectedWorkout
    internal var workoutDelte: WorkoutDelete
    internal var workotRename: WorkoutRename
    internal var startWorkout: StartWorkout
    internal lateinit var woekoutDuplicate: WorkoutDuplicate

    /**
     * Layout resource for each row. The view built from it goes to getViewHolder.
     */
    override fun getLayout(): Int {
        return R.layout.rcv_workoout_item
    }

    interface SelectedWorkout {
        fun onWorkoutSelected(jsonObject: JSONObject, workoutId: String)
    }

    interface WorkoutDelete {
        fun onWorkoutDelete(workoutName: String, workoutId: String, context: Context)
    }

    interface WorkoutRename {
        fun onWorkoutRename(jsonObject: JSONObject, workoutId: String, context: Context)
    }
    interface WorkoutDuplicate {
        fun onWorkoutDuplicate(jsonObject: JSONObject, workoutId: String)
    }
    interface StartWorkout {
        fun onWorkoutStarted(jsonObject: JSONObject, workoutId: String, context: Context)
    }

    /**
     * Returning this adapter's own ViewHolder type is what lets the cast in onBindViewHolder
     * succeed.
     */
    override fun getViewHolder(view: View): CustomViewHolder {
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val subjectmodel = list[position]
        val viewHolder: ViewHolder = holder as MyScheduleAdapter.ViewHolder

        // Maps full day names to short labels. Thursday and Sunday get two letters so they differ
        // from Tuesday and Saturday. A value that matches none of the names leaves tvDayName as it
        // was.
        if (subjectmodel.workoutDay == "Monday") {
            viewHolder.tvDayName.setText("M")
        }
        if (subjectmodel.workoutDay == "Tuesday") {
            viewHolder.tvDayName.setText("T")
        }
        if (subjectmodel.workoutDay == "Wednesday") {
            viewHolder.tvDayName.setText("W")
        }
        if (subjectmodel.workoutDay == "Thursday") {
            viewHolder.tvDayName.setText("Th")
        }
        if (subjectmodel.workoutDay == "Friday") {
            viewHolder.tvDayName.setText("F")
        }
        if (subjectmodel.workoutDay == "Saturday") {
            viewHolder.tvDayName.setText("S")
        }
        if (subjectmodel.workoutDay == "Sunday") {
            viewHolder.tvDayName.setText("Su")
        }
        // "NA" hides the whole day badge. The else branch sets it visible again because a reused
        // holder may have been hidden by an earlier bind.
        if (subjectmodel.workoutDay == "NA") {
            viewHolder.rlDay.setVisibility(View.GONE)
        } else {
            viewHolder.rlDay.setVisibility(View.VISIBLE)
        }

        Log.d(TAG, "subjectmodel.schee" + subjectmodel.scheduleName)

        viewHolder.tvDay.setText(subjectmodel.scheduleName)
        viewHolder.tvExciseName.setText(subjectmodel.workoutHeading)
        viewHolder.tvExciseCount.setText("${subjectmodel.woroutCount} Exercise Added")
        // Entry 0 is a placeholder and matches no action below, so selecting it only hides the
        // spinner. Actions are matched by their text, not by index.
        val listdata = ArrayList<String>()
        listdata.add("Select Action from below")
        listdata.add("Rename")
        listdata.add("Delete")
        listdata.add("Start workout")

        val adapter = ArrayAdapter<String>(context, R.layout.spinner_layout, listdata)
        viewHolder.sp_list.setAdapter(adapter)

        // The spinner is kept hidden (see the end of this method), so it is made visible first and
        // then performClick opens its dropdown straight away.
        viewHolder.imgDot.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                viewHolder.sp_list.setVisibility(View.VISIBLE)

                viewHolder.sp_list.performClick()

            }

        })
        viewHolder.sp_list.setOnItemSelectedListener(object:AdapterView.OnItemSelectedListener{
            override fun onNothingSelected(p0: AdapterView<*>?) {
               viewHolder.sp_list.setVisibility(View.GONE)
            }

            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {

                Log.d(TAG,"onItemSelected"+listdata[p2])
                // subjectmodel is the Workout captured when this row was bound, so the callback
                // gets that item's object and id.
                if (listdata[p2] == "Rename") {
                    workotRename.onWorkoutRename(subjectmodel.workoutObject,subjectmodel.workoutId,context)
                }
                if (listdata[p2] == "Delete") {
                    // Delete passes scheduleName as the workout name, where Rename and Start pass
                    // the workout's JSON object.
                    workoutDelte.onWorkoutDelete(subjectmodel.scheduleName, subjectmodel.workoutId, context)
                }
                if (listdata[p2] == "Start workout") {
                    startWorkout.onWorkoutStarted(subjectmodel.workoutObject,subjectmodel.workoutId,context)
                }
                if (listdata[p2] == "Delete Multiple") {
                    viewHolder.chkSchedule.setVisibility(View.VISIBLE)

                    for (workout in list) {
                        workout.showCheckbox = true;
                        viewHolder.chkSchedule.setVisibility(View.VISIBLE)
                    }
                    notifyDataSetChanged()
                }
                // The spinner is hidden and set back to the placeholder after every selection, so
                // it only appears again when imgDot is tapped and the same action can be picked again.
                viewHolder.sp_list.setVisibility(View.GONE)
                viewHolder.sp_list.setSelection(0, false)

            }

        })
        // The listener closes over the position from this bind, so the key stored in hashMap is
        // the row's position at bind time.
        viewHolder.chkSchedule.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {

            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (holder.chkSchedule.isChecked) {
                    hashMap.put(position, subjectmodel.workoutId)
                } else {
                    hashMap.remove(position)

                }
                Log.d(TAG, "multipleArray" + hashMap)

            }
        })
        // Hidden on every bind so that a recycled row never shows a spinner left visible by its
        // previous item.
        viewHolder.sp_list.setVisibility(View.GONE)
        viewHolder.rl_mid.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {

                del.onWorkoutSelected(subjectmodel.workoutObject,subjectmodel.workoutId)

            }
        })

        // A tap on the image is forwarded to rl_mid, so both areas end in onWorkoutSelected.
        viewHolder.rl_image.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                viewHolder.rl_mid.performClick()
            }
        })
    }

    /**
     * Looks up each child view once per row view. The casts throw if an id is missing from
     * rcv_workoout_item or has a different view type.
     */
    class ViewHolder(itemView: View) : CustomViewHolder(itemView) {
        val tvDay = itemView.findViewById(R.id.tvDay) as TextView
        val tvExciseName = itemView.findViewById(R.id.tvExciseName) as TextView
        val tvExciseCount = itemView.findViewById(R.id.tvExciseCount) as TextView
        val llBottom = itemView.findViewById(R.id.llBottom) as LinearLayout
        val sp_list = itemView.findViewById(R.id.sp_package) as Spinner
        val imgDot = itemView.findViewById(R.id.imgDot) as ImageView
        val tvDayName = itemView.findViewById(R.id.tvDayName) as TextView
        val rlDay = itemView.findViewById(R.id.rlDay) as RelativeLayout
        val rl_image = itemView.findViewById(R.id.rl_image) as RelativeLayout
        val rl_mid = itemView.findViewById(R.id.rl_mid) as RelativeLayout
        val chkSchedule = itemView.findViewById(R.id.chkSchedule) as CheckBox
    }

    /**
     * Runs after the property initializers and assigns the fragment to each callback it must
     * implement.
     */
    init {
        del = homeFragment
        workoutDelte = homeFragment
        workotRename = homeFragment
        startWorkout = homeFragment
    }

}
