/*
 * Holds composable lambdas for the vehicle loan conditions screen. Each is stored as a val on an
 * object, so it is created once and reused. Slot lambdas supply a snackbar host, a spacer item and
 * titled section loading placeholders. Whole-screen blocks build a LazyColumn and pass its scope
 * to addLoading, addError or addVehicleLoanConditions. The success block first wires a scaffold's
 * snackbar host to clipboard copy events, then fills the list from a fixed sample SuccessState.
 */
package no.mivarex.minbank.features.vehicle.conditions

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.constants2.SlotConstants
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import java.math.BigDecimal
import no.mivarex.common.data.dto.MoneyDto
import no.mivarex.minbank.common.util.formatMoney
import no.mivarex.minbank.common.view.compose.ListenClipboardCopyEvents
import no.mivarex.minbank.common.view.compose.rememberCopyableState
import no.mivarex.tetris.library.components.scaffold.Scaffold

/** Static composable lambdas of the vehicle loan conditions screen. */
object `ComposableSingletons$VehicleLoanConditionsScreenKt` {
    /**
     * Used as a snackbarHost slot, so it renders whatever message the passed SnackbarHostState
     * currently holds.
     */
    val `lambda-1`: @Composable (SnackbarHostState) -> Unit =
        { snackbarHostState: SnackbarHostState ->
            SnackbarHost(hostState = snackbarHostState)
        }
    /**
     * Typed with a LazyItemScope receiver so it can be added directly as a LazyColumn item; its
     * height is Dimens large converted to dp.
     */
    val `lambda-2`: @Composable LazyItemScope.() -> Unit =
        {
            Spacer(
                modifier = Modifier.height(Dimens.INSTANCE.large.dp),
            )
        }
    /**
     * Shows a loading placeholder titled with the general info string and rowCount 2; the
     * repayment and loan conditions placeholders below follow the same pattern with 3 and 5.
     */
    val `lambda-3`: @Composable LazyItemScope.() -> Unit =
        {
            showSectionLoading(
                title = stringResource(id = SlotConstants.generalInfoSectionTitle),
                rowCount = 2,
            )
        }
    val `lambda-4`: @Composable LazyItemScope.() -> Unit =
        {
            showSectionLoading(
                title = stringResource(id = SlotConstants.repaymentSectionTitle),
                rowCount = 3,
            )
        }
    val `lambda-5`: @Composable LazyItemScope.() -> Unit =
        {
            showSectionLoading(
                title = stringResource(id = SlotConstants.loanConditionsSectionTitle),
                rowCount = 5,
            )
        }
    /**
     * Inside LazyColumn, this is the list scope, which addLoading receives explicitly as its first
     * argument.
     */
    val `lambda-6`: @Composable () -> Unit =
        {
            LazyColumn {
                addLoading(this)
            }
        }
    val `lambda-7`: @Composable () -> Unit =
        {
            LazyColumn {
                // Wraps a fixed message in ErrorState, so this block always renders the error
                // branch regardless of any real data.
                addError(
                    this,
                    ViewState.ErrorState("Oh no, it failed! (VL_C1231)"),
                )
            }
        }
}

/** Static composable lambdas of the vehicle loan conditions success content, including its preview. */
object `ComposableSingletons$VehicleLoanConditionsSuccessKt` {
    /**
     * Same spacer as in the screen object, kept as a separate instance belonging to the success
     * content.
     */
    val `lambda-1`: @Composable LazyItemScope.() -> Unit =
        {
            Spacer(modifier = Modifier.height(Dimens.INSTANCE.large.dp))
        }

    /**
     * Referenced below as the preview scaffold's snackbarHost, so copy messages appear in that
     * scaffold.
     */
    val `lambda-2`: @Composable (SnackbarHostState) -> Unit =
        { snackbarHostState: SnackbarHostState ->
            SnackbarHost(hostState = snackbarHostState)
        }

    /**
     * Both states are remembered before ListenClipboardCopyEvents runs. The listener receives the
     * scaffold's snackbarHostState and the same copyToClipboardState later handed to the list, so
     * they share one state object across recompositions.
     */
    val `lambda-3`: @Composable () -> Unit =
        {
            val copyToClipboardState = rememberCopyableState()
            val scaffoldState = rememberScaffoldState()
            ListenClipboardCopyEvents(scaffoldState.snackbarHostState, copyToClipboardState)
            Scaffold(
                modifier = Modifier.fillMaxHeight(),
                scaffoldState = scaffoldState,
                snackbarHost = `lambda-2`,
            ) {
                LazyColumn {
                    // SuccessState takes general info, repayment, loan conditions and borrower
                    // states in that order. loanAmount is produced by formatMoney from a NOK
                    // MoneyDto of 200000, so the preview exercises real money formatting.
                    val vehicleLoanConditionsUiState =
                        ViewState.SuccessState(
                            GeneralInfoUiState(
                                "Billån",
                                "1234.12.12345",
                            ),
                            Repayment("15 each month", "1234.12.12345", "1234121234532"),

                            LoanConditionsUiState(
                                vehicle = "MC",
                                loanOfferedAt = "1,65%",
                                loanEnds = "3 yrs., 5 mos.",
                                loanOffer = "19 June 2023",
                                loanAmount = formatMoney(
                                    MoneyDto(
                                        "NOK",
                                        BigDecimal.valueOf(200000),
                                    ),
                                ),
                                insuranceIsMandatory = true,
                            ),

                            LoanBorrowerUiState(
                                "Anne Marie Berg",

                                "Per Berg",
                                "Per",
                            ),
                        )
                    // Adds all sections to this LazyColumn scope, passing the copyToClipboardState
                    // that the listener above observes.
                    addVehicleLoanConditions(
                        this,
                        vehicleLoanConditionsUiState,
                        copyToClipboardState,
                    )
                }
            }
        }
}
