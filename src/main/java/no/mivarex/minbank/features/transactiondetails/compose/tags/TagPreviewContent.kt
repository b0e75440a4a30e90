/*
 * Shows one Tag with the label "Text" in a full-width column aligned to the top and start. The
 * column sets no background, so whatever lies behind it shows through.
 */
package no.mivarex.minbank.features.transactiondetails.compose.tags

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
internal fun TagPreviewContent() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The label is a plain string literal.
        Tag("Text")
    }
}
