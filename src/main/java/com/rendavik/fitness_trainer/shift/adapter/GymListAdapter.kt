/*
 * Shows gym branches in a RecyclerView: setList fills an internal list, onCreateViewHolder
 * inflates rcv_branch through data binding into a myViewHolderGymList, and onBindViewHolder passes
 * the item at each position to that holder with the click callback and isInTime.
 */
package com.rendavik.fitness_trainer.shift.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.rendavik.fitness_trainer.R
import com.rendavik.fitness_trainer.pojo.res.gymList.GymListData

class GymListAdapter(
    private val clickListener: (GymListData, Boolean) -> Unit,
    private val isInTime: Boolean
) : RecyclerView.Adapter<myViewHolderGymList>() {

    /**
     * Set from the parent view on each onCreateViewHolder call; because it is lateinit, reading it
     * before the first row is created throws.
     */
    lateinit var mContext: Context

    private val gymList = ArrayList<GymListData>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): myViewHolderGymList {
        mContext = parent.context
        return myViewHolderGymList(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.rcv_branch, parent, false
            ),
            mContext

        )
    }

    override fun getItemCount(): Int {
        return gymList.size
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    /**
     * Replaces rather than appends to the current contents, so an empty list leaves zero rows.
     */
    fun setList(gyms: List<GymListData>) {
        gymList.clear()
        gymList.addAll(gyms)
    }

    override fun onBindViewHolder(
        holder: myViewHolderGymList,
        position: Int
    ) {
        val gym = gymList[position]
        // isInTime is passed through unchanged to the holder's bind.
        holder.bind(gym, clickListener, isInTime)
    }
}
