/*
 * Renders a card whose top cell switches the currency setting on or off and, only while
 * state.setting.isEnabled() returns true, adds two selectable rows for CurrencySetting.Enabled and
 * CurrencySetting.Always. State comes in through CurrencySettingsUiState, and every interaction
 * leaves through the two callbacks: the toggle reports a Boolean and each row reports its own
 * setting. The row whose setting type matches state.setting shows a checkmark, and the other row
 * shows an empty spacer.
 */
package no.mivarex.minbank.features.settings.frontpage.currencyconverter.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.constants2.AttributeIdsF
import app.constants2.SlotConstants
import app.settings.currency.CurrencySetting
import app.settings.currency.CurrencySettingsUiState
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import app.ui.model.IconSpec
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.tetris.library.components.card.CardFrame
import no.mivarex.tetris.library.components.cell.Cell
import no.mivarex.tetris.library.components.cell.center.CenterSlot
import no.mivarex.tetris.library.components.cell.left.CellSlot
import no.mivarex.tetris.library.components.cell.right.CellItem
import no.mivarex.tetris.library.components.divider.Divider

/**
 * Keeps no state of its own: the switch shows state.setting.isEnabled() and hands each flip to
 * onToggleEnabled, so it only moves once the caller supplies new state.
 */
@Composable
fun EnableLocationSettings(
    state: CurrencySettingsUiState,
    onToggleEnabled: (Boolean) -> Unit,
    onSettingClicked: (CurrencySetting) -> Unit
) {
    CardFrame(
        modifier = Modifier.padding(horizontal = Dimens.INSTANCE.small.dp)
    ) {
        Cell(
            left = CellSlot.TitleSlot,
            center = CenterSlot.TitleOnly(stringResource(SlotConstants.enableLocationSettingsTitle)),
            right = CellItem.Toggle(
                checked = state.setting.isEnabled(),
                onCheckedChange = onToggleEnabled)
        )
        // The option rows are composed only while enabled, so switching off removes them from the
        // card; the divider separates them from the toggle cell.
        if (state.setting.isEnabled()) {
            Divider(modifier = Modifier.padding(horizontal = Dimens.INSTANCE.small.dp))
            LocationSettings(state, onSettingClicked)
        }
    }
}

@Composable
private fun LocationSettings(
    state: CurrencySettingsUiState,
    onSettingClicked: (CurrencySetting) -> Unit
) {
    // with makes CellSlot.TitleSlot the receiver, so this in both cells is that same left slot.
    with(CellSlot.TitleSlot) {
        // remember keyed on onSettingClicked keeps one click lambda across recompositions and
        // builds a new one only when a different callback is passed in.
        Cell(
            left = this,
            center = CenterSlot.TitleOnly(
                stringResource(SlotConstants.enabledSettingTitle)
            ),
            right = getRightSlotCheckmark(state.setting is CurrencySetting.Enabled),
            onClick = remember(onSettingClicked) { { onSettingClicked(CurrencySetting.Enabled.INSTANCE) } })
        Divider(modifier = Modifier.padding(horizontal = Dimens.INSTANCE.small.dp))
        Cell(
            left = this,
            center = CenterSlot.TitleOnly(
                stringResource(SlotConstants.alwaysSettingTitle)
            ),
            right = getRightSlotCheckmark(state.setting is CurrencySetting.Always),
            onClick = remember(onSettingClicked) { { onSettingClicked(CurrencySetting.Always.INSTANCE) } })
    }
}

// Shows a checkmark for the selected option, otherwise an empty slot.
@Composable
private fun getRightSlotCheckmark(condition: Boolean): CellItem =
    if (condition) CellItem.Icon2(
        IconSpec(
            AttributeIdsF.checkmark,
            null,
            EufemiaTheme.colors.iconColor
        )
    ) else CellItem.Spacer
