/*
 * Generic RecyclerView adapter over an untyped item list. Subclasses choose a layout per view type
 * and create the holders, using getView to inflate a row and the stored click listener to pass on
 * to each holder. Binding hands each raw item to its holder's bind.
 */
package com.sylabex.refleksiwajah.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseListAdapter(private val context: Context) : RecyclerView.Adapter<BaseViewHolder<*>>() {
    private val items = ArrayList<Any?>()
    private var onItemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    fun addAll(list: List<Any?>) {
        items.addAll(list)
    }

    fun getOnItemClickListener(): OnItemClickListener? = onItemClickListener

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    abstract fun getItemResourceLayout(viewType: Int): Int

    fun getView(parent: ViewGroup, viewType: Int): View =
        LayoutInflater.from(context).inflate(getItemResourceLayout(viewType), parent, false)

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        holder.bind(items[position])
    }
}
