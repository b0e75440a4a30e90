/*
 * Renders the vehicle loan details screen from a hoisted state object and a set of callbacks, so
 * the screen keeps no state of its own beyond the scaffold state. The Scaffold holds a top bar and
 * a LazyColumn. The column always starts with the hero section, then adds items chosen by the
 * state subtype: placeholders for Loading, an error poster for Error, and cards for Success.
 * Snackbar text arrives through the state, and the screen reports back through onSnackbarDismissed
 * once the snackbar closes. The previews render each of the three states.
 */
package no.mivarex.minbank.features.vehicle.loan.details

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarResult
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import java.math.BigDecimal
import no.mivarex.common.data.dto.MoneyDto
import resources.DesignSystemIcon
import app.constants2.SlotConstants
import app.ui.dimens.Dimens
import view.styles.ViewStyles
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.features.vehicle.loan.details.composables.CardGeneralInfoSection
import no.mivarex.minbank.features.vehicle.loan.details.composables.CardVehicleValue
import no.mivarex.minbank.features.vehicle.loan.details.composables.CardGeneralInfoLoading
import no.mivarex.minbank.features.vehicle.loan.details.composables.CardVehicleValueLoading
import no.mivarex.minbank.features.vehicle.loan.details.composables.CardInfoSbankenVehicleLoan
import no.mivarex.minbank.features.vehicle.loan.details.composables.heroSection
import no.mivarex.tetris.library.components.appbar.TopAppBar
import no.mivarex.tetris.library.components.poster.ErrorPoster
import no.mivarex.tetris.library.components.scaffold.Scaffold

@Composable
fun VehicleLoanDetailsScreen(
    state: VehicleLoanDetailsState,
    onSnackbarDismissed: () -> Unit,
    onNavigateUp: () -> Unit,
    onVehicleCardClick: (String) -> Unit,
    onInfoIconClick: () -> Unit,
    onRetryClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    val scaffoldState = rememberScaffoldState()
    // stringResource is a composable call and cannot run inside the LaunchedEffect coroutine, so
    // the action label is resolved here during composition.
    val actionLabel = stringResource(SlotConstants.snackbarAction)

    // Handle snackbar messages
    LaunchedEffect(state.snackbarMessage) {
        val message = state.snackbarMessage
        if (message.isNotBlank()) {
            // showSnackbar suspends until the snackbar closes. Both results lead to the same
            // callback, so pressing the action behaves exactly like a timeout or swipe.
            when (scaffoldState.snackbarHostState.showSnackbar(message, actionLabel, SnackbarDuration.Long)) {
                SnackbarResult.Dismissed,
                SnackbarResult.ActionPerformed,
                -> onSnackbarDismissed()
            }
        }
    }

    Scaffold(
        modifier = modifier.fillMaxWidth(),
        state = scaffoldState,
        topBar = {
            TopAppBar(
                title = state.toolbarTitle,
                primaryNavIcon = painterResource(DesignSystemIcon.back),
                primaryNavContentDescription = stringResource(ViewStyles.primaryTint),
                secondaryNavIcon = if (state.toolbarIconVisible) painterResource(DesignSystemIcon.info) else null,
                elevation = 0.dp,
                onPrimaryNavClick = onNavigateUp,
                onSecondaryNavClick = if (state.toolbarIconVisible) onInfoIconClick else null,
            )
        },
        snackbarHost = { SnackbarHost(it) },
        content = {
            LazyColumn(modifier = modifier) {
                // The hero section is emitted for every state before the state-specific items, so
                // heroSectionUIState is read from the base state type.
                heroSection(heroSectionUIState = state.heroSectionUIState)
                // The when has no else branch, so it must list every subtype of
                // VehicleLoanDetailsState. Adding a subtype stops it compiling until a branch is
                // added here.
                when (state) {
                    is VehicleLoanDetailsState.Loading ->
                        vehicleLoanDetailsLoading()

                    is VehicleLoanDetailsState.Error ->
                        vehicleLoanDetailsError(state = state, onRetryClick = onRetryClick)

                    is VehicleLoanDetailsState.Success ->
                        vehicleLoanDetailsSuccess(state = state, onVehicleCardClick = onVehicleCardClick)
                }
            }
        },
    )
}

/**
 * Emits two skeleton items in the same order as the Success cards: general info first, then
 * vehicle value.
 */
fun LazyListScope.vehicleLoanDetailsLoading() {
    item { CardGeneralInfoLoading() }
    item { CardVehicleValueLoading() }
}

/**
 * Emits a single item. onRetryClick goes to ErrorPoster as is, so a null callback is passed on
 * unchanged.
 */
fun LazyListScope.vehicleLoanDetailsError(
    state: VehicleLoanDetailsState.Error,
    onRetryClick: (() -> Unit)?,
) {
    item {
        ErrorPoster(
            title = stringResource(SlotConstants.errorHeadline),
            message = state.errorMessage,
            detail = stringResource(SlotConstants.retry),
            listener = onRetryClick,
        )
    }
}

/**
 * Items are emitted in a fixed order: general info, then the optional info card, then the optional
 * vehicle value card.
 */
fun LazyListScope.vehicleLoanDetailsSuccess(
    state: VehicleLoanDetailsState.Success,
    onVehicleCardClick: (String) -> Unit,
) {
    item {
        // The spacer sits inside the same item as the card, so the gap and the card scroll and
        // recycle as one unit.
        Spacer(modifier = Modifier.height(Dimens.INSTANCE.large.dp))
        CardGeneralInfoSection(state = state.generalInfoSectionUIState)
    }

    if (state.sbankenInfoCardVisible) {
        item { CardInfoSbankenVehicleLoan() }
    }

    val vehicleValueUIState = state.vehicleValueCardUIState
    // Both name and registrationNumber must be non-null before the vehicle card is built, since
    // CardVehicleValue receives them after this check. For example, the success preview's
    // VehicleSummary(null, null, 0) fails the check, so only the hero and general info render.
    if (vehicleValueUIState.name != null && vehicleValueUIState.registrationNumber != null) {
        item {
            Spacer(modifier = Modifier.height(Dimens.INSTANCE.large.dp))
            CardVehicleValue(
                title = vehicleValueUIState.name,
                registrationNumber = vehicleValueUIState.registrationNumber,
                iconRes = vehicleValueUIState.vehicleIcon,
                onVehicleValueClickListener = onVehicleCardClick,
            )
        }
    }
}

@Composable
@Preview
private fun VehicleLoanDetailsScreenLoadingPreview() {
    // Previews the Loading state, which shows the hero section followed by two skeleton cards.
    EufemiaTheme(overlayType = OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        VehicleLoanDetailsScreen(
            state = VehicleLoanDetailsState.Loading(),
            onSnackbarDismissed = {},
            onNavigateUp = {},
            onVehicleCardClick = {},
            onInfoIconClick = {},
            onRetryClick = {},
        )
    }
}

@Composable
@Preview
private fun VehicleLoanDetailsScreenSuccessPreview() {
    // Previews Success with zero NOK amounts, the info card hidden, null vehicle fields and the
    // toolbar icon hidden. Only the hero and general info sections appear.
    EufemiaTheme(overlayType = OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.SAGA) {
        VehicleLoanDetailsScreen(
            state = VehicleLoanDetailsState.Success(
                toolbarTitle = "prodId",
                generalInfoSectionUIState = GeneralInfoSectionState(stringResource(SlotConstants.incorrectProductType), "", MoneyDto("NOK", BigDecimal.ZERO)),
                sbankenInfoCardVisible = false, vehicleValueCardUIState = VehicleSummary(null, null, 0), toolbarIconVisible = false,
                heroSectionUIState = HeroSectionState.IdleState(MoneyDto("NOK", BigDecimal.ZERO), MoneyDto("NOK", BigDecimal.ZERO), HeroSectionState.LoanProgress(0, 0)),
            ),
            onSnackbarDismissed = {},
            onNavigateUp = {},
            onVehicleCardClick = {},
            onInfoIconClick = {},
            onRetryClick = {},
        )
    }
}

@Composable
@Preview
private fun VehicleLoanDetailsScreenErrorPreview() {
    // Previews Error with the toolbar icon hidden and a non-null retry callback passed to the
    // poster.
    EufemiaTheme(overlayType = OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        VehicleLoanDetailsScreen(
            state = VehicleLoanDetailsState.Error(
                toolbarIconVisible = false,
                errorMessage = stringResource(SlotConstants.errorMessage),
            ),
            onSnackbarDismissed = {},
            onNavigateUp = {},
            onVehicleCardClick = {},
            onInfoIconClick = {},
            onRetryClick = {},
        )
    }
}
