/*
 * Renders a vehicle loan conditions screen: a scaffold with a top bar, a snackbar host and a lazy
 * list whose rows depend on the ViewState. An idle state shows placeholder rows, an error shows an
 * error poster, and success hands the state to addVehicleLoanConditions. A non-blank state.message
 * is shown once as a long snackbar, and the caller's callback runs when that snackbar closes so
 * the caller can clear the message. The copyable state holder is shared between the clipboard
 * listener on the snackbar host and the success list.
 */
package no.mivarex.minbank.features.vehicle.conditions

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarResult
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import app.constants2.AttributeIdsF
import app.constants2.SlotConstants
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import app.ui.model.IconSpec

import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.common.view.compose.ListenClipboardCopyEvents
import no.mivarex.minbank.common.view.compose.rememberCopyableState
import no.mivarex.tetris.library.components.appbar.TopAppBar
import no.mivarex.tetris.library.components.card.CardFrame
import no.mivarex.tetris.library.components.cell.CellShimmer
import no.mivarex.tetris.library.components.poster.ErrorPoster
import no.mivarex.tetris.library.components.scaffold.Scaffold
import no.mivarex.tetris.library.components.text.ListHeader

import view.styles.ViewStyles

/**
 * Stateless screen: all content comes from state, and the screen only reports up-navigation and
 * snackbar dismissal back to the caller.
 */
@Composable
fun VehicleLoanConditionsScreen(
    onNavigateUp: () -> Unit,
    onSnackbarDismissed: () -> Unit,
    state: ViewState,
    modifier: Modifier = Modifier
) {
    val scaffoldState = rememberScaffoldState()
    // Resolved during composition because stringResource is composable and cannot be called inside
    // the LaunchedEffect coroutine.
    val actionLabel = stringResource(id = SlotConstants.snackbarAction)

    // Shows a pending message as a snackbar and reports when it has gone away.
    LaunchedEffect(state.message) {
        // The effect is keyed on the message, so a new message cancels a snackbar still waiting in
        // showSnackbar, and the cancelled one never reaches the callback below.
        if (state.message.isNotBlank()) {
            val result = scaffoldState.snackbarHostState.showSnackbar(
                state.message,
                actionLabel = actionLabel,
                duration = SnackbarDuration.Long
            )
            // Both outcomes run the same callback, so timing out, swiping away and tapping the
            // action all count as dismissal.
            when (result) {
                SnackbarResult.Dismissed,
                SnackbarResult.ActionPerformed -> {
                    onSnackbarDismissed()
                }
            }
        }
    }

    // Created once and remembered; the same instance goes to ListenClipboardCopyEvents and to
    // addVehicleLoanConditions, which links copy actions in the list to this screen's snackbar
    // host.
    val composeStateHolder = rememberCopyableState()

    scaffoldState.snackbarHostState.ListenClipboardCopyEvents(composeStateHolder)

    // The caller's modifier gets full width and the scaffold test tag, which UI tests rely on.
    val modifierFillMaxWidth =
        modifier.fillMaxWidth().testTag("TEST_TAG_ACCOUNTCONDITIONSTESTTAGS_SCAFFOLD")

    Scaffold(
        modifier = modifierFillMaxWidth,
        state = scaffoldState,
        topBar = {
            TopAppBar(
                title = stringResource(id = SlotConstants.screenTitle),
                primaryNavIcon = painterResource(
                    id = AttributeIdsF.navigateUpIcon
                ),
                primaryNavContentDescription = stringResource(
                    id = ViewStyles.primaryTint
                ),
                onPrimaryNavClick = onNavigateUp
            )
        },
        snackbarHost = {
            SnackbarHost(it)
        },
        content = {
            LazyColumn(
                modifier.testTag("VehicleLoanConditionsTestTag_LAZY_COLUMN"),
                content = {
                    when (state) {
                        is ViewState.IdleState -> addLoadingSections()
                        is ViewState.Error -> vehicleLoanConditionsError(state)
                        is ViewState.Success -> addVehicleLoanConditions(state, composeStateHolder)
                    }
                }
            )
        }
    )
}

/**
 * Adds one list item holding the poster, with state.errorMessage as its text, a null first
 * argument and the error icon.
 */
private fun LazyListScope.vehicleLoanConditionsError(state: ViewState.Error) {
    item {
        ErrorPoster(
            null,
            state.errorMessage,
            Modifier.testTag("VehicleLoanConditionsTestTag_ErrorPoster"),
            IconSpec(
                AttributeIdsF.errorIcon,
                null
            )
        )
    }
}

/**
 * Loading layout: a large top spacer, then three placeholder rows with horizontal values 0.6, 0.4
 * and 0.8, each padded below by the xsmall dimension.
 */
private fun LazyListScope.addLoadingSections() {
    item {
        Spacer(Modifier.size(Dimens.INSTANCE.large.dp))
    }
    item {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.padding(bottom = Dimens.INSTANCE.xsmall.dp)
        ) {
            PlaceholderSpec2(horizontal = 0.6f)
        }
    }
    item {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.padding(bottom = Dimens.INSTANCE.xsmall.dp)
        ) {
            PlaceholderSpec2(horizontal = 0.4f)
        }
    }
    item {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.padding(bottom = Dimens.INSTANCE.xsmall.dp)
        ) {
            PlaceholderSpec2(horizontal = 0.8f)
        }
    }
}

/**
 * Draws a header, then a card of shimmer cells, then a large spacer, each element tagged for
 * tests.
 */
@Composable
private fun SectionLoading(header: String, count: Int) {
    ListHeader(
        header, modifier = Modifier.padding(bottom = Dimens.INSTANCE.xsmall.dp)
            .testTag("VehicleLoanConditionsTestTag_LOADING_ListHeader")
    )

    CardFrame(
        modifier = Modifier.padding(horizontal = Dimens.INSTANCE.small.dp)
            .testTag("VehicleLoanConditionsTestTag_LOADING_CardFrame")
    ) {
        // With count 3 this draws three cells; zero or a negative count gives an empty range,
        // leaving an empty card.
        for (i in 0 until count) {
            CellShimmer(Modifier.testTag("VehicleLoanConditionsTestTag_LOADING_CellShimmer"))
        }
    }
    Spacer(Modifier.size(Dimens.INSTANCE.large.dp))
}

@Preview
@Composable
fun VehicleLoanConditionsErrorPreview() {
    // Preview data: an Error carrying only a sample errorMessage, passed to the screen with no-op
    // callbacks.
    val state =
        ViewState.Error(
            errorMessage = "Message service is unavailable.",
        )

    EufemiaTheme(OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        VehicleLoanConditionsScreen(
            {},
            {},
            state
        )
    }
}

/**
 * Shows the idle state, which renders the placeholder rows from addLoadingSections.
 */
@Preview
@Composable
fun VehicleLoanConditionsLoadingPreview() {
    EufemiaTheme(OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        VehicleLoanConditionsScreen(
            {},
            {},
            ViewState.IdleState
        )
    }
}
