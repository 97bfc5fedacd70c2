/*
 * Binds a list of Branch objects to rcv_branch_review rows inside the AboutGym fragment. Each row
 * shows the center name, the branch name and a logo loaded with Glide. Tapping the row opens
 * ReviewListActivity for that branch. Tapping the add-review button passes the branch back to the
 * fragment through selectBranch. The one fragment given to the constructor is used for resources,
 * for Glide, for starting activities and as the selectBranch listener.
 */
package com.rendavik.fitness_trainer.ContactUs

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.gallaria.com.fitness.Feedback.Fragment.AboutGym
import com.bumptech.glide.Glide
import com.rendavik.fitness_trainer.Adapter.RecycleBaseAdapter
import com.rendavik.fitness_trainer.Attendance.Branch
import com.rendavik.fitness_trainer.R
import com.rendavik.fitness_trainer.Review.ReviewListActivity

class GymListAdapter(context: Context, list: List<Branch>, homeFragment: AboutGym) : RecycleBaseAdapter<Branch>(context, list) {
    internal var fragment: AboutGym
    lateinit var del: selectBranch
    val TAG = "StarMarkAdapter"
    var context:AboutGym = homeFragment

    init {
        fragment = homeFragment
        // This assignment compiles only because AboutGym implements selectBranch, so the same
        // fragment receives the add-review taps.
        del = homeFragment
    }

    /**
     * Implemented by the hosting fragment. The call site passes the centerName as gymName.
     */
    interface selectBranch {
        fun onBracnSelected(branchId: String, gymName:String,branchName: String)
    }

    override fun getViewHolder(view: View): CustomViewHolder {
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val branch = list[position]
        val holder = holder as ViewHolder

        holder.tvCenterName.text=branch.centerName
        holder.tvBranchName.text=branch.branchname
        holder.tvTransaction.setTextColor(fragment.resources.getColor(R.color.orange_dark))
        // Passing the fragment to Glide ties the image load to the fragment's lifecycle.
        Glide.with(fragment).load(branch.logo).into(holder.img_logo)


        // Listeners are set on every bind, replacing the one from the row's previous branch, so a
        // recycled row always acts on the branch it currently shows.
        holder.llBranch.setOnClickListener {
            fragment.startActivity(Intent(fragment.activity, ReviewListActivity::class.java).putExtra("branchId", branch.branchId)
                .putExtra("branchName", branch.branchname).putExtra("centerName", branch.centerName))
        }
        holder.btnAddReview.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View?) {

                    // Argument order is branchId, then centerName, then branchname, matching the
                    // branchId, gymName and branchName parameters.
                    del.onBracnSelected( branch.branchId,branch.centerName,branch.branchname)

            }
        })

    }

    /**
     * This layout must contain all six IDs that ViewHolder looks up.
     */
    override fun getLayout(): Int {
        return R.layout.rcv_branch_review
    }

    /**
     * Looks up the row's views once when the holder is created, so onBindViewHolder only sets
     * their contents.
     */
    class ViewHolder(itemView: View) : RecycleBaseAdapter.CustomViewHolder(itemView) {

        val tvCenterName: TextView
        val tvBranchName: TextView
        var tvTransaction:TextView
        var img_logo: ImageView
        val llBranch:LinearLayout
        val btnAddReview:Button

        init {
            // Each of these IDs must exist in rcv_branch_review. A missing view makes its assignment
            // throw when the holder is created.
            tvCenterName = itemView.findViewById(R.id.tvCenterName)
            tvBranchName = itemView.findViewById(R.id.tvBranchName)
            tvTransaction = itemView.findViewById(R.id.tvTransaction)
            img_logo = itemView.findViewById(R.id.img_logo)
            llBranch = itemView.findViewById(R.id.llBranch)
            btnAddReview=itemView.findViewById(R.id.btnAddReview)

        }

    }

}
