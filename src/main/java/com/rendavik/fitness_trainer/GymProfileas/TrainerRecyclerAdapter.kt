/*
 * Binds Trainers records into rows of a trainer list and reports taps back to the hosting
 * GymProfileBase. getLayout and getViewHolder supply the row layout and holder type to
 * BaseRecyclerAdapter. onBindViewHolder casts the holder back and fills the name, trainerFor text,
 * rating, review, certified badge and photo. The host fragment is stored three times: as context,
 * as the Glide lifecycle owner and as the SelectedTrainer listener. The assignment in init means
 * it must implement that interface.
 */
package com.rendavik.fitness_trainer.GymProfileas

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView

import com.bumptech.glide.Glide
import com.rendavik.fitness_trainer.BaseRecyclerAdapter
import com.rendavik.fitness_trainer.GymProfile.GymProfileBase
import com.rendavik.fitness_trainer.Model.Trainers
import com.rendavik.fitness_trainer.R

import org.json.JSONObject

class TrainerRecyclerAdapter(
    context: Context,
    list: List<Trainers>,
    homeFragment: GymProfileBase
) : BaseRecyclerAdapter<Trainers>(context, list) {
    var context: GymProfileBase
    internal var fragment: GymProfileBase
    val TAG = "StarMarkAdapter"
    override fun onBindViewHolder(
        holder: CustomViewHolder,
        position: Int
    ) {
        val trainer = list[position]
        // The cast holds because getViewHolder always returns this ViewHolder. A holder of any
        // other type would throw here.
        val holder1 =
            holder as ViewHolder
        holder1.tvTrainerName.setText(trainer.name)
        holder1.tvTrainerFor.setText(trainer.trainerFor)
        // The rating is converted with toFloat, so a value of 4 is set on the RatingBar as 4.0.
        holder1.rbRating.setRating(trainer.rating.toFloat())
        holder1.tvReview.setText(trainer.review)
        // Both branches set visibility because rows are recycled. GONE also removes the badge's
        // space, unlike INVISIBLE.
        if (trainer.isCertified) {
            holder1.imgCertified.visibility = View.VISIBLE
        } else {
            holder1.imgCertified.visibility = View.GONE
        }
        // Glide is tied to the fragment, so the load follows that fragment's lifecycle.
        Glide.with(fragment).load(trainer.profilePic).into(holder1.imgLogo);
        holder1.llTrainer.setOnClickListener(View.OnClickListener {

            // The click captures the trainer bound at this position and passes its raw JSON and id
            // to the host.
            del.onSelectedTrainer(trainer.trainerObject, trainer.trainerId)
        })

    }

    override fun getViewHolder(view: View): CustomViewHolder {
        return ViewHolder(view)
    }

    override fun getLayout(): Int {
        return R.layout.rcv_trainer_gym_prof
    }

    /**
     * Implemented by the host so that a tapped row can hand over the trainer's JSON and id.
     */
    interface SelectedTrainer {
        fun onSelectedTrainer(
            jsonObject: JSONObject,
            trainerId: String
        )
    }

    /**
     * Declared lateinit but assigned in init, so it is set before any row is bound.
     */
    internal lateinit var del: SelectedTrainer;

    init {
        this.context = homeFragment
        fragment = homeFragment
        del = homeFragment
    }


    class ViewHolder(itemView: View) : CustomViewHolder(itemView) {
        val imgLogo: ImageView
        val imgCertified: ImageView
        val tvTrainerName: TextView
        val tvTrainerFor: TextView
        val rbRating: RatingBar
        val llTrainer: LinearLayout;
        var tvReview: TextView

        init {
            imgLogo = itemView.findViewById<ImageView>(R.id.imgTrainer)
            imgCertified = itemView.findViewById<ImageView>(R.id.imgCertified)
            tvTrainerName = itemView.findViewById<TextView>(R.id.tvTrainerName)
            tvTrainerFor = itemView.findViewById<TextView>(R.id.tvTrainerFor)
            rbRating = itemView.findViewById<RatingBar>(R.id.rbTrainer)
            llTrainer = itemView.findViewById<LinearLayout>(R.id.llTrainer)
            tvReview = itemView.findViewById<TextView>(R.id.tvReview)
        }
    }
}
