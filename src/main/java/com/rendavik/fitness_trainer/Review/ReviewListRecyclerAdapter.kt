/*
 * Shows each Review in the list as a row of the rcv_review layout in a RecyclerView. getLayout and
 * getViewHolder tell BaseRecyclerAdapter which row layout and holder type to use. onBindViewHolder
 * casts the holder back to the nested ViewHolder and copies the review's fields into its views. It
 * then tints the rating bar and loads the profile picture with Glide, using the activity for both.
 */
package com.rendavik.fitness_trainer.Review

import android.content.Context
import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import com.bumptech.glide.Glide
import com.rendavik.fitness_trainer.BaseRecyclerAdapter
import com.rendavik.fitness_trainer.Model.Review
import com.rendavik.fitness_trainer.R

/**
 * The Context argument goes to the base adapter, while homeFragment, the hosting activity, is kept
 * for resource lookups and Glide.
 */
class ReviewListRecyclerAdapter(context: Context, list: List<Review>, homeFragment: ReviewListActivity) :
    BaseRecyclerAdapter<Review>(context, list){


    /**
     * Supplies the rating colour and acts as Glide's lifecycle owner, so image loads stop with the
     * activity.
     */
    internal var fragment = homeFragment
    var context = homeFragment
    val TAG = "StarMarkAdapter"
    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val review: Review = list[position]

        // The cast only holds because getViewHolder always builds this ViewHolder; any other
        // holder type here would throw ClassCastException.
        holder as ViewHolder
        holder.tvRateStaus.text = review.reviewStatus
        // The date string is shown exactly as received, with no parsing or formatting.
        holder.tvDate.text = "Posted : " + review.date
        holder.ratingBar.rating = review.rating
        // The same float drives the stars and the text label, so a rating of 4.5 shows four and a
        // half stars and "4.5".
        holder.tvrating.text = review.rating.toString()
        holder.tvDescription.text = review.description
        holder.tvUserName.text = review.userName

        // SRC_IN swaps every star's colour for the ratingBar colour while keeping the star shapes.
        holder.ratingBar.progressDrawable.setColorFilter(
            fragment.resources.getColor(R.color.ratingBar),
            PorterDuff.Mode.SRC_IN
        )

        Glide.with(fragment).load(review.profilePic)
            .into(holder.imgLogo)

    }

    class ViewHolder : BaseRecyclerAdapter.CustomViewHolder {
        val imgLogo:ImageView
        val tvRateStaus:TextView
        val tvDate:TextView
        val ratingBar:RatingBar
        val tvrating :TextView
        var tvDescription:TextView
        var tvUserName:TextView
        var tvMember:TextView

        constructor(itemView: View) : super(itemView) {
            imgLogo = itemView.findViewById(R.id.imgLogo)
            tvRateStaus = itemView.findViewById(R.id.tvRateStaus)
            tvDate = itemView.findViewById(R.id.tvDate)
            ratingBar = itemView.findViewById(R.id.ratingBar)
            tvrating = itemView.findViewById(R.id.tvrating)
            tvDescription = itemView.findViewById(R.id.tvDescription)
            tvUserName = itemView.findViewById(R.id.tvUserName)
            tvMember = itemView.findViewById(R.id.tvMember)
        }

    }

    override fun getLayout(): Int {
        return R.layout.rcv_review
    }

    override fun getViewHolder(view: View): CustomViewHolder {
        return ViewHolder(view)
    }
}
