/*
 * Shows a list of service names in a RecyclerView, where each row gets the name as text and a logo
 * that Glide fetches from a remote address built from that name. The list passed to the
 * constructor is the backing store. getItemCount reports its size, and onBindViewHolder reads the
 * same index for both the text and the image address.
 */
package com.rendavik.fitness_trainer.GymProfile.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.rendavik.fitness_trainer.R

class ServicesAdapterLatest(
    context: Context, gymData: List<String>
) : RecyclerView.Adapter<ServicesAdapterLatest.GymListviewHolder>() {
    private var serviceNames = ArrayList<String>()
    private var mContext = context
    private var isHorizontal: Boolean? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GymListviewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.rcv_services, parent, false)
        return GymListviewHolder(view)
    }

    override fun onBindViewHolder(holder: GymListviewHolder, position: Int) {
        // Any failure while binding, such as an index past the end of the list, is only printed.
        // Because rows are recycled, the row keeps whatever it showed before.
        try {
            Log.d(TAG, "position " + serviceNames.get(position))
            holder.tvname.text = serviceNames.get(position)
            // The address is the fixed asset prefix, then the service name, then ".png", so a name
            // of Yoga requests Yoga.png. Names must match the remote file names exactly, including
            // case and spaces.
            var uri =
                "https://storage.example/fitness/assets/" + serviceNames.get(
                    position
                )+".png"
            Glide.with(mContext).load(uri).into(holder.logo)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun getItemCount(): Int {
        return serviceNames.size
    }

    inner class GymListviewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        internal var tvname: TextView
        internal var logo: ImageView


        init {
            tvname = itemView.findViewById<TextView>(R.id.tvServiceName)
            logo = itemView.findViewById<ImageView>(R.id.imgServiceName)
        }
    }

    init {
        // This casts rather than copies, so the caller's list must be an ArrayList or construction
        // throws. Later changes to that list appear only after the adapter is notified.
        serviceNames = gymData as ArrayList<String>

    }

    companion object {
        private const val TAG = "GymListAdapter : "
    }
}
