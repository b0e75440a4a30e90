/*
 * Draws VehicleLoanDetailsScreen with a fully populated Success state built from fixed values: a
 * title, general loan info, a vehicle summary, two boolean flags and an idle hero section. Every
 * callback is a no-op.
 */
package no.mivarex.minbank.features.vehicle.loan.details

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.constants2.AttributeIdsF
import java.math.BigDecimal
import no.mivarex.common.data.dto.MoneyDto

object LoanDetailsLambda {

    /**
     * Arguments go by position, so their order must follow the constructors of Success,
     * GeneralInfoSectionState, VehicleSummary and IdleState, and each bare true fills whichever
     * boolean slot sits there. Kotlin ignores underscores in numeric literals, so 2_57_000 is
     * 257000. The other amounts are 22000 and -44000 NOK.
     */
    val instance: @Composable () -> Unit = {
        val loadedState = VehicleLoanDetailsState.Success(
            "Vehicle BT41161",
            GeneralInfoSectionState(
                "1,65 %",
                "Due date 19. June 2023",
                MoneyDto(
                    currency = "NOK",
                    value = BigDecimal.valueOf(22_000L)
                ),
            ),
            true,
            VehicleSummary(
                "Mitsubishi OUTLANDER 2.0",
                "BT41161",
                AttributeIdsF.vehicleIcon
            ),
            true,
            HeroSectionState.IdleState(
                MoneyDto(
                    currency = "NOK",
                    value = BigDecimal.valueOf(-44_000)
                ),
                MoneyDto(
                    currency = "NOK",
                    value = BigDecimal.valueOf(2_57_000)
                ),
                HeroSectionState.LoanProgress(83, 100)
            ),
        )

        VehicleLoanDetailsScreen(
            loadedState,
            object : () -> Unit {
                override fun invoke() {}
            },
            object : () -> Unit {
                override fun invoke() {}
            },
            object : Function1<String, Unit> {
                override fun invoke(text: String) {
                    onTextChanged(text)
                }

                fun onTextChanged(it: String) {}
            },
            object : () -> Unit {
                override fun invoke() {}
            },
            object : () -> Unit {
                override fun invoke() {}
            },
            Modifier
        )
    }
}
