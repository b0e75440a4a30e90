/*
 * Renders the vehicle screen as a scaffold with a top app bar above a lazy list whose rows depend
 * on which VehicleState variant arrives. Each variant first adds its own rows: loading shimmers,
 * vehicle info rows with an optional insurance promo, an error poster, or info rows built from
 * links. Shared rows are then appended for every variant: the car loan and value check cards when
 * isVisible is true, and a links block when vehicleLinksState has entries. The composable keeps no
 * state of its own and passes every user action back to the caller through its lambda parameters.
 */
package no.mivarex.minbank.features.vehicle.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import resourceids.DrawableIds
import app.constants2.SlotConstants
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.common.linkhandler.LinkComponent
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.minbank.features.vehicle.VehicleState
import no.mivarex.minbank.features.vehicle.VehicleInfo
import no.mivarex.common.linkhandler.Link
import resources.Strings
import no.mivarex.tetris.library.components.appbar.TopAppBar
import no.mivarex.tetris.library.components.scaffold.Scaffold
import phone.ValueHolder
import view.styles.ViewStyles

/**
 * The caller must rebuild state to change what is shown. The Any? callbacks receive whatever value
 * the child component hands to them, without any conversion here.
 */
@Composable
fun VehicleScreen(
    modifier: Modifier = Modifier,
    state: VehicleState,
    onToolbarPrimaryIconClick: () -> Unit,
    onApplyCarLoanClicked: () -> Unit,
    onApplyCarLoanTextClicked: () -> Unit,
    onLinksClicked: (Any?) -> Unit,
    onImeActionDone: (Any?) -> Unit,
    onCalculateButtonClick: (Any?) -> Unit,
    onInsurancePromoActionClick: () -> Unit,
    onInsurancePromoTextClick: () -> Unit,
    onVehicleInfoClick: (Any?) -> Unit
) {

    // The padding the Scaffold supplies is passed to the list as contentPadding, so the first row
    // starts below the top app bar instead of behind it.
    Scaffold(
        modifier = modifier.fillMaxWidth(),
        topBar = {
            TopAppBar(
                title = stringResource(id = SlotConstants.vehicleScreenTitle),
                modifier = Modifier
                    .statusBarsPadding()
                    .testTag("VehicleScreenTags_TOP_APP_BAR_TAG"),
                primaryNavIcon = painterResource(id = DrawableIds.toolbarPrimaryIcon),
                primaryNavContentDescription = stringResource(ViewStyles.primaryTint),
                onPrimaryNavClick = onToolbarPrimaryIconClick
            )
        },
        content = { padding ->
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = EufemiaTheme.colors.backgroundColor())
                    .testTag("VehicleScreenTags_LAZY_COLUMN"),
                contentPadding = padding
            ) {
                // Only one branch runs per state, and its rows always come before the shared rows
                // added after this block.
                when (state) {
                    is VehicleState.VehicleCountState -> {
                        // Adds one shimmer cell per unit of count, so a count of 3 shows three
                        // placeholders and a count of 0 adds none.
                        items(state.count) {
                            CellVehicleShimmer(stringResource(Strings.vehicle_shimmer_text))
                        }
                    }

                    is VehicleState.VehicleItemsState -> {
                        // This variant adds no rows of its own, so only the shared rows below can
                        // appear.
                        Unit
                    }

                    is VehicleState.VehicleExpandedState -> {
                        // The info rows are added first, so the promo card, when it is shown, sits
                        // after the last vehicle row.
                        addVehicleInfoList(state.vehicleItems as List<VehicleInfo>, onVehicleInfoClick)

                        // When isExpanded is false, this state shows only the vehicle info rows.
                        if (state.isExpanded) {
                            item {
                                VehicleInsurancePromoCard(
                                    onInsurancePromoActionClick,
                                    onInsurancePromoTextClick,
                                    modifier = Modifier
                                        .padding(Dimens.INSTANCE.small.dp)
                                )
                            }
                        }
                    }

                    is VehicleState.VehicleNumberState -> {
                        item {
                            // The registration number is shown as the poster's message text.
                            ErrorPosterVehicle(
                                modifier = Modifier.padding(Dimens.INSTANCE.small.dp),
                                message = state.registrationNumber
                            )
                        }
                    }

                    is VehicleState.VehicleLinksState -> {
                        // Uses the same row builder and click callback as the expanded state, but
                        // takes its data from links and never adds the promo card.
                        addVehicleInfoList(state.links as List<VehicleInfo>, onVehicleInfoClick)
                    }
                }

                // One flag controls both cards together, and they always appear in the same order:
                // the loan card, then the value check card.
                if (state.isVisible) {
                    item {
                        ApplyCarLoanCard(
                            modifier = Modifier.padding(Dimens.INSTANCE.small.dp),
                            onButtonClick = onApplyCarLoanClicked,
                            onTextButtonClicked = onApplyCarLoanTextClicked
                        )
                    }
                    item {
                        VehicleValueCheckCard(
                            modifier = Modifier.padding(Dimens.INSTANCE.small.dp),
                            onImeAction = onImeActionDone,
                            onButtonClick = onCalculateButtonClick
                        )
                    }
                }

                // The links block is always the last row, and an empty list skips it entirely, so
                // no title appears without links under it.
                if (state.vehicleLinksState.isNotEmpty()) {
                    item {
                        LinkComponent(
                            title = stringResource(SlotConstants.vehicleLinksTitle),
                            links = ValueHolder(state.vehicleLinksState as List<Link>),
                            onLinkClicked = onLinksClicked,
                        )
                    }
                }
            }
        }
    )
}
