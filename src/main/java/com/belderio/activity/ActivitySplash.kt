/*
 * Splash screen that checks for a newer app version and, if there is none, loads remote ad
 * settings before opening the main screen. Each step starts inside the previous network callback:
 * the update check comes first, settings load only when no update is offered, and MainActivity
 * opens only from the native-ad callback. The ad IDs are written into shared AdsUtils fields
 * before that native load reads ADMOB_NATIVE, so later screens see the remote values.
 */
package com.belderio.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.belderio.R
import com.belderio.base.BaseActivity
import com.belderio.constant.LINK_SETTINGS
import com.belderio.constant.LINK_UPDATE
import com.belderio.databinding.ActivitySplashBinding
import com.belderio.utils.AdsUtils
import com.belderio.utils.NetUtils

class ActivitySplash : BaseActivity<ActivitySplashBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NetUtils.getAsObject(LINK_UPDATE) {
            // A null response or a missing "version_code" gives 0, so the update is skipped.
            // Example: server 12 against installed 11 shows the dialog; 11 against 11 does not.
            val newer = (it?.get("version_code")?.asInt ?: 0) > packageManager.getPackageInfo(packageName, 0).versionCode
            // Neither dialog button calls loadSettings, so once an update is offered the splash
            // never moves on to MainActivity.
            if (newer) showUpdateDialog(packageName) else loadSettings()
        }
    }

    private fun loadSettings() {
        NetUtils.getAsObject(LINK_SETTINGS) {
            // With no response the ad settings keep their defaults; each key below must be present.
            val adsOnline = it?.get("adsonlineconfig")?.asJsonObject
            if (adsOnline != null) {
                AdsUtils.SWITCH_ADS = adsOnline.get("ADS_PRIORITY_NO_1").asString

                AdsUtils.ADMOB_BANNER = adsOnline.get("ADMOB_BANNER").asString
                AdsUtils.ADMOB_INTERSTITIAL = adsOnline.get("ADMOB_INTERSTITIALS").asString
                AdsUtils.ADMOB_OPEN = adsOnline.get("ADMOB_APP_OPEN").asString

                AdsUtils.ADMOB_NATIVE = adsOnline.get("ADMOB_NATIVE").asString
                AdsUtils.ADMOB_INTERSTITIAL_COUNT = adsOnline.get("INTERSTITIAL_RANDOM_START").asInt

                AdsUtils.UNITY_GAME_ID = adsOnline.get("UNITY_GAME_ID").asString
                AdsUtils.UNITY_INTER_ID = adsOnline.get("UNITY_INTER_ID").asString
                AdsUtils.UNITY_BANNER_ID = adsOnline.get("UNITY_BANNER_ID").asString
            }
            // This runs even when no settings came back, and it then uses whatever default
            // ADMOB_NATIVE holds. Navigation waits for this callback.
            AdsUtils.loadNative(this, AdsUtils.ADMOB_NATIVE) {
                startActivity(Intent(this, MainActivity::class.java))
                // finish removes the splash, so pressing back from MainActivity does not return
                // here.
                finish()
            }
        }
    }

    private fun showUpdateDialog(packageName: String) {
        val alert = AlertDialog.Builder(this, R.style.DialogTheme)
        alert.setTitle(getString(R.string.update_title))
        alert.setMessage(getString(R.string.update_message)).setCancelable(true).setPositiveButton(
            "Yes"
        ) { dialog, _ ->
            try {
                // The market scheme opens the installed store app. Without one, the catch falls
                // back to the web listing.
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$packageName")
                    )
                )
            } catch (e: ActivityNotFoundException) {
                // No store app installed, fall back to the web listing
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                    )
                )
            }
            dialog.dismiss()
        }
            .setNeutralButton(
                "No, Thanks"
            ) { dialog, _ ->
                dialog.dismiss()
                // finishAffinity closes this activity and the ones below it in the task, which
                // exits the app.
                finishAffinity()
            }
        alert.create().show()
    }
}
