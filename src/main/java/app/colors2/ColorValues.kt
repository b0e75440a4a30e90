@file:JvmName("ColorValues")

package app.colors2

import androidx.compose.ui.graphics.Color

// Java can't call Color's name-mangled members, so Java code that keeps colours in their packed
// long form (Color.value) goes through these.

/** The colour with its alpha replaced, as Color.copy(alpha = alpha) does. */
fun copyWithAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

/** The colour as a boxed Color object, e.g. for use as a map key. */
fun boxColor(color: Long): Any = Color(color.toULong())
