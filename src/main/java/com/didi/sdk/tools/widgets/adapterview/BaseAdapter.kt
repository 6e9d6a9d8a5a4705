package com.didi.sdk.tools.widgets.adapterview

import android.view.View
import android.view.ViewGroup

/**
 * An AdapterView adapter over a list of items, each row shown by the [BaseViewHolder] that [createViewHolder] makes
 * and kept in the row's tag for reuse.
 */
abstract class BaseAdapter<T> : android.widget.BaseAdapter() {

    private val data = mutableListOf<T>()

    abstract fun createViewHolder(position: Int, parent: ViewGroup?): BaseViewHolder<T>

    fun setData(items: List<T>?) {
        data.clear()
        items?.let { data.addAll(it) }
        notifyDataSetChanged()
    }

    override fun getCount() = data.size

    override fun getItem(position: Int): T = data[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        @Suppress("UNCHECKED_CAST")
        val holder = convertView?.tag as? BaseViewHolder<T> ?: createViewHolder(position, parent).also {
            it.onCreateView(it.itemView)
            it.itemView.tag = it
        }
        holder.bindTo(getItem(position))
        return holder.itemView
    }
}
