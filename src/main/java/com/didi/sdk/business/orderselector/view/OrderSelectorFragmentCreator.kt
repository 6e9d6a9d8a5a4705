/*
 * Supplies OrderSelectorFragmentFactory with a new InstantOrderWrapperFragment on every call;
 * create returns it as a plain Fragment, and createFragment keeps the concrete type.
 */
package com.didi.sdk.business.orderselector.view

import androidx.fragment.app.Fragment

import com.didi.sdk.business.orderselector.view.instant_list.InstantOrderWrapperFragment

class OrderSelectorFragmentCreator :OrderSelectorFragmentFactory.Creator{
    override fun create(): Fragment {
        return createFragment()
    }

    fun createFragment(): InstantOrderWrapperFragment{
       return  InstantOrderWrapperFragment()
    }
}
