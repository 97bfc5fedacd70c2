/*
 * Lists the shifts for one date as attendance rows. setList replaces the list and stores the date
 * that onBindViewHolder needs before it hands a row to myViewHolderQuiz.bind, and getItemCount
 * follows that list.
 */
package com.rendavik.fitness_trainer.Attendance.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.rendavik.fitness_trainer.R
import com.rendavik.fitness_trainer.databinding.RcvAttendanceShiftBinding
import com.rendavik.fitness_trainer.pojo.res.shift.ShiftData

class AttendanceShiftListAdapter(
    private val clickListener: (ShiftData, Boolean) -> Unit,
    private val isInTime: Boolean,private val date:String

) : RecyclerView.Adapter<myViewHolderQuiz>()
{
    private val shiftList: ArrayList<ShiftData> = ArrayList<ShiftData>()
    var selectedDate: String? = null
   lateinit var mContext:Context
    override fun onBindViewHolder(holder: myViewHolderQuiz, position: Int) {

        // Until setList supplies a date, a row gets only the shift label set below.
        if (selectedDate!=null){
            holder.bind(shiftList[position], clickListener, isInTime,selectedDate!!)
        }
        // The number comes from the position, not from ShiftData, so position 0 shows "Shift -1".
        holder.binding.tvShiftName.text="Shift -"+(position+1)



    }

    fun setList(shifts: List<ShiftData>,date: String) {
        shiftList.clear()
        shiftList.addAll(shifts)
        selectedDate=date
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): myViewHolderQuiz {
       // mContext is first assigned here, so reading it before any row has been created throws.
       mContext=parent.context
        val binding = DataBindingUtil.inflate<RcvAttendanceShiftBinding>(
            LayoutInflater.from(parent.context),
            R.layout.rcv_attendance_shift, parent, false
        )

        return myViewHolderQuiz(binding,mContext)
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    override fun getItemCount(): Int {
        return shiftList.size
    }
}
