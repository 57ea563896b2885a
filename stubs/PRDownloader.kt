// Stand-in for PRDownloader, which no registry here serves.
package com.downloader

import android.content.Context

object PRDownloader {
    /**
     * Does nothing, unlike the real library, which sets up its downloader.
     */
    fun initialize(context: Context) {}
}
