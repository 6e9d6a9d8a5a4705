package com.didi.sdk.tools.widgets.adapterview

import android.view.View

/**
 * The views of one row of a [BaseAdapter]: found once in [onCreateView], then bound to each item in [bindTo].
 */
abstract class BaseViewHolder<T>(@JvmField val itemView: View) {

    open fun onCreateView(itemView: View?) {
    }

    abstract fun bindTo(item: T?)
}
