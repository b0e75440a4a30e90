/*
 * Renders a clickable, rounded invoice card for a carousel. The card shows an optional icon, a
 * title, a formatted amount and a subtitle, next to an action button with optional forwarding
 * text. A SubcomposeLayout first measures the information block. It then measures a vertical
 * action column whose height is capped at that block's height. If both fit in one row with a gap,
 * the column is placed at the right edge. Otherwise a horizontal row variant is subcomposed and
 * centred below the information. The private helpers return composable lambdas, so each variant
 * can be subcomposed under its own slot id.
 */
package no.mivarex.tetris.library.components.carousel.card.items

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import app.ui.dimens.Dimens
import app.currency3.MoneyFormat
import app.ui.model.IconSpec
import app.ui.model.Money
import no.mivarex.eufemia.compose.components.button.EufemiaButtonPrimaryLight
import no.mivarex.eufemia.compose.components.button.IconState
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.tetris.library.model.orDefaultTint

@Composable
fun CardCarouselInvoiceItem(
    iconSpec: IconSpec?,
    title: String,
    amount: Money,
    subTitle: String,
    buttonText: String,
    buttonState: IconState,
    forwardInformation: String?,
    onButtonClick: () -> Unit,
    onCardClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The card is never wider than this Dp value or the incoming maximum width, whichever is
    // smaller. Every measurement and the final layout width use this capped value.
    val maxWidth = calculateCardWidth()

    SubcomposeLayout(
        modifier = modifier
            .clickable(onClick = { onCardClick() })
            .background(
                color = EufemiaTheme.colors.cardBackground,
                shape = RoundedCornerShape(20.dp),
            )
            .padding(Dimens.INSTANCE.small.dp)
    ) { constraints: Constraints ->
        val infoConstraints = constraints.copy(
            maxWidth = minOf(constraints.maxWidth, maxWidth.roundToPx())
        )

        // The information is measured first because its width decides the arrangement and its
        // height bounds the vertical action. Its content emits a single Column, so only the first
        // placeable matters.
        val infoPlaceables = subcompose(
            slotId = CardCarouselSlotId.INFORMATION,
            content = eInvoiceInformation(iconSpec, title, amount, subTitle, Modifier)
        ).map { it.measure(infoConstraints) }

        val infoPlaceable = infoPlaceables.first()
        val spaceBetweenBoxes = Dimens.INSTANCE.xxsmall.dp.roundToPx()

        val approveActionVertical = subcompose(
            slotId = CardCarouselSlotId.APPROVE_AND_FORWARD_VERTICAL,
            content = eInvoiceApproveActionAndForwardInformation(
                forwardInformation = forwardInformation,
                horizontal = false,
                buttonText = buttonText,
                buttonState = buttonState,
                onButtonClick = onButtonClick
            )
        ).map {
            // Capping the height at the information height lets the weighted Spacer in the
            // vertical column push the button down to the bottom edge of the information block.
            it.measure(
                infoConstraints.copy(
                    maxHeight = infoPlaceable.height
                )
            )
        }

        // Example: with an info width of 180 px, an action width of 100 px and an 8 px gap, the
        // total is 288 px. At a maximum width of 300 px they go side by side. At 280 px the action
        // is stacked. The gap counts only in this check and is not used when placing.
        val shouldLayoutInfoAndActionSideBySide =
            infoPlaceable.width + approveActionVertical.first().width + Dimens.INSTANCE.xsmall.dp.roundToPx() <= infoConstraints.maxWidth

        // When both don't fit in one line, the action is stacked below the information instead.
        val approveActionPlaceables = if (shouldLayoutInfoAndActionSideBySide) {
            approveActionVertical
        } else {
            // The horizontal variant is composed only in the stacked case, under a different slot
            // id. Its height is not capped, so it can be as tall as it needs.
            subcompose(
                slotId = CardCarouselSlotId.APPROVE_AND_FORWARD_HORIZONTAL,
                content = eInvoiceApproveActionAndForwardInformation(
                    forwardInformation = forwardInformation,
                    horizontal = true,
                    buttonText = buttonText,
                    buttonState = buttonState,
                    onButtonClick = onButtonClick
                )
            ).map { it.measure(infoConstraints) }
        }

        // Side by side, the action was capped to the information height, so that height alone is
        // enough. Stacked, the heights add up: 120 + 48 + 4 gives 172 px.
        val rootHeight = if (shouldLayoutInfoAndActionSideBySide)
            infoPlaceable.height
        else
            infoPlaceable.height + approveActionPlaceables.first().height + spaceBetweenBoxes

        // The width is the full capped width rather than the information width, so cards in the
        // carousel share the same width.
        layout(
            width = infoConstraints.maxWidth,
            height = rootHeight
        ) {
            infoPlaceable.place(0, 0)

            val approveActionPlaceable = approveActionPlaceables.first()

            if (shouldLayoutInfoAndActionSideBySide) {
                // Right-aligned: with a width of 300 px and an action width of 100 px, x is 200.
                approveActionPlaceable.place(
                    x = infoConstraints.maxWidth - approveActionPlaceable.width,
                    y = 0
                )
            } else {
                // Centred with integer division: (300 - 261) / 2 gives x = 19.
                approveActionPlaceable.place(
                    x = (infoConstraints.maxWidth - approveActionPlaceable.width) / 2,
                    y = infoPlaceable.height + spaceBetweenBoxes
                )
            }
        }
    }
}

/**
 * The layout flag picks the variant. In the horizontal row, the forward text and the button box
 * split the free width 1:2 when the text is present. Without the text, the box takes all of it and
 * the button sits at its right end.
 */
private fun eInvoiceApproveActionAndForwardInformation(
    forwardInformation: String?,
    horizontal: Boolean,
    buttonText: String,
    buttonState: IconState,
    onButtonClick: () -> Unit,
): @Composable () -> Unit = {
    if (horizontal) {
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (forwardInformation != null) {
                ForwardInformation(
                    text = forwardInformation,
                    modifier = Modifier.weight(1f)
                )
            }
            Box(
                modifier = Modifier.weight(2f)
            ) {
                ActionButton(
                    text = buttonText,
                    state = buttonState,
                    onClick = onButtonClick,
                    modifier = Modifier.align(Alignment.CenterEnd),
                )
            }
        }
    } else {
        // End alignment keeps both children flush right, which matches the right-edge placement in
        // the side-by-side case.
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.End) {
            if (forwardInformation != null) {
                ForwardInformation(text = forwardInformation)
            }
            Spacer(modifier = Modifier.weight(1f))
            ActionButton(
                text = buttonText,
                state = buttonState,
                onClick = onButtonClick
            )
        }
    }
}

/**
 * Secondary text drawn at 80% opacity. The caller's modifier carries the weight in the horizontal
 * row.
 */
@Composable
private fun ForwardInformation(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier,
        style = EufemiaTheme.typography.small,
        color = EufemiaTheme.colors.text.copy(alpha = 0.8f),
        overflow = TextOverflow.Ellipsis,
    )
}

/**
 * The three texts share one Column. Its merged semantics let accessibility services read the icon
 * description, title, amount and subtitle as one node.
 */
private fun eInvoiceInformation(
    iconSpec: IconSpec?,
    title: String,
    amount: Money,
    subTitle: String,
    modifier: Modifier,
): @Composable () -> Unit = {
    Column(
        modifier = modifier.semantics(
            mergeDescendants = true
        ) {},
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The icon and its trailing spacer appear only when iconSpec is non-null. A null
            // iconSpec leaves the title at the row's start.
            iconSpec?.let {
                Icon(
                    painter = painterResource(iconSpec.iconRes),
                    contentDescription = iconSpec.contentDescription,
                    modifier = Modifier.size(Dimens.INSTANCE.small.dp),
                    tint = iconSpec.tint.orDefaultTint()
                )
                Spacer(Modifier.width(Dimens.INSTANCE.xsmall.dp))
            }
            Text(
                text = title,
                style = EufemiaTheme.typography.small,
                color = EufemiaTheme.colors.text.copy(alpha = 0.8f),
            )
        }
        Spacer(Modifier.height(Dimens.INSTANCE.xxsmall.dp))

        Text(
            text = MoneyFormat.Builder().format(amount),
            style = EufemiaTheme.typography.large,
            color = EufemiaTheme.colors.text,
        )
        Spacer(Modifier.height(Dimens.INSTANCE.xxsmall.dp))

        Text(
            text = subTitle,
            style = EufemiaTheme.typography.small,
            color = EufemiaTheme.colors.text.copy(alpha = 0.8f),
        )
    }
}

/**
 * Both layout variants use this button. It is always enabled, and the "BUTTON" test tag lets UI
 * tests find it in either arrangement.
 */
@Composable
private fun ActionButton(
    text: String,
    state: IconState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    EufemiaButtonPrimaryLight(
        text = text,
        onClick = onClick,
        modifier = modifier.testTag("BUTTON"),
        enabled = true,
        iconState = state
    )
}
