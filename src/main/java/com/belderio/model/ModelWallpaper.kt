/*
 * One wallpaper: a display title and the URL its image is downloaded from.
 */
package com.belderio.model

data class ModelWallpaper(val title: String, val image: String)
