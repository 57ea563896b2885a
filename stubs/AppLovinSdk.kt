// Stand-in for the AppLovin ad SDK, which is not rebuilt.
package com.applovin.sdk

import android.content.Context

object AppLovinSdk {
    var mediationProvider: String? = null
    fun getInstance(context: Context) = this
    /**
     * Does nothing here, whereas the real SDK starts its initialization.
     */
    fun initializeSdk() {}
}
