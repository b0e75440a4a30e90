/*
 * Draws a single filled circle in a colour read from the view's XML attributes, falling back to
 * black. The paint is built once during construction. Each draw copies the current colour into the
 * paint, so a colour passed to setColor shows up on the next redraw. The circle's size comes from
 * the smaller side of the padded area.
 */
package no.mivarex.minbank.common.view.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.math.min
import resourceids.StyleableIds

class IndicatorView(context: Context, attrs: AttributeSet) : View(context, attrs) {
    /**
     * Colour integer that onDraw copies into the paint on every draw.
     */
    private var color = 0
    private lateinit var paint: Paint

    init {
        applyAttributes(attrs)
    }

    fun getColor() = color

    fun setColor(value: Int) {
        color = value
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        attrs?.let {
            val a = context.theme.obtainStyledAttributes(
                it, StyleableIds.indicatorView, 0, 0
            )
            try {
                color = a.getColor(StyleableIds.indicatorViewColor, Color.BLACK)
            } finally {
                a.recycle()
            }
        }

        // The paint must be created here because the lateinit property is read in onDraw. The
        // colour set here is replaced on every draw.
        paint = Paint().apply {
            isAntiAlias = true
            isDither = true
            color = this@IndicatorView.color
            strokeWidth = 20.0f
            style = Paint.Style.FILL
        }
    }

    override fun onDraw(canvas: Canvas) {
        val usableWidth = width - paddingLeft - paddingRight
        val usableHeight = height - paddingTop - paddingBottom

        val centerX = usableWidth / 2
        val centerY = usableHeight / 2
        val length = min(usableWidth, usableHeight)

        // The radius leaves room for the paint's 20px stroke width. For a 100x60 area, length is
        // 60 and the radius is (60 - 20) / 2 = 20.
        val radius = (length - paint.strokeWidth) / 2

        paint.color = color
        canvas.drawCircle(
            centerX.toFloat(), centerY.toFloat(), radius, paint
        )
    }
}
