/*
 * Binds each Workout of a diet schedule list into a row that shows a day badge, the schedule name,
 * a heading, an item count and an action spinner that stays hidden until needed. The constructor's
 * FragmentDiet serves as the drawable source and as all three listeners. It receives a selection
 * when a row's middle or image area is tapped, and a rename or delete when that spinner entry is
 * chosen. Every bind rebuilds the spinner's options and replaces the row's click and selection
 * listeners, so recycled rows never keep handlers tied to an earlier Workout.
 */
package com.rendavik.fitness_trainer.Bottom_fragment.Fragment.Diet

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

/**
 * The same fragment is assigned to four fields, so FragmentDiet has to implement SelectDiet,
 * dietDelete and dietRename for this to compile.
 */
class DietScheduleAdapter(context: Context, list: List<Workout>, homeFragment: FragmentDiet) : RecycleBaseAdapter<Workout>(context, list) {
    var mPosition: Int=0
    var context: Context
    internal var del: SelectDiet
    internal var workoutDelte: dietDelete
    internal var workotRename: dietRename
    internal var fragment: FragmentDiet
    /**
     * Used only by the onNothingSelected log.
     */
    val TAG = "MyWorkOutAdapter"

     init{
        this.context = context
        del = homeFragment
        workoutDelte = homeFragment
        workotRename = homeFragment
        fragment = homeFragment

    }

    override fun onBindViewHolder(holder: RecycleBaseAdapter.CustomViewHolder, position: Int) {
        val subjectModel = list[position]
        // Shared by all rows and overwritten on every bind, so it holds the last bound position,
        // not necessarily this row's; the actions below take the row's own position.
        mPosition = position
        val viewHolder = holder as ViewHolder
        viewHolder.imgWorkout.background = fragment.resources.getDrawable(R.drawable.ic_diet)
        // Each of the seven full day names sets a short badge, with Thursday and Sunday taking two
        // letters ("Th", "Su"). A value that matches none of them leaves tvDayName with whatever
        // text the view already held.
        if (subjectModel.workoutDay.equals("Monday"))
            viewHolder.tvDayName.text = "M"
        if (subjectModel.workoutDay.equals("Tuesday"))
            viewHolder.tvDayName.text = "T"
        if (subjectModel.workoutDay.equals("Wednesday"))
            viewHolder.tvDayName.text = "W"
        if (subjectModel.workoutDay.equals("Thursday"))
            viewHolder.tvDayName.text = "Th"
        if (subjectModel.workoutDay.equals("Friday"))
            viewHolder.tvDayName.text = "F"
        if (subjectModel.workoutDay.equals("Saturday"))
            viewHolder.tvDayName.text = "S"
        if (subjectModel.workoutDay.equals("Sunday"))
            viewHolder.tvDayName.text = "Su"
        // "NA" hides the whole day badge, and any other value shows it again, which matters
        // because holders are reused.
        if (subjectModel.workoutDay.equals("NA"))
            viewHolder.rlDay.visibility = View.GONE
        else
            viewHolder.rlDay.visibility = View.VISIBLE
        Log.d("subjectmodel.schee",subjectModel.scheduleName)
        viewHolder.tvDay.text = subjectModel.scheduleName
        viewHolder.tvExciseName.setText(subjectModel.workoutHeading)
        // woroutCount is concatenated as text, so "3" shows as "3 Diet Added".
        viewHolder.tvExciseCount.text = subjectModel.woroutCount + " Diet Added"

        // Index 0 is a prompt and not an action, and the listener compares option text rather than
        // indexes.
        val listData = ArrayList<String>()
        listData.add("Select Action from below")
        listData.add("Rename")
        listData.add("Delete")
        listData.add("Start workout")

        // The action spinner stays hidden until the dot icon is tapped
        viewHolder.imgDot.setOnClickListener {
             viewHolder.sp_list.visibility = View.VISIBLE
             viewHolder.sp_list.performClick()
        }



        // When the spinner reports the prompt at index 0, including the selection it reports after
        // its adapter is set, neither action matches and the spinner is only hidden.
        viewHolder.sp_list.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                viewHolder.sp_list.visibility = View.GONE

                if (listData[position].equals("Rename")){
                    // adapterPosition is read at selection time, so it reflects where the row sits
                    // after any earlier inserts or removals.
                    workotRename.onDietRename(subjectModel.workoutObject, subjectModel.exerciseId, viewHolder.adapterPosition)
                }

                if (listData[position].equals("Delete")){
                    // The schedule name is passed as the callback's workoutName argument, and
                    // exerciseId as its workoutId.
                    workoutDelte.onDietDelete(subjectModel.scheduleName,subjectModel.exerciseId,viewHolder.adapterPosition)
                }
                // Back to the placeholder, so the same action can be picked again.
                viewHolder.sp_list.setSelection(0, false)


            }

            override fun onNothingSelected(parent: AdapterView<*>) {
                Log.d(TAG, "onNothingSelected")
                viewHolder.sp_list.visibility = View.GONE
            }
        })
        // Hidden on every bind so a recycled row never shows a spinner left open by the Workout it
        // displayed before.
        viewHolder.sp_list.visibility = View.GONE
        val adapter = ArrayAdapter(context, R.layout.spinner_layout, listData)
        viewHolder.sp_list.adapter = adapter


        viewHolder.rl_mid.setOnClickListener {
            // Uses this row's bind position; the rename and delete callbacks pass the row's
            // adapter position.
            del.onDietSelected(subjectModel.exerciseId, position,subjectModel.daysArray)
        }

        // Forwards image taps to rl_mid so both areas make the same onDietSelected call.
        viewHolder.rl_image.setOnClickListener {
            viewHolder.rl_mid.performClick()
        }



    }

    override fun getViewHolder(view: View): RecycleBaseAdapter.CustomViewHolder {
        return ViewHolder(view)
    }

    override fun getLayout(): Int {
        return R.layout.rcv_diet_item_adapter
    }

    /**
     * Looks up every row view once when the holder is created. sp_list is bound to the view with
     * id sp_package.
     */
    class ViewHolder(itemView: View) : RecycleBaseAdapter.CustomViewHolder(itemView) {

        val tvDay: TextView
        val tvExciseName: TextView
        val tvExciseCount: TextView
        val llBottom:LinearLayout
        val sp_list:Spinner
        val imgDot: ImageView
        val tvDayName:TextView
        val rlDay:RelativeLayout
        val rl_image:RelativeLayout
        val rl_mid:RelativeLayout
        val imgWorkout:ImageView
        init {
            llBottom = itemView.findViewById(R.id.llBottom)
            tvDay = itemView.findViewById(R.id.tvDay)
            tvExciseName = itemView.findViewById(R.id.tvExciseName)
            tvExciseCount = itemView.findViewById(R.id.tvExciseCount)
            sp_list= itemView.findViewById(R.id.sp_package)
            imgDot = itemView.findViewById(R.id.imgDot)
            tvDayName = itemView.findViewById(R.id.tvDayName)
            rlDay = itemView.findViewById(R.id.rlDay)
            rl_image = itemView.findViewById(R.id.rl_image)
            rl_mid = itemView.findViewById(R.id.rl_mid)
            imgWorkout = itemView.findViewById(R.id.imgWorkout)

        }
    }

    interface SelectDiet {
        /**
         * Receives the row's exerciseId as workoutId, along with its schedule days.
         */
        fun onDietSelected(workoutId: String, position: Int,daysArray: JSONArray)
    }

    interface dietDelete {
        fun onDietDelete(workoutName: String,workoutId:String,position: Int)
    }

    interface dietRename {
        /**
         * jsonObject receives the row's workoutObject so the listener has the full record to
         * rename.
         */
        fun onDietRename(jsonObject: JSONObject,workoutId:String,position: Int)
    }
}
