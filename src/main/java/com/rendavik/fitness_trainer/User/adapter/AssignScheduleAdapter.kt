/*
 * Shows each Workout as a row with a weekday badge, schedule name, heading and exercise count, and
 * passes the row's actions back to the AssignExistingSchedule host. The init block stores that one
 * host under every callback-interface field, so all actions reach the same object. Each row has a
 * hidden action spinner that the dot icon opens; choosing an entry hides the spinner, resets it to
 * its placeholder and calls the matching callback. hashMap maps row positions to the workoutIds of
 * checked rows, and each bind reads it back to set the checkbox.
 */
package com.rendavik.fitness_trainer.User.adapter

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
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
import com.rendavik.fitness_trainer.User.AssignExistingSchedule

import org.json.JSONArray
import org.json.JSONObject

class AssignScheduleAdapter(context: Context, list: MutableList<Workout>, homeFragment: AssignExistingSchedule ) :
    RecycleBaseAdapter<Workout>(context, list) {

    internal var fragment: AssignExistingSchedule


    internal var remove: Remove
    internal var assign: Assign
    internal var startWorkout: StartWorkout
    internal var workotRename: WorkoutRename

    internal var workoutDelte: WorkoutDelete

    internal var del: SelectedWorkout
    internal lateinit var woekoutDuplicate: WorkoutDuplicate


    /**
     * Key is the adapter position at bind time and value is that row's workoutId; only the
     * checkbox listener adds or removes entries.
     */
    var hashMap :HashMap<Int,String>
    var context  : Context
    val TAG = "MyScheduleAdapter : "
    var multipleArray  : JSONArray

    /**
     * The host is assigned to six interface-typed fields, so AssignExistingSchedule must implement
     * SelectedWorkout, WorkoutDelete, WorkoutRename, StartWorkout, Assign and Remove.
     */
    init {
        this.fragment = homeFragment
        this.context = context
        multipleArray = JSONArray()
        hashMap = HashMap()

            del = homeFragment
            workoutDelte = homeFragment
            workotRename = homeFragment
            startWorkout = homeFragment
            assign = homeFragment
            remove = homeFragment
    }

    override fun getLayout(): Int {
        return R.layout.rcv_assign_workout
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {

        val subjectModel = list.get(position)
        val viewHolder = holder as ViewHolder

        // Thursday and Sunday get two letters so they differ from Tuesday and Saturday; any other
        // value, "NA" included, leaves the badge text as it was.
        if(subjectModel.workoutDay.equals("Monday")){
            viewHolder.tvDayName.text = "M"
        } else if(subjectModel.workoutDay.equals("Tuesday")){
            viewHolder.tvDayName.text = "T"
        } else if(subjectModel.workoutDay.equals("Wednesday")){
            viewHolder.tvDayName.text = "W"
        } else if(subjectModel.workoutDay.equals("Thursday")){
            viewHolder.tvDayName.text = "Th"
        } else if(subjectModel.workoutDay.equals("Friday")){
            viewHolder.tvDayName.text = "F"
        } else if(subjectModel.workoutDay.equals("Saturday")){
            viewHolder.tvDayName.text = "S"
        } else if(subjectModel.workoutDay.equals("Sunday")){
            viewHolder.tvDayName.text = "Su"
        }
        // For "NA" the whole badge container is hidden, so the text left from an earlier bind is
        // never seen.
        if(subjectModel.workoutDay.equals("NA")){
            viewHolder.rlDay.visibility = View.GONE
        } else {
            // Recycled rows may have hidden the day badge for an earlier item
            viewHolder.rlDay.visibility = View.VISIBLE
        }

        Log.d(TAG,"subjectmodel.schee"+subjectModel.scheduleName)
        viewHolder.tvDay.text=subjectModel.scheduleName
        viewHolder.tvExciseName.text=subjectModel.workoutHeading
        // woroutCount is joined as text, so "3" shows "3 Exercise Added".
        viewHolder.tvExciseCount.text=subjectModel.woroutCount+" Exercise Added"
        // Index 0 is a placeholder, and the spinner position picked in onItemSelected indexes
        // straight into this list.
        var listData = ArrayList<String>()
        listData.add("Select Action from below")
        listData.add("Rename")
        listData.add("Delete")
        listData.add("Assign")
        listData.add("Remove")

        // The row button goes to onWorkAssignButton, while the spinner's Assign entry goes to
        // onWorkoutAssign.
        viewHolder.btnAssign.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                assign.onWorkAssignButton(subjectModel.scheduleName, subjectModel.workoutId,context)

            }
        })
        // This listener is attached before isChecked is restored below, so the restore fires this
        // row's new listener and writes the same state back. If it were attached later, the
        // previous bind's listener would fire and change the old position's entry.
        viewHolder.chkSchedule.setOnCheckedChangeListener(object:CompoundButton.OnCheckedChangeListener{
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {

                val vh =  holder as ViewHolder

                if(vh.chkSchedule.isChecked) {

                    // put replaces any workoutId already stored for this position.
                    hashMap.put(position,subjectModel.workoutId)
                } else {
                    hashMap.remove(position)
                }

                Log.d(TAG,"multipleArray"+hashMap)
            }

        })
        // A recycled row shows the check of its current workout, not of the one it showed before
        viewHolder.chkSchedule.isChecked = hashMap.containsKey(position)

        // The dot icon reveals the hidden action spinner and opens it
        viewHolder.imgDot.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                viewHolder.sp_list.visibility = View.VISIBLE
                viewHolder.sp_list.performClick()
            }

        })

        if(viewHolder.sp_list != null){
            // The listener is set before the adapter is assigned below. A selection of index 0
            // matches no action string, so it only hides the spinner.
            viewHolder.sp_list.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
                override fun onNothingSelected(parent: AdapterView<*>?) {
                    Log.d(TAG,"onNothingSelected")
                    viewHolder.sp_list.visibility = View.GONE
                }

                // This position shadows the row position; here it is the spinner index into
                // listData.
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {

                    viewHolder.sp_list.visibility = View.GONE
                    // Back to the placeholder, so picking the same action next time is reported again
                    viewHolder.sp_list.setSelection(0, false)

                    // workoutObject must be non-null here, or !! throws NullPointerException.
                    if(listData[position].equals("Rename")){
                        workotRename.onWorkoutRename(subjectModel.workoutObject!!, subjectModel.workoutId)
                        viewHolder.sp_list.visibility = View.GONE

                    }

                    if(listData[position].equals("Delete")){
                        // scheduleName is passed as workoutName and must be non-null.
                        workoutDelte.onWorkoutDelete(subjectModel.scheduleName!!, subjectModel.workoutId)
                        viewHolder.sp_list.visibility = View.GONE

                    }
                    if(listData[position].equals("Assign")){

                        // context is the adapter's constructor context, not the spinner's.
                        assign.onWorkoutAssign(subjectModel.scheduleName!!, subjectModel.workoutId,context)
                        viewHolder.sp_list.visibility = View.GONE

                    }
                    if(listData[position].equals("Remove")){
                        remove.onWorkoutemove(subjectModel.scheduleName, subjectModel.workoutId,context)
                        viewHolder.sp_list.visibility = View.GONE

                    }
                    // Starting passes the workout JSON and id; workoutObject must be non-null.
                    if(listData[position].equals("Start workout")){
                        startWorkout.onWorkoutStarted(subjectModel.workoutObject!!,subjectModel.workoutId)
                        viewHolder.sp_list.visibility = View.GONE

                    }
                    // Every Workout in the list gets showCheckbox set, then notifyDataSetChanged
                    // rebinds all rows.
                    if(listData[position].equals("Delete Multiple")){
                        viewHolder.chkSchedule.visibility = View.VISIBLE

                        for (i in list){
                            i.showCheckbox = true
                            viewHolder.chkSchedule.visibility = View.VISIBLE
                        }
                        notifyDataSetChanged()
                    }
                }
            }
        }

        // Each bind starts with the spinner hidden, so a recycled row never keeps an open action
        // list.
        viewHolder.sp_list.visibility = View.GONE

        // A new ArrayAdapter is built on each bind from the same five entries.
        val actionAdapter =
            ArrayAdapter(context, R.layout.spinner_layout, listData)
        viewHolder.sp_list.adapter = actionAdapter



    }

    /**
     * Returning this adapter's ViewHolder is what makes the cast in onBindViewHolder hold.
     */
    override fun getViewHolder(view: View): CustomViewHolder {
        return ViewHolder(view)
    }

    /**
     * Each view is looked up once per inflated row; sp_list is bound to R.id.sp_package.
     */
    class ViewHolder(itemView: View) : RecycleBaseAdapter.CustomViewHolder(itemView) {
        val tvDay: TextView = itemView.findViewById(R.id.tvDay)

        val tvExciseName: TextView = itemView.findViewById(R.id.tvExciseName)

        val tvExciseCount: TextView = itemView.findViewById(R.id.tvExciseCount)

        val llBottom: LinearLayout = itemView.findViewById(R.id.llBottom)


        val sp_list: Spinner = itemView.findViewById(R.id.sp_package)

        val imgDot: ImageView = itemView.findViewById(R.id.imgDot)

        val tvDayName: TextView = itemView.findViewById(R.id.tvDayName)

        val rlDay: RelativeLayout = itemView.findViewById(R.id.rlDay)

        val rl_image: RelativeLayout = itemView.findViewById(R.id.rl_image)

        val chkSchedule: CheckBox = itemView.findViewById(R.id.chkSchedule)

        var btnAssign = itemView.findViewById<Button>(R.id.btnAssign)

        var btnRemove = itemView.findViewById<Button>(R.id.btnRemove)
    }

    interface SelectedWorkout {
        fun onWorkoutSelected(jsonObject: JSONObject, workoutId: String)
    }

    /**
     * workoutName receives the row's scheduleName from this adapter.
     */
    interface WorkoutDelete{
        fun onWorkoutDelete(workoutName : String, workoutId: String)
    }

    interface WorkoutRename{
        fun onWorkoutRename(jsonObject: JSONObject, workoutId: String)
    }

    interface WorkoutDuplicate{
        fun onWorkoutDuplicate(jsonObject: JSONObject, workoutId: String)
    }
    interface StartWorkout{
        fun onWorkoutStarted(jsonObject: JSONObject, workoutId: String)
    }

    /**
     * Two entry points let the host tell the spinner's Assign choice (onWorkoutAssign) from the
     * row's assign button (onWorkAssignButton).
     */
    interface Assign{
        fun onWorkoutAssign(workoutName : String,workoutId : String,context: Context)
        fun onWorkAssignButton(workoutName: String, workoutId: String, context: Context)

    }
    /**
     * Called from the spinner's Remove entry with scheduleName, workoutId and the adapter context.
     */
    interface Remove{
        fun onWorkoutemove(workoutName : String ,workoutId : String,context: Context)
    }

}
