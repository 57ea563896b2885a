/*
 * Hand-written view bindings: each class inflates its layout and exposes the views the screens use
 * as fields.
 */
package com.belderio.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.belderio.R

abstract class LayoutBinding(inflater: LayoutInflater, layout: Int) {
    /**
     * Because there is no parent, the root's layout_ attributes from XML are not applied.
     */
    val root: View = inflater.inflate(layout, null)
}

class ActivitySplashBinding(inflater: LayoutInflater) : LayoutBinding(inflater, R.layout.activity_splash)

class ActivityMainBinding(inflater: LayoutInflater) : LayoutBinding(inflater, R.layout.activity_main) {
    /**
     * The root of activity_main must itself be a ViewPager, or this cast throws.
     */
    val pager = root as ViewPager
}

class FragmentWallpaperBinding(inflater: LayoutInflater) : LayoutBinding(inflater, R.layout.fragment_wallpaper) {
    /**
     * A missing id fails at construction rather than on first use.
     */
    val swipeRefresh = root.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)!!
    val recyclerView = root.findViewById<RecyclerView>(R.id.recyclerView)!!
    val loadingView = root.findViewById<View>(R.id.loadingView)!!
}
