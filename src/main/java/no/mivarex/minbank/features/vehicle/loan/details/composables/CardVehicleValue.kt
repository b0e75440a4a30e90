/*
 * Shows a vehicle-value section: a header, a small gap, then a padded card with one tappable row
 * for the vehicle. The row's icon uses the given resource, tinted with the theme's subtle colour.
 * Its text pairs the title with the registration number, and a tap hands that registration number
 * to the caller's listener.
 */
package no.mivarex.minbank.features.vehicle.loan.details.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import app.ui.model.IconSpec
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.tetris.library.components.card.CardFrame
import no.mivarex.tetris.library.components.cell.Cell
import no.mivarex.tetris.library.components.cell.center.CenterSlot
import no.mivarex.tetris.library.components.cell.left.CellSlot
import no.mivarex.tetris.library.components.cell.right.CellItem
import no.mivarex.tetris.library.components.text.ListHeader
import resources.Strings
@Composable
fun CardVehicleValue(
    title: String,
    registrationNumber: String,
    iconRes: Int,
    onVehicleValueClickListener: (String) -> Unit
) {
    // Centers the header and the card horizontally within the column.
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        ListHeader(
            text = stringResource(Strings.vehicleValueHeader),
            modifier = Modifier.testTag("VehicleLoanDetailsTestTags_ValueCard_ListHeader")
        )
        // An extra-small gap separates the header from the card.
        Spacer(modifier = Modifier.size(Dimens.INSTANCE.xsmall.dp))

        CardFrame(
            modifier = Modifier
                .padding(horizontal = Dimens.INSTANCE.small.dp)
                .testTag("VehicleLoanDetailsTestTags_ValueCard_CardFrame")
        ) {
            Cell(
                left = CellSlot.IconSlot(
                    icon = IconSpec(
                        iconRes,
                        null,
                        EufemiaTheme.colors.subtle
                    )
                ),
                center = CenterSlot.TitleWithLabel(
                    title,
                    registrationNumber
                ),
                right = CellItem.Navigation(),
                modifier = Modifier.testTag("VehicleLoanDetailsTestTags_ValueCard_Vehicle"),
                onClick = remember(onVehicleValueClickListener, registrationNumber) {
                    { onVehicleValueClickListener(registrationNumber) }
                }
            )
        }
    }
}
