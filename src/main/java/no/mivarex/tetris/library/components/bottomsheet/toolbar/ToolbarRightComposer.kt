/*
 * Draws the toolbar's right slot as a primary button, a text button or nothing, depending on the
 * kind of ToolbarAction. Both button branches map isLoading to the same trailing icon state. The
 * tags "rightButton" and "rightTextButton" identify the variant in tests.
 */
package no.mivarex.tetris.library.components.bottomsheet.toolbar

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.components.button.EufemiaButtonPrimary
import no.mivarex.eufemia.compose.components.button.EufemiaButtonText
import no.mivarex.eufemia.compose.components.button.IconState

@Composable
fun ToolbarRightComposer(
    asset: ToolbarAction,
    modifier: Modifier = Modifier,
) {
    when (asset) {
        is ToolbarAction.Button -> {
            // While loading the trailing icon state is Loading, otherwise Empty.
            val iconState = if (asset.isLoading) {
                IconState.Loading
            } else {
                IconState.Empty
            }
            // Only the primary button gets end padding from Dimens small, and only it receives the
            // enabled flag. For example, isEnabled false with isLoading true gives a disabled
            // button that shows the loading icon.
            EufemiaButtonPrimary(
                text = asset.text,
                onClick = asset.onClick,
                modifier = modifier
                    .padding(end = Dimens.INSTANCE.small.dp)
                    .testTag("rightButton"),
                enabled = asset.isEnabled,
                iconState = iconState,
            )
        }

        // Spacer is matched as a single value and draws nothing, leaving the end of the row empty.
        ToolbarAction.Spacer -> {
        }

        is ToolbarAction.TextButton -> {
            // This uses the same loading-to-icon mapping as the primary button, but the text
            // button gets no end padding and no enabled argument.
            val iconState = if (asset.isLoading) {
                IconState.Loading
            } else {
                IconState.Empty
            }
            EufemiaButtonText(
                text = asset.text,
                onClick = asset.onClick,
                modifier = modifier.testTag("rightTextButton"),
                iconState = iconState,
            )
        }
    }
}
