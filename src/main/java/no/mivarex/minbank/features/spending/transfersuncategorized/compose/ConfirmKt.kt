/*
 * Draws the confirmation sheet for moving transactions into a category: a toolbar with back and
 * close actions, a scrolling list and a primary Move button pinned to the bottom. Every value
 * comes from the SpendingCategoryState.Confirm passed in, and every user action only calls a
 * callback. The caller therefore owns the state and must pass a new Confirm before a toggle or the
 * loading icon changes. The list shows an optional source category, the target category, and
 * toggles for future and past transactions; the past row gains an info message while it is on.
 */
package no.mivarex.minbank.features.spending.transfersuncategorized.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import addition.Addition
import no.mivarex.minbank.R as CommonR
import app.ui.dimens.Dimens
import app.ui.model.IconSpec
import app.constants.DimenResources
import no.mivarex.eufemia.compose.components.button.EufemiaButtonPrimary
import no.mivarex.eufemia.compose.components.button.IconState
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.tetris.library.components.bottomsheet.toolbar.BottomSheetToolbar
import no.mivarex.tetris.library.components.bottomsheet.toolbar.ToolbarAction
import no.mivarex.tetris.library.components.bottomsheet.toolbar.ToolbarButton
import no.mivarex.tetris.library.components.bottomsheet.toolbar.ToolbarItem
import no.mivarex.tetris.library.components.cell.Cell
import no.mivarex.tetris.library.components.cell.CellAddition
import no.mivarex.tetris.library.components.cell.addition.MessageType
import no.mivarex.tetris.library.components.cell.center.CenterSlot
import no.mivarex.tetris.library.components.cell.left.CellSlot
import no.mivarex.tetris.library.components.cell.right.CellItem
import no.mivarex.minbank.R
import app.spending.categories.SpendingCategoryState

// List item that adds vertical space at the end of the confirm list.
internal val confirmSpacerItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(
        modifier = Modifier
            .height(42.dp)
    )
}

/**
 * Stateless: futureChecked and pastChecked receive the new toggle value. doneClicked fires on the
 * Move button, cancelClicked on the toolbar text action and backButtonClicked on the back icon.
 */
@Composable
fun Confirm(
    confirm: SpendingCategoryState.Confirm,
    doneClicked: () -> Unit,
    cancelClicked: () -> Unit,
    futureChecked: (Boolean) -> Unit,
    pastChecked: (Boolean) -> Unit,
    backButtonClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The context is used only to resolve the string resources for the texts below.
    val context = LocalContext.current

    // The Box stacks its children: the toolbar and the list both align to the top, and the Move
    // button, declared last, is drawn over the bottom of the list.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = Dimens.INSTANCE.xsmall.dp, top = Dimens.INSTANCE.xsmall.dp, end = Dimens.INSTANCE.xsmall.dp)
            .background(color = EufemiaTheme.colors.background)
        ) {
        // The back icon takes its tint from the theme's icon colour, and backButtonClicked is
        // attached to it through ToolbarButton.IconButton.
        val backIcon = IconSpec(
            iconRes = DimenResources.backIcon,
            contentDescription = context.getString(CommonR.string.primaryTint),
            tint = EufemiaTheme.colors.iconTint
        )
        val backButton = ToolbarButton.IconButton(backIcon, backButtonClicked)
        val titleItem = ToolbarItem.Title(context.getString(R.string.account_detail_move_confirmation))
        // The close action gets confirm.isLoading as its second argument, the same flag that
        // switches the Move button to its loading icon below.
        val textAction = ToolbarAction.TextButton(context.getString(R.string.close), confirm.isLoading, cancelClicked)
        BottomSheetToolbar(
            backButton,
            titleItem,
            textAction,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .testTag("toolbar")
        )
        // The 44 dp top padding keeps the first rows out from under the toolbar, which shares this
        // Box; if the toolbar's height changes, this offset has to follow it.
        LazyColumn(modifier = Modifier
            .testTag("lazyColumn")
            .padding(top = 44.dp)
            .align(Alignment.TopCenter)) {
            // A small leading spacer separates the title from the top of the list.
            item {
                Spacer(modifier = Modifier.height(Dimens.INSTANCE.xsmall.dp))
            }
            item {
                Text(
                    text = confirm.moveAllTitle,
                    style = EufemiaTheme.typography.headline,
                    modifier = Modifier
                        .padding(start = Dimens.INSTANCE.small.dp)
                        .testTag("confirmTitle")
                )
            }
            // The From section is emitted only when moveFrom is non-null, and the items below read
            // moveFrom without a null check, which relies on this test. Each header is one lazy
            // item together with its divider, so the two always scroll together.
            if (confirm.moveFrom != null) {
                item {
                    Text(
                        text = context.getString(R.string.account_title_category_from_short),
                        style = EufemiaTheme.typography.subtitle,
                        modifier = Modifier.padding(
                            start = Dimens.INSTANCE.small.dp,
                            top = Dimens.INSTANCE.large.dp,
                            bottom = Dimens.INSTANCE.xsmall.dp
                        )
                    )
                    Divider(
                        modifier = Modifier.height(0.5.dp),
                        color = EufemiaTheme.colors.divider
                    )
                }
                item {
                    val moveFromImage = IconSpec(
                        iconRes = confirm.moveFrom.icon,
                        contentDescription = null,
                        tint = EufemiaTheme.colors.iconTint,
                    )
                    Cell(
                        left = CellSlot.IconSlot(
                            icon = moveFromImage
                        ),
                        center = CenterSlot.TitleWithLabel(
                            confirm.moveFrom.title,
                            confirm.moveFrom.label
                        ),
                        right = CellItem.Spacer,
                        modifier = Modifier.testTag("moveFromCell")
                    )
                    Divider(
                        modifier = Modifier.height(0.5.dp),
                        color = EufemiaTheme.colors.divider
                    )
                }
            }

            // The To section is always shown, and confirm.moveTo is read without any null check.
            item {
                Text(
                    text = context.getString(R.string.account_title_category_to_short),
                    style = EufemiaTheme.typography.subtitle,
                    modifier = Modifier.padding(
                        start = Dimens.INSTANCE.small.dp,
                        top = Dimens.INSTANCE.large.dp,
                        bottom = Dimens.INSTANCE.xsmall.dp
                    )
                )
                Divider(
                    modifier = Modifier.height(0.5.dp),
                    color = EufemiaTheme.colors.divider
                )
            }

            item {
                val moveToImage = IconSpec(
                    iconRes = confirm.moveTo.icon,
                    contentDescription = null,
                    tint = EufemiaTheme.colors.iconTint,
                )

                Cell(
                    left = CellSlot.IconSlot(
                        icon = moveToImage
                    ),
                    center = CenterSlot.TitleWithLabel(
                        confirm.moveTo.title,
                        confirm.moveTo.label
                    ),
                    right = CellItem.Spacer,
                    modifier = Modifier.testTag("moveToCell")
                )
                Divider(
                    modifier = Modifier.height(0.5.dp),
                    color = EufemiaTheme.colors.divider
                )
            }

            // The centred explanation is its own lazy item, separate from the toggle row it
            // describes.
            item {
                Text(
                    text = context.getString(R.string.account_detail_move_future),
                    style = EufemiaTheme.typography.body,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(
                        start = Dimens.INSTANCE.small.dp,
                        top = Dimens.INSTANCE.large.dp,
                        bottom = Dimens.INSTANCE.xsmall.dp
                    )
                )
                Divider(
                    modifier = Modifier.height(0.5.dp),
                    color = EufemiaTheme.colors.divider
                )
            }
            // The toggle shows confirm.moveFuture and reports taps through futureChecked, so it
            // flips only once the caller passes a Confirm with the new value.
            item {
                val moveFutureTitle = context.getString(R.string.account_detail_future_category)
                Cell(
                    left = CellSlot.TitleSlot,
                    center = CenterSlot.TitleOnly(moveFutureTitle),
                    right = CellItem.Toggle(
                        checked = confirm.moveFuture,
                        onCheckedChange = { futureChecked(it) }
                    ),
                    modifier = Modifier.testTag("moveFutureCell")
                )
                Divider(
                    modifier = Modifier.height(0.5.dp),
                    color = EufemiaTheme.colors.divider
                )
            }

            // The last row gets bottom padding of Dimens large plus 44 dp, so it can scroll clear
            // of the Move button that overlays the bottom of the list.
            item {
                val thirdItemBottomPadding = Modifier.padding(bottom = Dimens.INSTANCE.large.dp + 44.dp)
                // Turning movePast on swaps the plain Cell for a CellAddition with an info
                // message, so the row grows taller. Both branches keep the movePastCell test tag
                // and the same pastChecked wiring, so tests find the row in either state.
                if (confirm.movePast) {
                    val movePastTitle = context.getString(R.string.account_detail_move_old)
                    CellAddition(
                        left = CellSlot.TitleSlot,
                        centerSlot = CenterSlot.TitleOnly(movePastTitle),
                        rightSlot = CellItem.Toggle(
                            checked = confirm.movePast,
                            onCheckedChange = { pastChecked(it) }
                        ),
                        addition = Addition.Message(
                            message = context.getString(R.string.account_detail_this_category),
                            type = MessageType.INFO
                        ),
                        modifier = thirdItemBottomPadding.testTag("movePastCell")
                    )
                } else {
                    val movePastTitle = context.getString(R.string.account_detail_move_old)
                    Cell(
                        left = CellSlot.TitleSlot,
                        center = CenterSlot.TitleOnly(movePastTitle),
                        right = CellItem.Toggle(
                            checked = confirm.movePast,
                            onCheckedChange = { pastChecked(it) }
                        ),
                        modifier = thirdItemBottomPadding
                            .testTag("movePastCell"),
                    )
                }
            }
        }
        // Only true gives IconState.Loading; any other value gives IconState.Empty.
        val loading = when (confirm.isLoading) {
            true -> IconState.Loading
            else -> IconState.Empty
        }
        // Aligned to BottomCenter with large bottom padding, the button stays fixed while the list
        // scrolls behind it. doneClicked is passed through unchanged, without checking
        // confirm.isLoading here.
        EufemiaButtonPrimary(
            context.getString(R.string.action_move),
            doneClicked,
            modifier = Modifier.testTag("doneButton").padding(bottom = Dimens.INSTANCE.large.dp).align(Alignment.BottomCenter),
            iconState = loading
        )
    }
}
