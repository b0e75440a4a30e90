/*
 * Adds the savings overview's action buttons to a lazy list as a single row item. Each ButtonStyle
 * supplies a label resource and an icon resource. Clicks hand that same ButtonStyle back through
 * the callback, so the caller decides what each button does.
 */
package no.mivarex.minbank.features.savings.overview.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.icon.TintedIcon
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.components.button.EufemiaButtonAction
import no.mivarex.minbank.features.savings.overview.SavingsOverviewScreenUiState

/**
 * Call this while building a LazyColumn or LazyRow's content; it appends to the given scope rather
 * than emitting UI directly.
 */
@OptIn(ExperimentalLayoutApi::class)
fun savingsActionButtons(
    scope: LazyListScope,
    buttons: List<SavingsOverviewScreenUiState.ActionButtonsState.ButtonStyle>,
    onButtonClicked: (SavingsOverviewScreenUiState.ActionButtonsState.ButtonStyle) -> Unit
) {
    // Exactly one list item is added whatever the button count, so an empty list still yields an
    // item with its padding and no buttons.
    scope.item {
        // FlowRow wraps buttons onto further lines when they don't fit the width. Spacing is
        // medium between buttons on a line, with no added gap between lines.
        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = Dimens.INSTANCE.medium.dp,
                    top = Dimens.INSTANCE.medium.dp,
                    end = Dimens.INSTANCE.medium.dp
                ),
            horizontalArrangement = Arrangement.spacedBy(Dimens.INSTANCE.medium.dp),
            verticalArrangement = Arrangement.Top
        ) {
            // Buttons appear in list order. Each click lambda captures its own ButtonStyle, which
            // is passed unchanged to onButtonClicked.
            buttons.forEach { button ->
                EufemiaButtonAction(
                    text = stringResource(button.labelRes),
                    icon = TintedIcon(
                        iconRes = button.iconRes,
                        contentDescription = null
                    ),
                    onClick = { onButtonClicked(button) }
                )
            }
        }
    }
}
