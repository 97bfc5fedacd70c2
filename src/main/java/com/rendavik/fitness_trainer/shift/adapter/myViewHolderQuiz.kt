/*
 * Fills one RecyclerView card from a ShiftData record, showing whether the shift is started or
 * finished, the punch times, the worked time and any late or early marks. Each bind call sets
 * every view it touches in both branches, so a recycled card keeps nothing from the shift it
 * showed before. The start section runs before the end section, and the end section may overwrite
 * the start label. Taps on the start and finish areas go back to the caller through clickListener.
 * A finish tap while no start time exists shows an alert instead.
 */
package com.rendavik.fitness_trainer.shift.adapter

import android.content.Context
import android.os.CountDownTimer
import android.widget.RelativeLayout

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import app.gallaria.com.fitness.Utils.getTimeAmPm

import com.rendavik.fitness_trainer.R
import com.rendavik.fitness_trainer.databinding.RcvShiftCardBinding
import com.rendavik.fitness_trainer.pojo.res.shift.ShiftData

/**
 * mContext is used here only to build the alert dialog. hideShiftButtons is read on every bind to
 * show or hide the button row.
 */
class myViewHolderQuiz(
    val binding: RcvShiftCardBinding,
    var mContext: Context,
    var hideShiftButtons: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * clickListener gets the shift together with true for a start tap or false for a finish tap.
     */
    fun bind(
        shift: ShiftData,
        clickListener: (shift: ShiftData, isStartShift: Boolean) -> Unit,
        isInTime: Boolean
    ) {
        if (shift.startTime.isNullOrBlank()) {
            binding.tvInTimePunch.text = "In time not marked"
            binding.tvStartShift.text = "Start Shift"
            binding.rlShiftStart.visibility = RelativeLayout.VISIBLE
            binding.rlShiftStarted.visibility = RelativeLayout.GONE
        } else {
            binding.tvStartShift.text = "Shift Started"
            binding.tvInTimePunch.text = getTimeAmPm().date(shift.startTime)
            binding.rlShiftStart.visibility = RelativeLayout.GONE
            binding.rlShiftStarted.visibility = RelativeLayout.VISIBLE
            // A started but unfinished shift gets the shift_latemark background, which is swapped
            // for shift_started once an end time is present.
            binding.rlShiftStarted.setBackgroundResource(R.drawable.shift_latemark)

            if (!shift.endTime.isNullOrBlank()) {
                binding.tvStartShift.text = "Shift Complete"
                binding.rlShiftStarted.setBackgroundResource(R.drawable.shift_started)
            }
        }

        if (shift.endTime.isNullOrBlank()) {
            binding.tvOutTimePunch.text = "Out time not marked"
            binding.tvEndShift.text = "Finish Shift"
            binding.rlShiftEnd.visibility = RelativeLayout.VISIBLE
            binding.rlShiftEnded.visibility = RelativeLayout.GONE
        } else {
            binding.tvEndShift.text = "Shift Complete"
            binding.tvStartShift.text = "Shift Complete"
            binding.tvOutTimePunch.text = getTimeAmPm().date(shift.endTime)
            binding.rlShiftEnd.visibility = RelativeLayout.GONE
            binding.rlShiftEnded.visibility = RelativeLayout.VISIBLE
        }


        if (shift.minutesCompleted != null) {
            binding.llTotalShiftTime.visibility = RelativeLayout.VISIBLE

            // Values above 59 show as decimal hours, not hours and minutes. For example, 90
            // becomes 90 / 60.00 = 1.5, shown as 1.50 Hrs, while 45 stays 45 Minute.
            if (shift.minutesCompleted > 59) {
                var newCompleateTime = shift.minutesCompleted / 60.00
                binding.tvTotalShiftTime.text = String.format("%.2f", newCompleateTime)
                binding.tvHours.text = "Hrs"
            } else {
                binding.tvTotalShiftTime.text = shift.minutesCompleted.toString()
                binding.tvHours.text = "Minute"
            }

        } else {
            binding.llTotalShiftTime.visibility = RelativeLayout.GONE
        }

        if (shift.lateMinutes != null) {
            binding.tvLateMarkStart.visibility = RelativeLayout.VISIBLE
            // This uses the same 59-minute threshold, so 125 late minutes shows as 2.08 Hrs.
            if (shift.lateMinutes > 59) {
                var lateTime = shift.lateMinutes / 60.00
                binding.tvLateMarkStart.text = "Yor are late by ${String.format("%.2f", lateTime)} Hrs."
            } else {
                binding.tvLateMarkStart.text = "Yor are late by ${shift.lateMinutes} Min."
            }

        } else {
            binding.tvLateMarkStart.visibility = RelativeLayout.GONE
        }


        if (shift.earlyMinutes != null) {
            binding.tvEarlyMarkEnd.visibility = RelativeLayout.VISIBLE
            // With early minutes, 60 shows as 1.00 Hrs and 30 shows as 30 Min.
            if (shift.earlyMinutes > 59) {
                var earlyTime = shift.earlyMinutes / 60.00
                binding.tvEarlyMarkEnd.text = "Yor are  going early by ${String.format("%.2f", earlyTime)} Hrs."
            } else {
                binding.tvEarlyMarkEnd.text = "Yor are going early by ${shift.earlyMinutes} Min."
            }

        } else {
            binding.tvEarlyMarkEnd.visibility = RelativeLayout.GONE
        }

        // A null inTime or outTime appears as the text null, because Kotlin string concatenation
        // and toString both accept null.
        binding.tvStartTime.text = shift.inTime + " "
        binding.tvEndTime.text = shift.outTime.toString()

        // The listeners are set again on each bind so that the lambdas capture the shift this
        // recycled holder now shows.
        binding.rlShiftStart.setOnClickListener {
            clickListener.invoke(shift, true)
        }
        binding.rlShiftEnd.setOnClickListener {

            // With no start time the finish tap never reaches clickListener. Otherwise the
            // listener is called with false.
            if (shift.startTime.isNullOrBlank()) {

                val builder = AlertDialog.Builder(mContext)
                builder.setTitle("Attention....!")
                builder.setMessage("Please start shift first.")
                builder.setIcon(android.R.drawable.ic_dialog_alert)
                // Dismiss the dialog a few seconds after "ok" is pressed
                builder.setPositiveButton("ok") { dialogInterface, which ->
                    val conDown = object : CountDownTimer(3000, 1000) {
                        override fun onTick(p0: Long) {

                        }

                        override fun onFinish() {
                            dialogInterface.dismiss()
                        }

                    }.start()
                }

                val alertDialog: AlertDialog = builder.create()
                alertDialog.setCancelable(true)
                alertDialog.show()

            } else {
                clickListener.invoke(shift, false)
            }

        }


        // When hideShiftButtons is true, both shift buttons are hidden.
        if (hideShiftButtons) {
            // Visibility is set in both branches because a recycled holder keeps whatever
            // visibility the previous bind left.
            binding.llShiftButton.visibility = RelativeLayout.GONE
        } else {
            binding.llShiftButton.visibility = RelativeLayout.VISIBLE
        }

    }

}
