/*
 * Binds each GymList item to a gym card row, filling text, logo, rating tint and a nested list of
 * amenities, and reports card clicks to the hosting fragment. The fragment passed in is used three
 * ways: as the source of colour resources, as the lifecycle owner for Glide image loads, and,
 * through the SelectedGym interface, as the receiver of the chosen gym. getLayout and
 * getViewHolder give the base adapter the row layout and its holder. Each bound row then gets its
 * own PackageAdapter for that gym's amenities.
 */
package com.rendavik.fitness_trainer.Discover

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.PorterDuff
import android.graphics.Shader
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.gallaria.com.fitness.Models.GymList

import com.bumptech.glide.Glide
import com.rendavik.fitness_trainer.BaseRecyclerAdapter
import com.rendavik.fitness_trainer.Model.Amenities
import com.rendavik.fitness_trainer.R

import org.json.JSONObject

/**
 * The homeFragment argument must be a GymListFrgamnet that also implements SelectedGym, since init
 * assigns it to del.
 */
class GymListRecyclerAdapter(context: Context, list: MutableList<GymList>, homeFragment: GymListFrgamnet) :
        BaseRecyclerAdapter<GymList>(context, list) {
    internal var fragment: GymListFrgamnet
    var context: Context
    val TAG = "StarMarkAdapter"
    internal lateinit var del: SelectedGym

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val gym = list!![position]
        // getViewHolder below creates ViewHolder instances, which is what lets this downcast hold
        // for rows built by this adapter.
        val holder = holder as ViewHolder?

        holder!!.tvGymName.text = gym!!.centreName
        holder!!.tvLocality.text = gym!!.locality
        holder.tvreview.text = "review - " + gym.review
        holder.tvPlanPrice.text = "₹ " + gym.plan
        holder.tvPlanValidity.text = gym.planVlaiduty
        holder.tvEsatblished.text = "(Since - " + gym.since + ")"

        // A plan of "NA" hides both the price and its "starts from" label. Any other value, say
        // "999", shows "₹ 999". The else branch has to restore VISIBLE because a recycled row may
        // still be GONE from an earlier "NA" gym.
        if (gym.plan.equals("NA")) {
            holder.tvPlanPrice.visibility = View.GONE
            holder.tvStartFrom.visibility = View.GONE
        } else {
            holder.tvPlanPrice.visibility = View.VISIBLE
            holder.tvStartFrom.visibility = View.VISIBLE
            holder.tvPlanPrice.text = "₹ " + gym.plan
        }

        Log.d("subjectmodel.review", gym.review)
        holder.tvGymName!!.text = gym.centreName
        // The gradient runs from the origin to the measured text width and the text size. Both
        // stops are black, so the name draws in solid black, and CLAMP repeats the edge colour
        // past those bounds.
        val width = holder.tvGymName!!.paint.measureText(gym.centreName)
        val textShader: Shader = LinearGradient(0f, 0f, width, holder.tvGymName!!.textSize, intArrayOf(fragment.resources.getColor(R.color.black), fragment.resources.getColor(R.color.black)), null, Shader.TileMode.CLAMP)
        holder.tvGymName!!.paint.shader = textShader
        // SRC_IN keeps the star shapes' alpha but replaces their colours with the ratingBar
        // colour.
        holder.ratingBar!!.progressDrawable.setColorFilter(fragment.resources.getColor(R.color.ratingBar), PorterDuff.Mode.SRC_IN)

        // Loads are tied to the fragment's lifecycle, and the no_image drawable is shown if the
        // logo fails to load.
        Glide.with(fragment!!).load(gym!!.centreLogo).error(R.drawable.no_image).into(holder.imgLogo)
        val amenities = gym.arrayListAmenites as ArrayList<Amenities>
        // A fresh adapter and layout manager are built on every bind, so a recycled row never
        // keeps an earlier gym's amenities.
        val adapter = PackageAdapter(amenities)
        holder.rcv_amenities.adapter = adapter
        holder.rcv_amenities.layoutManager = LinearLayoutManager(context)

        // The click hands the host this gym's raw JSON object and its branch id.
        holder.cd_gym.setOnClickListener {
            del.onSelectedGym(gym.gymObject, gym.branchId)
        }
        holder.cd_gym.setOnClickListener {
            del.onSelectedGym(gym.gymObject, gym.branchId)
        }
    }

    override fun getViewHolder(view: View): CustomViewHolder {
        return ViewHolder(view)
    }

    override fun getLayout(): Int {
        return R.layout.rcv_disover
    }

    /**
     * All view lookups run once, when the holder is created, so binding only sets values.
     */
    class ViewHolder(itemView: View) : CustomViewHolder(itemView) {
        val imgLogo: ImageView
        val tvGymName: TextView
        val llHead: LinearLayout
        val llBottom: LinearLayout
        val cd_gym: CardView
        val tvLocality: TextView
        val tvreview: TextView
        val tvPlanPrice: TextView
        val tvPlanValidity: TextView
        val rcv_amenities: RecyclerView
        val ratingBar: RatingBar
        val tvEsatblished: TextView
        val tvStartFrom: TextView

        init {
            imgLogo = itemView.findViewById(R.id.imgLogo)
            tvGymName = itemView.findViewById(R.id.tvGymName)
            llHead = itemView.findViewById(R.id.llHead)
            llBottom = itemView.findViewById(R.id.llBottom)
            cd_gym = itemView.findViewById(R.id.cd_gym)
            tvLocality = itemView.findViewById(R.id.tvLocality)
            tvreview = itemView.findViewById(R.id.tvreview)
            tvPlanPrice = itemView.findViewById(R.id.tvPlanPrice)
            tvPlanValidity = itemView.findViewById(R.id.tvPlanValidity)
            rcv_amenities = itemView.findViewById(R.id.rcv_amenities)
            ratingBar = itemView.findViewById(R.id.ratingBar)
            tvEsatblished = itemView.findViewById(R.id.tvEsatblished)
            tvStartFrom = itemView.findViewById(R.id.tvStartFrom)
        }
    }

    /**
     * Shows one text row per amenity, using the rcv_amenities layout and the service field of each
     * entry.
     */
    inner class PackageAdapter(internal var packageList: ArrayList<Amenities>) :
            RecyclerView.Adapter<PackageAdapter.MyViewHolder>() {

        override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): MyViewHolder {
            val itemView = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.rcv_amenities, viewGroup, false)
            return MyViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            holder.tvAmenities.text = packageList[position].service
        }

        override fun getItemCount(): Int {
            return packageList.size
        }

        inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            internal var tvAmenities: TextView

            init {
                tvAmenities = itemView.findViewById(R.id.tvAmenities)
            }
        }

    }

    /**
     * The host receives the chosen gym's JSON and branch id.
     */
    interface SelectedGym {
        fun onSelectedGym(jsonObject: JSONObject, branchId: String)
    }

    /**
     * This runs after the property declarations above, so fragment and context are set before any
     * bind reads them.
     */
    init {
        fragment = homeFragment
        this.context = context
        // Assigning here also fills the lateinit del before any bind can use it.
        del = homeFragment
    }
}
