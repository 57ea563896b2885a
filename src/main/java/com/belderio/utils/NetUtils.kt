/*
 * Fetches a JSON object on a new thread and passes it, or null on any failure, to a callback on
 * the main thread; init must be called before the first request.
 */
package com.belderio.utils

import android.content.Context
import android.os.Handler
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.URL
import kotlin.concurrent.thread

object NetUtils {
    private lateinit var handler: Handler

    fun init(context: Context) {
        handler = Handler(context.mainLooper)
    }

    fun getAsObject(url: String, callback: (JsonObject?) -> Unit) = thread {
        // The wallpapers.server property, when set, replaces the built-in base URL.
        val server = System.getProperty("wallpapers.server", "https://wallpapers.example")
        val json = runCatching { JsonParser.parseString(URL(url.replace("https://wallpapers.example", server)).readText()).asJsonObject }
        handler.post { callback(json.getOrNull()) }
    }
}
