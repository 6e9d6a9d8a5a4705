/*
 * start() packs a SelectorData into the intent under EXTRA_SELECTOR_DATA, and onCreate reads it
 * back under the same key. onCreate fills the title and the selected/total count, then sets a
 * pager adapter over the tabs that FlavorConfig supplies. Changing the key on one side alone
 * leaves the header unfilled.
 */
package com.didi.sdk.business.orderselector.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.didi.sdk.business.api.OrderSelector
import com.didi.sdk.business.orderselector.FlavorConfig
import com.didi.sdk.business.orderselector.R

/**
 * The order selector page: the values it was opened with over a pager of the flavour's tabs.
 */
class OrderSelectorActivity : FragmentActivity() {

    /**
     * What a tab's view model is, as OrderSelectorViewModelFactory hands it out.
     */
    interface ViewModelCreator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_selector)
        // The safe cast gives null when the extra is missing or of another type. The header then
        // keeps its layout text, while the pager is still built.
        val data = intent.getSerializableExtra(EXTRA_SELECTOR_DATA) as? OrderSelector.SelectorData
        if (data != null) {
            findViewById<TextView>(R.id.selectorTitle).text = data.text
            // For example, selectedOrders "3" and totalOrders "10" show as 3/10.
            findViewById<TextView>(R.id.selectorCount).text = "${data.selectedOrders}/${data.totalOrders}"
        }
        val adapter = PagesAdapter(supportFragmentManager)
        adapter.setData(FlavorConfig.getTabs())
        findViewById<ViewPager>(R.id.selectorPager).adapter = adapter
    }

    companion object {
        const val EXTRA_SELECTOR_DATA = "selector_data"

        @JvmStatic
        fun start(context: Context, data: OrderSelector.SelectorData) {
            val intent = Intent(context, OrderSelectorActivity::class.java).putExtra(EXTRA_SELECTOR_DATA, data)
            // Starting an activity from a non-Activity context, such as the application, needs
            // FLAG_ACTIVITY_NEW_TASK, or Android throws. From an Activity the page joins that
            // activity's task.
            if (context !is android.app.Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
