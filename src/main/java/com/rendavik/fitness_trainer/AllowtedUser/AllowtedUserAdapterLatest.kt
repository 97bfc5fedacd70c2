/*
 * Shows allowed users as rows of name, branch, goal, start and end date and a profile picture, and
 * reports a tapped row's DataUser to the hosting screen. The constructor takes the host as both
 * Glide context and SelectUser listener. onCreateViewHolder inflates rcv_allowteduser, and
 * onBindViewHolder fills each row from userListPOJO, whose size is the row count.
 */
package com.rendavik.fitness_trainer.AllowtedUser

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.rendavik.fitness_trainer.BaseRecyclerAdapter
import com.rendavik.fitness_trainer.R
import com.rendavik.fitness_trainer.Utils.getBillingDate
import com.rendavik.fitness_trainer.pojo.res.allowtedUser.DataUser

import java.util.ArrayList

class AllowtedUserAdapterLatest(
    context: Context,
    userList: ArrayList<DataUser>,
    homeFragment: AllowtedUsers,
) : RecyclerView.Adapter<AllowtedUserAdapterLatest.ViewHolder>() {
    val TAG = "AllowtedUserAdapterLatest :"
    private var userListPOJO: ArrayList<DataUser> = ArrayList()
    var mContext: Context
    internal lateinit var del: SelectUser

    init {
        // the hosting screen serves both as the context and as the selection listener
        mContext = homeFragment
        // Keeps the caller's list reference itself, so later changes to that list reach the rows
        // only after the adapter is notified.
        this.userListPOJO = userList
        // The host must implement SelectUser, or this cast throws ClassCastException while the
        // adapter is being built, before any row exists.
        del = mContext as SelectUser
    }

    /**
     * Each !! throws NullPointerException when the row is created if the inflated layout lacks
     * that id.
     */
    class ViewHolder(itemView: View) : BaseRecyclerAdapter.CustomViewHolder(itemView) {
        val tvGoal = itemView.findViewById<TextView>(R.id.tvGoal)!!
        val tvUserName = itemView.findViewById<TextView>(R.id.tvUserName)!!
        val tvBranchName = itemView.findViewById<TextView>(R.id.tvBranchName)!!
        val tvStartDate = itemView.findViewById<TextView>(R.id.tvStartDate)!!
        val tvEndDate = itemView.findViewById<TextView>(R.id.tvEndDate)!!
        var img_logo = itemView.findViewById<ImageView>(R.id.imgLogo)!!
        val llUser = itemView.findViewById<LinearLayout>(R.id.llUser)!!
    }

    interface SelectUser {
        fun onUserSelected(dataUser: DataUser)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.tvUserName.text = userListPOJO[position].userData?.fullName
        holder.tvBranchName.text = userListPOJO[position].userData?.branch?.branchName
        // Null and empty aspirations both fall back to the placeholder, so an aspiration of ""
        // shows "Goal : Not Mentioned" rather than a bare label.
        if (userListPOJO[position].userData?.aspiration != null && userListPOJO[position].userData?.aspiration!!.isNotEmpty()) {

            holder.tvGoal.text = "Goal : " + userListPOJO[position].userData?.aspiration
        } else {
            holder.tvGoal.text = "Goal : Not Mentioned"
        }

        holder.tvStartDate.text =
            "Start date : " + getBillingDate().getConvertDateTime(userListPOJO[position].startDate)
        holder.tvEndDate.text =
            "End date : " + getBillingDate().getConvertDateTime(userListPOJO[position].endDate)
        Glide.with(mContext).load(userListPOJO[position].userData?.profilePic)
            .error(R.drawable.no_image)
            .into(holder.img_logo)
        // The listener captures the position passed to this bind and reports the DataUser stored
        // at that index when the row is tapped.
        holder.llUser.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                del.onUserSelected(userListPOJO[position])
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v: View =
            LayoutInflater.from(parent.context).inflate(R.layout.rcv_allowteduser, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return userListPOJO.size
    }
}
