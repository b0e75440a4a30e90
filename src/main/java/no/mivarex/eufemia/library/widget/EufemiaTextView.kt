/*
 * A text view that restyles itself from a typography enum on every measure and can run in one of
 * four modes. In paint mode and effect mode it clears its text and draws a rounded rectangle over
 * the padded content area: paint mode fills it with the configured colour, and effect mode hands
 * drawing to a shimmer animator. Link mode makes embedded links clickable. The style, colour and
 * starting mode come from XML attributes at construction, and `setMode` switches modes afterwards.
 * Paint mode keeps the text it cleared, so switching back to MODE_NONE can restore it.
 */
package no.mivarex.eufemia.library.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import no.mivarex.minbank.R
import theme2.ShimmerAnimator
import theme2.ThemeListener
import app.text2.TextStyleResolver

class EufemiaTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs),
    ThemeListener {

    /**
     * Holds one of the MODE_* constants and decides what `onDraw` adds after the normal text
     * drawing.
     */
    private var mode = 0
    /**
     * Ordinal into EufemiaTextStyle. It is read back with `values()[styleIndex]`, so it must stay
     * within 0..13.
     */
    private var styleIndex = 0
    private var color = 0

    /**
     * Text that MODE_NONE puts back. It is captured here and again only when paint mode clears the
     * text.
     */
    private var originalText = text
    private var effect: ShimmerAnimator? = null

    private var paint: Paint? = null
    private val widthScale = 1f
    private val heightScale = 1
    private val cornerRadius = 2f

    private fun createRect(left: Float, top: Float, right: Float, bottom: Float): RectF {
        return RectF(left, top, right, bottom)
    }

    /**
     * Creates the animator lazily, and only in effect mode (2 is MODE_EFFECT), so other modes
     * never allocate one.
     */
    private fun ensureEffect() {
        if (mode == 2 && effect == null) {
            effect = ShimmerAnimator(this)
        }
    }


    /**
     * Asks for redraws on theme events only while the shimmer is active and there is text.
     */
    override fun shouldRedraw(): Boolean {
        return mode == MODE_EFFECT && text.isNotEmpty()
    }

    private fun applyStyle() {
        val shouldApplyTextAppearance = EufemiaTextStyle.values()[styleIndex]
        setTextAppearanceFromStyle(shouldApplyTextAppearance)
    }

    /**
     * Stops the animation so it does not keep running for a view that has left the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        effect?.stop()
    }

    /**
     * The style is reapplied before every measure, so a change made through `eufemiaTextStyle`
     * takes effect on the next layout pass.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        applyStyle()
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Starts the effect once the view has a size, because its rectangle depends on width and
        // height.
        effect?.start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (mode == MODE_NONE) {
            return
        }
        // Vertical inset: with heightScale 1, a height of 40 gives 40 * 0 / 2 = 0, so the
        // rectangle runs from the top padding to 40 minus the bottom padding.
        val yO = height * (heightScale - 1f) / 2
        val rect = createRect(
            compoundPaddingLeft.toFloat(),
            compoundPaddingTop + yO,
            width * widthScale - compoundPaddingRight,
            height - yO - compoundPaddingBottom
        )
        if (mode == MODE_PAINT) {
            paint?.let { canvas.drawRoundRect(rect, cornerRadius, cornerRadius, it) }
        } else {
            effect?.draw(canvas, rect, paint, cornerRadius)
        }

    }

    /**
     * Stores the mode before acting on it, so `onDraw` and `shouldRedraw` see the new value.
     * Values outside 0..3 are stored with no other effect.
     */
    fun setMode(_mode: Int) {
        mode = _mode
        when (mode) {
            MODE_NONE -> resetEffect()
            MODE_PAINT -> enterPaintMode()
            MODE_EFFECT -> enterEffectMode()
            MODE_LINK -> enableLinks()
        }
    }

    private fun enableLinks() {
        isClickable = true
        movementMethod = LinkMovementMethod.getInstance()
    }

    private fun resetEffect() {
        effect?.fadeOut()
        text = originalText
    }

    private fun enterPaintMode() {
        // Empty text is left alone, so `originalText` is not overwritten with an empty value.
        if (text.isNotEmpty()) {
            originalText = text
            // The width is captured before the text is cleared and then fixed with `setWidth`, so
            // the empty view keeps its size for the placeholder rectangle.
            val width = width
            val content: CharSequence? = null
            super.setText(content)
            paint?.also {
                setRectColor(it);
                setWidth(width)
            }
        }
    }

    fun setRectColor(paint: Paint) {
        paint.color = color
    }

    private fun enterEffectMode() {
        // Clearing the text goes through the overridden two-argument `setText`, which fades the
        // effect out, so `restart` must come after it.
        ensureEffect()
        if (text.isNotEmpty()) {
            val content: CharSequence? = null
            super.setText(content)
            effect?.restart()
        }
    }

    var eufemiaTextStyle: EufemiaTextStyle
        get() = EufemiaTextStyle.values()[styleIndex]
        set(style) {
            styleIndex = style.ordinal
            // Only schedules a layout. The new style is applied in `onMeasure`.
            requestLayout()
        }

    private fun readAttributes(context: Context?, attrs: AttributeSet?) {
        // With a null context, `ta` is null and every value below falls back to its default:
        // TITLE_LARGE, black and MODE_NONE.
        val ta = context?.obtainStyledAttributes(attrs, R.styleable.EufemiaTextView)
        styleIndex = ta?.getInt(
            R.styleable.EufemiaTextView_eufemia_text_style, EufemiaTextStyle.TITLE_LARGE.ordinal
        ) ?: EufemiaTextStyle.TITLE_LARGE.ordinal

        color = ta?.getInt(R.styleable.EufemiaTextView_effect_color, Color.BLACK) ?: Color.BLACK
        mode = ta?.getInt(R.styleable.EufemiaTextView_text_view_mode, MODE_NONE) ?: MODE_NONE
        setMode(mode)

        // Anti-alias and bitmap filtering flags
        paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        // Returns the typed array after the last read. No attribute may be read past this point.
        ta?.recycle()
    }

    private fun setTextAppearanceFromStyle(style: EufemiaTextStyle) {
        // Skipped in the layout editor preview, which then shows the default text appearance.
        if (isInEditMode) {
            return
        }
        val resolvedResId = TextStyleResolver.INSTANCE.resolveStyleAttr(
            context, style
        )
        setTextAppearance(resolvedResId)
    }

    /**
     * Any text change fades out a running shimmer.
     */
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        effect?.fadeOut()
    }

    init {
        readAttributes(context, attrs)
    }

    companion object {
        const val MODE_NONE = 0
        const val MODE_PAINT = 1
        const val MODE_EFFECT = 2
        const val MODE_LINK = 3
    }

    enum class EufemiaTextStyle {
        TITLE_LARGE,
        TITLE_MEDIUM,
        TITLE_MEDIUM_EMPHASIZED,
        TITLE,
        TITLE_DEMI,
        TITLE_EMPHASIZED,
        BODY,
        BODY_EMPHASIZED,
        SUBHEAD,
        SUBHEAD_EMPHASIZED,
        FOOTNOTE,
        FOOTNOTE_EMPHASIZED,
        CAPTION,
        CAPTION_EMPHASIZED
    }
}
