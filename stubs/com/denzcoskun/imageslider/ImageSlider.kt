// Stand-in for the image slider library, which no registry here serves: a row of slides, each
// loaded by Volley's NetworkImageView. Only the members this app calls.
package com.denzcoskun.imageslider

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import com.android.volley.toolbox.ImageLoader
import com.android.volley.toolbox.NetworkImageView
import com.android.volley.toolbox.Volley
import com.denzcoskun.imageslider.models.SlideModel

/**
 * Slides sit in a plain horizontal scroll row, each one screen wide and loaded through Volley,
 * unlike the library's paged slider.
 */
class ImageSlider(context: Context, attrs: AttributeSet?) : HorizontalScrollView(context, attrs) {
    private val row = LinearLayout(context)
    private val loader by lazy {
        ImageLoader(Volley.newRequestQueue(context), object : ImageLoader.ImageCache {
            private val cache = HashMap<String, Bitmap>()
            override fun getBitmap(url: String) = cache[url]
            override fun putBitmap(url: String, bitmap: Bitmap) {
                cache[url] = bitmap
            }
        })
    }

    init {
        addView(row)
    }

    fun setImageList(list: List<SlideModel>) {
        row.removeAllViews()
        for (slide in list) {
            val image = NetworkImageView(context)
            image.scaleType = slide.scaleType.scaleType
            image.setImageUrl(slide.imageUrl, loader)
            row.addView(image, LayoutParams(resources.displayMetrics.widthPixels, LayoutParams.MATCH_PARENT))
        }
    }
}
