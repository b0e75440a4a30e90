package no.mivarex.tetris.library.components.appbar

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.theming.EufemiaTheme

/**
 * Written from its caller (the direct-debit swap screen; the library held no such shape): a top app
 * bar whose navigation is its icon followed by a text (such as "Back") in the given colour, both
 * one button that calls onNavigationIconClick.
 */
@Composable
fun TopAppBar(
    title: String,
    modifier: Modifier = Modifier,
    navigationIcon: Painter,
    navigationText: String,
    navigationTextColor: Color,
    onNavigationIconClick: () -> Unit,
) {
    TopAppBarImpl(
        backgroundColor = EufemiaTheme.colors.surfaceBackgroundSecondary,
        elevation = AppBarPaddings.INSTANCE.paddingSize.dp,
        contentPadding = AppBarPaddings.INSTANCE.contentPadding,
        title = {
            Text(
                text = title,
                modifier = Modifier.testTag("top_app_bar_title"),
                color = EufemiaTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = EufemiaTheme.typography.titleEmphasized,
            )
        },
        modifier = modifier,
        navigationIcon = {
            TextButton(modifier = Modifier.testTag("primary_nav_btn"), onClick = onNavigationIconClick) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(painter = navigationIcon, contentDescription = null, tint = navigationTextColor)
                    Text(text = navigationText, color = navigationTextColor)
                }
            }
        },
    )
}
