/*
 * Binds each Workout to a schedule row that shows a day badge, the names, an exercise count, a
 * checkbox and an action menu. User actions go to the fragment through the listener interfaces
 * below, and the constructor assigns the fragment to each of those fields. Picking the row opens
 * the workout, and choosing from the spinner renames, deletes or starts it. Checked rows are
 * recorded in hashMap, keyed by list position, and every bind reads that map back, so the boxes
 * survive row recycling.
 */
package com.rendavik.fitness_trainer.User.Fragment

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

/**
 * The fragment passed as homeFragment is stored as the target of each callback, so it must
 * implement SelectedWorkout, WorkoutDelete, WorkoutRename and StartWorkout.
 */
class UserScheduleAdapter(
    context: Context,
    list: List<Workout>,
    homeFragment: UserScheduleFrgament
) : RecycleBaseAdapter<Workout>(context,list) {
    internal var fragment: UserScheduleFrgament
    var context: Context
    var multipleArray = JSONArray()
    /**
     * Maps the adapter position of each checked row to that row's workoutId. A removed check
     * deletes the entry, so the keys are exactly the checked positions.
     */
    var hashMap: HashMap<Int, String> = HashMap()




    /**
     * Reports a tap on the row body, or on its image, together with the workout's JSON and id.
     */
    interface SelectedWorkout {
        fun onWorkoutSelected(jsonObject: JSONObject, workoutId: String)
    }
    val TAG = "MyWorkOutAdapter"
    internal lateinit var del: SelectedWorkout

    /**
     * Reports the Delete action with the row's scheduleName as the name, not its workoutHeading.
     */
    interface WorkoutDelete {
        fun onWorkoutDelete(workoutName: String, workoutId: String)
    }

    interface WorkoutDuplicate {
        fun onWorkoutDuplicate(jsonObject: JSONObject, workoutId: String)
    }

    interface WorkoutRename {
        fun onWorkoutRename(jsonObject: JSONObject, workoutId: String)
    }

    interface StartWorkout {
        fun onWorkoutStarted(jsonObject: JSONObject, workoutId: String)
    }

    internal lateinit var workoutDelte: WorkoutDelete
    internal lateinit var  woekoutDuplicate: WorkoutDuplicate
    internal lateinit var  workotRename: WorkoutRename
    internal lateinit var   startWorkout: StartWorkout

    init {
        this.fragment = homeFragment
        del = homeFragment
        this.context = context
        workoutDelte = homeFragment
        workotRename = homeFragment
        startWorkout = homeFragment

    }


    /**
     * The click and selection listeners capture this bind's position and subjectModel, so each
     * callback reports the workout shown when the row was last bound.
     */
    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val subjectModel = list[position]
        // The cast relies on getViewHolder always producing a ViewHolder.
        val viewHolder = holder as ViewHolder


        // Each weekday maps to a short badge, and Thursday and Sunday get two letters to tell them
        // apart from Tuesday and Saturday. A day of "NA" hides the whole badge area instead.
        if (subjectModel.workoutDay == "Monday") {
            viewHolder.tvDayName.setText("M")
        }
        if (subjectModel.workoutDay == "Tuesday") {
            viewHolder.tvDayName.setText("T")
        }
        if (subjectModel.workoutDay == "Wednesday") {
            viewHolder.tvDayName.setText("W")
        }
        if (subjectModel.workoutDay == "Thursday") {
            viewHolder.tvDayName.setText("Th")
        }
        if (subjectModel.workoutDay == "Friday") {
            viewHolder.tvDayName.setText("F")
        }
        if (subjectModel.workoutDay == "Saturday") {
            viewHolder.tvDayName.setText("S")
        }
        if (subjectModel.workoutDay == "Sunday") {
            viewHolder.tvDayName.setText("Su")
        }
        if (subjectModel.workoutDay == "NA") {
            viewHolder.rlDay.setVisibility(View.GONE)
        }


        Log.d("subjectmodel.schee", subjectModel.scheduleName)
        viewHolder.tvDay!!.setText(subjectModel.scheduleName)
        viewHolder.tvExciseName!!.setText(subjectModel.workoutHeading)

        // For example, a count of 3 shows as "3 Exercise Added".
        viewHolder.tvExciseCount.setText(subjectModel.woroutCount.toString() + " Exercise Added")
        val actionList = ArrayList<String>()
                // Index 0 is a prompt rather than an action. The order of the other entries must
                // match the when branches in onItemSelected: 1 is Rename, 2 is Delete and 3 is
                // Start workout.
                actionList.add("Select Action from below")
                actionList.add("Rename")
                actionList.add("Delete")
                actionList.add("Start workout")
        // The dot icon reveals the hidden action spinner and opens it
        viewHolder.imgDot.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                viewHolder.sp_list.setVisibility(View.VISIBLE)
                viewHolder.sp_list.performClick()
            }
        })

        if (viewHolder.sp_list != null) {
            viewHolder.sp_list.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {
                    Log.d(TAG, "onNothingSelected")
                    viewHolder.sp_list.setVisibility(View.GONE)
                }

                override fun onItemSelected(parent: AdapterView<*>?, v: View?, position: Int, id: Long) {
                    viewHolder.sp_list.setVisibility(View.GONE)
                    // Back to the prompt, so picking the same action next time is reported again
                    viewHolder.sp_list.setSelection(0, false)
                    when (position) {

                        // The prompt triggers nothing, so a selection report for position 0 only
                        // hides the spinner again.
                        0 -> viewHolder.sp_list.setVisibility(View.GONE)
                        1 -> workotRename.onWorkoutRename(
                            subjectModel.workoutObject,
                            subjectModel.workoutId
                        )


                        2 -> workoutDelte.onWorkoutDelete(subjectModel.scheduleName, subjectModel.workoutId)

                        3 -> startWorkout.onWorkoutStarted(subjectModel.workoutObject, subjectModel.workoutId)
                    }
                }
            })
        }

        // The listener is attached before the box is restored below. If restoring changes the box,
        // the listener runs and rewrites the same map entry for this position.
        viewHolder.chkSchedule.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                // Writes are keyed by position, so a check belongs to the list slot. If the list
                // changes order, a check follows the slot, not the workout.
                if (viewHolder.chkSchedule.isChecked()) {
                    hashMap.put(position, subjectModel.workoutId)
                } else {
                    hashMap.remove(position)
                }
                Log.d(TAG, "multipleArray" + hashMap)
            }
        })
        // A recycled row shows the check of its current workout, not of the one it showed before
        viewHolder.chkSchedule.setChecked(hashMap.containsKey(position))

        viewHolder.sp_list.setVisibility(View.GONE)
        // A new adapter is built on every bind, and the spinner starts hidden until the dot icon
        // is tapped.
        val actionAdapter = ArrayAdapter<String>(context, R.layout.spinner_layout, actionList)
        viewHolder.sp_list.setAdapter(actionAdapter)

        viewHolder.rl_mid.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                del.onWorkoutSelected(subjectModel.workoutObject, subjectModel.workoutId)
            }
        })
        viewHolder.rl_image.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Forwards the tap so that the image and the middle area both report the same
                // selection.
                viewHolder.rl_mid.performClick()
            }
        })
    }


    /**
     * Looks up each row view once when the holder is created, so binding only sets values and
     * listeners.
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

        val chkSchedule: CheckBox

        init {

            tvDay = itemView.findViewById(R.id.tvDay)
            tvExciseName = itemView.findViewById(R.id.tvExciseName)
            tvExciseCount = itemView.findViewById(R.id.tvExciseCount)
            llBottom = itemView.findViewById(R.id.llBottom)
            // The spinner field sp_list comes from the layout id sp_package.
            sp_list = itemView.findViewById(R.id.sp_package)
            imgDot = itemView.findViewById(R.id.imgDot)
            tvDayName = itemView.findViewById(R.id.tvDayName)
            rlDay = itemView.findViewById(R.id.rlDay)
            rl_image = itemView.findViewById(R.id.rl_image)
            rl_mid = itemView.findViewById(R.id.rl_mid)

            chkSchedule = itemView.findViewById(R.id.chkSchedule)


        }

    }


    /**
     * Must return ViewHolder, because onBindViewHolder casts the holder to that class.
     */
    override fun getViewHolder(view:View): CustomViewHolder {
       return ViewHolder(view)
    }

    /**
     * The row layout named here must contain every id that ViewHolder looks up.
     */
    override fun getLayout(): Int {
        return R.layout.rcv_workoout_item
    }

}
