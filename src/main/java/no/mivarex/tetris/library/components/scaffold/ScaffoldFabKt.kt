/*
 * Wraps EufemiaScaffold with a floating action button that can open a menu of extra actions held
 * in a FabState. ScaffoldFab reads whether TalkBack is on and passes everything to
 * ScaffoldFabInternal, which picks one of two layouts. With TalkBack on and at least one menu
 * item, the items appear as cells in a modal bottom sheet. Otherwise they appear as animated
 * buttons stacked above the FAB, with a scrim over the content while the menu is open. In both
 * layouts fabState.isToggled is the shared open/closed flag, and in the sheet layout two effects
 * keep it and the sheet state in step.
 */
package no.mivarex.tetris.library.components.scaffold

import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FabPosition
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.coroutines.launch

import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import phone.ValueHolder
import app.ui.model.IconSpec
import iconset.IconName
import no.mivarex.eufemia.compose.components.button.EufemiaFab
import no.mivarex.eufemia.compose.components.button.EufemiaFabMenuButton
import no.mivarex.eufemia.compose.components.scaffold.EufemiaScaffold
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.tetris.library.components.cell.Cell
import no.mivarex.tetris.library.components.cell.center.CenterSlot
import no.mivarex.tetris.library.components.cell.left.CellSlot
import no.mivarex.tetris.library.components.cell.right.CellItem
import no.mivarex.tetris.library.util.rememberTalkbackEnabled
import no.mivarex.minbank.R

/**
 * A [ScaffoldFab] displays an extra [FabVariant] button on top of the layout of Scaffold.
 * The [FabVariant] button in [ScaffoldFab] is expandable and shows the additional FAB-buttons of [fabState].
 * With TalkBack enabled, the additional buttons are shown in a bottom sheet instead.
 * The [FabVariant] button in [ScaffoldFab] can be hidden with [visible].
 *
 * @param fab Display a [FabVariant.SingleIconFab] or [FabVariant.ExtendedFab].
 * @param modifier Modifier for Scaffold.
 * @param scaffoldState The state object to be used to control or observe the [ScaffoldFab]'s state.
 * @param visible Show or hide the button.
 * @param onFabClick Click handler used by the default [fabState].
 * @param fabState The state object to be used to control or observe [FabVariant] state.
 * @param topBar Composable row that sits above the content of the [ScaffoldFab].
 * @param bottomBar Composable row that sits below the content of the [ScaffoldFab].
 * @param snackBarHost Component that hosts snackbars.
 * @param content Main content for the screen.
 */
@Composable
fun ScaffoldFab(
    fab: FabVariant,
    modifier: Modifier = Modifier,
    scaffoldState: ScaffoldState = rememberScaffoldState(),
    visible: Boolean = true,
    onFabClick: (() -> Unit)? = null,
    isFabEnabled: Boolean = true,
    fabState: FabState = rememberFabState(fab, if (isFabEnabled) onFabClick else null),
    topBar: (@Composable () -> Unit)? = null,
    bottomBar: @Composable () -> Unit = {},
    snackBarHost: @Composable (SnackbarHostState) -> Unit = {},
    content: @Composable (PaddingValues) -> Unit
) {
    // Read through the delegate, so a TalkBack change recomposes this function and can move
    // ScaffoldFabInternal from one layout to the other; state remembered inside the branch that
    // leaves composition, such as the sheet state, is discarded.
    val talkbackEnabled by rememberTalkbackEnabled()
    // A null topBar becomes an empty composable because ScaffoldFabInternal needs a non-null one;
    // the default fabState above receives onFabClick only while isFabEnabled is true, and null
    // otherwise.
    ScaffoldFabInternal(
        scaffoldState,
        visible,
        fabState,
        talkbackEnabled,
        topBar ?: {},
        bottomBar,
        snackBarHost,
        modifier,
        content,
    )
}

/**
 * Takes talkbackEnabled as a plain value, so the caller decides the layout; in both layouts the
 * FAB is wrapped in AnimatedVisibility, so visible scales it in and out while the scaffold stays
 * in place.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ScaffoldFabInternal(
    scaffoldState: ScaffoldState,
    visible: Boolean,
    fabState: FabState,
    talkbackEnabled: Boolean,
    topBar: @Composable () -> Unit,
    bottomBar: @Composable () -> Unit,
    snackBarHost: @Composable (SnackbarHostState) -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable (PaddingValues) -> Unit
) {
    // Both conditions are needed for the sheet: with TalkBack on but an empty item list, the
    // overlay layout below is used, where the column holds only the main FAB.
    if (talkbackEnabled && fabState.items.isNotEmpty()) {
        // The sheet starts hidden and is shown only through the effect that follows isToggled.
        val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
        // The sheet follows fabState.isToggled. Setting isToggled to true shows the sheet, and
        // setting it to false hides it.
        LaunchedEffect(fabState.isToggled) {
            // Keyed on isToggled, so a new value cancels a show or hide still running and starts
            // the other.
            if (fabState.isToggled) sheetState.show() else sheetState.hide()
        }
        // This is the reverse sync. Dismissing the sheet by swipe or by tapping its scrim moves it
        // to Hidden, which clears isToggled so the FAB shows as collapsed again.
        LaunchedEffect(sheetState.currentValue) { fabState.isToggled = sheetState.currentValue != ModalBottomSheetValue.Hidden }
        // Needed because the close cell's click handler is not a suspend context, while
        // sheetState.hide() suspends.
        val scope = rememberCoroutineScope()
        EufemiaScaffold(
            modifier = modifier,
            state = scaffoldState,
            topBar = topBar,
            bottomBar = bottomBar,
            snackbarHost = snackBarHost,
            floatingActionButton = {
                AnimatedVisibility(visible = visible, enter = scaleIn(), exit = scaleOut()) {
                    // Only the main button is drawn here, since the menu items live in the sheet;
                    // isToggled drives its expanded look and isExpanded its enabled flag.
                    FloatingActionButton(
                        variant = fabState.params,
                        expanded = fabState.isToggled,
                        enabled = fabState.isExpanded,
                        onClick = fabState::onFabClicked
                    )
                }
            },
            floatingActionButtonPosition = FabPosition.End
        ) { paddingValues ->
            ModalBottomSheetLayout(
                sheetContent = {
                    BottomSheetContent(
                        items = ValueHolder(fabState.items),
                        onItemClick = { it.onClick() },
                        onClick = { scope.launch { sheetState.hide() } }
                    )
                },
                sheetState = sheetState
            ) {
                // Content sits inside ModalBottomSheetLayout so the sheet and its scrim cover it,
                // and it still receives the scaffold's padding.
                content(paddingValues)
            }
        }
    } else {
        // The scrim is drawn whenever isToggled is true, and tapping it calls the same
        // onFabClicked handler as the FAB itself.
        val scaffoldContent = eufemiaScaffoldContent(fabState.isToggled, fabState::onFabClicked, content)
        // The FAB is not docked into the bottom bar, so the menu column floats over the content at
        // the end side.
        EufemiaScaffold(
            modifier = modifier,
            state = scaffoldState,
            topBar = topBar,
            bottomBar = bottomBar,
            snackbarHost = snackBarHost,
            floatingActionButton = {
                AnimatedVisibility(visible = visible, enter = scaleIn(), exit = scaleOut()) {
                    // Here the FAB slot holds the whole menu column, with the main button as its
                    // last entry.
                    FloatingActionButtonContent(fabState)
                }
            },
            floatingActionButtonPosition = FabPosition.End,
            isFloatingActionButtonDocked = false,
            content = scaffoldContent
        )
    }
}

/**
 * Returns a lambda rather than drawing directly, so it can be passed as the scaffold's content
 * slot; the scrim is composed after content and is therefore drawn over it.
 */
@Composable
private fun eufemiaScaffoldContent(
    scrim: Boolean,
    onScrimClick: () -> Unit,
    content: @Composable (PaddingValues) -> Unit
): @Composable (PaddingValues) -> Unit = { paddingValues ->
    content(paddingValues)
    if (scrim) {
        // Surface color at 85% opacity, so the content stays faintly visible behind the open menu.
        val scrimColor = EufemiaTheme.colors.surface.copy(alpha = 0.85f)
        // Modifier order matters: clickable comes before padding, so taps anywhere in the
        // full-size box hit the scrim, while background comes after padding and paints only the
        // area inside paddingValues.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable(onClick = onScrimClick)
                .padding(paddingValues)
                .background(scrimColor)
                .testTag("scrim_tag")
        )
    }
}

/**
 * Lists one cell per menu item, then a final close cell; the items arrive wrapped in a ValueHolder
 * rather than as a bare List.
 */
@Composable
private fun BottomSheetContent(
    items: ValueHolder<List<FabVariant.FabMenuItem>>,
    onItemClick: (FabVariant.FabMenuItem) -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .testTag("bottom_sheet_tag"),
        verticalArrangement = Arrangement.Top
    ) {
        // Tapping an item runs its onClick via onItemClick; nothing here hides the sheet, so it
        // stays open unless that handler changes isToggled.
        items.value.forEach { item ->
            Cell(
                CellSlot.IconSlot(item.icon),
                CenterSlot.TitleOnly(item.title),
                CellItem.Empty,
                Modifier.clickable { onItemClick(item) }
            )
        }
        // The close cell hides the sheet, and once the sheet reaches Hidden the reverse-sync
        // effect sets isToggled to false.
        Cell(
            CellSlot.IconSlot(IconSpec(IconName.CLOSE, null)),
            CenterSlot.TitleOnly(stringResource(R.string.close)),
            CellItem.Empty,
            Modifier.clickable(onClick = onClick)
        )
    }
}

/**
 * Draws the main button for the two handled variants; any other FabVariant renders nothing.
 */
@Composable
private fun FloatingActionButton(
    variant: FabVariant,
    expanded: Boolean,
    enabled: Boolean,
    onClick: () -> Unit
) {
    when (variant) {
        is FabVariant.SingleIconFab -> {
            // For the single-icon variant the content description is always set.
            val testTag = Modifier
                .semantics { contentDescription = variant.contentDescription }
                .testTag("fab_tag")
            // Only expanded, large and onClick reach this button; the enabled parameter is not
            // used for this variant.
            EufemiaFab(
                expanded,
                variant.large,
                onClick,
                testTag
            )
        }

        is FabVariant.ExtendedFab -> {
            // The description is applied only when non-null, so a null leaves the button's own
            // semantics unchanged.
            val testTag = Modifier
                .semantics { variant.contentDescription?.let { contentDescription = it } }
                .testTag("fab_tag")
            // The third argument is false when enabled is false, or when the variant is visible
            // only while not expanded and the menu is open: enabled true,
            // isVisibleOnlyWhenNotExpanded true and expanded true gives false. The rotation flag
            // is true only when the variant asks for it and enabled is false.
            EufemiaFab(
                onClick,
                variant.title,
                enabled && !(variant.isVisibleOnlyWhenNotExpanded && expanded),
                variant.icon.toImageModel(),
                testTag,
                variant.shouldHaveRotationAnimation && !enabled,
                expanded
            )
        }

        else -> {}
    }
}

/**
 * Stacks the menu rows above the main FAB in one end-aligned LazyColumn, all driven by
 * state.isToggled.
 */
@Composable
private fun FloatingActionButtonContent(state: FabState) {
    LazyColumn(horizontalAlignment = Alignment.End) {
        // Rows stay in the list while collapsed. Only their label and button animate in and out
        // with isToggled.
        items(state.items) { item ->
            Row(
                modifier = Modifier
                    .clip(EufemiaTheme.shape.small)
                    .clickable(enabled = state.isToggled, role = Role.Button) { item.onClick() }
                    .padding(start = Dimens.INSTANCE.large.dp, end = Dimens.INSTANCE.medium.dp, bottom = Dimens.INSTANCE.medium.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The title box fades in and out, unlike the icon button after it, which scales.
                AnimatedVisibility(
                    visible = state.isToggled,
                    enter = fadeIn(), exit = fadeOut(),
                    modifier = Modifier.padding(end = Dimens.INSTANCE.medium.dp)
                ) {
                    Box(
                        modifier = Modifier
                            .clip(EufemiaTheme.shape.small)
                            .background(EufemiaTheme.colors.surface)
                            .padding(Dimens.INSTANCE.large.dp)
                            .testTag("fab_menu_tag")
                    ) {
                        // The title uses onSurface text on a small surface-colored box, matching
                        // the surface tint of the scrim behind it.
                        Text(
                            text = item.title,
                            modifier = Modifier.align(Alignment.Center),
                            color = EufemiaTheme.colors.onSurface,
                            textAlign = TextAlign.Justify,
                            style = EufemiaTheme.typography.body
                        )
                    }
                }
                AnimatedVisibility(visible = state.isToggled, enter = scaleIn(), exit = scaleOut()) {
                    // The icon button calls item.onClick directly, as tapping the row does, but
                    // the row's click is enabled only while toggled.
                    EufemiaFabMenuButton(item.icon.toImageModel(), item.onClick)
                }
            }
        }
        // The spacer exists only while the menu is open, adding a medium gap between the last menu
        // row and the main FAB.
        item { if (state.isToggled) Spacer(Modifier.height(Dimens.INSTANCE.medium.dp)) }
        item {
            // The main FAB is the last item, so it sits below the menu rows at the bottom of the
            // column.
            FloatingActionButton(
                state.params,
                state.isToggled,
                state.isExpanded,
                state::onFabClicked)
        }
    }
}

/**
 * Previews the extended variant in both light and dark mode.
 */
@Preview(name = "Scaffold FAB Extended Sample Light")
@Preview(name = "Scaffold FAB Extended Sample Dark", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun ScaffoldFabExtendedSample() {
    EufemiaTheme(overlayType = OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        ScaffoldFabExtendedSampleContent()
    }
}

/**
 * Previews the single-icon variant in both light and dark mode.
 */
@Preview(name = "Scaffold FAB Single Icon Sample Light")
@Preview(name = "Scaffold FAB Single Icon Sample Dark", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun ScaffoldFabSingleIconSample() {
    EufemiaTheme(overlayType = OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        ScaffoldFabSingleIconSampleContent()
    }
}

@Composable
private fun ScaffoldFabExtendedSampleContent() {
    val icon = IconSpec(IconName.CLOSE, null)
    // One menu item with extendedInitialValue true; the trailing empty lambda is the screen
    // content.
    ScaffoldFab(
        fab = FabVariant.ExtendedFab(
            title = "Extended",
            children = listOf(FabVariant.FabMenuItem("Item", icon) {}),
            extendedInitialValue = true,
            large = true,
            icon = icon,
            shouldHaveRotationAnimation = true,
            contentDescription = null
        )
    ) {}
}

@Composable
private fun ScaffoldFabSingleIconSampleContent() {
    // With no children, FloatingActionButtonContent shows only the main button, and the sheet
    // layout is never chosen.
    ScaffoldFab(
        fab = FabVariant.SingleIconFab(
            children = emptyList(),
            large = false,
            contentDescription = "Single icon"
        )
    ) {}
}
