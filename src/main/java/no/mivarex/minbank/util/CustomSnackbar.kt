/*
 * Builds a bottom bar from an inflated ItemBinding layout and attaches it to a parent found by
 * walking up from a given view. The companion's factories call create, which picks the parent and
 * sets the duration, background and padding, and then they set the message. The instance methods
 * return the bar itself, so calls chain. The binding's subtitle view holds the message and its
 * title view holds the action text, while its icon and progressBar share one slot with one visible
 * at a time. Content enters and leaves by a vertical scale animation.
 */
package no.mivarex.minbank.util

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.constants2.ColorTokens
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.ContentViewCallback
import theme2.ThemeUtils
import ui.binding.ItemBinding

class CustomSnackbar private constructor(
    parent: ViewGroup,
    contents: View,
    contentViewCallback: ScaleAnimationCallback,
    private val binding: ItemBinding
) : BaseTransientBottomBar<CustomSnackbar>(parent, contents, contentViewCallback) {

    /**
     * Runs the listener and then dismisses. Clicks on the root go through the same path via
     * performClick, so both kinds of click end the bar.
     */
    fun setAction(text: CharSequence, listener: View.OnClickListener) = apply {
        binding.title.text = text
        binding.title.visibility = View.VISIBLE
        binding.title.setOnClickListener {
            listener.onClick(it)
            dismiss()
        }
        // Clicking anywhere on the snackbar triggers the action
        binding.root.setOnClickListener { binding.title.performClick() }
    }

    /**
     * INVISIBLE rather than GONE keeps the icon's space, so the progress bar takes its place
     * without the layout shifting.
     */
    fun hideIcon() = apply {
        binding.icon.visibility = View.INVISIBLE
        binding.progressBar.visibility = View.VISIBLE
    }

    /** The progress bar in the icon's place, while the action the bar tells of runs. */
    fun withLoader() = hideIcon()

    /** The same, as the transfers list names it. */
    fun showProgress() = hideIcon()

    /** The bar's text (its title line). */
    fun setText(text: String) = setTitle(text)

    /** Shows the icon that the theme attribute [iconAttr] names. */
    fun setIcon(@AttrRes iconAttr: Int) = showIcon(ThemeUtils.resolveResourceId(view.context, iconAttr))

    /**
     * The reverse of hideIcon. The tint is set only when a colour attribute is given; otherwise
     * any tint already on the icon stays.
     */
    fun showIcon(@DrawableRes iconRes: Int, @AttrRes iconColor: Int? = null) = apply {
        binding.progressBar.visibility = View.INVISIBLE
        binding.icon.visibility = View.VISIBLE
        binding.icon.setImageResource(iconRes)
        iconColor?.let {
            val color = ThemeUtils.INSTANCE.getDefaultColor2(view.context, it)
            binding.icon.imageTintList = ColorStateList.valueOf(color)
        }
    }

    /**
     * Each call installs a fresh behavior, so the last call decides whether a swipe can dismiss
     * the bar.
     */
    fun setSwipeCancellable(swipeCancellable: Boolean) = apply {
        val behavior: BaseTransientBottomBar.Behavior = object : BaseTransientBottomBar.Behavior() {
            override fun canSwipeDismissView(child: View): Boolean {
                return swipeCancellable
            }
        }
        setBehavior(behavior)
    }

    /**
     * Each animation first sets scaleY to its start value, so it runs the full range even if an
     * earlier one was cut short.
     */
    private class ScaleAnimationCallback constructor(private val view: View) : ContentViewCallback {
        override fun animateContentIn(delay: Int, duration: Int) {
            view.scaleY = 0f
            view.animate().scaleY(1f).setDuration(duration.toLong()).setStartDelay(delay.toLong())
        }

        override fun animateContentOut(delay: Int, duration: Int) {
            view.scaleY = 1f
            view.animate().scaleY(0f).setDuration(duration.toLong()).setStartDelay(delay.toLong())
        }
    }

    /**
     * The message goes into the subtitle view, because the title view is used for the action.
     */
    fun setTitle(@StringRes title: Int) = apply {
        binding.subtitle.text = context.getString(title)
    }

    fun setTitleRes(@StringRes title: Int) = setTitle(title)

    fun setTitle(text: String) = apply {
        binding.subtitle.text = text
    }

    /** The message's text colour, from a colour or colour-list resource. */
    fun setMessageColor(colorRes: Int) = apply {
        binding.subtitle.setTextColor(androidx.core.content.ContextCompat.getColorStateList(context, colorRes))
    }

    /** The action title's text colour, from a colour or colour-list resource. */
    fun setActionTitleColor(colorRes: Int) = apply {
        binding.title.setTextColor(androidx.core.content.ContextCompat.getColorStateList(context, colorRes))
    }

    companion object {
        // Walks up the hierarchy: a CoordinatorLayout or the content frame wins, else the last FrameLayout seen
        private fun getSuitableParentView(view: View?): ViewGroup? {
            var nextView = view
            var fallback: ViewGroup? = null
            // Example: a view in a plain FrameLayout inside the content frame returns the content
            // frame. With no content frame or CoordinatorLayout above, the outermost plain
            // FrameLayout met is returned. A null view ends the loop after one pass and yields
            // null.
            do {
                if (nextView is CoordinatorLayout) {
                    return nextView
                } else if (nextView is FrameLayout) {
                    if (nextView.id == android.R.id.content) {
                        return nextView
                    }
                    fallback = nextView
                }
                val v: Any?
                v =
                    if (nextView != null) nextView.parent else null
                nextView = if (v is View) v else null
            } while (nextView != null)
            return fallback
        }

        fun createWithTitle(
            parent: View,
            @StringRes resId: Int,
            duration: Int
        ): CustomSnackbar {
            val snackbar = create(parent, duration)
            snackbar.setTitle(resId)
            return snackbar
        }

        /** A snackbar titled by a string resource (the payment flow's account pickers): createWithTitle's. */
        fun createWithTitleRes(parent: View, @StringRes resId: Int, duration: Int): CustomSnackbar =
            createWithTitle(parent, resId, duration)

        /**
         * Unlike createWithTitle, this also installs a swipe behavior, which allows swipe
         * dismissal unless told otherwise.
         */
        fun createWithText(
            parent: View,
            text: String,
            duration: Int,
            swipeCancellable: Boolean = true
        ): CustomSnackbar {
            val snackbar = create(parent, duration)
            snackbar.setTitle(text)
            snackbar.setSwipeCancellable(swipeCancellable)
            return snackbar
        }

        /** [create] under the name the transfers list calls it by. */
        fun make(view: View, duration: Int): CustomSnackbar = create(view, duration)

        /**
         * Throws IllegalArgumentException when no suitable parent exists above the view.
         */
        fun create(view: View, duration: Int): CustomSnackbar {
            val parent = getSuitableParentView(view)
                ?: throw IllegalArgumentException("Can't find a parent to attach the custom snackbar")
            val binding = ItemBinding.inflate(LayoutInflater.from(parent.context))
            val content = binding.root
            val callback = ScaleAnimationCallback(
                content
            )
            val bar = CustomSnackbar(parent, content, callback, binding)
            // 0 and 1 map to durations in milliseconds, other values are used as given
            var durationInt = duration
            // Example: 1 gives 6000, 0 gives 3000, and 5000 stays 5000.
            when (duration) {
                0 -> durationInt = 3000
                1 -> durationInt = 6000
            }
            bar.setDuration(durationInt)
            bar.view.setBackgroundResource(ColorTokens.snackbarBackground)
            // Padding values are in pixels. The bottom value adds 16 to the view's existing bottom
            // padding rather than replacing it.
            bar.view.setPadding(16, 0, 16, bar.view.paddingBottom + 16)
            return bar
        }
    }
}
