/*
 * Supplies factory functions that each return a composable lambda for the safe-to-spend settings
 * UI: spacers sized from Dimens, texts from SlotConstants string resources styled by EufemiaTheme,
 * an error poster, a snackbar host and whole-screen renderings with fixed sample data. The object
 * holds no state. A lambda typed on LazyItemScope must be invoked inside a lazy list item, and the
 * rest can run anywhere in composition. The test tags "ACCOUNT_SELECTION", "LOADING" and "ERROR"
 * let UI tests find these nodes.
 */
package no.mivarex.minbank.features.settings.frontpage.safetospend.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.dimens.Dimens
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.tetris.library.components.poster.ErrorPoster
import app.constants2.AttributeIdsF
import app.constants2.SlotConstants
import payday.schedule.BottomSheetState
import payday.schedule.PaydayPeriod
import payday.schedule.SafeToSpendAccount
import payday.schedule.SafeToSpendSettingsUiState
import payday.schedule.ScreenState

object ComposableSingletons {
    /**
     * Gives the same xsmall spacer as accountSelectionLambda2, so either can be placed between
     * account rows.
     */
    fun accountSelectionLambda1(): @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.size(Dimens.INSTANCE.xsmall.dp)) }

    fun accountSelectionLambda2(): @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.size(Dimens.INSTANCE.xsmall.dp)) }

    /**
     * The title spans the full width with small horizontal padding and keeps default alignment,
     * unlike the centred description below.
     */
    fun accountSelectionLambda3(): @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(id = SlotConstants.accountSelectionTitle),
          modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.INSTANCE.small.dp),
          color = EufemiaTheme.colors.textPrimary,
          style = EufemiaTheme.typography.footnote,
        )
    }

    /**
     * The description is the only text here that is centred, and it carries the ACCOUNT_SELECTION
     * tag used to find it in tests.
     */
    fun accountSelectionLambda4(): @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(id = SlotConstants.accountSelectionDescription),
          modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.INSTANCE.small.dp)
            .testTag("ACCOUNT_SELECTION"),
          color = EufemiaTheme.colors.textPrimary,
          textAlign = TextAlign.Center,
          style = EufemiaTheme.typography.subheadEmphasized,
        )
    }

    /**
     * Renders a two-account sample list whose fourth constructor argument is false for the first
     * entry and true for the second, so both row variants appear.
     */
    fun accountSelectionLambda5(): @Composable () -> Unit = {
        LazyColumn {
            // The empty trailing lambda is the second argument to addAccounts, so any interaction
            // in this sample does nothing.
            addAccounts(
                listOf(
                    SafeToSpendAccount(AttributeIdsF.accountIcon, "Test", "12351234", false, null, 1),
                    SafeToSpendAccount(AttributeIdsF.accountIcon, "Test hehehe", "131239012390", true, null, 1),
                ),
                {}
            )
        }
    }

    /**
     * Padding here is a literal 10dp rather than a Dimens value, and the callback is a no-op.
     */
    fun periodSelectionLambda(): @Composable () -> Unit = {
        PeriodSelection(
          "Period",
          {},
          Modifier.padding(horizontal = 10.dp)
        )
    }

    /**
     * Both loading and settings lists start with the same argument-free
     * SafeToSpendProgressExample.
     */
    fun safeToSpendLoadingLambda1(): @Composable LazyItemScope.() -> Unit = {
        SafeToSpendProgressExample()
    }

    /**
     * A small spacer carrying the LOADING tag marks the loading layout for tests.
     */
    fun safeToSpendLoadingLambda2(): @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.size(Dimens.INSTANCE.small.dp).testTag("LOADING"))
    }

    fun safeToSpendSettingsLambda1(): @Composable LazyItemScope.() -> Unit = {
        SafeToSpendProgressExample()
    }

    /**
     * The settings list spacers run large, medium, medium, small across lambdas 2 to 5.
     */
    fun safeToSpendSettingsLambda2(): @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.size(Dimens.INSTANCE.large.dp))
    }

    fun safeToSpendSettingsLambda3(): @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.size(Dimens.INSTANCE.medium.dp))
    }

    fun safeToSpendSettingsLambda4(): @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.size(Dimens.INSTANCE.medium.dp))
    }

    fun safeToSpendSettingsLambda5(): @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.size(Dimens.INSTANCE.small.dp))
    }

    /**
     * Hands the incoming SnackbarHostState, named snackbarHostState in the type and read as it,
     * straight to SnackbarHost.
     */
    fun safeToSpendSettingsScreenLambda1(): @Composable (snackbarHostState: SnackbarHostState) -> Unit = {
        SnackbarHost(it)
    }

    fun safeToSpendSettingsScreenLambda2(): @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.size(Dimens.INSTANCE.large.dp))
    }

    /**
     * Title and message come from string resources, and the ERROR tag identifies the poster in
     * tests.
     */
    fun safeToSpendSettingsScreenLambda3(): @Composable LazyItemScope.() -> Unit = {
        ErrorPoster(
            stringResource(id = SlotConstants.errorTitle),
            stringResource(id = SlotConstants.errorMessage),
            Modifier.testTag("ERROR")
        )
    }

    /**
     * Shows the screen in ScreenState.Initial with the bottom sheet hidden. rememberScaffoldState
     * keeps one scaffold state across recompositions, and all eight callbacks are no-ops.
     */
    fun safeToSpendSettingsScreenLambda4(): @Composable () -> Unit = {
        SafeToSpendSettingsScreen(
            SafeToSpendSettingsUiState(
                false,
                ScreenState.Initial.INSTANCE,
                BottomSheetState.Hidden.INSTANCE
            ),
            rememberScaffoldState(),
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {}
        )
    }

    /**
     * Same setup as safeToSpendSettingsScreenLambda4 except the screen state is Loading.
     */
    fun safeToSpendSettingsScreenLambda5(): @Composable () -> Unit = {
        SafeToSpendSettingsScreen(
            SafeToSpendSettingsUiState(
                false,
                ScreenState.Loading.INSTANCE,
                BottomSheetState.Hidden.INSTANCE
            ),
            rememberScaffoldState(),
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {}
        )
    }

    /**
     * Success state with four accounts that all share one account number. Two share the name
     * "Second account", and the fourth argument is true for the first two and false for the last
     * two, followed by true and PaydayPeriod.Standard.
     */
    fun safeToSpendSettingsScreenLambda6(): @Composable () -> Unit = {
        SafeToSpendSettingsScreen(
            SafeToSpendSettingsUiState(
                false,
              ScreenState.Success(
                listOf(
                  SafeToSpendAccount(AttributeIdsF.accountIcon, "First account", "1234 12 12345", true, 1, 0),
                  SafeToSpendAccount(AttributeIdsF.accountIcon, "Second account", "1234 12 12345", true, 1, 0),
                  SafeToSpendAccount(AttributeIdsF.accountIcon, "Second account", "1234 12 12345", false, 1, 0),
                  SafeToSpendAccount(AttributeIdsF.accountIcon, "Forth account", "1234 12 12345", false, 1, 0),
                ),
                true,
                PaydayPeriod.Standard
              ),
                BottomSheetState.Hidden.INSTANCE
            ),
            rememberScaffoldState(),
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {}
        )
    }
}
