/*
 * Renders the safe-to-spend period bottom sheet. It draws nothing while the state is Hidden, and
 * once the state is Success it draws a card with a toolbar, the two period options and a payday
 * picker. The options and the picker share one onDaySelected callback, so picking a day and
 * switching into payday mode both reach the caller the same way. The composables keep no state of
 * their own. They read the period from the sheet state and pass every user choice upward through
 * the callbacks.
 */
package no.mivarex.minbank.features.settings.frontpage.safetospend.compose.periodbottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.constants2.AttributeIdsF
import app.constants2.Rsc
import app.ui.dimens.Dimens
import app.ui.model.IconSpec
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.tetris.library.components.bottomsheet.toolbar.BottomSheetToolbar
import no.mivarex.tetris.library.components.bottomsheet.toolbar.ToolbarAction
import no.mivarex.tetris.library.components.bottomsheet.toolbar.ToolbarButton
import no.mivarex.tetris.library.components.bottomsheet.toolbar.ToolbarItem
import no.mivarex.tetris.library.components.card.CardFrame
import no.mivarex.tetris.library.components.cell.Cell
import no.mivarex.tetris.library.components.cell.center.CenterSlot
import no.mivarex.tetris.library.components.cell.left.CellSlot
import no.mivarex.tetris.library.components.cell.right.CellItem
import payday.schedule.BottomSheetState
import payday.schedule.DayOfMonth
import payday.schedule.PaydayPeriod

@Composable
fun PeriodBottomSheet(
    sheetState: BottomSheetState,
    onDismissBottomSheet: () -> Unit,
    onDaySelected: (DayOfMonth) -> Unit,
    onMonthlySelected: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Hidden emits no UI, so everything below is built only when Success supplies a period to
    // read.
    when (sheetState) {
        is BottomSheetState.Hidden -> Unit
        is BottomSheetState.Success -> {
            Column(
                modifier = modifier
                    .background(EufemiaTheme.colors.surface)
                    .padding(bottom = Dimens.INSTANCE.small.dp),
            ) {
                // The right toolbar button is the only control here that closes the sheet. It
                // calls onDismissBottomSheet and does not change the period.
                BottomSheetToolbar(
                    left = ToolbarButton.Separator.instance,
                    centerSlot = ToolbarItem.Title(stringResource(Rsc.safe_to_spend_title)),
                    rightSlot = ToolbarAction.TextButton(
                        text = stringResource(Rsc.back),
                        false,
                        onClick = onDismissBottomSheet,
                    ),
                )

                Spacer(modifier = Modifier.height(Dimens.INSTANCE.small.dp))
                CardFrame(
                    modifier = Modifier.padding(horizontal = Dimens.INSTANCE.small.dp),
                ) {
                    // The whole PaydayPeriod is passed in because the options decide which row
                    // shows the check icon by testing its subtype.
                    PeriodOptions(
                        activePeriod = sheetState.period,
                        onMonthlySelected = onMonthlySelected,
                        onDaySelected = onDaySelected,
                    )

                    // A 1dp-high spacer with a background serves as a divider. Padding comes
                    // before background in the chain, so the coloured line is inset by the small
                    // dimension on each side instead of running the full width.
                    Spacer(modifier = Modifier
                        .height(1.dp)
                        .fillMaxWidth()
                        .padding(horizontal = Dimens.INSTANCE.small.dp)
                        .background(EufemiaTheme.colors.accessory))

                    // This header cell has no click handler. It only labels the picker below it.
                    Cell(
                        left = CellSlot.TitleSlot,
                        center = CenterSlot.TitleOnly(
                            stringResource(Rsc.safe_to_spend_payday_picker_title),
                        ),
                        right = CellItem.Spacer,
                    )

                    Spacer(modifier = Modifier
                        .height(1.dp)
                        .fillMaxWidth()
                        .padding(horizontal = Dimens.INSTANCE.small.dp)
                        .background(EufemiaTheme.colors.accessory))

                    // The picker shows the period's inner value as the selected days and reports
                    // taps through the same onDaySelected callback as the payday option.
                    PaydayToPaydayPicker(
                        selectedDays = sheetState.period.period,
                        onItemSelected = onDaySelected,
                        modifier = Modifier.padding(vertical = Dimens.INSTANCE.small.dp),
                    )
                }
                Spacer(modifier = Modifier.height(Dimens.INSTANCE.medium.dp))
            }
        }
    }
}

/**
 * activePeriod is nullable. When it is null, or matches neither subtype, both rows show a spacer
 * and neither is marked selected.
 */
@Composable
private fun PeriodOptions(
    activePeriod: PaydayPeriod?,
    onMonthlySelected: () -> Unit,
    onDaySelected: (DayOfMonth) -> Unit,
) {
    val leftSlot = CellSlot.TitleSlot
    // The monthly row calls onMonthlySelected on every tap, even when Standard is already active,
    // so the caller must handle a repeat selection.
    Cell(
        modifier = Modifier
            .semantics {
                // The selected semantics mirror the check icon, which lets accessibility services
                // and tests using the MONTHLY_PERIOD tag see which row is active.
                selected = activePeriod is PaydayPeriod.Standard
            }
            .testTag("MONTHLY_PERIOD"),
        left = leftSlot,
        center = CenterSlot.TitleOnly(
            stringResource(Rsc.safe_to_spend_month),
        ),
        right = if (activePeriod is PaydayPeriod.Standard) {
            CellItem.Icon2(
                icon = IconSpec(
                    AttributeIdsF.S,
                    null,
                    EufemiaTheme.colors.accessory,
                ),
            )
        } else {
            CellItem.Spacer
        },
        onClick = onMonthlySelected,
    )

    Spacer(modifier = Modifier
        .height(1.dp)
        .fillMaxWidth()
        .padding(horizontal = Dimens.INSTANCE.small.dp)
        .background(EufemiaTheme.colors.accessory))

    Cell(
        modifier = Modifier
            .semantics {
                selected = activePeriod is PaydayPeriod.PaydayToPayday
            }
            .testTag("PAYDAY_PERIOD"),
        left = leftSlot,
        center = CenterSlot.TitleOnly(
            stringResource(Rsc.safe_to_spend_payday),
        ),
        right = if (activePeriod is PaydayPeriod.PaydayToPayday) {
            CellItem.Icon2(
                icon = IconSpec(
                    AttributeIdsF.S,
                    null,
                    EufemiaTheme.colors.accessory,
                ),
            )
        } else {
            CellItem.Spacer
        },
        onClick = {
            if (activePeriod is PaydayPeriod.Standard) {
                onDaySelected.invoke(DayOfMonth.LastDay)
            }
        },
    )
}
