package no.mivarex.minbank.common.view.compose

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A message body written in Markdown. No Markdown library is in the build: the source text is shown
 * as it stands, in the Markdown text colour.
 */
@Composable
fun MarkdownDocument(markdown: String, modifier: Modifier = Modifier) {
    Text(text = markdown, modifier = modifier, color = MarkdownDefaults.getTextColor())
}
