/*
 * Renders the general-info card on a vehicle loan's details screen. One row shows the nominal
 * interest rate text exactly as given. The other shows the installment amount as money, beside a
 * label built from the installment detail. The frame and both rows carry fixed test tags for UI
 * tests.
 */
package no.mivarex.minbank.features.vehicle.loan.details.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import app.ui.model.CurrencyCode
import app.ui.model.Money
import no.mivarex.minbank.features.vehicle.loan.details.GeneralInfoSectionState
import no.mivarex.tetris.library.components.card.CardFrame
import no.mivarex.tetris.library.components.cell.Cell
import no.mivarex.tetris.library.components.cell.center.CenterSlot
import no.mivarex.tetris.library.components.cell.left.CellSlot
import no.mivarex.tetris.library.components.cell.right.CellItem
import resources.Strings
@Composable
fun CardGeneralInfoSection(
    state: GeneralInfoSectionState,
    modifier: Modifier = Modifier
) {

    // The installment is read once so that its value and currency both feed the Money below. The
    // currency string is wrapped in CurrencyCode as is, with no check here.
    val installment = state.installmentAmount

    // The caller's modifier comes first, so its settings apply before the horizontal padding and
    // the test tag added here.
    CardFrame(
        modifier = modifier
            .padding(horizontal = Dimens.INSTANCE.small.dp)
            .testTag("VehicleLoanDetailsTestTags_GeneralInfo_CardFrame")
    ) {
        Cell(
            left = CellSlot.TitleSlot,
            center = CenterSlot.TitleOnly(stringResource(Strings.nominalInterestRateTitle)),
            right = CellItem.Status2(
                text = state.nominalInterestRate,
            ),
            modifier = Modifier.testTag("VehicleLoanDetailsTestTags_GeneralInfo_NominalInterestRate")
        )

        // The label string takes installmentDetail as its format argument, so the detail text
        // appears inside the localized label.
        Cell(
            left = CellSlot.TitleSlot,
            center = CenterSlot.TitleWithLabel(
                stringResource(Strings.installmentTitle),
                stringResource(Strings.installmentLabel, state.installmentDetail),
            ),
            right = CellItem.Balance(
                money = Money(
                    installment.value,
                    CurrencyCode(installment.currency)
                )
            ),
            modifier = Modifier.testTag("VehicleLoanDetailsTestTags_GeneralInfo_Installment")
        )

    }
}
