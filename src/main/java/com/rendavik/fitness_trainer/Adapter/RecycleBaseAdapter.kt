/*
 * Gives RecyclerView adapters a shared base: onCreateViewHolder inflates the layout id from
 * getLayout with an inflater built once in init from the passed context, then hands the view to
 * getViewHolder. Subclasses bind rows, and the row count follows the list's size.
 */
package com.rendavik.fitness_trainer.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

abstract class RecycleBaseAdapter<T>(mContext: Context, protected var list: List<T>) :
    RecyclerView.Adapter<RecycleBaseAdapter.CustomViewHolder>() {
    private val mInflater: LayoutInflater
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        // Passing false for attachToRoot leaves attaching the row to RecyclerView, while parent
        // still supplies the layout params.
        val itemView = mInflater.inflate(getLayout(), parent, false)
        return getViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    abstract fun getLayout(): Int
    abstract fun getViewHolder(view: View): CustomViewHolder
    abstract override fun onBindViewHolder(holder: CustomViewHolder, position: Int)
    open class CustomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    companion object {
        private val TAG = "BaseAdapter"
    }

    init {
        mInflater = LayoutInflater.from(mContext)
    }
}
