package com.didi.sdk.business.modesettings.dest

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.modesettings.model.RealItems

/**
 * Lists the choices of a setting, one text each, the selected one marked; a click selects it.
 */
class ItemAdapter(val items: List<RealItems>) : RecyclerView.Adapter<ItemAdapter.Holder>() {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position] as RealItems.IsDirect
        holder.text.text = item.text
        holder.text.isSelected = item.selected == 1
        holder.text.setOnClickListener(ItemSelectListener(this, position))
    }
}
