/*
 * Fills one branch row from a GymListData: the centre and branch names go into text views, Glide
 * loads the logo into the image view using the stored context, and a tap on the row calls the
 * callback with the item and true.
 */
package com.rendavik.fitness_trainer.shift.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.rendavik.fitness_trainer.databinding.RcvBranchBinding
import com.rendavik.fitness_trainer.pojo.res.gymList.GymListData

class myViewHolderGymList(
    val binding: RcvBranchBinding,
    var mContext: Context
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(
        gymList: GymListData,
        clickListener: (GymListData, Boolean) -> Unit,
        isInTime: Boolean
    ) {

        binding.tvCenterName.text = gymList.branch.centreName
        binding.tvBranchName.text = gymList.branch.branchName
        Glide.with(mContext).load(gymList.branch.logo).into(binding.imgLogo)
        binding.llBranch.setOnClickListener {
            clickListener(gymList, true)
        }


    }
}
