/*
 * Draws a Material top app bar with a navigation slot, a title that fills the free width and up to
 * three trailing icon buttons. The String-titled overload checks the action count, picks the icon
 * tint from the system dark setting and asks shouldDrawOutline whether an outline replaces the
 * shadow. It then passes a finished title and navigation icon to the slot-based overload, which
 * lays them out in one row.
 */
package no.mivarex.tetris.library.components.appbar

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.dimens.Dimens
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import phone.ValueHolder

/**
 * Used only to shorten the spacer below: if small were 16 and xxsmall 4, the spacer would be 12 dp
 * wide.
 */
private val edgeInset: Dp = Dimens.INSTANCE.xxsmall.dp

// Takes the place of the navigation icon when there is none.
private val spacerModifier: Modifier = Modifier.width(Dimens.INSTANCE.small.dp - edgeInset)

/**
 * Reads actions.value during composition, so the buttons follow whatever list the holder returns
 * at recomposition. contentColor tints only the action icons and is not passed to TopAppBar.
 */
@Composable
fun TopAppBarWithActionButtons(
    backgroundColor: Color,
    elevation: Dp,
    contentColor: Color,
    contentPadding: PaddingValues,
    actions: ValueHolder<List<ToolbarActionButton>>,
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    drawOutline: Boolean = false,
    navigationIcon: @Composable (() -> Unit)? = null
) {
    // AppBarOutline is emitted after this Column, not inside it, so the caller's parent layout
    // decides where it sits relative to the bar.
    Column() {
        TopAppBar(
            modifier = modifier,
            backgroundColor = backgroundColor,
            elevation = elevation,
            contentPadding = contentPadding,
        ) {
            Row(
                modifier = Modifier.Companion.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Companion.CenterVertically
            ) {
                // A null slot gets a fixed-width spacer, which keeps a gap before the title.
                if (navigationIcon == null) {
                    Spacer(modifier = spacerModifier)
                } else {
                    navigationIcon()
                }
                // weight(1f) gives the title all the width left after the start slot and the
                // buttons, which pushes the buttons to the end.
                Box(
                    modifier = Modifier.Companion.weight(1f),
                    content = {
                        title()
                    }
                )
                // Buttons appear after the title, in list order.
                actions.value.forEach { toolbarActionButton ->
                    IconButton(onClick = toolbarActionButton.onClick) {
                        // drawableData carries the drawable resource and its content description.
                        Icon(
                            painter = painterResource(
                                toolbarActionButton.drawableData.iconRes,
                            ),
                            contentDescription = toolbarActionButton.drawableData.contentDescription,
                            tint = contentColor
                        )
                    }
                }
            }
        }
    }

    if (drawOutline) {
        AppBarOutline()
    }
}

@Composable
fun TopAppBarWithActionButtons(
    title: String,
    actions: ValueHolder<List<ToolbarActionButton>>,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = AppBarPaddings.INSTANCE.contentPadding,
    backgroundColor: Color = EufemiaTheme.colors.appBarBackground,
    elevation: Dp = AppBarPaddings.INSTANCE.paddingSize.dp,
    type: AppBarType = AppBarType.UNDEFINED,
    painter: Painter? = null,
    navigationIconDescription: String? = null,
    onNavigationClick: (() -> Unit)? = null
) {
    // Zero to three actions are accepted; a fourth makes composition throw.
    if (actions.value.size > 3) {
        throw IllegalArgumentException("We do not support more than three action buttons")
    }

    // This colour tints the navigation and action icons but not the title, which uses appBarTitle.
    val contentColor = if (isSystemInDarkTheme()) {
        EufemiaTheme.colors.appBarContentDark
    } else {
        EufemiaTheme.colors.appBarContentLight
    }

    val drawOutline = shouldDrawOutline(type)
    // When the outline is drawn, the shadow is dropped: 0.dp is used whatever elevation was
    // passed.
    val appBarElevation = if (drawOutline) {
        0.dp
    } else {
        elevation
    }

    // navigationIcon is always a non-null lambda here, so the other overload never takes its
    // spacer branch. With a null painter, the start slot stays empty.
    return TopAppBarWithActionButtons(
        backgroundColor = backgroundColor,
        elevation = appBarElevation,
        contentColor = contentColor,
        contentPadding = contentPadding,
        actions = actions,
        title = {
            Text(
                text = title,
                modifier = Modifier.testTag("top_app_bar_title"),
                color = EufemiaTheme.colors.appBarTitle,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = EufemiaTheme.typography.appBarTitle,
            )
        },
        modifier = modifier,
        drawOutline = drawOutline,
        navigationIcon = {
            painter?.let {
                // With a null onNavigationClick, the button still renders and takes clicks but
                // does nothing.
                IconButton(
                    onClick = { onNavigationClick?.invoke() },
                    modifier = Modifier.testTag("primary_nav_btn"),
                ) {
                    Icon(
                        painter = it,
                        contentDescription = navigationIconDescription,
                        modifier = Modifier.testTag("primary_nav_icon"),
                        tint = contentColor
                    )
                }
            }
        }
    )
}
