/*
 * Turns each string item into a row numbered from 1 and passes the click listener held by
 * BaseListAdapter to every holder, so a tap reports its position to MenuActivity.
 */
package com.sylabex.refleksiwajah.menu

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.sylabex.refleksiwajah.R
import com.sylabex.refleksiwajah.base.BaseListAdapter
import com.sylabex.refleksiwajah.base.BaseViewHolder

class MenuAdapter(context: Context) : BaseListAdapter(context){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EnglishHolder {
        return EnglishHolder(getView(parent, viewType), getOnItemClickListener())
    }

    override fun getItemResourceLayout(viewType: Int): Int = R.layout.item_menu

    /**
     * Ids equal positions, so an item's id changes if it moves.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    inner class EnglishHolder(itemView: View, onItemClickListener: OnItemClickListener?) : BaseViewHolder<String>(itemView, onItemClickListener) {
        var tvTitle: TextView
        var llRoot: LinearLayout

        init {
            tvTitle = itemView.findViewById(R.id.tvTitle)
            llRoot = itemView.findViewById(R.id.llRoot)
        }

        override fun bind(item: Any?) {
            // Position 0 with item "A" shows "1. A"; an item that is not a String shows the number
            // followed by "null".
            tvTitle.text = "${adapterPosition + 1}. ${item as? String}"
        }
    }
}
