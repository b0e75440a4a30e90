/*
 * Renders the spending-habits section as a title followed by a card whose content depends on the
 * subtype of the state. An Empty state puts a warning message in the card. A Habits state lists
 * one tappable cell per spending DTO, showing its category icon, name and amount, and passes that
 * DTO back through onClick. The caller supplies both the state and the click handling.
 */
package no.mivarex.minbank.features.spending.spendingoverview.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.constants2.SlotConstants
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import app.ui.model.CurrencyCode
import app.ui.model.IconSpec
import app.ui.model.Money
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.models.dto.SpendingHabitDto
import no.mivarex.minbank.models.dto.mainCategoryToNameResId
import no.mivarex.tetris.library.components.card.CardFrame
import no.mivarex.tetris.library.components.cell.Cell
import no.mivarex.tetris.library.components.cell.center.CenterSlot
import no.mivarex.tetris.library.components.cell.left.CellSlot
import no.mivarex.tetris.library.components.cell.right.CellItem
import no.mivarex.tetris.library.components.messagebox.MessageBoxWarning

@Composable
fun HabitsItem(state: SpendingHabitsState, onClick: (SpendingHabitDto) -> Unit) {
    // Everything below is drawn inside the theme with the standard overlay type.
    EufemiaTheme(overlayType = OverlayType.STANDARD) {
        // The two padding calls stack: first a small inset on both sides, then a small inset on
        // top, with no bottom inset.
        Column(
            modifier = Modifier
                .padding(horizontal = Dimens.INSTANCE.small.dp)
                .padding(top = Dimens.INSTANCE.small.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title comes from state.habitTitle and is drawn for every state, so it stays
            // above the card even when there is no data.
            Text(
                text = state.habitTitle,
                modifier = Modifier.padding(bottom = Dimens.INSTANCE.xsmall.dp),
                color = EufemiaTheme.colors.text,
                style = EufemiaTheme.typography.title
            )
            CardFrame {
                // Only Empty and Habits draw content. Any other state falls through to else and
                // leaves the card frame empty under the title.
                when (state) {
                    is SpendingHabitsState.Empty -> {
                        // The warning text is the string resource SlotConstants.ERROR.
                        MessageBoxWarning(
                            text = stringResource(SlotConstants.ERROR)
                        )
                    }
                    is SpendingHabitsState.Habits -> {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // Each DTO becomes one cell, in list order. The icon resource is
                            // looked up from the main category code. The amount is rebuilt as
                            // Money from its value and currency string, so currency "NOK" becomes
                            // CurrencyCode("NOK"). Tapping a cell hands that same DTO to onClick.
                            state.topThreeSpending.map { dto ->
                                Cell(
                                    left = CellSlot.IconSlot(
                                        IconSpec(
                                            mainCategoryToNameResId(dto.mainCategoryCode),
                                            null,
                                            tint = EufemiaTheme.colors.iconTint
                                        )
                                    ),
                                    center = CenterSlot.TitleOnly(dto.mainCategoryName),
                                    right = CellItem.BalanceAndNavigation(
                                        Money(dto.mainCategoryAmount.value, CurrencyCode(dto.mainCategoryAmount.currency))
                                    ),
                                    onClick = {
                                        onClick(dto)
                                    }
                                )
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}
