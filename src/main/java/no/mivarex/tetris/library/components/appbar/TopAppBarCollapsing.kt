/*
 * Draws a Material 3 large top app bar in Eufemia colours, with a one-line title that collapses as
 * the content scrolls under the given scroll behavior. It adds an optional navigation button, a
 * row of action icon buttons, and an optional outline underneath. TopAppBarDefaults hands out the
 * exit-until-collapsed behavior. The caller creates that behavior in composition and passes it
 * here, and the same behavior must also drive the scrolling content's nested scroll for the bar to
 * collapse.
 */
package no.mivarex.tetris.library.components.appbar

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import phone.ValueHolder
import androidx.compose.material3.TopAppBarDefaults as M3TopAppBarDefaults

/**
 * Scroll behaviours for the collapsing app bar.
 */
object TopAppBarDefaults {
    /**
     * The bar collapses as the content scrolls up and expands again only when the content is
     * back at its top.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun exitUntilCollapsedScrollBehavior(): TopAppBarScrollBehavior =
        M3TopAppBarDefaults.exitUntilCollapsedScrollBehavior()
}

/**
 * Large app bar whose title collapses into a single line as the content scrolls, with the
 * navigation icon at the start and the action buttons at the end, in Eufemia colours. The
 * navigation icon shows only when trailingIcon is given.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopAppBarCollapsing(
    title: String,
    modifier: Modifier = Modifier,
    type: AppBarType = AppBarType.UNDEFINED,
    actions: ValueHolder<List<ToolbarActionButton>> = ValueHolder(emptyList()),
    drawOutline: Boolean = false,
    trailingIcon: Painter? = null,
    trailingContentDescription: String? = null,
    onTrailingClick: (() -> Unit)? = null,
    scrollBehavior: TopAppBarScrollBehavior,
) {
    // The tint follows the system dark-theme setting. It colours the navigation icon and is also
    // the fallback tint for any action that has no tint of its own.
    val navIconTint = if (isSystemInDarkTheme()) {
        EufemiaTheme.colors.navigationIconDark()
    } else {
        EufemiaTheme.colors.navigationIconLight()
    }
    // drawOutline can only add an outline. It cannot remove one that shouldDrawOutline asks for
    // because of the bar type.
    val outline = drawOutline || shouldDrawOutline(type)

    // The Column stacks the outline directly under the bar, so the outline follows the bar's
    // bottom edge as it collapses.
    Column {
        // Only scrollBehavior and the caller's modifier are passed through as given; the colours
        // and title style always come from EufemiaTheme.
        LargeTopAppBar(
            title = {
                Text(
                    text = title,
                    style = EufemiaTheme.typography.appBarTitle(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    modifier = Modifier.testTag("top_app_bar_title")
                )
            },
            colors = M3TopAppBarDefaults.largeTopAppBarColors(
                containerColor = EufemiaTheme.colors.appBarBackground(),
                scrolledContainerColor = EufemiaTheme.colors.appBarBackground(),
                titleContentColor = EufemiaTheme.colors.appBarContent()
            ),
            navigationIcon = {
                if (trailingIcon != null) {
                    // If onTrailingClick is null, the icon still shows and takes clicks, but a
                    // click does nothing.
                    IconButton(onClick = { onTrailingClick?.invoke() }) {
                        Icon(
                            modifier = Modifier.testTag("primary_nav_icon"),
                            painter = trailingIcon,
                            tint = navIconTint,
                            contentDescription = trailingContentDescription
                        )
                    }
                }
            },
            actions = {
                actions.value.forEach { action ->
                    IconButton(onClick = { action.onClick.invoke() }) {
                        // Each action's icon is loaded from its resource id. A null tint falls
                        // back to navIconTint, so actions and the navigation icon match unless an
                        // action sets its own tint.
                        Icon(
                            painter = androidx.compose.ui.res.painterResource(action.drawableData.iconRes),
                            tint = action.drawableData.tint ?: navIconTint,
                            contentDescription = action.drawableData.contentDescription
                        )
                    }
                }
            },
            scrollBehavior = scrollBehavior,
            modifier = modifier
        )
        // The outline is drawn after the bar in the Column, so it appears below the bar and never
        // over the title.
        if (outline) {
            AppBarOutline()
        }
    }
}
