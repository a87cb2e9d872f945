/*
 * Forwards row clicks to the adapter's listener with the row position; subclasses cast the untyped
 * item in bind.
 */
package com.sylabex.refleksiwajah.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T>(itemView: View, onItemClickListener: BaseListAdapter.OnItemClickListener?) :
    RecyclerView.ViewHolder(itemView) {
    init {
        itemView.setOnClickListener { onItemClickListener?.onItemClick(it, adapterPosition) }
    }

    abstract fun bind(item: Any?)
}
