/*
 * Renders the appearance settings list and connects it to AppearanceSettingsViewModel. The
 * stateful AppearanceScreen collects the model's state flow and passes it, with method-reference
 * callbacks, to the stateless overload. In parallel it listens to the model's one-off events to
 * navigate back or recreate the activity. The stateless overload draws a Scaffold whose LazyColumn
 * stacks the theme choices and footer, optional program choices, seasonal theme toggles and sound
 * toggles. Each user action goes back to the model through those callbacks, and the private
 * helpers turn choices into SelectionItemData and draw the section headers.
 */
package no.mivarex.minbank.features.settings.appearancesettings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.viewmodel.compose.viewModel
import view.styles.ViewStyles
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.tetris.library.components.appbar.TopAppBar
import no.mivarex.tetris.library.components.selection.SelectionItem
import no.mivarex.tetris.library.components.selection.SelectionItemData
import no.mivarex.tetris.library.components.text.ToggleText
import app.constants2.AttributeIdsF
import app.constants2.SlotConstants

@Composable
fun AppearanceScreen(
    navigateBack: () -> Unit,
    onRecreateActivity: () -> Unit,
    model: AppearanceSettingsViewModel = viewModel(),
) {
    // collectAsState recomposes this function whenever the flow emits, so uiState always holds the
    // latest value passed down; the stateless overload keeps no state of its own.
    val uiState by model.stateFlow().collectAsState()

    // The top bar's navigation icon is routed to model.requestCustomerRefresh, not to
    // navigateBack; in this file navigateBack is called only from the FirstOption event below.
    AppearanceScreen(
        onToolbarPrimaryIconClick = model::requestCustomerRefresh,
        uiState = uiState,
        onDarkModeItemClick = model::selectTitledChoice,
        onProgramItemClick = model::selectProgram,
        onSeasonalBasedThemeClick = { item, isChecked -> model.setSeasonalTheme(item, isChecked) },
        onSoundClick = model::setSoundTheme,
    )

    // The constant key starts this collector once, when the screen enters composition, and keeps
    // it running across recompositions; it is cancelled when the screen leaves composition.
    LaunchedEffect("init") {
        model.events().collect {
            // This when is used as a statement, so any event value other than these two is
            // ignored.
            when (it) {
                AppearanceOption.FirstOption.INSTANCE -> navigateBack()
                AppearanceOption.SecondOption.INSTANCE -> onRecreateActivity()
            }
        }
    }
}

@Composable
fun AppearanceScreen(
    modifier: Modifier = Modifier,
    uiState: AppearanceUIState,
    onDarkModeItemClick: (TitledChoice) -> Unit,
    onProgramItemClick: (ThemeOption) -> Unit,
    onSeasonalBasedThemeClick: (DescribedThemeOption, isChecked: Boolean) -> Unit,
    onSoundClick: (DescribedThemeChoice, isChecked: Boolean) -> Unit,
    onToolbarPrimaryIconClick: () -> Unit,
) {
    // The LazyColumn takes the Scaffold's paddingValues as contentPadding, so the first rows start
    // below the top bar instead of under it.
    Scaffold(
        modifier = modifier.fillMaxWidth(),
        topBar = {
            TopAppBar(
                modifier = Modifier
                    .statusBarsPadding()
                    .testTag("top_app_bar"),
                title = stringResource(SlotConstants.appearanceTitle),
                primaryNavIcon = painterResource(id = AttributeIdsF.navigationIcon),
                primaryNavContentDescription = stringResource(id = ViewStyles.primaryTint),
                onPrimaryNavClick = onToolbarPrimaryIconClick,
            )
        },
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(EufemiaTheme.colors.background()),
            contentPadding = paddingValues,
        ) {
            item { Spacer(modifier = Modifier.height(Dimens.INSTANCE.xsmall.dp)) }
            item {
                Header(
                    modifier = Modifier.testTag("theme_header"),
                    textId = uiState.themeHeader
                )
            }
            // Each theme row hands the choice object itself back on click. The test tag number
            // comes from indexOf, the position of the first equal element: the third item gets
            // theme_selection_item_2. The background is applied before both paddings, so the
            // padded area is filled too. The top padding adds to the first one: with an xsmall of
            // 8 the top gap is 16 and the other sides are 8.
            items(
                items = uiState.themeStates,
                contentType = { null }
            ) { theme ->
                SelectionItem(
                    item = theme.toSelectionItem(),
                    selectorIconContentDescription = stringResource(SlotConstants.selectedIconDescription),
                    selectorIcon = painterResource(id = AttributeIdsF.selectedIcon),
                    isSelected = theme.isSelected,
                    onClick = { onDarkModeItemClick(theme) },
                    modifier = Modifier
                        .background(EufemiaTheme.colors.itemBackground())
                        .padding(Dimens.INSTANCE.xsmall.dp)
                        .padding(top = Dimens.INSTANCE.xsmall.dp)
                        .testTag("theme_selection_item_${uiState.themeStates.indexOf(theme)}")
                )
            }

            item { Spacer(modifier = Modifier.height(Dimens.INSTANCE.small.dp)) }
            item {
                Text(
                    text = stringResource(uiState.themeFooter),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = Dimens.INSTANCE.small.dp)
                        .testTag("theme_footer"),
                    color = EufemiaTheme.colors.footerText(),
                    style = EufemiaTheme.typography.footerStyle(),
                    textAlign = TextAlign.Start,
                )
            }

            // The program header and its spacer appear only when there are program choices. With
            // an empty list the items call below adds no rows either, so the whole section
            // disappears.
            if (uiState.programStates.isNotEmpty()) {
                item { Spacer(modifier = Modifier.height(Dimens.INSTANCE.large.dp)) }
                item {
                    Header(
                        modifier = Modifier.testTag("program_header"),
                        textId = uiState.programHeader
                    )
                }
            }

            items(
                items = uiState.programStates,
                contentType = { null }
            ) { programMode ->
                SelectionItem(
                    item = programMode.toSelectionItem(),
                    selectorIconContentDescription = stringResource(SlotConstants.selectedIconDescription),
                    selectorIcon = painterResource(id = AttributeIdsF.selectedIcon),
                    isSelected = programMode.isSelected,
                    onClick = { onProgramItemClick(programMode) },
                    modifier = Modifier
                        .background(EufemiaTheme.colors.itemBackground())
                        .padding(Dimens.INSTANCE.xsmall.dp)
                        .padding(top = Dimens.INSTANCE.xsmall.dp)
                        .testTag("program_selection_item_${uiState.programStates.indexOf(programMode)}")
                )
            }

            // This spacer is added even when the seasonal header is null and the seasonal list is
            // empty, which still leaves a gap of the large size.
            item { Spacer(modifier = Modifier.height(Dimens.INSTANCE.large.dp)) }
            // A null header id drops only the header row; the seasonal toggles below still render.
            uiState.seasonalBasedThemeHeader?.let {
                item {
                    Header(textId = it)
                }
            }

            // The switch's newState is not used. The callback instead receives the inverse of the
            // value in uiState, so a toggle showing on reports false, and the checked value shown
            // comes from uiState.
            items(uiState.seasonalBasedTheme) { themeItem ->
                ToggleText(
                    title = stringResource(themeItem.title),
                    description = stringResource(themeItem.description),
                    checked = themeItem.isSelected,
                    onCheckedChange = { newState ->
                        onSeasonalBasedThemeClick(themeItem, !themeItem.isSelected)
                    },
                )
            }

            item { Spacer(modifier = Modifier.height(Dimens.INSTANCE.large.dp)) }
            uiState.soundHeader?.let {
                item {
                    Header(textId = it)
                }
            }

            // The sound rows follow the same inverted-toggle rule as the seasonal rows:
            // onSoundClick receives !sound.isSelected.
            items(
                items = uiState.sound,
                contentType = { null }
            ) { sound ->
                ToggleText(
                    title = stringResource(sound.title),
                    description = stringResource(sound.description),
                    checked = sound.isSelected,
                    onCheckedChange = { newState ->
                        onSoundClick(sound, !sound.isSelected)
                    },
                )
            }
        }
    }
}

/**
 * Wraps the choice itself together with its resolved title and selected flag. It must be
 * composable because stringResource reads the current resources from composition.
 */
@Composable
private fun TitledChoice.toSelectionItem(): SelectionItemData {
    return SelectionItemData(
        this,
        stringResource(this.title),
        this.isSelected,
    )
}

/**
 * Applies the same mapping to program choices, so SelectionItem receives the ThemeOption as its
 * item.
 */
@Composable
private fun ThemeOption.toSelectionItem(): SelectionItemData {
    return SelectionItemData(
        this,
        stringResource(this.title),
        this.isSelected,
    )
}

@Composable
private fun Header(
    modifier: Modifier = Modifier,
    textId: Int
) {
    // The caller's modifier comes first, so a testTag passed in sits ahead of the full-width and
    // start padding added here.
    Text(
        text = stringResource(textId),
        modifier = modifier.then(
            Modifier
                .fillMaxWidth()
                .padding(start = Dimens.INSTANCE.small.dp)
        ),
        color = EufemiaTheme.colors.headerText(),
        style = EufemiaTheme.typography.headerStyle(),
        textAlign = TextAlign.Start,
    )
}
