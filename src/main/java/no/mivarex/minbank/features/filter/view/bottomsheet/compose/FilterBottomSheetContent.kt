/*
 * Renders the filter bottom sheet as one lazy column: a fixed first row, then a header row, then
 * rows that depend on the screen state. The header puts the state's title in the centre. It adds a
 * back button at the start and a clear button at the end only when the state's flags ask for them,
 * and both buttons simply forward taps to the caller's callbacks. A loading state adds placeholder
 * rows. A success state passes the list scope to addAccountItems or addFilterList, depending on
 * which kind of content its model holds.
 */
@file:JvmName("FilterBottomSheetContentFile")

package no.mivarex.minbank.features.filter.view.bottomsheet.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.constants2.SlotConstants
import app.mitatec.FilterContent
import app.mitatec.ScreenState
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.components.button.EufemiaButtonText
import no.mivarex.eufemia.compose.theming.EufemiaTheme

@Composable
fun FilterBottomSheetContent(
    state: ScreenState,
    onClearClicked: () -> Unit,
    onBackButtonClicked: () -> Unit,
) {
    // The nested-scroll interop connection lets the lazy column's scrolling cooperate with a
    // View-based parent that also scrolls.
    Surface(
        modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection()),
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
            contentPadding = PaddingValues(top = Dimens.INSTANCE.small.dp),
        ) {
            // This row comes before the header in every state, and its content comes from a shared
            // lambda object rather than being built inline.
            item(content = FilterBottomSheetContentKt.Lambda1)
            item {
                // The Box stacks the header children in one row and positions each with its own
                // align: back at the start, title in the centre, clear at the end. This keeps the
                // title centred whether or not the buttons are shown.
                Box(
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    // A false flag leaves the button out of composition entirely, so a test
                    // looking up BACK_BUTTON or CLEAR_BUTTON finds nothing.
                    if (state.isBackButtonVisible) {
                        IconButton(
                            modifier = Modifier
                                .padding(start = Dimens.INSTANCE.xsmall.dp)
                                .align(Alignment.CenterStart)
                                .testTag("BACK_BUTTON"),
                            onClick = {
                                onBackButtonClicked()
                            },
                            content = FilterBottomSheetContentKt.Lambda2,
                        )
                    }
                    Text(
                        state.title,
                        modifier = Modifier.align(Alignment.Center),
                        color = EufemiaTheme.colors.primary,
                        style = EufemiaTheme.typography.body,
                    )
                    if (state.isClearButtonVisible) {
                        EufemiaButtonText(
                            modifier = Modifier
                                .align(alignment = Alignment.CenterEnd)
                                .testTag("CLEAR_BUTTON"),
                            text = stringResource(SlotConstants.clearButton),
                            onClick = {
                                onClearClicked()
                            },
                        )
                    }
                }
            }

            // For example, LoadingState2 gives 1 + 1 + 4 = 6 rows in the column. Any state not
            // matched here leaves only the first row and the header.
            when (state) {
                is ScreenState.LoadingState2 -> items(4, itemContent = FilterBottomSheetContentKt.Lambda3)

                is ScreenState.SuccessState -> {
                    // Binding the model to a local lets the smart cast apply in each branch. Each
                    // helper adds its own rows to this LazyListScope.
                    when (val model = state.model) {
                        is FilterContent.AccountSelection -> addAccountItems(model)
                        is FilterContent.FilterSelection -> addFilterList(this, model)
                    }
                }

                // Is only success and loading states for this compose file
                else -> Unit
            }
        }
    }
}
