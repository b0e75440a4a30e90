/*
 * Small helpers for the recipients screens. They pick the title resource depending on whether a
 * payment is being started, bold a search match in text, and choose the top bar color by its size.
 */
package no.mivarex.minbank.features.recipients

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import app.constants2.SlotConstants
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import java.util.Locale

internal fun getTitleResource(isStartingPayment: Boolean): Int {
    return if (isStartingPayment) SlotConstants.startPaymentTitle else SlotConstants.recipientsTitle
}

/**
 * Only the first case-insensitive match is bolded. For example, "Main
 * account".highlightSubstring("acc") finds index 5, so characters 5 until 8 are bold. When there
 * is no match, the text stays plain.
 */
fun String.highlightSubstring(substring: String): AnnotatedString {
    val lowercasedText = this.lowercase(Locale.ROOT)
    val lowercasedSubstring = substring.lowercase(Locale.ROOT)
    val startIndex = lowercasedText.indexOf(lowercasedSubstring)

    val highlights = if (startIndex == -1) {
        emptyList()
    } else {
        listOf(
            AnnotatedString.Range(
                SpanStyle(fontWeight = FontWeight.Bold), start = startIndex,
                end = startIndex + substring.length
            )
        )
    }
    return AnnotatedString(this, highlights)
}

@Composable
fun getTopBarBackground(largeTopBar: Boolean): Color {
    return if (largeTopBar) EufemiaTheme.colors.emphasisBackground else EufemiaTheme.colors.background
}
