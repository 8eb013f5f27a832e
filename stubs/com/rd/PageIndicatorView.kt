// Stands in for com.rd.PageIndicatorView of the page-dots indicator library (com.romandanylyk:pageindicatorview),
// which is not served: one dot per page, the selected dot darker; a tap on a dot reports its index.
package com.rd

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class PageIndicatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * Dot spacing, size and colours are fixed in this stub and no attributes are read from attrs,
     * whereas the library takes them from its piv_ layout attributes.
     */
    private val step = 16 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var clickListener: ((Int) -> Unit)? = null

    var count: Int = 0
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }

    var selection: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    fun setClickListener(listener: ((Int) -> Unit)?) {
        clickListener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            resolveSize((count * step).toInt(), widthMeasureSpec),
            resolveSize(step.toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        for (i in 0 until count) {
            paint.color = if (i == selection) Color.DKGRAY else Color.LTGRAY
            canvas.drawCircle(step * i + step / 2, height / 2f, step / 4, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val listener = clickListener ?: return false
        if (event.action == MotionEvent.ACTION_UP && count > 0) {
            listener((event.x / step).toInt().coerceIn(0, count - 1))
        }
        return true
    }
}
