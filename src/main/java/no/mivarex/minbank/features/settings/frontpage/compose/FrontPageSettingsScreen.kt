/*
 * Draws the front-page settings screen as a scaffold with a back-arrow top bar over a scrolling
 * list. The list starts with fixed text rows, then shows one row per entry in the UI model's
 * settings. Each entry is sent by its type to a toggle row, a header row that switches edit mode,
 * or a placeholder card. User actions go straight out through the caller's callbacks, and all
 * state comes from uiModel, so the screen keeps none of its own.
 */
package no.mivarex.minbank.features.settings.frontpage.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.graphics.Color
import app.constants2.AttributeIdsF
import resources.Res
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import frontpage.EditToggle
import frontpage.EditToggleModel
import frontpage.FrontPageSettingEntry
import frontpage.FrontPageSettingsUiModel
import frontpage.Loading
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.tetris.library.components.appbar.m3.TopAppBar
import no.mivarex.tetris.library.components.card.CardFrame
import no.mivarex.tetris.library.components.scaffold.Scaffold
import view.styles.ViewStyles

/**
 * Placeholder card shown for the Loading entry, with centred secondary text on a filled rounded
 * background.
 */
@Composable
private fun EmptyItem() {
    // The background follows the system dark setting rather than the app theme, so it changes only
    // when the device setting does.
    val color =
        if (isSystemInDarkTheme()) Color(0xFF2C2C2E) else Color(0xFFF8F8F8)

    CardFrame {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(color, EufemiaTheme.shape.medium)
                .padding(Dimens.INSTANCE.small.dp)
        ) {
            Text(
                text = stringResource(Res.front_page_settings_empty),
                modifier = Modifier.align(Alignment.Center),
                color = EufemiaTheme.colors.textSecondary,
                style = EufemiaTheme.typography.bodyMedium
            )
        }
    }
}

@OptIn(ExperimentalFoundationApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun FrontPageSettingsScreen(
    uiModel: FrontPageSettingsUiModel,
    onSettingsClicked: (FrontPageSettingEntry) -> Unit,
    onSettingsToggled: (FrontPageSettingEntry, Boolean) -> Unit,
    onToggleEditMode: () -> Unit,
    onBackPressed: () -> Unit,
) {
    Scaffold(
        topBar = {
            TopAppBar(
                stringResource(Res.front_page_settings_title),
                Modifier.safeDrawingPadding(),
                painterResource(AttributeIdsF.ic_back),
                stringResource(ViewStyles.primaryTint),
                onBackPressed,
            )
        }
    ) { innerPadding ->
        LazyColumn(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxWidth()
                .padding(horizontal = Dimens.INSTANCE.small.dp)
        ) {
            // Fixed rows appear in this order: intro, the three rows from addStaticItems (hint,
            // note, tip), then description, and only after those the settings entries.
            item {
                Text(stringResource(Res.front_page_settings_intro))
            }
            addStaticItems()
            item {
                Text(stringResource(Res.front_page_settings_description))
            }

            // LazyColumn throws if two items share a key, so two EditToggle entries with the same
            // title and icon would collide. Stable keys also let animateItemPlacement slide a row
            // to its new place when the order changes instead of redrawing it.
            items(items = uiModel.settings, key = { entry ->
                when (entry) {
                    is EditToggle -> listOf(entry.title, entry.icon)
                    is EditToggleModel -> listOf(entry.titleRes, entry.editToggleTitle)
                    is Loading -> entry.hashCode()
                }
            }) { entry ->
                when (entry) {
                    is EditToggle -> {
                        // The row reports (checked, toggle) but onSettingsToggled takes (toggle,
                        // checked), so the lambda swaps the arguments.
                        FrontPageSettingItem(
                            entry,
                            uiModel,
                            { checked, toggle -> onSettingsToggled(toggle, checked) },
                            onSettingsClicked,
                            Modifier.animateItemPlacement()
                        )
                    }

                    is EditToggleModel -> {
                        // The header row only calls onToggleEditMode. Whether the screen is in
                        // edit mode comes back through uiModel on the next composition.
                        FrontPageSettingHeaderItem(entry, onToggleEditMode)
                    }

                    // Loading is matched as its single object instance, so every Loading entry
                    // draws the same placeholder.
                    Loading.INSTANCE -> {
                        EmptyItem()
                    }
                }
            }
        }
    }
}

/**
 * As an extension on LazyListScope, its rows land inside the caller's list exactly where it is
 * called.
 */
private fun LazyListScope.addStaticItems() {
    item {
        Text(stringResource(Res.front_page_settings_hint))
    }

    item {
        Text(stringResource(Res.front_page_settings_note))
    }

    item {
        Text(stringResource(Res.front_page_settings_tip))
    }
}
