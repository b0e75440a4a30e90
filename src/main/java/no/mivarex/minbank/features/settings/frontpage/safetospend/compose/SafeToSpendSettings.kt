/*
 * Adds the safe-to-spend settings rows to a lazy list for a loaded state. The icon, header and
 * front-page toggle are always added; the period, accounts and description rows are added only
 * when the feature is enabled. The callbacks are passed through to the rows unchanged.
 */
package no.mivarex.minbank.features.settings.frontpage.safetospend.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import payday.schedule.ScreenState

fun LazyListScope.safeToSpendSettings(
    uiState: ScreenState.Success,
    onChangePeriodClicked: () -> Unit,
    onAccountClicked: (AccountToggleUiModel) -> Unit,
    onSafeToSpendToggle: (Boolean) -> Unit
) {
    item { LeadingIcon() }
    item { SafeToSpendHeader() }
    item {
        ShowOnFrontpageToggle(
            checked = uiState.isSafeToSpendEnabled,
            onCheckedChange = onSafeToSpendToggle,
            modifier =
                Modifier
                    .padding(horizontal = Dimens.INSTANCE.small.dp)
                    .testTag("SUCCESS")
        )
    }
    // The toggle callback does not change this list; the extra rows appear only once the caller
    // passes a new state with the flag set.
    if (uiState.isSafeToSpendEnabled) {
        item { PeriodsTitle() }
        item {
            PeriodSelection(
                period = stringResource(id = uiState.period.name),
                onChangePeriodClicked = onChangePeriodClicked,
                modifier =
                    Modifier
                        .padding(horizontal = Dimens.INSTANCE.small.dp)
                        .testTag("PERIOD_SELECTION")
            )
        }
        item { AccountTitle() }
        addAccounts(uiState.accounts, onAccountClicked)
        item { Description() }
    }
}
