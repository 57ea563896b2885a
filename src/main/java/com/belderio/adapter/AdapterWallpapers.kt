/*
 * Shows wallpapers as ImageView rows whose images load off the main thread. Each bind tags the
 * view with its wallpaper and starts a thread that downloads and decodes the image. The posted
 * bitmap is applied only if the tag still matches, so results for a view rebound in the meantime
 * are dropped.
 */
package com.belderio.adapter

import android.content.Context
import android.graphics.BitmapFactory
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.belderio.model.ModelWallpaper
import java.net.URL
import kotlin.concurrent.thread

class AdapterWallpapers(private val context: Context, private val list: List<ModelWallpaper>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val image = ImageView(context)
        // Rows fill the width and are half the parent's width tall: a 1080 px wide list gives 540
        // px rows.
        image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, parent.width / 2)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        return object : RecyclerView.ViewHolder(image) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val image = holder.itemView as ImageView
        val wallpaper = list[position]
        image.tag = wallpaper
        image.contentDescription = wallpaper.title
        image.setImageDrawable(null)
        thread {
            // Any failure, in the network or in decoding, yields null, which leaves the row blank.
            val bitmap = runCatching { URL(wallpaper.image).openStream().use(BitmapFactory::decodeStream) }.getOrNull()
            image.post { if (image.tag == wallpaper) image.setImageBitmap(bitmap) }
        }
    }
}
