/*
 * Draws a Material bottom app bar with no cutout, three optional icon slots on the left and one
 * optional button to their right. The three left items go into a Row through LeftSlotComposer, and
 * the right button goes through RightSlotComposer inside a full-width Column. Each composer draws
 * only one variant of its sealed input and emits nothing otherwise. Test tags are set on the bar,
 * on each slot and on the drawn controls.
 */
package no.mivarex.tetris.library.components.appbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomAppBar
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.dimens.Dimens
import elevation.Elevation
import no.mivarex.eufemia.compose.components.button.EufemiaButtonPrimary
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.tetris.library.model.orDefaultTint

/**
 * Bottom app bar with up to three left icon slots and a single right button slot.
 */
@Composable
fun BottomAppBar(
    modifier: Modifier = Modifier,
    firstLeftSlot: ToolbarItem = ToolbarItem.Empty.INSTANCE,
    secondLeftSlot: ToolbarItem = ToolbarItem.Empty.INSTANCE,
    thirdLeftSlot: ToolbarItem = ToolbarItem.Empty.INSTANCE,
    rightButton: ButtonType = ButtonType.ButtonEmpty,
    containerColor: Color = EufemiaTheme.colors.background,
    elevation: Dp = Elevation.standard,
    contentPadding: PaddingValues = PaddingValues(0.dp),
) {
    // Resolves to the Material overload, since it takes backgroundColor and cutoutShape; a null
    // cutoutShape leaves the bar's edge uncut. The test tag is added to the caller's modifier, so
    // the caller's own modifiers are kept.
    BottomAppBar(
        modifier = modifier.testTag("bottom_app_bar"),
        backgroundColor = containerColor,
        elevation = elevation,
        contentPadding = contentPadding,
        cutoutShape = null,
    ) {
        Row {
            // The slot tag is passed in as the modifier, and the composer chains "leftIcon" onto
            // it, so a drawn icon button carries both tags.
            LeftSlotComposer(
                firstLeftSlot, modifier =
                    Modifier.testTag("bottom_bar_first_left_slot")
            )
            LeftSlotComposer(
                secondLeftSlot, modifier =
                    Modifier.testTag("bottom_bar_second_left_slot")
            )
            LeftSlotComposer(
                thirdLeftSlot, modifier =
                    Modifier.testTag("bottom_bar_third_left_slot")
            )
        }
        // Inside the bar's row content, fillMaxWidth takes the width left after the icon Row. The
        // right button is therefore centered in the space to the right of the icons, not across
        // the whole bar.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            RightSlotComposer(
                rightButton, modifier =
                    Modifier.testTag("bottom_bar_right_slot")
            )
        }
    }
}

@Composable
private fun LeftSlotComposer(toolbarItem: ToolbarItem, modifier: Modifier = Modifier) {
    // Any item other than IconButton, including Empty, emits nothing and takes no width, so unused
    // slots collapse instead of leaving gaps.
    when (toolbarItem) {
        is ToolbarItem.IconButton -> IconButton(
            onClick = toolbarItem.onClick,
            modifier = modifier.testTag("leftIcon")
        ) {
            // The icon's tint goes through orDefaultTint before it is applied.
            Icon(
                painter = painterResource(id = toolbarItem.icon.iconRes),
                contentDescription = toolbarItem.icon.contentDescription,
                tint = toolbarItem.icon.tint.orDefaultTint()
            )
        }

        else -> {}
    }
}

@Composable
private fun RightSlotComposer(buttonType: ButtonType, modifier: Modifier = Modifier) {
    // Only ButtonPrimary draws anything. ButtonEmpty, the default, and any other type leave the
    // slot empty. The horizontal padding uses Dimens.INSTANCE.small converted to dp.
    when (buttonType) {
        is ButtonType.ButtonPrimary -> EufemiaButtonPrimary(
            text = buttonType.title,
            onClick = buttonType.onClick,
            modifier = modifier.padding(horizontal = Dimens.INSTANCE.small.dp),
            enabled = buttonType.isEnabled
        )

        else -> {}
    }
}
