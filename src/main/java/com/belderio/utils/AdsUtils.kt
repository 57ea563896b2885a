/*
 * Keeps ad settings in mutable global fields and wraps native ad loading.
 */
package com.belderio.utils

import android.app.Activity
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError

object AdsUtils {
    var SWITCH_ADS = ""
    var ADMOB_BANNER = ""
    var ADMOB_INTERSTITIAL = ""
    var ADMOB_OPEN = ""
    var ADMOB_NATIVE = ""
    var ADMOB_INTERSTITIAL_COUNT = 0
    var UNITY_GAME_ID = ""
    var UNITY_INTER_ID = ""
    var UNITY_BANNER_ID = ""

    /**
     * onDone runs both when a native ad loads and when loading fails, so the caller carries on
     * either way.
     */
    fun loadNative(activity: Activity, unitId: String, onDone: () -> Unit) =
        AdLoader.Builder(activity, unitId).forNativeAd { onDone() }.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(error: LoadAdError) = onDone()
        }).build().loadAd(AdRequest.Builder().build())
}
