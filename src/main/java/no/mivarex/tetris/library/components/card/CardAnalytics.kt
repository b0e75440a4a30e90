/*
 * Renders a tappable analytics card with a header, a gained amount, a date, and a circular
 * percentage badge overlaid by a small rotated arrow. CardAnalytics reads everything it shows from
 * a GainCard. rememberCardAnalyticsState builds that GainCard and keeps it across recompositions.
 * CardAnalyticsShimmer repeats the same column-and-row layout with placeholder modifiers, to show
 * while data loads.
 */
package no.mivarex.tetris.library.components.card

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.constants.DimenResources
import app.ui.dimens.Dimens
import no.mivarex.eufemia.compose.components.card.EufemiaCard
import no.mivarex.eufemia.compose.components.placeholder.eufemiaPlaceholder
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import java.math.BigDecimal

/**
 * Draws a fixed 16dp coloured circle with a tinted arrow icon centred inside it. The icon is
 * turned to face the requested direction.
 */
@Composable
private fun Arrow(
    direction: ArrowDirection,
    backgroundColor: Color,
    iconColor: Color,
    contentDescription: String,
    modifier: Modifier = Modifier,
) {
    // The icon points right; rotate it to the requested direction.
    val angle =
        when (direction) {
            // In Compose, positive degrees turn clockwise, so -90 turns the right-pointing icon to
            // face up and 90 turns it to face down.
            ArrowDirection.Up -> -90f
            ArrowDirection.Down -> 90f
            ArrowDirection.HorizontalRight -> 0f
        }

    val circleSize = 16.dp
    Box(
        modifier =
            modifier
                .size(circleSize)
                .clip(CircleShape)
                .background(backgroundColor),
    ) {
        // The rotation is applied after centring, so the icon turns about its own centre and stays
        // inside the circle.
        Icon(
            painter = painterResource(DimenResources.arrowIcon),
            contentDescription = contentDescription,
            tint = iconColor,
            modifier =
                Modifier
                    .align(Alignment.Center)
                    .rotate(angle),
        )
    }
}

/**
 * The caller's modifier goes on the inner Column, not on EufemiaCard, so size or padding set by
 * the caller applies inside the card's shape.
 */
@Composable
fun CardAnalytics(
    cardAnalyticsState: GainCard,
    modifier: Modifier = Modifier,
    onClick: ((Any) -> Unit)? = null,
) {
    // The order of the modifiers matters. The background is drawn first and clickable comes before
    // padding, so the whole padded area reacts to taps.
    EufemiaCard {
        Column(
            modifier =
                modifier
                    .background(EufemiaTheme.colors.background)
                    .clickable(
                        enabled = onClick != null,
                        role = Role.Button,
                    ) {
                        // The state's tag is handed back to the caller so it can tell which card
                        // was tapped. When onClick is null, clickable is disabled, so there is no
                        // ripple and this lambda never runs.
                        onClick?.invoke(cardAnalyticsState.tag)
                    }.padding(Dimens.INSTANCE.small.dp)
                    .testTag("card_tag"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = cardAnalyticsState.headerText,
                color = EufemiaTheme.colors.primary,
                style = EufemiaTheme.typography.caption,
                textAlign = TextAlign.Start,
            )
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = cardAnalyticsState.gainedText,
                color = EufemiaTheme.colors.textPrimary,
                style = EufemiaTheme.typography.subheadEmphasized,
                textAlign = TextAlign.Start,
            )
            // SpaceBetween puts the date at the start and the badge group at the end of the
            // full-width row.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // The date is aligned to the row's bottom, so its baseline sits level with the
                // lower edge of the taller badge.
                Text(
                    modifier = Modifier.align(Alignment.Bottom),
                    text = cardAnalyticsState.date,
                    color = EufemiaTheme.colors.primary,
                    style = EufemiaTheme.typography.caption,
                )
                // The Box stacks the percent circle and the arrow. The arrow is aligned BottomEnd,
                // so it overlaps the circle's lower-right corner.
                Box {
                    // sizeIn only sets a minimum. If the percent text is wider than
                    // getArrowSize(), the box grows wider, and CircleShape then clips it as a pill
                    // rather than a circle.
                    Box(
                        modifier =
                            Modifier
                                .sizeIn(
                                    minWidth = cardAnalyticsState.getArrowSize(),
                                    minHeight = cardAnalyticsState.getArrowSize(),
                                ).clip(CircleShape)
                                .background(cardAnalyticsState.endValue)
                                .testTag("background_gain_circle"),
                    ) {
                        // The colours are swapped on purpose. The circle uses endValue behind
                        // startValue text, while the arrow uses startValue behind an endValue
                        // icon, so the arrow stands out against the circle.
                        Text(
                            text = cardAnalyticsState.percentText,
                            modifier = Modifier.align(Alignment.Center),
                            color = cardAnalyticsState.startValue,
                            style = EufemiaTheme.typography.captionEmphasized,
                            textAlign = TextAlign.Justify,
                        )
                    }
                    Arrow(
                        direction = cardAnalyticsState.getArrowDirection(),
                        backgroundColor = cardAnalyticsState.startValue,
                        iconColor = cardAnalyticsState.endValue,
                        contentDescription = cardAnalyticsState.arrowIconContentDescription,
                        modifier = Modifier.align(Alignment.BottomEnd),
                    )
                }
            }
        }
    }
}

/**
 * Takes the card's shape with placeholder blocks. The text strings only set the size of each block
 * and are hidden by eufemiaPlaceholder(true).
 */
@Composable
fun CardAnalyticsShimmer(modifier: Modifier = Modifier) {
    EufemiaCard {
        // Unlike the real card, this column fills the width and uses the surface colour, so the
        // skeleton takes full width even without content.
        Column(
            modifier =
                modifier
                    .fillMaxWidth()
                    .background(EufemiaTheme.colors.surface)
                    .padding(Dimens.INSTANCE.small.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = "This will not show",
                modifier =
                    Modifier
                        .eufemiaPlaceholder(true),
            )
            Text(
                text = "This will not show",
                modifier =
                    Modifier
                        .eufemiaPlaceholder(true),
                color = EufemiaTheme.colors.primary,
                style = EufemiaTheme.typography.caption,
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    modifier =
                        Modifier
                            .align(Alignment.Bottom)
                            .eufemiaPlaceholder(true),
                    text = "Never",
                )
                // A fixed 54dp box takes the badge's place, since the real badge size depends on
                // state that does not exist yet.
                Box(
                    modifier =
                        Modifier
                            .size(54.dp)
                            .eufemiaPlaceholder(true),
                ) {
                    Text(
                        text = "This text will never show",
                        modifier = Modifier.align(Alignment.Center),
                    )
                }
            }
        }
    }
}

/**
 * remember is keyed on every parameter. Changing any of them, compared with equals, builds a new
 * GainCard. Otherwise the same instance is returned on each recomposition, so CardAnalytics gets a
 * stable object.
 */
@Composable
fun rememberCardAnalyticsState(
    id: Any,
    headerText: String,
    gainedValue: BigDecimal,
    gainedText: String,
    percent: Double,
    date: String,
    startValue: Color,
    endValue: Color,
    arrowIconContentDescription: String,
) = remember(
    id,
    headerText,
    gainedText,
    percent,
    gainedValue,
    date,
    startValue,
    endValue,
    arrowIconContentDescription,
) {
    // id becomes the tag that the click callback passes back to the caller.
    GainCard(
        tag = id,
        headerText = headerText,
        gainedValue = gainedValue,
        gainedText = gainedText,
        percent = percent,
        date = date,
        startValue = startValue,
        endValue = endValue,
        arrowIconContentDescription = arrowIconContentDescription,
    )
}
