/*
 * Endpoint URLs on one host that differ only in the fungsi query value, which picks the latest,
 * notif, setting or category data.
 */
package com.belderio.constant

const val LINK_LATEST = "https://wallpapers.example/?app_id=com.example.wallpaper_app&fungsi=latest"
const val LINK_UPDATE = "https://wallpapers.example/?app_id=com.example.wallpaper_app&fungsi=notif"
const val LINK_SETTINGS =
    "https://wallpapers.example/?app_id=com.example.wallpaper_app&fungsi=setting"
const val LINK_CATEGORY =
    "https://wallpapers.example/?app_id=com.example.wallpaper_app&fungsi=category"
