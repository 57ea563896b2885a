/*
 * Robolectric tests that drive the splash and main screens, once against the stub Backend and once
 * against a port that serves nothing.
 */
package com.belderio

import android.os.Looper
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belderio.activity.ActivitySplash
import com.belderio.activity.MainActivity
import com.belderio.utils.AdsUtils
import java.io.File
import java.net.ServerSocket
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.Backend

@RunWith(RobolectricTestRunner::class)
class AppTest {
    /**
     * Polls up to 1000 times, 10 ms apart, idling the main looper each round so that callbacks
     * posted from other threads run.
     */
    private fun await(done: () -> Boolean) {
        repeat(1000) {
            if (done()) return
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        error("timed out")
    }

    @Test
    fun start() {
        // The data folder comes from the data property and defaults to stubs/data; the server's
        // random port becomes the app's base URL.
        System.setProperty("wallpapers.server", "http://127.0.0.1:" + Backend.start(File(System.getProperty("data", "stubs/data"))).address.port)
        val splash = Robolectric.setupActivity(ActivitySplash::class.java)
        await { splash.isFinishing || ShadowDialog.getLatestDialog()?.isShowing == true }
        println("AdsUtils: " + AdsUtils.javaClass.declaredFields.drop(1).joinToString { it.isAccessible = true; "${it.name}=${it.get(null)}" })
        println("Update dialog shown: " + !splash.isFinishing)
        // Ends the test early when the splash started no activity.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity ?: return).setup().get()
        val grid = main.findViewById<RecyclerView>(R.id.recyclerView)!!
        // A tile whose image failed to load keeps a null drawable, so one bad image makes this
        // wait time out.
        await { grid.childCount > 0 && (0 until grid.childCount).all { (grid.getChildAt(it) as ImageView).drawable != null } }
        println("Latest: " + (0 until grid.childCount).joinToString { grid.getChildAt(it).contentDescription })
        main.binding.pager.currentItem = 1
        println("Categories refreshing: " + main.binding.pager.getChildAt(1).findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)!!.isRefreshing)
    }

    @Test
    fun failedRequests() {
        ServerSocket(0).use {
            System.setProperty("wallpapers.server", "http://127.0.0.1:" + it.localPort)
            // Nothing answers on this port, so the activity is destroyed before its requests can
            // complete.
            Robolectric.buildActivity(MainActivity::class.java).setup().destroy()
        }
        // The splash must finish even when its requests fail.
        await(Robolectric.setupActivity(ActivitySplash::class.java)::isFinishing)
    }
}
