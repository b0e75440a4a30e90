/*
 * Builds the tappable row for picking a recipient's country, shown in one of two forms depending
 * on whether `CountryState` is `Selected` or `Empty`. `CountryCell` passes the same state to three
 * private helpers, and each one fills one slot of a `Cell`: the icon on the left, the title and
 * label in the centre, and the action on the right. Tapping anywhere on the row calls
 * `navigateToCountry`. No state is kept here, so the row is rebuilt from whatever state the caller
 * passes on each recomposition.
 */
package no.mivarex.minbank.features.payments.international.newrecipient.content

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.ui.model.IconSpec
import no.mivarex.common.countryflags.DnbCountry
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.tetris.library.components.cell.Cell
import no.mivarex.tetris.library.components.cell.center.CenterSlot
import no.mivarex.tetris.library.components.cell.center.CenterSlot.TitleOnly
import no.mivarex.tetris.library.components.cell.center.CenterSlot.TitleWithLabel
import no.mivarex.tetris.library.components.cell.left.CellSlot
import no.mivarex.tetris.library.components.cell.left.CellSlot.IconSlot
import no.mivarex.tetris.library.components.cell.right.CellItem
import no.mivarex.tetris.library.components.cell.right.CellItem.ActionAndNavigation
import no.mivarex.tetris.library.components.cell.right.CellItem.Navigation
import resourceids.DrawableIds
import app.constants2.SlotConstants
import recipientstate.CountryState

/**
 * `labelId` and `testTag` have defaults, and callers can override them to reuse this cell with
 * another title string or another test identifier.
 */
@Composable
fun CountryCell(
    state: CountryState,
    navigateToCountry: () -> Unit,
    labelId: Int = SlotConstants.countryLabel,
    testTag: String = "new_recipient_country_cell"
) {
    Cell(
        modifier = Modifier.testTag(testTag),
        left = getLeftSlot(state),
        center = getCenterSlot(labelId, state),
        right = getRightSlot(state),
        onClick = navigateToCountry,
    )
}

/**
 * A `Selected` state shows the label together with the chosen country's display name, while an
 * `Empty` state shows only the label as the title.
 */
@Composable
private fun getCenterSlot(labelId: Int, state: CountryState): CenterSlot =
    when (state) {
        is CountryState.Selected -> TitleWithLabel(
            stringResource(labelId),
            state.country.countryName
        )
        is CountryState.Empty -> TitleOnly(stringResource(labelId))
    }

/**
 * Used both when no country is chosen and when the country code is unknown; the globe is tinted
 * with the theme's icon colour.
 */
@Composable
private fun getEmptyGlobe(): CellSlot = IconSlot(
    IconSpec(
        iconRes = DrawableIds.globe,
        null,
        tint = EufemiaTheme.colors.icon
    )
)

@Composable
private fun getLeftSlot(state: CountryState): CellSlot = when (state) {
    is CountryState.Selected -> {
        // Unknown country codes fall back to the globe icon
        val dnbCountry = DnbCountry.findByIdentifier(state.country.countryCode)
        if (dnbCountry != null) {
            // A known country shows its flag drawable with `Color.Unspecified` as the tint, not
            // the theme colour used for the globe.
            IconSlot(IconSpec(
                iconRes = dnbCountry.drawableId,
                null,
                tint = Color.Unspecified
            ))
        } else {
            getEmptyGlobe()
        }
    }
    is CountryState.Empty -> getEmptyGlobe()
}

/**
 * A chosen country gets only a navigation affordance, while an empty state also shows the
 * localised select-action text, prompting the first pick.
 */
@Composable
private fun getRightSlot(state: CountryState): CellItem = when (state) {
    is CountryState.Selected -> Navigation()
    is CountryState.Empty -> ActionAndNavigation(
        text = stringResource(
            SlotConstants.selectAction
        )
    )
}
