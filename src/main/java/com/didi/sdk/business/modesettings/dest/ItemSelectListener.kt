/*
 * Makes list rows act as a single choice: clicking an unselected row clears selected on every
 * item, sets this row to 1 and refreshes the adapter.
 */
package com.didi.sdk.business.modesettings.dest

import android.view.View
import com.didi.sdk.business.modesettings.model.RealItems

class ItemSelectListener (private val adapter: ItemAdapter, private val position: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        // Clicking the row that is already selected changes nothing and skips the refresh.
        if ((adapter.items[position] as RealItems.IsDirect).selected == 0) {
            adapter.items.forEach {
                (it as RealItems.IsDirect).selected = 0
            }
            (adapter.items[position] as RealItems.IsDirect).selected = 1
            adapter.notifyDataSetChanged()
        }
    }
}
