package no.mivarex.minbank.features.vehicle.loan.details

import androidx.compose.runtime.Composable
import app.constants2.AttributeIdsF
import java.math.BigDecimal
import no.mivarex.common.data.dto.MoneyDto

/**
 * Renders the screen in its success state with fixed sample data. Every callback does nothing and
 * the last argument is null.
 */
object LoanDetailsLambda {

    /**
     * Underscores are only digit separators, so 2_57_000 is 257000. The general info amount is
     * 22000.
     */
    val instance: @Composable () -> Unit = {
        val loadedState = VehicleLoanDetailsState.SuccessState(
            tabTitle = "Vehicle BT41161",
            generalInfo = GeneralInfoSectionState(
                loanInterest = "1,65 %",
                loanDueDate = "Due date 19. June 2023",
                loanAmount = MoneyDto(
                    currencyCode = "NOK",
                    value = BigDecimal.valueOf(22_000L)
                ),
            ),
            isGeneralInfoVisible = true,
            vehicleInfo = VehicleSummary(
                vehicleName = "Mitsubishi OUTLANDER 2.0",
                regNumber = "BT41161",
                collatIcon = AttributeIdsF.vehicleIcon
            ),
            isVehicleValueVisible = true,
            vehicleValueState = VehicleValueState.IdleState(
                vehicleValue = MoneyDto(
                    currencyCode = "NOK",
                    value = BigDecimal.valueOf(-44_000)
                ),
                loanAmount = MoneyDto(
                    currencyCode = "NOK",
                    value = BigDecimal.valueOf(2_57_000)
                ),
                loanProgress = VehicleValueState.LoanProgress(83, 100)
            ),
        )

        VehicleLoanDetailsScreen(
            loadedState,
            object : () -> Unit {
                // The arguments are positional, so their order must match the screen's parameter
                // list.
                override fun invoke() {}
            },
            object : () -> Unit {
                override fun invoke() {}
            },
            object : Function1<String, Unit> {
                // Typed text goes to an empty helper and is dropped.
                override fun invoke(p1: String) {
                    onTextChanged(p1)
                }

                fun onTextChanged(it: String) {}
            },
            object : () -> Unit {
                override fun invoke() {}
            },
            object : () -> Unit {
                override fun invoke() {}
            },
            null
        )
    }
}
