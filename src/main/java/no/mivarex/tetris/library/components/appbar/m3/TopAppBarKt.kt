/*
 * Wraps the Material 3 small and medium top app bars in the app's own theme colors and typography.
 * Each wrapper works the same way: it picks a navigation icon tint from the system dark mode
 * setting, decides from the bar type whether an outline is needed, and then stacks the themed bar
 * and an optional outline in a Column. The navigation button appears only when a painter is given,
 * and the actions slot is always left empty.
 */
package no.mivarex.tetris.library.components.appbar.m3

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MediumTopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.tetris.library.components.appbar.AppBarOutline
import no.mivarex.tetris.library.components.appbar.AppBarType
import no.mivarex.tetris.library.components.appbar.shouldDrawOutline

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopAppBar(
    title: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    contentDescription: String? = null,
    onNavClick: (() -> Unit)? = null,
    type: AppBarType = AppBarType.UNDEFINED,
    scrollBehavior: TopAppBarScrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(),
    accountSummary: AccountSummary? = null
) {
    // The tint follows the system dark mode setting, not any app-level theme override, so it can
    // differ from the rest of the theme when the two disagree.
    val navIconTint = if (isSystemInDarkTheme()) {
        EufemiaTheme.colors.navigationIconDark()
    } else {
        EufemiaTheme.colors.navigationIconLight()
    }
    // Computed once up front, so the Column below only branches on a Boolean.
    val shouldDrawOutline = shouldDrawOutline(type)

    // The caller's modifier goes to the bar itself, not this Column, so padding or size set there
    // does not cover the outline drawn underneath.
    Column {
        // This resolves to the Material 3 TopAppBar rather than recursing, because its title
        // parameter takes a composable lambda instead of a String.
        TopAppBar(
            title = {
                Text(
                    text = title,
                    style = EufemiaTheme.typography.appBarTitle(),
                    color = EufemiaTheme.colors.appBarContent(),
                    modifier = Modifier.testTag("top_app_bar_title")
                )
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = EufemiaTheme.colors.appBarBackground(),
                scrolledContainerColor = EufemiaTheme.colors.appBarBackground(),
                titleContentColor = EufemiaTheme.colors.appBarContent()
            ),
            navigationIcon = {
                if (painter != null) {
                    // With a painter but no onNavClick, the button still shows and takes clicks,
                    // but tapping it does nothing.
                    IconButton(
                        onClick = { onNavClick?.invoke() }
                    ){
                        Icon(
                            modifier = Modifier.testTag("primary_nav_icon"),
                            painter = painter,
                            tint = navIconTint,
                            contentDescription = contentDescription
                        )
                    }
                }
            },
            // No actions are shown
            actions = { },
            scrollBehavior = scrollBehavior,
            modifier = modifier
        )
        // The outline is drawn as a separate row below the bar, so it adds to the total height.
        if (shouldDrawOutline) {
            AppBarOutline()
        }
    }
}

/**
 * Differs from TopAppBar in using the medium background color and a title cut to one line with an
 * ellipsis, and in tagging the button as well as the icon for tests.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MediumTopAppBar(
    title: String,
    modifier: Modifier = Modifier,
    type: AppBarType = AppBarType.UNDEFINED,
    painter: Painter? = null,
    contentDescription: String? = null,
    onNavClick: (() -> Unit)? = null,
    scrollBehavior: TopAppBarScrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(),
    accountSummary: AccountSummary? = null
) {
    val navIconTint = if (isSystemInDarkTheme()) {
        EufemiaTheme.colors.navigationIconDark()
    } else {
        EufemiaTheme.colors.navigationIconLight()
    }
    val shouldDrawOutline = shouldDrawOutline(type)

    Column {
        // The scrolled color equals the container color, so the bar keeps the same background
        // while content scrolls under it.
        MediumTopAppBar(
            colors =  TopAppBarDefaults.mediumTopAppBarColors(
                containerColor = EufemiaTheme.colors.mediumAppBarBackground(),
                titleContentColor = EufemiaTheme.colors.appBarContent(),
                scrolledContainerColor = EufemiaTheme.colors.mediumAppBarBackground()
            ),
            title = {
                Text(
                    text = title,
                    style = EufemiaTheme.typography.appBarTitle(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    modifier = Modifier.testTag("top_app_bar_title")
                )
            },
            navigationIcon = {
                if (painter != null) {
                    // Only this variant tags the button, so tests that look for primary_nav_btn
                    // find it on the medium bar alone.
                    IconButton(
                        onClick = { onNavClick?.invoke() },
                        modifier = Modifier.testTag("primary_nav_btn")
                    ) {
                        Icon(
                            painter = painter,
                            contentDescription = contentDescription,
                            tint = navIconTint,
                            modifier = Modifier.testTag("primary_nav_icon")
                        )
                    }
                }
            },
            // No actions are shown
            actions = { },
            scrollBehavior = scrollBehavior,
            modifier = modifier
        )
        // Same outline rule as the small bar, which keeps both variants matching for a given type.
        if (shouldDrawOutline) {
            AppBarOutline()
        }
    }
}
