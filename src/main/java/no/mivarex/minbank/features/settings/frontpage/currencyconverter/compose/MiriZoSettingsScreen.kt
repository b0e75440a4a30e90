/*
 * Lays out the currency settings bottom sheet as a scrolling column. It holds a toolbar whose save
 * action calls onSaveClicked, then the setting choices, then a location-based currency toggle when
 * the chosen setting reports enabled. It keeps no state of its own: it reads everything from
 * CurrencySettingsUiState and forwards every user action through the callbacks it is given.
 */
package no.mivarex.minbank.features.settings.frontpage.currencyconverter.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.settings.currency.CurrencySetting
import app.settings.currency.CurrencySettingsUiState
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.tetris.library.components.bottomsheet.toolbar.BottomSheetToolbar
import no.mivarex.tetris.library.components.bottomsheet.toolbar.ToolbarAction
import no.mivarex.tetris.library.components.bottomsheet.toolbar.ToolbarButton
import no.mivarex.tetris.library.components.bottomsheet.toolbar.ToolbarItem
import no.mivarex.minbank.R

@Composable
fun MiriZoSettingsScreen(
    state: CurrencySettingsUiState,
    onToggleEnabled: (Boolean) -> Unit,
    onSaveClicked: () -> Unit,
    onSettingClicked: (CurrencySetting) -> Unit,
    onToggleLocationBasedCurrency: (Boolean) -> Unit,
) {
    // verticalScroll lets the content scroll when it is taller than the available height.
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title and save label come from string resources, and the save button only invokes
        // onSaveClicked.
        BottomSheetToolbar(
            left = ToolbarButton.Separator.instance,
            centerSlot = ToolbarItem.Title(stringResource(R.string.disposable_currency_settings_toolbar_title)),
            rightSlot = ToolbarAction.TextButton(
                text = stringResource(R.string.disposables_settings_toolbar_save),
                false,
                onClick = onSaveClicked,
            ),
        )

        // Receives the whole state along with both the enable-toggle and setting-selection
        // callbacks.
        EnableLocationSettings(
            state = state,
            onToggleEnabled = onToggleEnabled,
            onSettingClicked = onSettingClicked,
        )

        // Rendered only when state.setting.isEnabled() returns true. Its checked value comes
        // straight from state.locationBasedCurrency, so it changes only after the state flow
        // updates.
        if (state.setting.isEnabled()) {
            LocationBasedCurrencyToggle(
                checked = state.locationBasedCurrency,
                onCheckedChange = onToggleLocationBasedCurrency,
                modifier = Modifier.padding(horizontal = Dimens.INSTANCE.small.dp),
            )
        }

        // Leaves a gap of the small dimension below the last item.
        Spacer(modifier = Modifier.height(Dimens.INSTANCE.small.dp))
    }
}
