/*
 * Renders a carousel card with a heading, title and details next to a circular progress indicator,
 * plus one centred line of extra information. The card composable checks the progress value and
 * resolves a style through getCardCarouselProgressItemStyle. It then passes the gradient colours
 * and click handler to CardCarouselItemFrame and splits the frame's interior between the text
 * column and the progress circle with CardCarouselItemContentLayout. The style depends on the
 * loyalty program read from a composition local and on whether the system is in dark theme.
 */
package no.mivarex.tetris.library.components.carousel.card.items

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.dimens.Dimens
import no.mivarex.eufemia.compose.theming.getLocalLoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.tetris.library.components.carousel.card.CardCarouselItemContentLayout
import no.mivarex.tetris.library.components.carousel.card.CardCarouselItemFrame
import no.mivarex.tetris.library.components.progressbar.ProgressCircleWithText
import no.mivarex.tetris.library.components.progressbar.ProgressDirection

/**
 * Every text slot is limited to one line and cut with an ellipsis, so long strings never grow the
 * card.
 */
@Composable
fun CardCarouselProgressItem(
    heading: String,
    title: String,
    details: String,
    additionalInfo: String,
    progress: Float,
    progressTopText: String,
    progressBottomText: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    // Fails with IllegalArgumentException during composition when progress is outside 0 to 1; for
    // example 1.2 fails, and NaN fails because it is not within the range.
    require(progress in 0.0..1.0) { "The progress must be in [0,1] but it was $progress" }

    val style = getCardCarouselProgressItemStyle()

    CardCarouselItemFrame(
        modifier = modifier,
        startColor = style.backgroundGradientStart,
        endColor = style.backgroundGradientEnd,
        onClick = onClick
    ) { constraints ->

        // The content is sized to the largest space the frame allows
        val height = constraints.maxHeight.dp
        val width = constraints.maxWidth.dp

        // The layout passes showTopText to the main slot; when it is true, progressTopText is
        // repeated in the heading, so heading "Level" with top text "50%" becomes "Level (50%)".
        CardCarouselItemContentLayout(
            main = { showTopText ->
                val displayHeading = if (showTopText) "$heading ($progressTopText)" else heading
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = displayHeading,
                        style = style.subhead,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )

                    // The title and details are each pushed down by the xxsmall dimension so the
                    // three lines stay evenly spaced.
                    Text(
                        text = title,
                        modifier = Modifier.padding(top = Dimens.INSTANCE.xxsmall.dp),
                        style = style.title,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )

                    Text(
                        text = details,
                        modifier = Modifier.padding(top = Dimens.INSTANCE.xxsmall.dp),
                        style = style.details,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            },
            dependentContent = {
                ProgressCircleWithText(
                    progress = progress,
                    direction = ProgressDirection.COUNTER_CLOCKWISE,
                    progressColor = style.progressFill,
                    color = style.progressBackground,
                    topText = progressTopText,
                    topTextStyle = style.progressTopText,
                    bottomText = progressBottomText,
                    bottomTextStyle = style.progressBottomText,
                    trackColor = style.progressTrack,
                    strokeWidth = style.strokeWidth
                )
            },
            modifier = Modifier.size(width = width, height = height)
        )

        // Added to the frame after the content layout and centred in it, independent of the main
        // and dependent slots.
        Text(
            text = additionalInfo,
            modifier = Modifier.align(Alignment.Center),
            style = style.additionalInfo,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/**
 * Re-evaluated on each composition, so a change of loyalty program or system theme switches the
 * style on recomposition.
 */
@Composable
fun getCardCarouselProgressItemStyle(): CardCarouselProgressItemStyle {
    val loyaltyProgram = getLocalLoyaltyProgram().current
    // This when is used as a return value, so it must cover every LoyaltyProgram constant; adding
    // a constant breaks compilation until a branch is added here.
    return when (loyaltyProgram) {
        // DEFAULT and LIGHT_ALTERNATIVE share one pair of styles. Each branch chooses its dark
        // variant only when the system is in dark theme.
        LoyaltyProgram.DEFAULT, LoyaltyProgram.LIGHT_ALTERNATIVE ->
            when {
                isSystemInDarkTheme() -> CardCarouselProgressItemStyle.defaultDark()
                else -> CardCarouselProgressItemStyle.default()
            }
        LoyaltyProgram.PRIVATE_BANKING ->
            when {
                isSystemInDarkTheme() -> CardCarouselProgressItemStyle.pbDark()
                else -> CardCarouselProgressItemStyle.pb()
            }
        LoyaltyProgram.PRIDE ->
            when {
                isSystemInDarkTheme() -> CardCarouselProgressItemStyle.prideDark()
                else -> CardCarouselProgressItemStyle.pride()
            }
        LoyaltyProgram.SBANKEN ->
            when {
                isSystemInDarkTheme() -> CardCarouselProgressItemStyle.sbankenDark()
                else -> CardCarouselProgressItemStyle.sbanken()
            }
        LoyaltyProgram.SAGA ->
            when {
                isSystemInDarkTheme() -> CardCarouselProgressItemStyle.sagaDark()
                else -> CardCarouselProgressItemStyle.saga()
            }
    }
}
