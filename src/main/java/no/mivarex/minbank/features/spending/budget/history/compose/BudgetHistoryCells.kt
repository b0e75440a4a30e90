/*
 * Provides two cells for the budget history list: an introduction text and a shimmer placeholder
 * row. Each call to the placeholder draws exactly one row, so the caller decides how many rows
 * appear.
 */
package no.mivarex.minbank.features.spending.budget.history.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.dimens.Dimens
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.minbank.R
import no.mivarex.tetris.library.components.cell.CellShimmer

/**
 * The introduction above the budget type history list.
 */
@Composable
fun HeaderCopy() {
    // The background is applied before the padding, so the themed colour also fills the padded
    // area across the full width.
    Text(
        text = stringResource(R.string.budget_history_copy),
        modifier = Modifier
            .fillMaxWidth()
            .background(EufemiaTheme.colors.background)
            .padding(Dimens.INSTANCE.small.dp),
        style = EufemiaTheme.typography.primaryText,
        color = EufemiaTheme.colors.text
    )
}

/**
 * One placeholder row while the history loads.
 */
@Composable
fun LoadingCell() {
    // It takes no arguments, so every placeholder row looks the same.
    CellShimmer()
}
