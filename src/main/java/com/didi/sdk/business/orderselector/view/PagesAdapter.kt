/*
 * Backs a ViewPager with one page per order tab. setData turns the tabs into fragments through
 * OrderSelectorFragmentFactory, and the pager reads titles, items and count from two parallel
 * lists.
 */
package com.didi.sdk.business.orderselector.view

import android.annotation.SuppressLint

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter

import com.didi.sdk.business.orderselector.constants.OrderTabType

@SuppressLint("WrongConstant")
class PagesAdapter constructor(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val mFactory = OrderSelectorFragmentFactory()

    /**
     * mTabs and mFragments stay index-aligned: a tab is kept only when the factory built a
     * fragment for it.
     */
    private val mTabs = mutableListOf<OrderTabType>()
    private val mFragments = mutableListOf<Fragment>()

    override fun getPageTitle(position: Int): String = mTabs[position].getTitle()

    /**
     * 设置数据源
     */
    fun setData(tabs: List<OrderTabType>) {
        // An equal tab list keeps the current fragments. Because mTabs holds only tabs that got a
        // fragment, a list containing a tab the factory rejects never compares equal and is
        // rebuilt on every call.
        if (mTabs == tabs) {
            return
        }
        mTabs.clear()
        mFragments.clear()
        tabs.forEachIndexed { index: Int, orderTabType: OrderTabType ->
            val fragment = mFactory.create(orderTabType)
            if (fragment != null) {
                mTabs.add(tabs[index])
                mFragments.add(fragment)
            }
        }
    }



    override fun getItem(position: Int): Fragment {
        return mFragments[position]
    }

    override fun getCount(): Int {
        return mFragments.size
    }

    /**
     * 返回 POSITION_NONE，数据更新时重建 fragment 页面
     *
     */
    override fun getItemPosition(obj: Any): Int = PagerAdapter.POSITION_NONE
}
