// Stand-in for the Google Mobile Ads SDK, which is not rebuilt: every ad load fails with no fill.
package com.google.android.gms.ads

import android.content.Context

object MobileAds {
    fun initialize(context: Context) {}
}

class AdRequest {
    class Builder {
        fun build() = AdRequest()
    }
}

class LoadAdError

open class AdListener {
    open fun onAdFailedToLoad(error: LoadAdError) {}
}

class AdLoader(private val listener: AdListener) {
    /**
     * Always fails at once, whereas the real SDK fetches an ad.
     */
    fun loadAd(request: AdRequest) = listener.onAdFailedToLoad(LoadAdError())

    class Builder(context: Context, unitId: String) {
        private var listener = AdListener()
        fun forNativeAd(onLoaded: (Any) -> Unit) = this
        fun withAdListener(listener: AdListener) = apply { this.listener = listener }
        fun build() = AdLoader(listener)
    }
}
