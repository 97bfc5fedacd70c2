/*
 * Shows shift cards in a RecyclerView: setList copies shifts into an internal list,
 * onCreateViewHolder inflates rcv_shift_card into a myViewHolderQuiz given hideShiftButtons, and
 * onBindViewHolder binds the shift at each position, then overwrites its name label with a number
 * taken from the position.
 */
package com.rendavik.fitness_trainer.shift.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.rendavik.fitness_trainer.R
import com.rendavik.fitness_trainer.pojo.res.shift.ShiftData

class ShiftListAdapter(
    private val clickListener: (ShiftData, Boolean) -> Unit,
    private val hideShiftButtons: Boolean
) : RecyclerView.Adapter<myViewHolderQuiz>() {
    var isToday: Boolean = false
    lateinit var mContext: Context

    private val shiftList = ArrayList<ShiftData>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): myViewHolderQuiz {
        mContext = parent.context
        return myViewHolderQuiz(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.rcv_shift_card, parent, false
            ),
            mContext, hideShiftButtons

        )
    }

    override fun getItemCount(): Int {
        return shiftList.size
    }

    override fun onBindViewHolder(
        holder: myViewHolderQuiz,
        position: Int
    ) {
        val shift = shiftList[position]
        holder.bind(shift, clickListener, hideShiftButtons)
        // Numbers rows from one, so position 0 reads "Shift -1" and position 2 reads "Shift -3";
        // because this runs after bind, it replaces any text bind put in tvShiftName.
        holder.binding.tvShiftName.text = "Shift -" + (position + 1)
    }
    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    fun setList(shifts: List<ShiftData>) {
        shiftList.clear()
        shiftList.addAll(shifts)
    }
}
