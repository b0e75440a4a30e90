package no.mivarex.tetris.library.components.appbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

/**
 * Written from its caller (the pre-qualification costs screen, which names the navigation icon its leading icon):
 * the top app bar with that icon as its primary navigation button.
 */
@Composable
fun TopAppBar(
    title: String,
    modifier: Modifier,
    leadingIcon: Painter,
    leadingIconContentDescription: String?,
    onLeadingIconClick: (() -> Unit)?,
) {
    TopAppBar(
        title = title,
        modifier = modifier,
        primaryNavIcon = leadingIcon,
        primaryNavContentDescription = leadingIconContentDescription,
        onPrimaryNavClick = onLeadingIconClick,
    )
}
