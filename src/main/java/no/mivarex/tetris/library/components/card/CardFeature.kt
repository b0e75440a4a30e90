/*
 * Renders a promotional card inside an EufemiaCard. An illustration sits beside a title and
 * description, with an optional secondary button below and an optional close icon in the top-right
 * corner. CardFeature builds the layout and hands each region to a private helper: TopBarContent,
 * TextContent and ButtonContent. A Box holds both the close icon and the content column, so the
 * icon is aligned over the corner rather than taking a row of its own. Each visible element
 * carries a test tag for UI tests to find.
 */
package no.mivarex.tetris.library.components.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign

import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import app.ui.model.IconSpec

import no.mivarex.eufemia.compose.components.button.EufemiaButtonSecondary
import no.mivarex.eufemia.compose.components.card.EufemiaCard
import no.mivarex.eufemia.compose.theming.EufemiaTheme

/**
 * A null onCloseClick hides the close icon and a null buttonText hides the button. onButtonClick
 * defaults to a no-op, so callers without a button need not pass one.
 */
@Composable
fun CardFeature(
    title: String,
    description: String,
    illustrationDrawable: IconSpec,
    modifier: Modifier = Modifier,
    onCloseClick: (() -> Unit)? = null,
    buttonText: String? = null,
    onButtonClick: () -> Unit = {},
) {
    EufemiaCard(modifier = modifier) {
        Box(
        ) {
            // Aligned TopEnd inside the Box, so it is positioned against the card's corner
            // independently of the Column's layout.
            TopBarContent(
                onCloseClick,
                modifier = Modifier.align(Alignment.TopEnd)
            )
            Column(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(start = Dimens.INSTANCE.small.dp, top = Dimens.INSTANCE.large.dp, end = Dimens.INSTANCE.small.dp, bottom = Dimens.INSTANCE.small.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Both Row children are weighted, so the width is split 0.4 to 1.0. For
                    // example, a 280dp row gives the image 80dp and the text 200dp, and the text's
                    // start padding is taken from its own 200dp.
                    Image(
                        modifier = Modifier
                            .testTag("card_promo_illustration")
                            .weight(0.4f),
                        painter = painterResource(illustrationDrawable.iconRes),
                        contentDescription = illustrationDrawable.contentDescription
                    )
                    TextContent(
                        title = title,
                        description = description,
                        modifier = Modifier
                            .padding(start = Dimens.INSTANCE.xsmall.dp)
                            .weight(1.0f)
                    )

                }
                // ButtonContent is always added, so even with a null buttonText its empty Column
                // still contributes the medium top padding below the text row.
                ButtonContent(
                    text = buttonText,
                    onClick = onButtonClick,
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(top = Dimens.INSTANCE.medium.dp)


                )
            }
        }
    }
}

@Composable
private fun ButtonContent(
    text: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Dimens.INSTANCE.xsmall.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The button's test tag says primary even though a secondary-styled button is drawn; tests
        // must use this tag as it stands.
        if (text != null) {
            EufemiaButtonSecondary(
                text = text,
                onClick = onClick,
                modifier = Modifier.testTag("card_promo_primary_button"),
                fullWidth = true
            )
        }
    }
}

@Composable
private fun TextContent(
    title: String,
    description: String,
    modifier: Modifier = Modifier
) {
    // spacedBy inserts an xsmall gap between the title and the description, and no gap before the
    // first or after the last child.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Dimens.INSTANCE.xsmall.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier
                .testTag("card_promo_title")
                .fillMaxWidth(),
            text = title,
            style = EufemiaTheme.typography.title,
            color = EufemiaTheme.colors.textPrimary,
            textAlign = TextAlign.Start
        )

        Text(
            modifier = Modifier
                .testTag("card_promo_description")
                .fillMaxWidth(),
            text = description,
            style = EufemiaTheme.typography.body,
            color = EufemiaTheme.colors.textPrimary,
            textAlign = TextAlign.Start
        )
    }
}

/**
 * The caller's modifier, including its alignment, goes onto the IconButton. With a null onClose
 * nothing is emitted and the modifier is unused.
 */
@Composable
private fun TopBarContent(
    onClose: (() -> Unit)?,
    modifier: Modifier = Modifier
) {
    // The close button is only shown when a close handler is given
    if (onClose != null) {
        IconButton(
            onClick = onClose,
            modifier = modifier.testTag("card_promo_close_button")
        ) {
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = null
            )
        }
    }
}
