package no.mivarex.eufemia.library.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.widget.ProgressBar
import app.constants.IntConstants
import resources.StyleableAttrs
import resources.ThemeStyles

/**
 * The theme wrapper lets the loader style resolve its attributes from the progress bar theme.
 */
class EufemiaProgressBar(
    context: Context, attrs: AttributeSet?
) :
    ProgressBar(
        ContextThemeWrapper(context, ThemeStyles.progressBarTheme),
        attrs,
        IntConstants.loaderStyle
    ) {
    
    private var hideScheduled = false
    private var showScheduled = false
    private var hideRequested = false
    private var behaviour = EufemiaProgressBarBehaviour.IMMEDIATE
    /**
     * -1 means the bar has not been shown through the delayed path, so a hide takes effect at
     * once.
     */
    private var shownAtMillis = -1L
    private val hideRunnable = Runnable { hideNow() }
    private val showRunnable = Runnable { showNow() }

    init {
        readBehaviour(context, attrs)
    }

    /**
     * Example: shown at t and hidden at t+200 ms, the hide is posted for 300 ms later, so the bar
     * stays visible for 500 ms.
     */
    private fun hideIfMinimumElapsed() {
        // Set so that a show which is already running does not make the bar visible.
        hideRequested = true
        removeCallbacks(showRunnable)
        showScheduled = false
        val elapsed = System.currentTimeMillis() - shownAtMillis
        if (elapsed < MIN_SHOW_TIME_MILLIS && shownAtMillis != -1L) {
            if (!hideScheduled) {
                postDelayed(hideRunnable, MIN_SHOW_TIME_MILLIS - elapsed)
                hideScheduled = true
            }
        } else {
            visibility = GONE
        }
    }

    /**
     * This reads the behaviour as specified in the xml attributes.
     *
     * If immediate (default) then the widget is shown and hidden
     * directly when asked to.
     *
     * [EufemiaProgressBarBehaviour.DELAYED] instructs us to delay the point in time when we show widget.
     * If it has not been hidden within [MIN_SHOW_TIME_MILLIS] milliseconds,
     * then we show it.
     * If we hide the widget before this the progressbar will not be shown.
     * If we start showing the widget, then this is the minimum amount of time
     * that the widget will be shown.
     */
    private fun readBehaviour(context: Context, attrs: AttributeSet?) {
        val attributeArray: TypedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.eufemiaProgressBarAttrs)
        val behaviourIndex = attributeArray.getInt(StyleableAttrs.eufemiaProgressBarBehaviour, EufemiaProgressBarBehaviour.IMMEDIATE.ordinal)
        // The attribute must be a valid ordinal (0 or 1); any other value throws here.
        behaviour = EufemiaProgressBarBehaviour.values()[behaviourIndex]
        attributeArray.recycle()
    }

    private fun hideNow() {
        hideScheduled = false
        shownAtMillis = -1L
        visibility = GONE
    }

    private fun showNow() {
        showScheduled = false
        if (!hideRequested) {
            shownAtMillis = System.currentTimeMillis()
            visibility = VISIBLE
        }
    }

    private fun removePendingCallbacks() {
        removeCallbacks(hideRunnable)
        removeCallbacks(showRunnable)
    }

    /**
     * Repeated show calls do not restart the 500 ms delay, because the runnable is posted only
     * once.
     */
    private fun scheduleShow() {
        shownAtMillis = -1L
        hideRequested = false
        removeCallbacks(hideRunnable)
        hideScheduled = false
        if (!showScheduled) {
            postDelayed(showRunnable, MIN_SHOW_TIME_MILLIS)
            showScheduled = true
        }
    }

    fun hide() {
        if (behaviour == EufemiaProgressBarBehaviour.DELAYED) {
            // Posted so the state flags are only changed from the view's queue, in call order.
            post { hideIfMinimumElapsed() }
        } else {
            visibility = GONE
        }
    }

    fun show() {
        if (behaviour == EufemiaProgressBarBehaviour.DELAYED) {
            post { scheduleShow() }
        } else {
            visibility = VISIBLE
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        removePendingCallbacks()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // No show or hide runs after the view has left its window.
        removePendingCallbacks()
    }

    companion object {
        /**
         * delay (milliseconds) before showing, and minimum time to show the progressbar/loader/spinner
         */
        private const val MIN_SHOW_TIME_MILLIS = 500L
    }

    enum class EufemiaProgressBarBehaviour {
        /**
         * Show and hide the progress bar immediately when asked to.
         */
        IMMEDIATE,
        /**
         * If we are supposed to be visible and this widget is not hidden within [MIN_SHOW_TIME_MILLIS] milliseconds,
         * then we should appear and stay visible at least for [MIN_SHOW_TIME_MILLIS] milliseconds,
         * before it is allowed to be hidden.
         */
        DELAYED
    }
}
