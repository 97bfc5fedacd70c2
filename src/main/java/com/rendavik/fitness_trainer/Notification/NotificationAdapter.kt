/*
 * Binds each NotificationsPojo to a rcv_notification row by overriding the layout, view-holder and
 * bind hooks of RecycleBaseAdapter, and opens a detail dialog when a row's logo or top area is
 * tapped. The NotificationActivity passed in is kept twice, as fragment and as context, and is
 * both the lifecycle owner for Glide image loads and the host for the dialog. Data flows from the
 * list, through onBindViewHolder into the holder's views, and from the tapped item into
 * ShowDialog.
 */
package com.rendavik.fitness_trainer.Notification

import android.app.Dialog
import android.content.Context
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import app.gallaria.com.fitness.Models.NotificationsPojo

import com.bumptech.glide.Glide
import com.rendavik.fitness_trainer.Adapter.RecycleBaseAdapter
import com.rendavik.fitness_trainer.R

class NotificationAdapter( context: Context,  list: List<NotificationsPojo>,homeFragment:NotificationActivity):RecycleBaseAdapter<NotificationsPojo>(context,list){
    internal lateinit var del: SelectedNotification
    internal var fragment: NotificationActivity
     var context:NotificationActivity
     val TAG = "StarMarkAdapter"

    /**
     * Callback contract for reporting a chosen notification by its id as a String.
     */
    interface SelectedNotification {
        fun onNotificationSelect(notificationId: String)
    }
     /**
      * Both fields point at the same activity instance; this context property is separate from the
      * Context given to the base constructor.
      */
     init {
        this.fragment=homeFragment
        this.context=homeFragment
    }
    override fun getLayout(): Int=  R.layout.rcv_notification

    /**
     * The cast to ViewHolder holds because getViewHolder only ever creates ViewHolder instances.
     */
    override fun onBindViewHolder(holder: RecycleBaseAdapter.CustomViewHolder, position: Int) {
        val notification = list[position]
        (holder as ViewHolder).tvGymName.text=notification.gymname
        holder.tv_Message.text=notification.message
        holder.tvDate.text=notification.date
        holder.tv_branch.text=notification.branch
        // Glide ties the load to the activity's lifecycle and shows R.drawable.logo when the logo
        // load fails.
        Glide.with(fragment)
            .load(notification.logo).error(R.drawable.logo).into(holder.imgLogo)

        // Listeners are set again on every bind, so a recycled row opens the dialog for its
        // current item, not a stale one.
        holder.imgLogo.setOnClickListener { v ->

            ShowDialog(notification.gymname,notification.message,notification.date,notification.branch)
            Log.d(TAG, "lltop")
        }
        holder.lltop.setOnClickListener { v ->
            ShowDialog(notification.gymname,notification.message,notification.date,notification.branch)
        }
    }

    /**
     * A new Dialog is built on every tap, and a null argument leaves its TextView blank.
     */
    private fun ShowDialog(gymname:String?,message:String?,date:String?,branch:String?){
        val dialog = Dialog(fragment, R.style.AlertDialogTheme)
        dialog.setContentView(R.layout.dialog_profile)
        val tvYes = dialog.findViewById<TextView>(R.id.tvYes)
        val tvExit = dialog.findViewById<TextView>(R.id.tvExit)
        val tvHeading = dialog.findViewById<TextView>(R.id.tvHeading)
        val tvMessage = dialog.findViewById<TextView>(R.id.tvMessage)
        val tvdate = dialog.findViewById<TextView>(R.id.tvdate)
        tvHeading.text=gymname
        tvMessage.text=message
        tvdate.text=date
        tvExit.text="Exit"
        // Only the exit button is shown; both buttons just close the dialog
        tvYes.visibility=View.GONE
        tvYes.text="Exit"
        tvYes!!.setOnClickListener { dialog.dismiss()
        }
        tvExit!!.setOnClickListener { dialog.dismiss()
        }
        dialog.show()
    }

    override fun getViewHolder(view: View): RecycleBaseAdapter.CustomViewHolder {
        return ViewHolder(view)
    }


    /**
     * Views are looked up once per holder, so binding only sets values.
     */
    class ViewHolder(itemView: View) : RecycleBaseAdapter.CustomViewHolder(itemView) {
        val imgLogo:ImageView =itemView.findViewById( R.id.imgLogo)
        val tvGymName:TextView=itemView.findViewById(R.id.tvGymName)
        val tvDate:TextView=itemView.findViewById(R.id.tvDate)
        val tv_branch:TextView=itemView.findViewById(R.id.tv_branch)
        val tv_Message:TextView=itemView.findViewById(R.id.tv_Message)
        val img_notification:ImageView=itemView.findViewById(R.id.img_notification)
        val lltop:LinearLayout=itemView.findViewById(R.id.lltop)
    }
}
