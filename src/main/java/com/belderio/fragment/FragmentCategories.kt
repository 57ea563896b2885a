/*
 * Category screen that fetches the category endpoint when the fragment starts and again on each
 * swipe-to-refresh pull. The refresh spinner is stopped when each response arrives.
 */
package com.belderio.fragment

import android.os.Bundle
import com.belderio.base.BaseFragment
import com.belderio.constant.LINK_CATEGORY
import com.belderio.databinding.FragmentWallpaperBinding
import com.belderio.utils.NetUtils

class FragmentCategories : BaseFragment<FragmentWallpaperBinding>() {

    override fun onStarted(savedInstanceState: Bundle?) {
        super.onStarted(savedInstanceState)
        setupView()
        setupData()
    }

    private fun setupView() {
        binding.swipeRefresh.setOnRefreshListener { setupData() }
    }

    private fun setupData() {
        // A new local list is made on every call, so results from earlier refreshes are not kept.
        val categories: MutableList<Any> = arrayListOf()
        NetUtils.getAsObject(LINK_CATEGORY) {
            it?.let { result -> categories.add(result) }
            // This runs even on a null response, so the spinner always stops.
            binding.swipeRefresh.isRefreshing = false
        }
    }
}
