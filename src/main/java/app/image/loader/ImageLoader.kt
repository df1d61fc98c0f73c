package app.image.loader

import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide

// Loads an image URL into a view through Glide; a null URL leaves the view as it is
class ImageLoader private constructor(private val context: Context) {
    private var url: String? = null

    fun load(url: String?): ImageLoader {
        this.url = url
        return this
    }

    fun into(imageView: ImageView) {
        url?.let { Glide.with(context).load(it).into(imageView) }
    }

    companion object {
        @JvmStatic
        fun from(context: Context): ImageLoader = ImageLoader(context)
    }
}
