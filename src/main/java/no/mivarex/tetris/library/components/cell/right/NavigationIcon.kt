/*
 * Draws a static icon in a row's right slot from an IconSpec, using its resource and content
 * description and passing its tint through orDefaultTint.
 */
package no.mivarex.tetris.library.components.cell.right

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import app.ui.model.IconSpec
import no.mivarex.tetris.library.model.orDefaultTint

@Composable
fun RowScope.NavigationIcon(
    icon: IconSpec,
    modifier: Modifier = Modifier
) {
    // Tagged "chevron" like the Expand slot, so a test matching that tag finds either one.
    Icon(
        painter = painterResource(icon.iconRes),
        contentDescription = icon.contentDescription,
        modifier = modifier
            .align(Alignment.CenterVertically)
            .testTag("chevron"),
        tint = icon.tint.orDefaultTint()
    )
}
