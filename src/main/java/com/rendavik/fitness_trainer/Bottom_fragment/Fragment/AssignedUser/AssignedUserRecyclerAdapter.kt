/*
 * Turns each AllowtedUser into a row of the rcv_allowteduser layout, showing the user name, branch
 * name, goal, start and renewal dates, and a logo loaded with Glide. A tap on a row is passed to
 * the AssignedUserFragment given in the constructor, which the init block stores as the selectUser
 * listener. The listener receives the branch id, a name string built from the branch name and id,
 * and the user's raw JSON.
 */
package com.rendavik.fitness_trainer.Bottom_fragment.Fragment.AssignedUser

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

/**
 * Adapter for assigned-user rows.
 */
class AssignedUserRecyclerAdapter(
    context: Context,
    list: List<AllowtedUser>,
    homeFragment: AssignedUserFragment,
) : BaseRecyclerAdapter<AllowtedUser>(context, list) {
    var context: AssignedUserFragment = homeFragment
    val TAG = "StarMarkAdapter"
    var del: selectUser
    internal var fragment: AssignedUserFragment = homeFragment
    override fun getViewHolder(view: View): CustomViewHolder {
        return ViewHolder(view)
    }

    override fun getLayout(): Int
        {
            return R.layout.rcv_allowteduser
        }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        // The non-null assertion throws a NullPointerException if the list is null.
        val subjectmodel: AllowtedUser = list!![position]
        val holder1 = holder as ViewHolder
        holder1.tvUserName.text = subjectmodel.userName
        holder1.tvBranchName.text = subjectmodel.brancName
        holder1.tvGoal.text = "Goal : " + subjectmodel.goal
        holder1.tvStartDate.text = "Start Date : " + subjectmodel.startdate
        holder1.tvEndDate.text = "Renewal Date : " + subjectmodel.renewaldate
        // Glide.with(fragment) ties the image load to the fragment's lifecycle, and
        // R.drawable.no_image is shown when the logo fails to load.
        Glide.with(fragment).load(subjectmodel.logo).error(R.drawable.no_image).into(holder1.img_logo)
        holder1.llUser.setOnClickListener {
            // The listener's gymName argument is built from the branch name, a comma and the
            // branch id. For example, "Downtown" and "42" become "Downtown,42".
            val s = subjectmodel.brancName + "," + subjectmodel.branchId
            del.onUserSelected(subjectmodel.branchId, s, subjectmodel.userObject)
        }
    }

    /**
     * Looks up each row view once when the holder is created, so onBindViewHolder only sets values
     * on views it already has.
     */
    internal class ViewHolder(itemView: View) : CustomViewHolder(itemView) {
        val tvGoal: TextView = itemView.findViewById(R.id.tvGoal)
        val tvUserName: TextView = itemView.findViewById(R.id.tvUserName)
        val tvBranchName: TextView = itemView.findViewById(R.id.tvBranchName)
        val tvStartDate: TextView = itemView.findViewById(R.id.tvStartDate)
        val tvEndDate: TextView = itemView.findViewById(R.id.tvEndDate)
        var img_logo: ImageView = itemView.findViewById(R.id.imgLogo)
        val llUser: LinearLayout = itemView.findViewById(R.id.llUser)

    }

    /**
     * Implemented by AssignedUserFragment, which receives the tapped row's branch id, the combined
     * name string and the user's JSON object.
     */
    interface selectUser {
        fun onUserSelected(branchId: String, gymName: String, userdata: JSONObject)
    }

    /**
     * del is declared without an initializer, so Kotlin requires this init block to assign it. It
     * always points at the same fragment that was passed in the constructor.
     */
    init {
        del = homeFragment
    }
}
