/*
 * Lays out the onboarding bottom sheet as a titled toolbar, a divider and two tappable navigation
 * cells. Each cell forwards its tap to one of the two callbacks, so the caller decides what each
 * choice does. A preview renders the sheet in the standard overlay theme.
 */
package no.mivarex.minbank.features.onboarding

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.tetris.library.components.bottomsheet.toolbar.BottomSheetToolbar
import no.mivarex.tetris.library.components.bottomsheet.toolbar.ToolbarAction
import no.mivarex.tetris.library.components.bottomsheet.toolbar.ToolbarButton
import no.mivarex.tetris.library.components.bottomsheet.toolbar.ToolbarItem
import no.mivarex.tetris.library.components.cell.Cell
import no.mivarex.tetris.library.components.cell.center.CenterSlot
import no.mivarex.tetris.library.components.cell.left.CellSlot
import no.mivarex.tetris.library.components.cell.right.CellItem
import no.mivarex.tetris.library.components.divider.Divider
import no.mivarex.minbank.R

/**
 * Holds no state of its own, and everything that happens after a tap lives in the two callbacks
 * passed in.
 */
@Composable
fun OnboardingSheetContent(
    onFirstOptionButton: () -> Unit,
    onWithoutBankIdButton: () -> Unit,
) {
    // Fills the width and adds Dimens small spacing on every side; the raw value is turned into dp
    // here.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Dimens.INSTANCE.small.dp)

    ) {
        // A separator on the left and a spacer on the right leave the localized title in the
        // centre as the toolbar's only content.
        BottomSheetToolbar(
            left = ToolbarButton.Separator.instance,
            centerSlot = ToolbarItem.Title(stringResource(id = R.string.onboarding_sheet_title)),
            rightSlot = ToolbarAction.Spacer
        )

        // Top padding of Dimens medium keeps the divider apart from the toolbar above it.
        Divider(
            modifier = Modifier.padding(top = Dimens.INSTANCE.medium.dp)
        )


        // The cell merges its children for accessibility, so screen readers announce the same
        // text that is shown.
        Cell(
            left = CellSlot.TitleSlot,
            center = CenterSlot.TitleOnly(stringResource(id = R.string.onboarding_sheet_first_option)),
            right = CellItem.Navigation(),
            onClick = onFirstOptionButton
        )
        // The second choice uses the same left slot, title-only centre and navigation arrow as the
        // first, but calls onWithoutBankIdButton.
        Cell(

            left = CellSlot.TitleSlot,
            center = CenterSlot.TitleOnly(stringResource(id = R.string.onboarding_sheet_second_option)),
            right = CellItem.Navigation(),
            onClick = onWithoutBankIdButton
        )
    }
}

/**
 * This is a design-time preview only, and its empty lambdas make both taps do nothing.
 */
@Preview
@Composable
private fun OnboardingSheetPreview() {
    EufemiaTheme(OverlayType.STANDARD) {
        OnboardingSheetContent(onFirstOptionButton = {}, onWithoutBankIdButton = {})
    }
}
