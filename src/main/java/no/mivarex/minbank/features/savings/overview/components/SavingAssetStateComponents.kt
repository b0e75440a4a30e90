/*
 * Builds parts of the savings overview list as LazyListScope extensions, so each function adds
 * items to the caller's lazy list in the order it is called. The asset section adds an animated
 * header with the title and total, an optional subtotal and one clickable row per asset. The
 * failure section adds a single info card, and the extras add fixed rows. The chip section turns
 * the UI state into a two-chip single-selection group. Nothing here holds state: data comes in as
 * parameters, and clicks and selections go back out through callbacks.
 */
package no.mivarex.minbank.features.savings.overview.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.res.stringResource
import app.constants2.SlotConstants
import no.mivarex.eufemia.compose.components.chip.ChipItem
import no.mivarex.eufemia.compose.components.chip.EufemiaChipGroup
import no.mivarex.eufemia.compose.components.chip.SelectionType
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.minbank.core.epoxy.data.ParentType
import no.mivarex.minbank.features.savings.overview.SavingsAsset
import no.mivarex.minbank.features.savings.overview.SavingsOverviewScreenUiState
import no.mivarex.minbank.features.savings.overview.SavingsOverviewScreenUiState.ChipsState.Visible.ChipType
import no.mivarex.tetris.library.components.card.CardInfo
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import phone.ValueHolder

/**
 * Shown only while showDivider is false. It fades and expands in, then fades and shrinks out. The
 * wrapper and both texts paint the surface color, so the header stays on that background while it
 * animates.
 */
@Composable
private fun SavingsOverviewAssetsHeader(amount: String, showDivider: Boolean) =
    AnimatedVisibility(
        modifier = Modifier.background(EufemiaTheme.colors.surface),
        visible = !showDivider,
        enter = fadeIn(initialAlpha = 0f) + expandVertically(),
        exit = fadeOut(targetAlpha = 0f) + shrinkVertically(),
    ) {
        Column {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(EufemiaTheme.colors.surface)
                    .padding(horizontal = Dimens.INSTANCE.small.dp),
                text = stringResource(SlotConstants.savingsAssetsTitle),
                color = EufemiaTheme.colors.textPrimary,
                style = EufemiaTheme.typography.headingSmall,
            )

            // The amount sits just under the title, with extra small padding above it and small
            // padding below it.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(EufemiaTheme.colors.surface)
                    .padding(horizontal = Dimens.INSTANCE.small.dp)
                    .padding(top = Dimens.INSTANCE.xxsmall.dp, bottom = Dimens.INSTANCE.small.dp),
                text = amount,
                color = EufemiaTheme.colors.textSecondary,
                style = EufemiaTheme.typography.bodyMedium,
            )
        }
    }

/**
 * Adds one list item: a card that shows a fixed failure title and the given error text in its
 * body.
 */
internal fun LazyListScope.savingOverviewFailure(error: String) {
    item {
        val surfaceColor = EufemiaTheme.colors.surface
        // The painted band covers the card's width and height / 2.25 of its height. For example, a
        // card 90 px tall gets 40 px of surface color at the top.
        CardInfo(
            stringResource(SlotConstants.savingsFailureTitle),
            error,
            null,
            null,
            null,
            modifier = Modifier
                .drawBehind {
                    // Paints the surface color behind the upper part of the card
                    drawRect(
                        color = surfaceColor,
                        size = Size(size.width, size.height / 2.25f),
                    )
                }
                .padding(Dimens.INSTANCE.small.dp),
        )
    }
}

/**
 * Adds a support menu, a more table and then three currency-rate rows, always in this order.
 */
internal fun LazyListScope.savingsOverviewExtras() {
    item { SavingsOverviewSupportMenu() }
    item { SavingsOverviewMoreTable() }
    // Three identical CurrencyRates items are added without keys, and their index is not used.
    items(3) {
        CurrencyRates()
    }
}

internal fun LazyListScope.savingsOverviewAssets(
    assets: List<SavingsAsset>,
    totalAmount: String,
    showDivider: Boolean,
    showSubTotal: Boolean,
    onCellItemClicked: (ParentType) -> Unit,
) {
    // The header always comes first, even when assets is empty. In that case only the header and,
    // if asked for, the subtotal appear.
    item {
        SavingsOverviewAssetsHeader(amount = totalAmount, showDivider = showDivider)
    }
    if (showSubTotal) {
        item { AssetsSubTotal() }
    }

    // Each row's click lambda captures that asset's parentType, so the callback learns which asset
    // was tapped.
    items(assets) { asset ->
        SavingAssets(
            filled = asset.shouldShowTopBackground,
            label = asset.title,
            title = asset.amount,
            rightAmountBackgroundColor = asset.imageBackgroundColor,
            icon = asset.image,
            rightAsset = asset.rightLayout,
            onCellItemClicked = { onCellItemClicked(asset.parentType) },
        )
    }
}

internal fun LazyListScope.savingsOverviewChips(
    chipsState: SavingsOverviewScreenUiState.ChipsState.Visible,
    onChipSelected: (Boolean) -> Unit,
) {
    // The ids 1 and 2 are fixed. Selection is later decided only by comparing an id with
    // chipId1.id.
    val chipId1 = ChipItem(chipsState.primaryChipTitle, 1)
    val chipId2 = ChipItem(chipsState.secondaryChipTitle, 2)
    val chipsItems = listOf(chipId1, chipId2)
    // Maps the state's enum to the matching ChipItem so the group starts with that chip selected.
    val selectedChip = when (chipsState.selectedChip) {
        ChipType.PRIMARY -> chipId1
        ChipType.SECONDARY -> chipId2
    }

    // The group is disabled for one loyalty program, so selection cannot change there.
    item(content = {
        EufemiaChipGroup(
            chips = ValueHolder(chipsItems),
            // Reports whether the primary chip is the selected one
            onSelectionChanged = {
                if (it.isNotEmpty()) {
                    // An empty selection, such as after deselecting, is ignored and the callback
                    // does not fire. Picking the chip with id 2 sends false, and picking id 1
                    // sends true.
                    onChipSelected(it.firstOrNull()?.id == chipId1.id)
                }
            },
            padding = Dimens.INSTANCE.xxsmall.dp,
            type = SelectionType.SINGLE,
            enabled = EufemiaTheme.loyaltyProgram != LoyaltyProgram.SBANKEN,
            selected = ValueHolder(listOf(selectedChip)),
            modifier = Modifier
                .fillMaxWidth()
                .background(EufemiaTheme.colors.surface)
                .padding(horizontal = Dimens.INSTANCE.small.dp)
                .padding(bottom = Dimens.INSTANCE.medium.dp),
        )
    })
}
