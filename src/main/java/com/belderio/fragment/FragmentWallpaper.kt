/*
 * Fetches the latest wallpapers as JSON and shows them in a three-column grid, once at start and
 * again on each swipe-to-refresh. Each load builds a fresh list, adapter and layout manager, then
 * hides the loading view and stops the refresh spinner.
 */
package com.belderio.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.belderio.adapter.AdapterWallpapers
import com.belderio.base.BaseFragment
import com.belderio.constant.LINK_LATEST
import com.belderio.databinding.FragmentWallpaperBinding
import com.belderio.model.ModelWallpaper
import com.belderio.utils.NetUtils
import com.google.gson.Gson

class FragmentWallpaper : BaseFragment<FragmentWallpaperBinding>() {

    override fun onStarted(savedInstanceState: Bundle?) {
        super.onStarted(savedInstanceState)
        setupData()
        setupView()
    }

    private fun setupView() {
        binding.swipeRefresh.setOnRefreshListener {
            setupData()
        }
    }

    private fun setupData() {
        // A new list per load, so a refresh replaces the grid instead of appending to it.
        val items = ArrayList<ModelWallpaper>()
        NetUtils.getAsObject(
            LINK_LATEST
        ) { response ->
            items.addAll(Gson().fromJson(response?.get("wallpapers"), Array<ModelWallpaper>::class.java).orEmpty())
            // The reply may arrive after the fragment is detached, when requireContext would
            // throw.
            if (isAdded) setupRecyclerView(items)
        }
    }

    private fun setupRecyclerView(listWallpaper: ArrayList<ModelWallpaper>) {
        val adapterWallpapers = AdapterWallpapers(requireContext(), listWallpaper)
        val numberRow = 3
        val gridLayoutManager = GridLayoutManager(requireContext(), numberRow)
        binding.recyclerView.apply {
            layoutManager = gridLayoutManager
            adapter = adapterWallpapers
        }
        // View type 0 takes one of three columns; any other type spans the whole row.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup(){
            override fun getSpanSize(position: Int): Int {
                return when(adapterWallpapers.getItemViewType(position)) {
                    0 -> {
                        1
                    }
                    1 -> {
                        numberRow
                    }
                    else -> {
                        numberRow
                    }
                }
            }
        }
        binding.loadingView.visibility = View.GONE
        binding.swipeRefresh.isRefreshing = false
    }
}
