/*
 * Draws the profile screen's menu as one card of tappable rows, one row per product area.
 * ProfileMenuItems takes eight callback and visibility pairs and adds a row, in a fixed order, for
 * each area whose flag is true. It wraps the card in the theme and a padded background surface.
 * ProfileMenuItem builds each row as a cell with an icon on the left, the title in the middle and
 * a navigation marker on the right.
 */
package no.mivarex.minbank.features.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import common.CommonResIds
import constants.ComposeModel
import app.constants2.SlotConstants
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import app.ui.model.ColorOption
import app.ui.model.IconSpec
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.tetris.library.components.card.CardFrame
import no.mivarex.tetris.library.components.cell.Cell
import no.mivarex.tetris.library.components.cell.center.CenterSlot
import no.mivarex.tetris.library.components.cell.left.CellSlot
import no.mivarex.tetris.library.components.cell.right.CellItem

/**
 * Reads the icon tint and icon background from EufemiaTheme.colors, which here come from the
 * EufemiaTheme wrapper in ProfileMenuItems. No content description is passed, so the title is the
 * only text for the row.
 */
@Composable
private fun ProfileMenuItem(title: String, testTag: String, iconRes: Int, onClick: () -> Unit) {
    Cell(
        left = CellSlot.IconSlot(
            icon = IconSpec(
                iconRes = iconRes,
                contentDescription = null,
                tint = EufemiaTheme.colors.iconColor
            ),
            background = ColorOption.ColorValue((EufemiaTheme.colors.iconBackgroundColor))
        ),

        center = CenterSlot.TitleOnly(title),

        right = CellItem.Navigation(),
        testTag = testTag,
        onClick = onClick
    )
}

/**
 * Each show flag only decides whether its row appears, and the matching callback is passed
 * unchanged as that row's onClick. If every flag is false, the card is still drawn but empty.
 */
@Composable
fun ProfileMenuItems(
    onAccountItemClicked: () -> Unit, showAccount: Boolean,
    onCardItemClicked: () -> Unit, showCard: Boolean,
    onInsuranceItemClicked: () -> Unit, showInsurance: Boolean,
    onLoanItemClicked: () -> Unit, showLoan: Boolean,
    onMortgageItemClicked: () -> Unit, showMortgage: Boolean,
    onCarItemClicked: () -> Unit, showCar: Boolean,
    savingsItemClicked: () -> Unit, showSavings: Boolean,
    agreementsItemClicked: () -> Unit, showAgreements: Boolean
) {
    // Built as a composable lambda and invoked only inside the theme and Surface below, so every
    // string and theme color the rows read is resolved within that theme.
    val content = @Composable {
        CardFrame {

            // Example: with only showAccount and showLoan true, the card holds two rows, accounts
            // first and then loans.
            if (showAccount) {
                ProfileMenuItem(
                    title = stringResource(SlotConstants.profile_accounts_title),
                    testTag = stringResource(SlotConstants.profile_accounts_tag),
                    iconRes = ComposeModel.ic_account,
                    onClick = onAccountItemClicked
                )
            }

            if (showCard) {
                ProfileMenuItem(
                    title = stringResource(SlotConstants.profile_cards_title),
                    testTag = stringResource(SlotConstants.profile_cards_tag),
                    iconRes = ComposeModel.ic_card,
                    onClick = onCardItemClicked
                )
            }

            if (showInsurance) {
                ProfileMenuItem(
                    title = stringResource(SlotConstants.profile_insurance_title),
                    testTag = stringResource(SlotConstants.profile_insurance_tag),
                    iconRes = ComposeModel.ic_insurance,
                    onClick = onInsuranceItemClicked
                )
            }

            if (showLoan) {
                ProfileMenuItem(
                    title = stringResource(SlotConstants.profile_loans_title),
                    testTag = stringResource(SlotConstants.profile_loans_tag),
                    iconRes = ComposeModel.ic_loan,
                    onClick = onLoanItemClicked
                )
            }

            if (showMortgage) {
                ProfileMenuItem(
                    title = stringResource(SlotConstants.profile_mortgage_title),
                    testTag = stringResource(SlotConstants.profile_mortgage_tag),
                    iconRes = ComposeModel.ic_mortgage,
                    onClick = onMortgageItemClicked
                )
            }

            if (showCar) {
                ProfileMenuItem(
                    title = stringResource(SlotConstants.profile_car_title),
                    testTag = stringResource(SlotConstants.profile_car_tag),
                    iconRes = ComposeModel.ic_car,
                    onClick = onCarItemClicked
                )
            }

            // Unlike the rows above, savings uses one string resource for both the visible title
            // and the test tag, and its icon comes from CommonResIds.
            if (showSavings) {
                ProfileMenuItem(
                    title = stringResource(SlotConstants.profile_savings),
                    testTag = stringResource(SlotConstants.profile_savings),
                    iconRes = CommonResIds.ic_savings,
                    onClick = savingsItemClicked
                )
            }

            // Follows the same pattern as savings, with one resource for both the title and the
            // test tag.
            if (showAgreements) {
                ProfileMenuItem(
                    title = stringResource(SlotConstants.profile_agreements),
                    testTag = stringResource(SlotConstants.profile_agreements),
                    iconRes = CommonResIds.ic_agreements,
                    onClick = agreementsItemClicked
                )
            }
        }
    }

    // These components will be themed using the Eufemia theme
    EufemiaTheme(overlayType = OverlayType.STANDARD) {
        // Background is applied before padding, so the color fills the whole surface while the
        // card is inset by the small dimension in dp.
        Surface(
            modifier = Modifier
                .background(EufemiaTheme.colors.backgroundColor)
                .padding(Dimens.INSTANCE.small.dp)
        ) {
            content()
        }
    }
}
