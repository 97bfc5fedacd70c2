/*
 * Fills allowed-user rows from AllowtedUser models and forwards a tapped row's branch and user
 * JSON to the host. It supplies the rcv_allowteduser layout and the ViewHolder factory that
 * BaseRecyclerAdapter asks for through getLayout and getViewHolder. It binds rows from the
 * inherited list and holds the host as fragment, context and selectUser listener.
 */
package com.rendavik.fitness_trainer.AllowtedUser

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.rendavik.fitness_trainer.BaseRecyclerAdapter
import com.rendavik.fitness_trainer.Model.AllowtedUser
import com.rendavik.fitness_trainer.R

import org.json.JSONObject

class AllowtedUserRecyclerAdapter(
    context: Context,
    list: List<AllowtedUser>,
    homeFragment: AllowtedUsers
) :
    BaseRecyclerAdapter<AllowtedUser>(context, list) {
    internal var fragment: AllowtedUsers
    var context: AllowtedUsers

    val TAG = "StarMarkAdapter"

    var del: selectUser

    init {
        fragment = homeFragment
        this.context = homeFragment

        // Throws ClassCastException during construction unless the host implements selectUser.
        del = homeFragment as selectUser
    }

    class ViewHolder(itemView: View) : CustomViewHolder(itemView) {
        val tvGoal: TextView = itemView.findViewById(R.id.tvGoal)
        val tvUserName: TextView = itemView.findViewById(R.id.tvUserName)
        val tvBranchName: TextView = itemView.findViewById(R.id.tvBranchName)
        val tvStartDate: TextView = itemView.findViewById(R.id.tvStartDate)
        val tvEndDate: TextView = itemView.findViewById(R.id.tvEndDate)
        var img_logo: ImageView = itemView.findViewById(R.id.imgLogo)
        val llUser: LinearLayout = itemView.findViewById(R.id.llUser)
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val subjectmodel = list[position]
        // The cast holds because getViewHolder only ever builds this ViewHolder.
        val holder = holder as ViewHolder
        holder.tvUserName.setText(subjectmodel.userName)
        holder.tvBranchName.setText(subjectmodel.brancName)
        // Unlike the other adapter there is no placeholder here, so a null goal prints as "Goal :
        // null".
        holder.tvGoal.setText("Goal : " + subjectmodel.goal)
        holder.tvStartDate.setText("Start Date : " + subjectmodel.startdate)
        holder.tvEndDate.setText("Renewal Date : " + subjectmodel.renewaldate)
        // Glide takes the host, so the load follows its lifecycle, and the no_image drawable shows
        // when loading fails.
        Glide.with(fragment).load(subjectmodel.logo).error(R.drawable.no_image)
            .into(holder.img_logo)
        holder.llUser.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // The second argument joins name and id with a comma, so brancName "Central" and
                // branchId "12" give "Central,12".
                del.onUserSelected(
                    subjectmodel.branchId,
                    subjectmodel.brancName + "," + subjectmodel.branchId, subjectmodel.userObject
                )
            }
        })
    }

    override fun getViewHolder(view: View): CustomViewHolder {
        return ViewHolder(view)
    }

    interface selectUser {
        fun onUserSelected(branchId: String, gymName: String, userdata: JSONObject)
    }

    override fun getLayout(): Int {
        return R.layout.rcv_allowteduser
    }
}
