/*
 * Serves pages from fragments: the count and each page come directly from that list, which must be
 * assigned before the pager queries the adapter.
 */
package com.hi.dhl.jibei.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter

class FragmentAdapter protected constructor(): FragmentStatePagerAdapter(null) {

    lateinit var fragments: List<Fragment>

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

}
