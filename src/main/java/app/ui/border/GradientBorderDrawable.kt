/*
 * Each setter, a bounds change or a tint state change sets the dirty flag. The next draw then
 * rebuilds the sweep shader once and clears the flag before stroking the border. getOutline and
 * draw both use isSupportedShape to decide between a single-radius round rect and a fallback.
 * Scratch Rect, RectF and Path objects are reused on every call rather than allocated per frame.
 */
package app.ui.border

import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.SweepGradient
import android.graphics.drawable.Drawable
import android.os.Build

import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.shape.ShapeAppearancePathProvider

import kotlin.math.min

/**
 * Strokes a rounded-rect border filled with a sweep gradient centred on the bounds. It draws only
 * when every corner is a RoundedCornerTreatment with one shared radius.
 */
class GradientBorderDrawable(
    private var borderState: ShapeAppearanceModel
) : Drawable() {

    companion object {}

    /**
     * Colour last resolved from tint in onStateChange; a change from it sets dirty.
     */
    private var currentColor = 0
    /**
     * Requested width before scaling; getOpacity reads it to report transparency.
     */
    private var borderWidthFactor = 0f
    private var colors = intArrayOf()
    /**
     * When true, the next draw rebuilds the shader. It stays true until that draw, so
     * onStateChange can report pending changes made elsewhere.
     */
    private var dirty = true
    private var tint: ColorStateList? = null

    private val paint = Paint().apply {
        flags = Paint.ANTI_ALIAS_FLAG
        style = Paint.Style.STROKE
    }

    private val path = Path()
    private val boundsRect = Rect()
    private val boundsRectF = RectF()
    private val strokeBoundsRectF = RectF()
    private val pathProvider = ShapeAppearancePathProvider()
    private val constantState = BorderConstantState()

    /**
     * For example, width 3f gives a paint stroke of 3.9999f. Passing the current width again does
     * nothing.
     */
    fun setBorderWidth(width: Float) {
        if (borderWidthFactor != width) {
            borderWidthFactor =
                width

            // The stroke is drawn at a scaled-up width relative to the requested one.
            paint.strokeWidth = width * 1.3333f
            dirty = true
            invalidateSelf()
        }
    }

    /**
     * The shader reads this array on the next draw, and SweepGradient needs at least two colours
     * there.
     */
    fun setColors(newColors: IntArray) {
        colors = newColors
        dirty = true
        invalidateSelf()
    }

    /**
     * The gradient centre comes from the bounds, so the shader must be rebuilt.
     */
    override fun onBoundsChange(bounds: Rect) {
        dirty = true
    }

    override fun getPadding(padding: Rect) = false

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    /**
     * A zero width reports TRANSPARENT, since no visible stroke is expected.
     */
    @Suppress("DEPRECATION")
    override fun getOpacity() =
        if (borderWidthFactor > 0f) PixelFormat.TRANSLUCENT else PixelFormat.TRANSPARENT

    override fun isStateful() =
        tint?.isStateful == true || super.isStateful()

    override fun onStateChange(state: IntArray): Boolean {
        tint?.let {
            val newColor = it.getColorForState(state, currentColor)
            if (newColor != currentColor) {
                dirty = true
                currentColor = newColor
            }
        }
        if (dirty) invalidateSelf()
        return dirty
    }

    /**
     * Supported shapes get a round rect over the full, uninset bounds with the top-left radius.
     * Other shapes get a path built at scale 1; if it is not convex, the outline is left unset. On
     * API 30 and later, setPath also stores the path.
     */
    override fun getOutline(outline: Outline) {
        if (
            isSupportedShape(
                borderState,
                getBorderBounds()
            )
        ) {
            val shape = borderState.topLeftCornerSize.getCornerSize(getBorderBounds())
            outline.setRoundRect(bounds, shape)
        } else {
            copyBounds(boundsRect)
            boundsRectF.set(boundsRect)
            pathProvider.calculatePath(borderState, 1f, boundsRectF, path)
            if (!path.isConvex) return
            outline.setConvexPath(path)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                outline.setPath(path)
            }
        }
    }

    override fun draw(canvas: Canvas) {
        if (dirty) {
            paint.shader = createShader()
            dirty = false
        }

        // A stroke is centred on its path, so insetting by half keeps the outer edge inside the
        // bounds. For example, on bounds of 100x40 with stroke 4, the rect becomes 2..98 by 2..38.
        val strokeWithOffset = paint.strokeWidth / 2
        copyBounds(boundsRect)
        boundsRectF.set(boundsRect)
        // The radius is clamped only against half the width, for example to 50 on a width of 100,
        // and not against the height.
        val cornerRadius = min(
            borderState.topLeftCornerSize
                .getCornerSize(getBorderBounds()),
            boundsRectF.width() / 2f
        )

        // Unsupported shapes draw nothing at all.
        if (isSupportedShape(
                borderState,
                getBorderBounds()
            )
        ) {
            boundsRectF.inset(strokeWithOffset, strokeWithOffset)
            canvas.drawRoundRect(
                boundsRectF,
                cornerRadius,
                cornerRadius,
                paint
            )
        }
    }

    // True when the shape can be drawn as a plain round rect with one radius.
    private fun isSupportedShape(
        declaredBorder: ShapeAppearanceModel,
        bounds: RectF
    ): Boolean {
        // These are exact class checks, so subclasses of RoundedCornerTreatment fail.
        val hasRoundedCorners =
            declaredBorder.topLeftCorner::class.java == RoundedCornerTreatment::class.java &&
                    declaredBorder.topRightCorner::class.java == RoundedCornerTreatment::class.java &&
                    declaredBorder.bottomRightCorner::class.java == RoundedCornerTreatment::class.java &&
                    declaredBorder.bottomLeftCorner::class.java == RoundedCornerTreatment::class.java
        // The corner sizes are compared with exact float equality.
        val radius = declaredBorder.topLeftCornerSize.getCornerSize(bounds)
        val hasEqualRoundedCorners = radius == declaredBorder.topRightCornerSize.getCornerSize(bounds) &&
                radius == declaredBorder.bottomRightCornerSize.getCornerSize(bounds) &&
                radius == declaredBorder.bottomLeftCornerSize.getCornerSize(bounds)
        val hasRelativeSizes = declaredBorder.leftEdge is EdgeTreatment &&
                declaredBorder.topEdge is EdgeTreatment &&
                declaredBorder.rightEdge is EdgeTreatment &&
                declaredBorder.bottomEdge is EdgeTreatment
        return hasRoundedCorners && hasEqualRoundedCorners && hasRelativeSizes
    }

    /**
     * newDrawable returns this same instance, so any drawable created from the constant state
     * shares every field with this one.
     */
    private inner class BorderConstantState : ConstantState() {
        override fun newDrawable() = this@GradientBorderDrawable
        override fun getChangingConfigurations() = 0
    }

    /**
     * This returns the shared strokeBoundsRectF, so each call overwrites the previous result.
     */
    private fun getBorderBounds(): RectF {
        strokeBoundsRectF.set(bounds)
        return strokeBoundsRectF
    }

    /**
     * The centre uses integer Rect centres, so bounds 0..101 give x 50. Null positions space the
     * colours evenly around the sweep.
     */
    private fun createShader(): Shader {
        copyBounds(boundsRect)
        return SweepGradient(
            boundsRect.centerX().toFloat(),
            boundsRect.centerY().toFloat(),
            colors,
            null
        )
    }

    override fun getConstantState(): ConstantState = constantState


}
