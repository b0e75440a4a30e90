/*
 * Renders a promotional card with a full-width illustration on top, a title and description
 * beneath it, an optional action button, and an optional close icon over the card's top end
 * corner. CardImage stacks the content column and the close button in a Box, so the close icon
 * floats above the illustration. The work is split across three private helpers. TopBarContent and
 * ButtonContent emit nothing when their nullable input (onClose or buttonText) is null. The
 * button's style follows the theme's loyalty program.
 */
package no.mivarex.tetris.library.components.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import no.mivarex.eufemia.compose.components.button.EufemiaButtonPrimary
import no.mivarex.eufemia.compose.components.button.EufemiaButtonSecondary
import no.mivarex.eufemia.compose.components.card.EufemiaCard
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import app.ui.model.IconSpec
import icons.EufemiaIcon

/**
 * buttonClick defaults to a no-op and is only wired up when buttonText is non-null, because no
 * button is drawn otherwise.
 */
@Composable
fun CardImage(
    title: String,
    description: String,
    illustrationDrawable: IconSpec,
    modifier: Modifier = Modifier,
    onClose: (() -> Unit)? = null,
    buttonText: String? = null,
    buttonClick: () -> Unit = {}
) {
    EufemiaCard(modifier = modifier) {
        // The Box draws later children on top, so TopBarContent, declared after the Column,
        // overlays the illustration instead of pushing it down.
        Box {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // fillMaxWidth with ContentScale.Fit scales the drawable to the card's width while
                // keeping its aspect ratio, and the test tag lets UI tests locate it.
                Image(
                    painter = painterResource(id = illustrationDrawable.iconRes),
                    contentDescription = illustrationDrawable.contentDescription,
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("card_promo_illustration"),
                    contentScale = ContentScale.Fit,
                )

                // This inner column alone carries the small padding, so the illustration above
                // stays flush with the card edges.
                Column(
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(Dimens.INSTANCE.small.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    TextContent(
                        modifier = Modifier,
                        title = title,
                        description = description
                    )
                    // The top padding in this modifier only takes effect when a button is actually
                    // shown, because ButtonContent applies the modifier inside its non-null
                    // branch.
                    ButtonContent(
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(top = Dimens.INSTANCE.medium.dp),
                        text = buttonText,
                        click = buttonClick
                    )
                }
            }

            // Alignment.TopEnd is applied here because align is only available in the BoxScope;
            // the helper receives it already built as a plain Modifier.
            TopBarContent(
                onClose = onClose,
                modifier = Modifier.align(Alignment.TopEnd)
            )
        }
    }
}

@Composable
private fun TopBarContent(
    onClose: (() -> Unit)?,
    modifier: Modifier = Modifier) {
    // A null onClose composes nothing, so no space is reserved for the close button.
    onClose?.let {
        // The icon has a null contentDescription, so accessibility services get no label for it
        // from the icon itself.
        IconButton(
            onClick = it,
            modifier = modifier.testTag("card_promo_close_button"),
            content = {
                Icon(
                    painter = painterResource(EufemiaIcon.cover_26),
                    contentDescription = null,
                    tint = EufemiaTheme.colors.text,
                )
            }
        )
    }
}

@Composable
private fun TextContent(
    modifier: Modifier = Modifier,
    title: String,
    description: String
) {
    // spacedBy(xsmall) inserts that gap between the title and the description only, with none
    // before or after.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Dimens.INSTANCE.xsmall.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            modifier = Modifier
                .testTag("card_promo_title")
                .fillMaxWidth(),
            color = EufemiaTheme.colors.text,
            textAlign = TextAlign.Start,
            style = EufemiaTheme.typography.title
        )
        Text(
            text = description,
            modifier = Modifier
                .testTag("card_promo_description")
                .fillMaxWidth(),
            color = EufemiaTheme.colors.text,
            textAlign = TextAlign.Start,
            style = EufemiaTheme.typography.body
        )
    }
}

@Composable
private fun ButtonContent(
    modifier: Modifier = Modifier,
    text: String?,
    click: () -> Unit) {
    // A null text skips the whole column, including the top padding passed in by CardImage.
    text?.let {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(Dimens.INSTANCE.xsmall.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The Pride loyalty theme shows the secondary button style instead of the primary one
            if (EufemiaTheme.loyaltyProgram == LoyaltyProgram.PRIDE) {
                // Both branches use the same test tag, so UI tests find the button whichever
                // loyalty theme is active.
                EufemiaButtonSecondary(
                    text = it,
                    onClick = click,
                    modifier = Modifier.testTag("card_promo_primary_button"),
                    fullWidth = true
                )
            } else {
                EufemiaButtonPrimary(
                    text = it,
                    onClick = click,
                    modifier = Modifier.testTag("card_promo_primary_button"),
                    fullWidth = true
                )
            }
        }
    }
}
