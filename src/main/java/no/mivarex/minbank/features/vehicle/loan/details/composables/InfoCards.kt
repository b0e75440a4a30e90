/*
 * Shows one informational card on the vehicle loan details screen. It has a fixed title string and
 * an info icon tinted with the accessory colour, with no secondary icon or secondary button.
 */
package no.mivarex.minbank.features.vehicle.loan.details.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.ui.dimens.Spacing
import app.ui.model.IconSpec
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.tetris.library.components.card.CardInfo
import no.mivarex.minbank.R

@Composable
internal fun CardInfoSbankenVehicleLoan(
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, so small horizontal padding and the test tag are added
    // after anything the caller has already set.
    CardInfo(
        secondaryIcon = null,
        title = stringResource(R.string.vehicle_loan_details_sbanken_info),
        footnote = "",
        secondaryButtonText = null,
        icon = IconSpec(
            R.drawable.ic_vehicle_loan_info,
            null,
            EufemiaTheme.colors.accessory
        ),
        modifier = modifier
            .padding(horizontal = Spacing.small)
            .testTag("VehicleLoanDetailsTestTags_InfoCards_Sbanken"),
    )
}
