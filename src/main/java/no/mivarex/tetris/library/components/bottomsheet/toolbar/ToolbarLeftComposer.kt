/*
 * Draws the toolbar's left slot as an icon button, a text button or nothing, chosen by the kind of
 * ToolbarButton. The tags "leftIcon" and "leftText" let UI tests tell the shown variant apart.
 */
package no.mivarex.tetris.library.components.bottomsheet.toolbar

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import no.mivarex.eufemia.compose.components.button.EufemiaButtonText
import no.mivarex.tetris.library.model.orDefaultTint

@Composable
fun ToolbarLeftComposer(
    asset: ToolbarButton,
    modifier: Modifier = Modifier,
) {
    when (asset) {
        is ToolbarButton.IconButton -> {
            // The caller's modifier, which carries the start alignment, goes on the IconButton
            // rather than the Icon, so the whole touch area is the part that is positioned.
            IconButton(
                onClick = asset.onClick,
                modifier = modifier.testTag("leftIcon"),
            ) {
                // The drawable comes from the item's icon resource id, and its tint is passed
                // through orDefaultTint before use.
                Icon(
                    painter = painterResource(id = asset.icon.iconRes),
                    contentDescription = asset.icon.contentDescription,
                    tint = asset.icon.tint.orDefaultTint(),
                )
            }
        }

        // Separator is compared with its single instance, and this branch draws nothing.
        ToolbarButton.Separator.instance -> {
        }

        is ToolbarButton.TextButton -> {
            EufemiaButtonText(
                text = asset.text,
                modifier = modifier.testTag("leftText"),
                onClick = asset.onClick,
            )
        }
    }
}
