/*
 * Lists diet groups, and each row holds its own nested list of timed plan items. Binding a group
 * shows its upper-cased name, builds a new PackageAdapter over that group's dietPlanList with a
 * LinearLayoutManager, and wires the add button to addDiet. PackageAdapter is an inner class, so
 * delete taps on any item go through the outer dietDel. Both callbacks are the DietActivity passed
 * in, which must implement addDiet and dietDelete.
 */
package app.gallaria.com.fitness.Diet

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.gallaria.com.fitness.Models.DietAdd
import app.gallaria.com.fitness.Models.DietPlanInner

import com.rendavik.fitness_trainer.Adapter.RecycleBaseAdapter
import com.rendavik.fitness_trainer.Diet.DietActivity
import com.rendavik.fitness_trainer.R

import org.json.JSONObject

class DietAdapter(context: Context, list: List<DietAdd>, homeFragment: DietActivity) : RecycleBaseAdapter<DietAdd>(context, list) {

    var fragment = homeFragment
    internal lateinit var dietAdd: DietAdapter.addDiet
    internal lateinit var dietDel: dietDelete
    var mContext = context

    init {
        dietAdd = homeFragment
        dietDel = homeFragment
    }

    override fun onBindViewHolder(holder: RecycleBaseAdapter.CustomViewHolder, position: Int) {
        val dietList = list[position]
        val viewHolder = holder as ViewHolder

        viewHolder.tvdietname.setText(dietList.dietname.toUpperCase())

        // A new adapter and layout manager are made on every bind, so a recycled row never keeps
        // the previous group's items. The nested adapter holds the same dietPlanList object.
        val packageAdapter = PackageAdapter(dietList.dietPlanList, fragment)
        viewHolder.rcv_dietItem.setLayoutManager(LinearLayoutManager(fragment))
        viewHolder.rcv_dietItem.setAdapter(packageAdapter)

        viewHolder.imgAdd.setOnClickListener {
                // Sends the group's id, name and type with a new JSONObject that has no fields.
                dietAdd.onAddDiet(dietList.dietid, dietList.dietname, dietList.dietType, JSONObject())

        }

    }

    override fun getViewHolder(view: View): RecycleBaseAdapter.CustomViewHolder {
        return ViewHolder(view)
    }

    override fun getLayout(): Int {
        return R.layout.rcv_add_diet
    }

    class ViewHolder(itemView: View) : RecycleBaseAdapter.CustomViewHolder(itemView) {
        val tvdietname: TextView = itemView.findViewById<TextView>(R.id.tvDietName)
        val imgAdd: ImageView = itemView.findViewById<ImageView>(R.id.imgAdd)
        val rcv_dietItem: RecyclerView = itemView.findViewById<RecyclerView>(R.id.rcv_innerDiet)


    }

    /**
     * Declared inner so that delete taps can reach the outer adapter's dietDel.
     */
    inner class PackageAdapter(packageList: ArrayList<DietPlanInner>, homeFragment: DietActivity) : RecyclerView.Adapter<PackageAdapter.MyViewHolder>() {
        internal var packageList = packageList
        internal var fragment = homeFragment

        override fun getItemCount(): Int {
            return packageList.size
        }

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): MyViewHolder {

            val itemView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.rcv_diet_item, viewGroup, false)

            return MyViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            val packageModel = packageList.get(position)

            holder.time.setText(packageModel.time)
            holder.discription.setText(packageModel.discription)

            holder.imgbtnDelete.setOnClickListener {
                // Passes this item's diet id, inner item id and time, with the description used
                // for both the name and the description arguments.
                dietDel.onDelete(packageModel.dietId, packageModel.discription, packageModel.dietInnerItemId, packageModel.discription, packageModel.time);
            }
            // Logs each bound item's time under the packageModel tag.
            Log.d("packageModel", packageModel.time)

        }


        inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {

            internal var time: TextView = itemView.findViewById<TextView>(R.id.tvTime)
            internal var discription: TextView = itemView.findViewById(R.id.tvDescription)
            internal var imgbtnDelete: ImageButton = itemView.findViewById(R.id.imgbtnDelete)

        }
    }

    /**
     * The dietObject sent from this adapter is always an empty JSONObject.
     */
    interface addDiet {
        fun onAddDiet(dietId: String, dietName: String, deitType: String, dietObject: JSONObject)
    }

    interface dietDelete {
        fun onDelete(dietId: String, dietName: String, dietItemId: String, description: String, time: String)
    }
}
