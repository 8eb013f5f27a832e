/*
 * A Picasso transformation that crops the image to its centred square and paints that square as an
 * anti-aliased circle into a new bitmap of the same size. The intermediate bitmaps are recycled.
 * The constant key lets Picasso tell circle results apart in its cache.
 */
package ee.pelrirex.paygeeapp.util

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.squareup.picasso.Transformation

/**
 * Crops the image to its centred square and draws it as a circle.
 */
class CircleTransform : Transformation {

    override fun transform(source: Bitmap): Bitmap {
        val size = minOf(source.width, source.height)
        // For a 400×300 image, size is 300, the x offset is (400−300)/2 = 50 and the y offset is
        // 0.
        val square = Bitmap.createBitmap(source, (source.width - size) / 2, (source.height - size) / 2, size, size)
        val output = Bitmap.createBitmap(size, size, source.config ?: Bitmap.Config.ARGB_8888)
        // When the crop covers the whole image, createBitmap can return source itself, so source
        // is recycled only when it is a different bitmap.
        if (square != source) source.recycle()
        val paint = Paint().apply {
            shader = BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            isAntiAlias = true
        }
        val radius = size / 2f
        Canvas(output).drawCircle(radius, radius, radius, paint)
        square.recycle()
        return output
    }

    /**
     * Every CircleTransform returns the same key, because its output depends only on the input
     * image.
     */
    override fun key(): String = "circle"
}
