/*
 * Supplies the shared parts of a RecyclerView adapter over a list of T. Subclasses give the row
 * layout id and wrap each inflated row in a CustomViewHolder. They also still implement
 * onBindViewHolder themselves.
 */
package com.rendavik.fitness_trainer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecyclerAdapter<T>(mContext: Context, protected var list: List<T>) :
    RecyclerView.Adapter<BaseRecyclerAdapter.CustomViewHolder>() {

    private val mInflater: LayoutInflater = LayoutInflater.from(mContext)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        val v: View = mInflater.inflate(getLayout(), parent, false)
        return getViewHolder(v)
    }


    override fun getItemCount(): Int {
        return list.size
    }

    abstract fun getLayout(): Int
    abstract fun getViewHolder(view: View): CustomViewHolder

    open class CustomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    companion object {

        private val TAG = "BaseAdapter"
    }
}
