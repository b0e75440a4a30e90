/*
 * Draws a card with a round initial badge, a title and subtitle beside it, and a centered primary
 * button below, all inside an EufemiaCard. The caller's contentDescription goes on the card's
 * semantics, and every inner element gets a fixed test tag for UI tests. The card keeps no state.
 * It is rebuilt only from its parameters, and a button click calls onActionClick directly. Spacing
 * comes from Dimens values turned into dp, while the badge is sized in sp.
 */
package no.mivarex.tetris.library.components.card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.sp
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.components.button.EufemiaButtonPrimary
import no.mivarex.eufemia.compose.components.card.EufemiaCard
import no.mivarex.eufemia.compose.theming.EufemiaTheme

/**
 * initials is a single Char, so the badge can only ever show one character.
 */
@Composable
fun CardProposal(
    title: String,
    initials: Char,
    contentDescription: String,
    subTitle: String,
    actionName: String,
    modifier: Modifier = Modifier,
    onActionClick: () -> Unit
) {
    // The caller's modifier comes first, and the test tag and semantics are chained after it.
    EufemiaCard(
        modifier = modifier
            .testTag("proposal_card")
            .semantics {
                // The this. qualifier is needed because the String parameter of the same name
                // shadows the semantics property, and a parameter cannot be assigned.
                this.contentDescription = contentDescription
            },
        content = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The Row holds the badge followed by the text column, with medium padding on all
                // sides. SpaceBetween has little effect here because the weighted column takes up
                // all the width left over.
                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier.padding(Dimens.INSTANCE.medium.dp)
                ) {
                    // clip comes before background so the accent fill is painted inside the
                    // circle. If the two were swapped, the fill would be drawn as a square.
                    Box(
                        Modifier
                            .testTag("proposal_icon")
                            // Badge size follows the user's font scale
                            .size(with(LocalDensity.current) { 24.sp.toDp() })
                            .clip(CircleShape)
                            .background(EufemiaTheme.colors.accent)
                    ) {
                        // The Char becomes a one-character String, centered in the badge in the
                        // onAccent color so it stands out against the accent fill.
                        Text(
                            text = initials.toString(),
                            modifier = Modifier
                                .testTag("proposal_initials")
                                .align(Alignment.Center),
                            color = EufemiaTheme.colors.onAccent,
                            style = EufemiaTheme.typography.label,
                        )
                    }
                    // weight(1F) gives this column all the width after the badge, so long text
                    // wraps instead of pushing the badge aside. The small start padding keeps it
                    // away from the badge.
                    Column(
                        modifier = Modifier
                            .weight(1F)
                            .padding(start = Dimens.INSTANCE.small.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The xxsmall bottom padding is the only gap between the title and the
                        // subtitle.
                        Text(
                            text = title,
                            modifier = Modifier
                                .testTag("proposal_title")
                                .padding(bottom = Dimens.INSTANCE.xxsmall.dp),
                            color = EufemiaTheme.colors.textPrimary,
                            style = EufemiaTheme.typography.title,
                        )
                        // The subtitle has no padding of its own, so the Row's medium padding is
                        // the only space below it.
                        Text(
                            text = subTitle,
                            modifier = Modifier
                                .testTag("proposal_subtitle"),
                            color = EufemiaTheme.colors.textSecondary,
                            style = EufemiaTheme.typography.body,
                        )
                    }
                }
                // align works here through the outer Column's scope. enabled is fixed to true, so
                // the button can always be clicked.
                EufemiaButtonPrimary(
                    text = actionName,
                    onClick = onActionClick,
                    modifier = Modifier
                        .testTag("proposal_button")
                        .align(Alignment.CenterHorizontally)
                        .padding(vertical = Dimens.INSTANCE.xsmall.dp),
                    enabled = true
                )
                // The Spacer adds xsmall below the button's own xsmall bottom padding, which makes
                // the space under the button twice xsmall.
                Spacer(modifier = Modifier.height(Dimens.INSTANCE.xsmall.dp))
            }
        }
    )
}
