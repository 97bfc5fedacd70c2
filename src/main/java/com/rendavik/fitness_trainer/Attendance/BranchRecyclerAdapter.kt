/*
 * Binds a list of Branch items to rows inflated from R.layout.rcv_branch and reports the chosen
 * branch back to the GymSelection host through the selectBranch callback. The host is stored as
 * fragment, which Glide loads against, and as del, which receives callbacks, so GymSelection must
 * be a selectBranch. A selection fires when a row is tapped or, if the list holds exactly one
 * item, while that item is bound.
 */
package com.rendavik.fitness_trainer.Attendance

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.rendavik.fitness_trainer.BaseRecyclerAdapter
import com.rendavik.fitness_trainer.R

class BranchRecyclerAdapter(context: Context, list: List<Branch>, homeFragment: GymSelection) :
    BaseRecyclerAdapter<Branch>(context, list) {
    var context: GymSelection
    var del: selectBranch
    internal var fragment: GymSelection = homeFragment
    val TAG = "StarMarkAdapter"


    init {
        this.context = homeFragment
        del = homeFragment
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val branch: Branch = list[position]
        val viewHolder: ViewHolder = holder as ViewHolder
        viewHolder.tvCenterName.setText(branch.centerName)
        viewHolder.tvBranchName.setText(branch.branchname)
        Glide.with(fragment).load(branch.logo).into(viewHolder.img_logo)
        // Auto-select when only one branch is available
        if (list.size == 1) {
            // This runs on every bind of the single row, so each rebind calls onBracnSelected
            // again.
            del.onBracnSelected(branch.branchId, branch.centerName, branch.branchname)
        }
        viewHolder.llBranch.setOnClickListener{
            del.onBracnSelected(branch.branchId, branch.centerName, branch.branchname)
        }
    }

    override fun getViewHolder(view: View): CustomViewHolder {
        return ViewHolder(view)
    }

    override fun getLayout(): Int {
        return R.layout.rcv_branch
    }

    class ViewHolder(itemView: View) : CustomViewHolder(itemView) {
        val tvCenterName: TextView
        val tvBranchName: TextView
        val llBranch: LinearLayout
        var img_logo : ImageView


        init {

            tvCenterName = itemView.findViewById(R.id.tvCenterName)
            tvBranchName = itemView.findViewById(R.id.tvBranchName)
            img_logo = itemView.findViewById(R.id.img_logo)
            llBranch = itemView.findViewById(R.id.llBranch)

        }
    }

    interface selectBranch {
        /**
         * Receives the branch id, the center name and the branch name, in that order; the center
         * name arrives as gymName.
         */
        public fun onBracnSelected(branchId: String,gymName :String ,branchName: String)
    }
}
