/*
 * Fills one attendance shift row from a ShiftData with the punch-in and punch-out times, the date,
 * the shift hours and the lateness, and sets a row click that reports the shift.
 */
package com.rendavik.fitness_trainer.Attendance.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.gallaria.com.fitness.Utils.getTimeAmPm
import com.rendavik.fitness_trainer.databinding.RcvAttendanceShiftBinding
import com.rendavik.fitness_trainer.pojo.res.shift.ShiftData

class myViewHolderQuiz(
    val binding: RcvAttendanceShiftBinding,
    var mContext: Context
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(
        shift: ShiftData,
        clickListener: (ShiftData, Boolean) -> Unit,
        isInTime: Boolean,
        selectedDate: String
    ) {

        val startTime=shift.startTime

        if (startTime.isNullOrBlank()){
            binding.tvInTimePunch.setText("In time not marked")
        }else{
            binding.tvInTimePunch.setText(getTimeAmPm().date(startTime))

            // The lateness block further down runs after this and sets tvLateMarkStart's
            // visibility, and it replaces this text whenever lateMinutes is present.
            if (shift.endTime.isNullOrBlank()){}
            else{
                binding.tvLateMarkStart.setText("Shift Complete.")
            }
        }

        if (shift.endTime.isNullOrBlank()){
            binding.tvOutTimePunch.setText("Out time not marked")
        }else{
            binding.tvOutTimePunch.setText(getTimeAmPm().date(shift.endTime))
        }

        binding.tvDayMonthYear.text=selectedDate

        if (shift.lateMinutes!=null){
            binding.tvLateMarkStart.visibility=View.VISIBLE

            // Lateness of an hour or more is shown in hours
            if (shift.lateMinutes>59){
                // Converts to hours with two decimals, so 90 minutes gives 1.50 and is shown as
                // "1.50 Hour", and exactly 60 gives 1.00.
                var finalValue=shift.lateMinutes.toDouble()/60.toDouble();

                val formattedNumber = String.format("%.2f", finalValue)
                binding.tvLateMarkStart.setText("Yor are late by "+formattedNumber+ " Hour")
            }
            else{
                // Values up to 59, including zero or negative ones, are shown as whole minutes, so
                // 45 gives "45 Minutes".
                binding.tvLateMarkStart.setText("Yor are late by "+""+shift.lateMinutes+ " Minutes")
            }


        }
        else{
            binding.tvLateMarkStart.visibility=View.GONE
        }

        binding.llMain.setOnClickListener {
            // The second argument is always false here, whatever isInTime was passed to bind.
            clickListener(shift, false)

        }

        binding.tvStartTime.text=shift.inTime+" "
        binding.tvEndTime.text=shift.outTime.toString()

    }
}
