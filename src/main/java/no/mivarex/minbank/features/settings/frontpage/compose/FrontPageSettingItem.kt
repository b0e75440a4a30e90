/*
 * Renders one front-page setting as a card cell whose right slot and click behaviour depend on
 * edit mode. In edit mode, a visible setting shows a toggle that reports the new checked state
 * with its setting, and any other setting shows a fixed icon. Outside edit mode, the cell shows
 * navigation and a tap reports the setting.
 */
package no.mivarex.minbank.features.settings.frontpage.compose

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import resources.IconIds
import app.ui.model.IconSpec
import frontpage.EditToggle
import frontpage.FrontPageSettingsUiModel
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.tetris.library.components.card.CardFrame
import no.mivarex.tetris.library.components.cell.Cell
import no.mivarex.tetris.library.components.cell.center.CenterSlot
import no.mivarex.tetris.library.components.cell.left.CellSlot
import no.mivarex.tetris.library.components.cell.right.CellItem
import no.mivarex.tetris.library.components.cell.right.NavigationType

/**
 * The displayed checked value comes only from editToggle.isEnabled, so it changes only after the
 * caller updates the model it passes in.
 */
@Composable
fun FrontPageSettingItem(
    editToggle: EditToggle,
    uiModel: FrontPageSettingsUiModel,
    onSettingsToggled: (isChecked: Boolean, editToggle: EditToggle) -> Unit,
    onSettingsClicked: (editToggle: EditToggle) -> Unit,
    modifier: Modifier = Modifier
) {
    // animateContentSize animates size changes of the card, such as when the right slot switches
    // with edit mode.
    CardFrame(
        modifier = modifier
            .padding(bottom = Dimens.INSTANCE.xxsmall.dp)
            .animateContentSize()
    ) {

        // Setting icon
        val cellSlotLeft: CellSlot.IconSlot = CellSlot.IconSlot(
            icon = IconSpec(
                editToggle.icon,
                null,
                tint = EufemiaTheme.colors.accessory
            )
        )

        // Setting details
        val centerSlot = CenterSlot.TitleOnly(stringResource(editToggle.title))

        // In edit mode a toggle if the setting can be toggled, otherwise an icon; outside edit mode navigation
        val cellSlotRight: CellItem = if (uiModel.editMode) {
            if (editToggle.isVisible) {
                // The callback passes the requested value along with the same editToggle, so one
                // handler can serve every setting in the list.
                CellItem.Toggle(
                    checked = editToggle.isEnabled,
                    onCheckedChange = { isChecked ->
                        onSettingsToggled.invoke(isChecked, editToggle)
                    }
                )
            } else {
                // This branch is chosen when editToggle.isVisible is false, and no change callback
                // is passed here.
                CellItem.Icon2(
                    icon = IconSpec(
                        IconIds.notToggleable,
                        null,
                        tint = EufemiaTheme.colors.textPrimary
                    )
                )
            }
        } else {
            CellItem.Navigation(
                navigationType = NavigationType.Internal
            )
        }

        Cell(
            left = cellSlotLeft,
            center = centerSlot,
            right = cellSlotRight,
            onClick = if (!uiModel.editMode) { // If not in edit mode, allow onClick
                { onSettingsClicked.invoke(editToggle) }
            } else {
                // With no click callback in edit mode, onSettingsClicked is never invoked while
                // editing.
                null
            }
        )
    }
}
