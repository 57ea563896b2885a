// Stand-in for the wallpapers backend, which can't be had: answers the app's URLs from a data folder
// of <app_id>/setting.json, notif.json and <category>/<image> files.
package stubs

import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress

object Backend {
    fun start(data: File): HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val query = exchange.requestURI.query.orEmpty().split("&").associate { it.substringBefore("=") to it.substringAfter("=") }
            val fungsi = query["fungsi"]
            val app = File(data, query["app_id"] ?: "")
            val categories by lazy { app.listFiles(File::isDirectory).orEmpty().associateWith { it.listFiles()!!.asList() } }
            val body = when {
                fungsi == null -> File(data, exchange.requestURI.path).takeIf(File::isFile)?.readBytes()
                !app.isDirectory -> null
                fungsi == "latest" -> Gson().toJson(mapOf("wallpapers" to categories.values.flatten().sortedByDescending(File::lastModified).map {
                    mapOf("title" to it.nameWithoutExtension, "image" to "http://${exchange.requestHeaders.getFirst("Host")}/${it.relativeTo(data).invariantSeparatorsPath}")
                })).toByteArray()
                fungsi == "category" -> Gson().toJson(mapOf("categories" to categories.map { mapOf("name" to it.key.name, "count" to it.value.size) })).toByteArray()
                else -> File(app, "$fungsi.json").takeIf(File::isFile)?.readBytes()
            }
            exchange.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
            exchange.responseBody.use { if (body != null) it.write(body) }
        }
        start()
    }
}
