package no.mivarex.minbank.common.view.epoxy

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Shader
import android.graphics.drawable.Drawable

/**
 * Fills its bounds with [drawable] as a pattern: the drawable is drawn once into a bitmap at its intrinsic size and
 * that bitmap is tiled with [tileMode] in both directions. A non-null [tintColor] recolours the pattern.
 */
class TintedShaderDrawable @JvmOverloads constructor(
    drawable: Drawable,
    tileMode: Shader.TileMode,
    tintColor: Int? = null
) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        // A drawable without an intrinsic size (a colour, a shape without size) becomes a 1x1 tile.
        val width = drawable.intrinsicWidth.coerceAtLeast(1)
        val height = drawable.intrinsicHeight.coerceAtLeast(1)
        val tile = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(tile)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)
        paint.shader = BitmapShader(tile, tileMode, tileMode)
        tintColor?.let { paint.colorFilter = PorterDuffColorFilter(it, PorterDuff.Mode.SRC_IN) }
    }

    override fun draw(canvas: Canvas) {
        canvas.drawRect(bounds, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
