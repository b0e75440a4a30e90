/*
 * Draws text preceded by a round bullet, side by side in a Row. The font size and line height are
 * first resolved from the explicit argument, then the style, then the theme's body typography.
 * Those resolved values size the bullet and set its vertical position. The Text receives the
 * caller's raw arguments and style unchanged, so only the bullet depends on this resolution. Both
 * children carry test tags for UI tests.
 */
package no.mivarex.eufemia.compose.components.text

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.paddingFromBaseline
import androidx.compose.foundation.layout.size
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.theming.EufemiaTheme

/**
 * drawCircle with no radius uses half the smaller canvas side and centers the circle, so the
 * bullet's diameter equals the given size.
 */
@Composable
private fun BulletPoint(
    modifier: Modifier = Modifier,
    color: Color = EufemiaTheme.colors.bulletPoint,
    size: TextUnit = EufemiaTheme.typography.body.fontSize
) {
    Canvas(
        modifier = modifier
            .size(
                LocalDensity.current.run {
                    // Converting through the current density applies the font scale: at fontScale
                    // 1.3, 8.sp becomes 10.4.dp, so the bullet grows with the text.
                    size.toDp()
                }
            )
            .testTag("EufemiaBulletTextTags_Bullet"),
        onDraw = {
            drawCircle(color = color)
        }
    )


}

@Composable
fun EufemiaBulletText(
    text: String,
    modifier: Modifier = Modifier,
    bulletColor: Color = EufemiaTheme.colors.bulletPoint,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle = LocalTextStyle.current,
) {
    // For example, an unspecified fontSize with style.fontSize of 16.sp resolves to 16.sp, which
    // gives an 8.sp bullet.
    val resolvedFontSize = resolveFontSize(fontSize, style)
    // With a resolved line height of 24.sp, the bullet gets 8.sp of padding from the top to its
    // baseline.
    val resolvedLineHeight = resolveLineHeight(lineHeight, style)

    Row(modifier = modifier) {
        // The bullet sits a third of a line below the top and is half the font size
        BulletPoint(
            modifier = Modifier.paddingFromBaseline(top = resolvedLineHeight / 3),
            color = bulletColor,
            size = resolvedFontSize / 2
        )
        // The start padding of Dimens.INSTANCE.small in dp sets the gap between the bullet and the
        // text.
        Text(
            text = text,
            modifier = Modifier
                .padding(start = Dimens.INSTANCE.small.dp)
                .testTag("EufemiaBulletTextTags_Text"),
            color = color,
            fontSize = fontSize,
            fontStyle = fontStyle,
            fontWeight = fontWeight,
            fontFamily = fontFamily,
            letterSpacing = letterSpacing,
            textDecoration = textDecoration,
            textAlign = textAlign,
            lineHeight = lineHeight,
            overflow = overflow,
            softWrap = softWrap,
            maxLines = maxLines,
            onTextLayout = onTextLayout,
            style = style
        )
    }
}

/**
 * Returns the first specified value in this order: explicit size, then the style's font size, then
 * the theme body font size.
 */
@Composable
private fun resolveFontSize(size: TextUnit, style: TextStyle) = when {
    size != TextUnit.Unspecified -> {
        size
    }

    style.fontSize != TextUnit.Unspecified -> {
        style.fontSize
    }

    else -> {
        EufemiaTheme.typography.body.fontSize
    }
}

/**
 * Uses the same order as resolveFontSize, applied to line height, with the theme body line height
 * as the last fallback.
 */
@Composable
private fun resolveLineHeight(lineHeight: TextUnit, style: TextStyle) = when {
    lineHeight != TextUnit.Unspecified -> {
        lineHeight
    }

    style.lineHeight != TextUnit.Unspecified -> {
        style.lineHeight
    }

    else -> {
        EufemiaTheme.typography.body.lineHeight
    }
}
