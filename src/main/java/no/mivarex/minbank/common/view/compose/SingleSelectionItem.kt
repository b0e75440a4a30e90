/*
 * One option of a single-choice list: id, label, selection callback, modifier.
 */
package no.mivarex.minbank.common.view.compose

import androidx.compose.ui.Modifier

data class SingleSelectionItem(
    val id: String,
    val text: String,
    val onSelected: () -> Unit,
    val modifier: Modifier = Modifier
)
