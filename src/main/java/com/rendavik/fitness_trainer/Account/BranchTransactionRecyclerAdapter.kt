package com.rendavik.fitness_trainer.Account

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.rendavik.fitness_trainer.Attendance.Branch
import com.rendavik.fitness_trainer.BaseRecyclerAdapter
import com.rendavik.fitness_trainer.R

/**
 * Lists branches with their transaction counts.
 */
class BranchTransactionRecyclerAdapter(
    context: Context,
    list: MutableList<Branch>,
    homeFragment: TransactionActivity
) :
    BaseRecyclerAdapter<Branch>(context, list) {
    internal var fragment: TransactionActivity
    var context: TransactionActivity
    val TAG = "StarMarkAdapter"
    var del: selectBranch
    /** Set once a single branch has opened by itself, so a later bind of its row does not reopen it. */
    var autoSelected = false

    init {
        this.context = homeFragment
        this.fragment = homeFragment
        this.del = this.context
    }

    interface selectBranch {
        fun onBracnSelected(branchId: String, gymName: String)
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val branch = list.get(position)

        val viewHolder = holder as ViewHolder

        viewHolder.tvCenterName.setText(branch.centerName)
        viewHolder.tvBranchName.setText(branch.branchname)
        // The count is shown as the text the server sent.
        viewHolder.tvTransaction.setText("Number of Transaction : "+branch.transactionCount)

        // The same image serves as placeholder and error, so a missing logo and a failed load look
        // alike.
        Glide.with(context)
            .load(branch.logo)
            .placeholder(R.drawable.no_image)
            .error(R.drawable.no_image)
            .into(viewHolder.imgLogo)



        // With only one branch it is selected right away
        if (list.size == 1 && !autoSelected){
            // This runs from binding, not from the list being set, so autoSelected keeps it to
            // the first bind. gymName is "centre,branch", e.g. "Alpha,North".
            autoSelected = true
            val gymName = branch.centerName+","+branch.branchname
            del.onBracnSelected(branch.branchId,gymName)
        }

        viewHolder.llBranch.setOnClickListener(View.OnClickListener {
            val gymName = branch.centerName+","+branch.branchname
            del.onBracnSelected(branch.branchId,gymName)
        })

    }


    override fun getViewHolder(view: View): CustomViewHolder {
        return ViewHolder(view)
    }

    override fun getLayout(): Int {
        return R.layout.rcv_branch
    }

    class ViewHolder(itemView: View) : CustomViewHolder(itemView) {
        val tvCenterName : TextView
        val tvBranchName : TextView
        var imgLogo : ImageView
        val llBranch : LinearLayout
        val tvTransaction : TextView

        init {

            tvCenterName = itemView.findViewById(R.id.tvCenterName)
            tvBranchName = itemView.findViewById(R.id.tvBranchName)
            imgLogo = itemView.findViewById(R.id.img_logo)
            llBranch = itemView.findViewById(R.id.llBranch)
            tvTransaction = itemView.findViewById(R.id.tvTransaction)

        }

    }


}
