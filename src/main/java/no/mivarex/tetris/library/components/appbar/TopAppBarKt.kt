/*
 * Renders a top app bar with a one-line title and up to two optional icon buttons. TopAppBar turns
 * plain parameters (painters, descriptions, click callbacks, AppBarType) into composable slots and
 * hands them to TopAppBarImpl. TopAppBarImpl lays those slots out in a Material TopAppBar row and
 * can add a divider below it. The module-level spacer values are shared by every bar and fill the
 * leading slot when no navigation icon is given.
 */
package no.mivarex.tetris.library.components.appbar

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.dimens.Dimens
import no.mivarex.eufemia.compose.theming.EufemiaTheme

/**
 * Used only to shrink the placeholder below, so the placeholder is small minus xxsmall dp wide.
 */
private val spacerSize = Dimens.INSTANCE.xxsmall.dp

// Stands in for the navigation icon when there is none
private val spacerModifier = Modifier.width((Dimens.INSTANCE.small.dp - spacerSize))

@Composable
fun TopAppBar(
    title: String,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = AppBarPaddings.INSTANCE.contentPadding,
    primaryNavIcon: Painter? = null,
    primaryNavContentDescription: String? = null,
    secondaryNavIcon: Painter? = null,
    secondaryNavContentDescription: String? = null,
    backgroundColor: Color = EufemiaTheme.colors.surfaceBackgroundSecondary,
    elevation: Dp = AppBarPaddings.INSTANCE.paddingSize.dp,
    type: AppBarType = AppBarType.UNDEFINED,
    onPrimaryNavClick: (() -> Unit)? = null,
    onSecondaryNavClick: (() -> Unit)? = null,
) {
    // Both icons share this tint, and it follows the system dark-mode setting rather than any
    // app-level theme choice.
    val iconColor =
        if (isSystemInDarkTheme()) EufemiaTheme.colors.accessory else EufemiaTheme.colors.pageIndicatorInactive
    // When this is true, a divider is drawn and elevation is forced to 0.dp, so the bar never
    // shows a shadow and a line together.
    val drawDivider: Boolean = shouldDrawOutline(type)

    // The slot is null when no icon is given, so a click callback without an icon is dropped. An
    // icon without a callback still gives a button whose click does nothing.
    val primaryNav: @Composable (() -> Unit)? = if (primaryNavIcon != null) {
        {
            IconButton(
                modifier = Modifier.testTag("primary_nav_btn"),
                onClick = { onPrimaryNavClick?.invoke() },
            ) {
                Icon(
                    modifier = Modifier
                        .testTag("primary_nav_icon"),
                    painter = primaryNavIcon,
                    contentDescription = primaryNavContentDescription,
                    tint = iconColor,
                )
            }
        }
    } else null

    val secondaryNav: @Composable (() -> Unit)? = if (secondaryNavIcon != null) {
        {
            IconButton(
                modifier = Modifier.testTag("secondary_nav_btn"),
                onClick = { onSecondaryNavClick?.invoke() },
            ) {
                Icon(
                    modifier = Modifier.testTag("secondary_nav_icon"),
                    painter = secondaryNavIcon,
                    contentDescription = secondaryNavContentDescription,
                    tint = iconColor,
                )
            }
        }
    } else null

    // The title is limited to one line and ends with an ellipsis when it is too long for the room
    // left by the icons.
    val titleNav: @Composable () -> Unit = {
        Text(
            text = title,
            modifier = Modifier.testTag("top_app_bar_title"),
            color = EufemiaTheme.colors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = EufemiaTheme.typography.titleEmphasized,

            )
    }

    TopAppBarImpl(
        navigationIcon = primaryNav,
        secondaryAction = secondaryNav,
        backgroundColor = backgroundColor,
        elevation = if (drawDivider) 0.dp else elevation,
        contentPadding = contentPadding,
        title = titleNav,
        modifier = modifier,
        showDivider = drawDivider,
    )
}

@Composable
fun TopAppBarImpl(
    backgroundColor: Color,
    elevation: Dp,
    contentPadding: PaddingValues,
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    showDivider: Boolean = false,
    navigationIcon: @Composable (() -> Unit)? = null,
    secondaryAction: @Composable (() -> Unit)? = null
) {
    // The Column stacks the divider under the bar, while the caller's modifier applies only to the
    // bar itself.
    Column {
        TopAppBar(
            modifier = modifier,
            backgroundColor = backgroundColor,
            elevation = elevation,
            contentPadding = contentPadding
        ) {
            Row(
                modifier = Modifier.fillMaxHeight(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // invoke() returns Unit, which is never null, so the Spacer is drawn only when
                // navigationIcon is null.
                navigationIcon?.invoke() ?: Spacer(modifier = spacerModifier)

                // A weight with fill = false caps the title at the width left over without
                // stretching it. This lets the ellipsis take effect and lets SpaceBetween push the
                // secondary action to the end.
                Box(
                    modifier = Modifier.weight(1f, fill = false),
                    content = { title() },
                )

                // The trailing side has no placeholder, so without a secondary action the title
                // may run to the end.
                if (secondaryAction != null) secondaryAction()
            }
        }
        // The divider sits outside the TopAppBar, so it is not part of the bar's elevation or
        // background.
        if (showDivider) Divider(color = EufemiaTheme.colors.accessory, thickness = 1.dp)
    }
}
