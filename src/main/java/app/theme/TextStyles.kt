@file:JvmName("TextStyles")

package app.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

// Java can't call Font(), TextStyle's constructor or TextStyle.copy, whose value-class parameters
// give them name-mangled JVM names; the type scales build their styles through these, in sp.

fun font(resId: Int, weight: FontWeight, italic: Boolean): Font =
    Font(resId, weight, if (italic) FontStyle.Italic else FontStyle.Normal)

/** A style with the given size, weight, family and line height; a null letter spacing is left unset. */
fun textStyle(fontSizeSp: Int, fontWeight: FontWeight, fontFamily: FontFamily, lineHeightSp: Int, letterSpacingSp: Int?): TextStyle =
    TextStyle(
        fontSize = fontSizeSp.sp,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        letterSpacing = letterSpacingSp?.sp ?: TextUnit.Unspecified,
        lineHeight = lineHeightSp.sp,
    )

/** A copy of [style] in [fontFamily]; a null size or line height keeps the style's own. */
fun withFontFamily(style: TextStyle, fontFamily: FontFamily, fontSizeSp: Int?, lineHeightSp: Int?): TextStyle =
    style.copy(
        fontFamily = fontFamily,
        fontSize = fontSizeSp?.sp ?: style.fontSize,
        lineHeight = lineHeightSp?.sp ?: style.lineHeight,
    )
