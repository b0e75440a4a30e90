/*
 * Sets a Material tab's label font and resolves theme attributes. setTabTypeface finds the label
 * as the second child of the tab's view, which it picks by position from the TabLayout's first
 * child.
 */
@file:JvmName("TabLayoutUtils")

package app.ui

import android.content.res.Resources
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.tabs.TabLayout

fun TabLayout.Tab.setTabTypeface(font_id: Int) {
    val slidingTabs: LinearLayout =
        (this.parent?.getChildAt(0) as ViewGroup).getChildAt(
            this.position
        ) as LinearLayout
    val tabLabel: TextView = slidingTabs.getChildAt(1) as TextView
    tabLabel.typeface =
        this.parent?.let { ResourcesCompat.getFont(it.context, font_id) }
}

/** The theme attribute's value, as SheetAdapter names it. */
fun resolveAttribute(theme: Resources.Theme, attr: Int): TypedValue = resolveThemeAttribute(theme, attr)

fun resolveThemeAttribute(theme: Resources.Theme, attr: Int): TypedValue {
    val value = TypedValue()
    // With resolveRefs set to true, references are followed to the final value; the boolean result
    // is not checked.
    theme.resolveAttribute(attr, value, true)
    return value
}
