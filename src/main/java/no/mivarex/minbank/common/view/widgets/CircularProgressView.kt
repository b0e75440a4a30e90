/*
 * Draws a circular progress ring around one of three centred contents: an icon, a single title, or
 * a value with a caption. The ViewType enum chooses which one. On construction it inflates the
 * layout, reads the icon, sizes the ring and then applies total, remaining and colors from the XML
 * attributes. setAttrs later replaces all of these from a CircularProgressAttrs object.
 * updateLayout must run after viewType is set, because it measures the visible child and sizes the
 * ring from that measurement. binding is assigned once in initViews, and every other method reads
 * it with a non-null assertion.
 */
package no.mivarex.minbank.common.view.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import binding.DetailsLayoutBinding
import app.ui.progress.CircularProgressAttrs
import app.ui.progress.SwipeColors
import app.flow.screens.LayoutIds
import app.constants2.StringIds
import resourceids.StyleableIds
import app.constants2.ViewIds
import theme2.ThemeUtils
import themeattrs.ThemeAttrIds

internal class CircularProgressView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {
    /**
     * Selects which centred content is visible and whose measured height sizes the ring when no
     * explicit size is given.
     */
    enum class ViewType {
        ICON,
        TEXT,
        TITLE_AND_CAPTION,
    }

    private var binding: DetailsLayoutBinding? = null
    /**
     * Applied to the image only when non-null; otherwise the image keeps the size from the
     * inflated layout.
     */
    private var iconSize: Int? = null
    /**
     * Null until setAttrs supplies one; a null or non-positive value makes the ring size come from
     * the content height.
     */
    private var progressBarSize: Int? = null
    private var remaining = 0
    private var total: Int = 0
    private var icon: Drawable? = null
    /**
     * The default content, switched to ICON when an icon attribute exists or by setAttrs.
     */
    private var viewType = ViewType.TITLE_AND_CAPTION
    private var attrSet: AttributeSet? = attrs
    init {
        if (attrSet == null) {
            attrSet = attrs
        }
        initViews()
    }

    private fun initViews(){
        val vi = getContext()
        // Inflating with this view as root attaches the layout's children directly to this
        // ConstraintLayout.
        val view = View.inflate(vi, LayoutIds.circularProgressView, this)

        binding = DetailsLayoutBinding.bind(view)
        // Must run before updateLayout so that an icon given in XML switches viewType to ICON
        // before layout and sizing.
        getIconFromAttributes()
        updateLayout()
        applyStyledAttributes()
    }

    // Applies progress values and colors from the XML attributes
    private fun applyStyledAttributes() {
        val a: TypedArray =
            getContext().theme.obtainStyledAttributes(
                attrSet,
                StyleableIds.circularProgressView,
                0,
                0,
            )
        val totalSeconds = a.getInteger(StyleableIds.circularProgressViewTotal, 0)
        // Remaining defaults to total, so when only total is set the ring starts empty.
        val remainingSeconds = a.getInteger(StyleableIds.circularProgressViewRemaining, totalSeconds)
        val secondaryColorOfProgress = a.getBoolean(StyleableIds.circularProgressViewSecondaryColor, false)
        val pb = binding!!.progressBar
        pb.setMaxProgress(totalSeconds)
        // Progress counts elapsed units. Example: total 30 and remaining 10 give progress 20 of 30
        // and a label of 10 followed by the seconds string.
        pb.setProgress(totalSeconds - remainingSeconds)

        // Passing null colors makes applyColors choose between the theme's alternate and default
        // progress colors.
        applyColors(secondaryColorOfProgress, null)

        binding!!.valueView.text = "$remainingSeconds${context.getString(StringIds.resourceIdSecond)}"
        a.recycle()
    }

    private fun applyColors(secondaryColor: Boolean, colors: SwipeColors?) {
        val settings = binding!!.progressBar
        // Explicit colors take priority over the secondary flag; only this branch turns on center
        // fill and sets a center background.
        if (colors != null) {
            binding!!.progressBar.setFillCenter(true)
            settings.progressBackgroundColorRes = colors.progressBackgroundColor
            settings.progressColorRes = colors.color
            settings.centerBackgroundColorRes = colors.backgroundColor
        } else if (secondaryColor) {
            // Theme attributes are resolved to color resource ids through the progress bar's own
            // context.
            settings.progressBackgroundColorRes = ThemeUtils.INSTANCE.getColorResId(settings.context, ThemeAttrIds.progressBackgroundAlt)
            settings.progressColorRes = ThemeUtils.INSTANCE.getColorResId(settings.context, ThemeAttrIds.progressColorAlt)
        } else {
            settings.progressBackgroundColorRes = ThemeUtils.INSTANCE.getColorResId(settings.context, ThemeAttrIds.progressBackgroundColor)
            settings.progressColorRes = ThemeUtils.INSTANCE.getColorResId(settings.context, ThemeAttrIds.progressColor)
        }
    }

    private fun updateLayout() {
        when (viewType) {
            ViewType.ICON -> showIcon()
            ViewType.TEXT -> showText()
            ViewType.TITLE_AND_CAPTION -> showTitleAndCaption()
        }
        // The ring is a square of side h, centred on progressAnchor by constraining all four of
        // its edges to it.
        val h = getProgressBarHeight()
        val layoutParams = ConstraintLayout.LayoutParams(h, h)
        layoutParams.topToTop = ViewIds.progressAnchor
        layoutParams.bottomToBottom = ViewIds.progressAnchor
        layoutParams.startToStart = ViewIds.progressAnchor
        layoutParams.endToEnd = ViewIds.progressAnchor
        getBinding().progressBar.layoutParams = layoutParams
    }

    private fun showIcon() {
        val b: DetailsLayoutBinding = getBinding()
        b.subtitleView.visibility = GONE
        b.valueView.visibility = GONE
        val imageView = b.imageView
        iconSize?.let {
            val layoutParams = imageView.layoutParams
            layoutParams.width = it
            layoutParams.height = it
            imageView.layoutParams = layoutParams
        }
        imageView.visibility = VISIBLE
        imageView.setImageDrawable(icon)
        // Measuring with an unspecified height gives the image a measuredHeight before the first
        // layout pass, which getProgressBarHeight reads right after.
        imageView.measure(b.imageView.width, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
    }

    private fun showText() {
        val b: DetailsLayoutBinding = getBinding()
        b.subtitleView.visibility = GONE
        b.valueView.visibility = GONE
        b.imageView.visibility = GONE
        b.titleView.visibility = VISIBLE
        // Measured now so that the title's height is ready for sizing the ring.
        b.titleView.measure(b.titleView.width, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
    }

    private fun showTitleAndCaption() {
        val b: DetailsLayoutBinding = getBinding()
        b.subtitleView.visibility = VISIBLE
        b.valueView.visibility = VISIBLE
        b.imageView.visibility = GONE
        b.titleView.visibility = GONE
        // Only the value label is measured, because its height alone decides the ring size for
        // this type.
        b.valueView.measure(b.valueView.width, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
    }

    private fun getBinding(): DetailsLayoutBinding = binding!!

    private fun getIconFromAttributes() {
        val a: TypedArray =
            getContext().theme.obtainStyledAttributes(
                attrSet,
                StyleableIds.circularProgressView,
                0,
                0,
            )

        // getDrawable returns null when the attribute is absent, which leaves viewType as
        // TITLE_AND_CAPTION.
        icon = a.getDrawable(StyleableIds.circularProgressViewIcon)
        if (icon != null) {
            viewType = ViewType.ICON
        }
    }

    // Without an explicit size the ring is three times the height of its content
    private fun getProgressBarHeight(): Int {
        val sizeFromAttribute = progressBarSize
        if (sizeFromAttribute != null) {
            if (sizeFromAttribute > 0) {
                return sizeFromAttribute
            }
        }

        // Example: a value label measured at 20 px gives a 60 px ring.
        val height = when (viewType) {
            ViewType.ICON -> getBinding().imageView.measuredHeight
            ViewType.TEXT -> getBinding().titleView.measuredHeight
            ViewType.TITLE_AND_CAPTION -> getBinding().valueView.measuredHeight
        }
        return height * 3
    }

    private fun setViewType(attrs: CircularProgressAttrs) {
        // An icon wins over progress text; with neither, the value and caption are shown.
        viewType = when {
            attrs.icon != null -> ViewType.ICON
            attrs.progressText != null -> ViewType.TEXT
            else -> ViewType.TITLE_AND_CAPTION
        }
    }

    @SuppressLint("SetTextI18n")
    fun setAttrs(attrs: CircularProgressAttrs) {
        // Any exception inside this block, including the check below, is caught at the end, so the
        // call returns without applying the remaining steps.
        try {
            if (attrs.total < attrs.remaining) {
                throw IllegalArgumentException("Remaining must not be greater than total")
            }
            setViewType(attrs)
            remaining = attrs.total
            total = attrs.remaining
            icon = attrs.icon
            progressBarSize = attrs.size
            iconSize = attrs.iconSize
            updateLayout()
            // A null clockwise keeps the progress bar's current direction.
            attrs.clockwise?.let {
                getBinding().progressBar.setClockwise(it)
            }
            getBinding().progressBar.setProgress(total)
            getBinding().progressBar.setMaxProgress(remaining)
            getBinding().progressBar.setReverseAnimation(attrs.reverseAnimation)
            // A duration of 2000 animates changes; 0 makes them apply at once.
            if (attrs.daysAnimationsEnabled) {
                getBinding().progressBar.setAnimationDuration(2000)
            } else {
                getBinding().progressBar.setAnimationDuration(0)
            }

            binding!!.valueView.text = "$total${context.getString(StringIds.resourceIdSecond)}"
            // Title and caption texts are set on every call, whichever views are visible.
            binding!!.titleView.text = attrs.progressText
            binding!!.subtitleView.text = attrs.progressBottomText

            // Colors are applied last; a non-null colorPair overrides the onColoredBackground
            // flag.
            applyColors(attrs.onColoredBackground, attrs.colorPair)
        } catch (e: Exception) {
            e.localizedMessage
        }
    }
}
