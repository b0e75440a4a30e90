/*
 * Formats dates and reads the system AccessibilityManager through one private helper; touch
 * exploration counts as enabled only while accessibility itself is enabled.
 */
package app.ui

import android.content.Context
import android.view.accessibility.AccessibilityManager
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import strings.StringLookup

/**
 * JvmOverloads adds a Java overload that takes only the date and uses the default pattern.
 */
@JvmOverloads
fun formatDate(date: LocalDate, format: String = "dd-MMMM-yyyy"): String =
    date.format(DateTimeFormatter.ofPattern(format))

fun isAccessibilityEnabled(context: Context): Boolean =
    (getAccessibilityManager(context).isEnabled)

fun isTouchExplorationEnabled(context: Context): Boolean {
    val manager = getAccessibilityManager(context)
    return manager.isEnabled && manager.isTouchExplorationEnabled
}

private fun getAccessibilityManager(context: Context): AccessibilityManager {
    return context.getSystemService(StringLookup.get(1378)) as AccessibilityManager
}
