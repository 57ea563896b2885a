/*
 * Application class that sets the companion instance and database fields in onCreate and then
 * starts networking, downloads, ads and GDPR consent. The log and toast helpers read instance, so
 * they work only after onCreate has run.
 */
package com.belderio.activity

import android.app.Application
import android.os.StrictMode
import android.util.Log
import android.widget.Toast
import com.applovin.sdk.AppLovinSdk
import com.downloader.PRDownloader
import com.google.android.gms.ads.MobileAds
import com.belderio.database.FavouriteTable
import com.belderio.utils.NetUtils
import com.michaelflisar.gdprdialog.GDPR

class App : Application() {

    companion object {
        lateinit var database: FavouriteTable
        lateinit var instance: App

        fun log(any: Any) {
            Log.e("APPLOG : ", " $any")
        }

        fun toast(any: Any) {
            Toast.makeText(instance.applicationContext, " $any", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        // permitAll turns off StrictMode's checks for disk and network work on the main thread.
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().permitAll().build())
        NetUtils.init(this)
        PRDownloader.initialize(this)
        database = FavouriteTable.getRepo(this)
        MobileAds.initialize(this)
        // The mediation provider is set before initializeSdk is called.
        AppLovinSdk.getInstance(this).mediationProvider = "max"
        AppLovinSdk.getInstance(this).initializeSdk()
        GDPR.getInstance().init(this)
    }
}
