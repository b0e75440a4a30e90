/*
 * Renders the cards in list order, one cardCell per entry, with a divider between neighbours. An
 * empty list produces no content.
 */
package no.mivarex.minbank.features.accountcondition

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.tetris.library.components.divider.Divider

internal fun cardListLambda(
    cards: List<CardUIState>,
    onCardClick: (CardUIState) -> Unit,
): @Composable () -> Unit =
    {
        cards.forEachIndexed { index, card ->
            if (index != 0) {
                // Skipping index 0 puts dividers only between cells, so three cards give two
                // dividers.
                Divider(Modifier.padding(horizontal = Dimens.INSTANCE.small.dp))
            }
            cardCell(
                card = card,
                modifier = Modifier.testTag("TEST_TAG_ACCOUNTCARDTAGS_CARD_CELL"),
                onCardClick = onCardClick,
            )
        }
    }
