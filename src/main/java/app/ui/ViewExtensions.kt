/*
 * View helpers for backgrounds, the keyboard, margins and line limits; two of them change
 * behaviour when touch exploration is on.
 */
package app.ui

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.view.OneShotPreDrawListener
import androidx.recyclerview.widget.RecyclerView

fun View.setSelectableBackground(): Unit =
    TypedValue()
            .apply { context.theme.resolveAttribute(android.R.attr.selectableItemBackground, this, true) }
            .run { setBackgroundResource(this.resourceId) }

/**
 * With touch exploration on, a shown button counts as pressed whatever its press state.
 */
fun CompoundButton.isShownAndPressed(): Boolean = when {
    !isShown -> false
    isTouchExplorationEnabled(context) -> true
    else -> isPressed
}

fun View.hideKeyboard(): Unit {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    imm?.hideSoftInputFromWindow(windowToken, 0)
}

fun RecyclerView.disableAnimatorsIfAccessible(): Unit {
    if (isTouchExplorationEnabled(context)) {
        itemAnimator = null
    }
}

fun View.setMargins2(l: Int, t: Int, r: Int, b: Int) {
    // Other layout param types are left unchanged, and no relayout is requested.
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        val p = layoutParams as ViewGroup.MarginLayoutParams
        p.setMargins(l, t, r, b)
        requestLayout()
    }
}

fun TextView.limitLinesToFit(): OneShotPreDrawListener =
    OneShotPreDrawListener.add(this) {
        // Runs once before the next draw. For example, a height of 130 with 10 padding on each
        // side and a line height of 20 gives 110/20, truncated to 5 lines.
        maxLines = (measuredHeight - paddingTop - paddingBottom) / lineHeight
    }
