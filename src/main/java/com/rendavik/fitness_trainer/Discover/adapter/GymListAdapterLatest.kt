/*
 * Fills RecyclerView rows from a list of gym records, each row showing name, address, starting
 * plan price, establishment date, branch, audience, a recommended badge and either a sliding
 * gallery or a single logo. The adapter keeps the caller's list and the given fragment, which
 * serves as the receiver for both the explore and the contact callbacks. onCreateViewHolder
 * inflates a row, and its holder looks up every child view once. onBindViewHolder then refills
 * those views each time a row is shown or reused, and wires its buttons to the fragment.
 */
package com.rendavik.fitness_trainer.Discover.adapter

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.daimajia.slider.library.SliderLayout
import com.daimajia.slider.library.SliderTypes.BaseSliderView
import com.daimajia.slider.library.SliderTypes.TextSliderView
import com.rendavik.fitness_trainer.Discover.GymListFrgamnet
import com.rendavik.fitness_trainer.R
import com.rendavik.fitness_trainer.pojo.res.gymlistSignUp.GymData
import com.varunest.sparkbutton.SparkButton

class GymListAdapterLatest
    (
    context: Context,
    frag: GymListFrgamnet,
    gymData: List<GymData>
) : RecyclerView.Adapter<GymListAdapterLatest.GymListviewHolder>() {
    internal var fragment: GymListFrgamnet = frag
    private var gymListPOJO: ArrayList<GymData> = ArrayList()
    private var mContext: Context
    // Both callback fields are set to the same fragment in init, so the fragment type must
    // implement ExploreGyms and CallToGym for those assignments to compile.
    internal var del : ExploreGyms
    internal var contact : CallToGym

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GymListviewHolder {
        //inflate your layout and pass it to view holder
        val v = LayoutInflater.from(parent.context).inflate(R.layout.rcv_gym_list, parent, false)
        return GymListviewHolder(v)
    }

    // All steps run inside one try block, so an exception at any step is printed and ends binding
    // for that row only.
    override fun onBindViewHolder(holder: GymListviewHolder, position: Int) {
       try {

           holder.tvGymName.text = gymListPOJO[position].centreName
           holder.tvGymAddress.text = gymListPOJO[position].address1

           // A missing firstPlan and a plan without packages both show the same fallback text.
           // Otherwise the price is bolded under a heading, for example a price of 999 renders as
           // "Plan Start From", a break, then bold 999.
           gymListPOJO[position].firstPlan?.let {
               if (gymListPOJO[position].firstPlan?.packages != null) {
                   Log.d(TAG, "position " + gymListPOJO[position].firstPlan?.packages?.price)

                   holder.tvPlan.text = Html.fromHtml("Plan Start From<br /><b>\n" + gymListPOJO[position].firstPlan?.packages?.price +"</b>")
               } else {
                   holder.tvPlan.text = "No Plans Added."
               }
           } ?: run {
               holder.tvPlan.text = "No Plans Added."
           }

           holder.tvFrom.text = Html.fromHtml("Since<br /><b>" + gymListPOJO[position].establishDate + "</b>")
           holder.tvBranchName.text = gymListPOJO[position].branchName



           holder.tvGymFor.text =
               Html.fromHtml("For<br /><b>" + gymListPOJO[position].gymFor + "</b>")

           val recommended = gymListPOJO[position].recommended

           // Only the value 1 shows the badge, and any other value hides it. Both branches set
           // visibility so that a reused holder does not keep the badge of its earlier item.
           if (recommended == 1) {
               holder.tvRecommended.visibility = View.VISIBLE
           } else {
               holder.tvRecommended.visibility = View.GONE
           }


           // A non-null, non-empty gallery shows the slider with one slide per image URL and hides
           // the logo. Anything else hides the slider and loads the logo with Glide. Each branch
           // sets both visibilities because holders are reused across items.
           if (gymListPOJO[position].gallery != null && (!gymListPOJO[position].gallery.isEmpty()) && gymListPOJO[position].gallery.size > 0) {
               holder.img_gym.visibility = View.GONE
               holder.sliderLayout.visibility = View.VISIBLE

               // recycled holders still carry the slides of the previous item
               holder.sliderLayout.removeAllSliders()

               for (i in 0 until gymListPOJO[position].gallery.size) {


                   // Each gallery URL gets its own slide, scaled to fit, with a fresh empty Bundle
                   // attached.
                   val textSliderView: BaseSliderView = TextSliderView(mContext)

                   textSliderView
                       .image(gymListPOJO[position].gallery[i])
                       .setScaleType(BaseSliderView.ScaleType.Fit)

                   val sliderView = textSliderView.bundle(Bundle())

                   holder.sliderLayout.addSlider(sliderView)
               }

               holder.sliderLayout.setPresetTransformer(SliderLayout.Transformer.Accordion)
               // Sets the slider's auto-cycle duration to 3000 ms, which applies to the slides
               // just added.
               holder.sliderLayout.setDuration(3000)
           } else {
               holder.img_gym.visibility = View.VISIBLE
               holder.sliderLayout.visibility =View.GONE
               Glide.with(mContext).load(gymListPOJO[position].logo).into(holder.img_gym)
           }


           // The listeners capture the position value at bind time. Rebinding replaces them, so a
           // reused holder always reports the item it currently shows.
           holder.tv_Explore.setOnClickListener {
               del.onExplore(gymListPOJO[position],gymListPOJO[position].branchId)
           }


           holder.imgContact.setOnClickListener {
               contact.onContact(gymListPOJO[position].contactNumber)
           }

       }catch (e:Exception){
           e.printStackTrace()
       }

    }

    // The count reads the shared list each time, so it follows additions made by the caller once
    // they are notified.
    override fun getItemCount(): Int {
        return gymListPOJO.size
    }

    // The receiver gets the whole record along with its branchId, which is passed again as a
    // separate argument.
    interface ExploreGyms{
        fun onExplore(gymData: GymData, branchId: String?)
    }

    interface CallToGym{
        /**
         * The number comes straight from the record's contactNumber and may be null.
         */
        fun onContact(number : String?)
    }


    inner class GymListviewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var tvGymName: TextView
        internal var tvGymAddress: TextView
        internal var spark_button: SparkButton
        internal var imgContact: ImageView
        internal var img_gym: ImageView
        internal var tv_rating: TextView
        internal var tvPlan: TextView
        internal var tvFrom: TextView
        internal var tvOffer: TextView
        internal var tvBranchName: TextView
        internal var tvGymFor: TextView
        lateinit var sliderLayout: SliderLayout
        internal var tv_Explore: TextView
        internal var tvRecommended: TextView

        init {
            tvGymName = itemView.findViewById(R.id.tvGymName)
            tvGymAddress = itemView.findViewById(R.id.tvGymAddress)
            spark_button = itemView.findViewById(R.id.spark_button)
            imgContact = itemView.findViewById(R.id.imgContact)
            img_gym = itemView.findViewById(R.id.img_gym)
            tv_rating = itemView.findViewById(R.id.tv_rating)
            tvPlan = itemView.findViewById(R.id.tvPlan)
            tvFrom = itemView.findViewById(R.id.tvFrom)
            tvOffer = itemView.findViewById(R.id.tvoffer)
            tvBranchName = itemView.findViewById(R.id.tvBranchName)
            tvGymFor = itemView.findViewById(R.id.tvGymFor)
            sliderLayout = itemView.findViewById(R.id.daimajiaSlider1)
            tv_Explore = itemView.findViewById(R.id.tv_Explore)
            tvRecommended = itemView.findViewById(R.id.tvRecommended)
        }
    }

    // gymData must be an ArrayList, or its cast throws. The cast keeps the caller's list object, so
    // changes to it show here only after a notify call.
    init {
        gymListPOJO = gymData as ArrayList<GymData>
        mContext = context
        del = fragment
        contact = fragment
    }

    companion object{

        /**
         * This is the tag for the debug line that logs each bound plan price.
         */
        private val TAG = "GymListAdapter : "
    }

}
