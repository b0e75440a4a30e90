/*
 * Renders a sentence followed by tappable link texts: each entry's linkText is appended after text
 * in list order with no separator and is annotated with its linkTag, and a tap calls onClick for
 * entries whose tag covers the tapped offset.
 */
package no.mivarex.tetris.library.components.text

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import no.mivarex.eufemia.compose.theming.EufemiaTheme

@Composable
fun InteractiveSentence(
    text: String,
    entries: List<TextEntry>,
    modifier: Modifier = Modifier
) {
    val annotatedString = buildAnnotatedString {
        append(text)
        entries.forEach { textEntry ->
            withStyle(style = SpanStyle(color = EufemiaTheme.colors.text)) {
                pushStringAnnotation(tag = textEntry.linkTag, annotation = textEntry.linkText)
                append(text = textEntry.linkText)
            }
        }
    }

    // For text "Read the " and one entry "terms", the link spans offsets 9 to 13, so a tap at 10
    // calls onClick("terms") and a tap at 3 does nothing. Entries sharing a linkTag all receive
    // the same tap.
    ClickableText(
        style = EufemiaTheme.typography.body.copy(color = EufemiaTheme.colors.text),
        text = annotatedString,
        modifier = modifier.testTag("interactive_sentence"),
        onClick = { offset ->
            entries.forEach { entry ->
                annotatedString.getStringAnnotations(entry.linkTag, start = offset, end = offset)
                    .firstOrNull()?.let { annotation ->
                        entry.onClick(annotation.item)
                    }
            }
        }
    )
}
