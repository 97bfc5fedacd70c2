/*
 * Lists gym categories, each row showing an icon and a label chosen from the item's gymtype.
 * Matching ignores case, so "Yoga" and "yoga" both pick the yoga drawable, while the label keeps
 * the original spelling.
 */
package com.rendavik.fitness_trainer.GymProfile

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.rendavik.fitness_trainer.BaseRecyclerAdapter
import com.rendavik.fitness_trainer.Model.CategoryNames
import com.rendavik.fitness_trainer.R

class CategoryRecyclerAdapter(context: Context, list: List<CategoryNames>, homeFragment: GymProfileBase) : BaseRecyclerAdapter<CategoryNames>(context, list) {

    internal var fragment: GymProfileBase = homeFragment
    var context = homeFragment            //stores the context of the usage

    val TAG = "StarMarkAdapter"

    override fun getLayout(): Int {
        return R.layout.rcv_gymtype
    }

    override fun getViewHolder(view: View): CustomViewHolder {
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {

        val model = list[position]
        val bodyHolder = holder as ViewHolder

        // Each known type is compared in lower case and sets both its drawable and the label. For
        // example, "Spa" lowercases to "spa" and takes the last branch. A value that matches none
        // of the five leaves both views as the holder last had them.
        if (model.gymtype.toLowerCase() == "gym") {
            bodyHolder.imgType.setImageResource(R.drawable.gym)
            bodyHolder.tvFor.text = model.gymtype
        } else if (model.gymtype.toLowerCase() == "dance") {
            bodyHolder.imgType.setImageResource(R.drawable.dance)
            bodyHolder.tvFor.text = model.gymtype

        } else if (model.gymtype.toLowerCase() == "yoga") {
            bodyHolder.imgType.setImageResource(R.drawable.yoga)
            bodyHolder.tvFor.text = model.gymtype

        } else if (model.gymtype.toLowerCase() == "sports") {
            bodyHolder.imgType.setImageResource(R.drawable.sports)
            bodyHolder.tvFor.text = model.gymtype

        } else if (model.gymtype.toLowerCase() == "spa") {
            bodyHolder.imgType.setImageResource(R.drawable.spa)
            bodyHolder.tvFor.text = model.gymtype

        }

    }


    /**
     * Holds the image and label views, found once when the row is created.
     */
    class ViewHolder : BaseRecyclerAdapter.CustomViewHolder {
        val imgType: ImageView
        val tvFor: TextView

        constructor(itemView: View) : super(itemView) {
            tvFor = itemView.findViewById(R.id.tvFor)
            imgType = itemView.findViewById(R.id.imgType)
        }
    }
}
