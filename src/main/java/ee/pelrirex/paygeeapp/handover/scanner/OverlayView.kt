/*
 * Draws the scanner focus frame drawable centered in the view and composites the view's own
 * drawing around it. The frame's bounds are recomputed on every measure, then each draw paints the
 * frame and opens a layer over its bounds with an SRC_OUT paint.
 */
package ee.pelrirex.paygeeapp.handover.scanner

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import ee.pelrirex.paygeeapp.R

class OverlayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {
    private val maskingPaint: Paint = Paint()
    /**
     * Fails at construction if the drawable resource cannot be loaded.
     */
    private val mask: Drawable = ContextCompat.getDrawable(context, R.drawable.scanner_focus_frame)!!

    private fun setUpMask(w: Int, h: Int) {
        // Forces software rendering so the SRC_OUT compositing of the saved layer is done on the
        // software canvas.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        maskingPaint.apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
            isAntiAlias = true
        }
        // Centers the frame at its intrinsic size; for a width of 1080 and intrinsic width 600,
        // left is 240 and right is 840.
        val maskLeft: Int = w / 2 - mask.intrinsicWidth / 2
        val maskTop: Int = h / 2 - mask.intrinsicHeight / 2
        mask.bounds =
            Rect(
                maskLeft,
                maskTop,
                maskLeft + mask.intrinsicWidth,
                maskTop + mask.intrinsicHeight,
            )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Runs after the measured size is known, so the frame stays centered whenever the view is
        // remeasured.
        setUpMask(measuredWidth, measuredHeight)
    }

    override fun onDraw(canvas: Canvas) {
        mask.draw(canvas)
        // saveLayer takes float edges, so the integer bounds are copied into a RectF.
        val boundsRect = mask.bounds.run { RectF(this) }
        canvas.saveLayer(
            boundsRect.left,
            boundsRect.top,
            boundsRect.right,
            boundsRect.bottom,
            maskingPaint,
        )
        // Whatever the superclass draws lands in the layer, not directly on the canvas.
        super.onDraw(canvas)
        // Restoring merges the layer back through the SRC_OUT paint, keeping only the parts the
        // frame left uncovered.
        canvas.restore()
    }
}
