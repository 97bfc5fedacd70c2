/*
 * Shows Branch items in rcv_branch rows, each with its center name, branch name and Glide-loaded
 * logo. It reports a chosen branch to the FragmentGymList passed in the constructor through the
 * selectBranch interface. The init block installs that fragment as the listener. A branch is
 * reported when its row is tapped, or during binding when the list holds exactly one branch.
 */
package com.rendavik.fitness_trainer.Bottom_fragment.Fragment.AssignedUser

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.rendavik.fitness_trainer.Attendance.Branch
import com.rendavik.fitness_trainer.BaseRecyclerAdapter
import com.rendavik.fitness_trainer.R

class BranchListRecyclerAdapter(
    context: Context,
    list: List<Branch>,
    homeFragment: FragmentGymList,
) : BaseRecyclerAdapter<Branch>(context, list) {
    var context = homeFragment
    val TAG = "StarMarkAdapter"
    var del: selectBranch
    internal var fragmentGymList = homeFragment
    override fun getViewHolder(view: View): CustomViewHolder {
        return ViewHolder(view)
    }

    override fun getLayout(): Int
        {
            return R.layout.rcv_branch
        }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val subjectmodel: Branch = list!![position]
        val holder1 = holder as ViewHolder
        holder1.tvCenterName.text = subjectmodel.centerName
        holder1.tvBranchName.text = subjectmodel.branchname
        // No error drawable is set here, so when the logo fails to load the ImageView keeps
        // whatever Glide leaves in it.
        Glide.with(fragmentGymList).load(subjectmodel.logo).into(holder1.img_logo)
        // A single branch is selected without waiting for a click
        if (list!!.size == 1) {
            del.onBracnSelected(
                subjectmodel.branchId,
                subjectmodel.centerName,
                subjectmodel.branchname
            )
        }
        holder1.llBranch.setOnClickListener {
            del.onBracnSelected(
                subjectmodel.branchId,
                subjectmodel.centerName,
                subjectmodel.branchname
            )
        }
    }

    internal class ViewHolder(itemView: View) : CustomViewHolder(itemView) {
        val tvCenterName: TextView = itemView.findViewById(R.id.tvCenterName)
        val tvBranchName: TextView = itemView.findViewById(R.id.tvBranchName)
        var img_logo: ImageView = itemView.findViewById(R.id.img_logo)
        val llBranch: LinearLayout = itemView.findViewById(R.id.llBranch)

    }

    /**
     * The listener receives the branch id, the center name as gymName, and the branch name.
     */
    interface selectBranch {
        fun onBracnSelected(branchId: String, gymName: String, branchName: String)
    }

    /**
     * The same fragment object fills both the del and fragmentGymList roles.
     */
    init {
        del = homeFragment
    }
}
