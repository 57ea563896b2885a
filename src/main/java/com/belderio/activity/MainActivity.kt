/*
 * Builds the main screen as a two-page swipeable pager on top of the binding that BaseActivity
 * inflates: page 0 shows FragmentWallpaper and page 1 shows FragmentCategories.
 */
package com.belderio.activity

import android.os.Bundle
import androidx.fragment.app.FragmentPagerAdapter
import com.belderio.base.BaseActivity
import com.belderio.databinding.ActivityMainBinding
import com.belderio.fragment.FragmentCategories
import com.belderio.fragment.FragmentWallpaper

class MainActivity : BaseActivity<ActivityMainBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come after super.onCreate, which assigns binding. With this behavior, only the
        // visible page is resumed.
        binding.pager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = 2
            override fun getItem(position: Int) = if (position == 0) FragmentWallpaper() else FragmentCategories()
        }
    }
}
