/*
 * Renders a savings-profile card: an EufemiaCard holds a centred column with a full-width
 * illustration above a block of three centred texts. CardSavingsProfile builds the card, its
 * padding and the image, then passes the three strings to the private TextContent. TextContent
 * stacks title, profile value and description with xsmall spacing and theme styles. No state is
 * held; everything shown comes from the parameters.
 */
package no.mivarex.tetris.library.components.roboadvisor

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import app.ui.model.IconSpec
import no.mivarex.eufemia.compose.components.card.EufemiaCard
import no.mivarex.eufemia.compose.theming.EufemiaTheme

/**
 * The caller's modifier reaches only the outer card. The inner column starts from a fresh
 * Modifier, so the caller's size or padding never changes the inner layout.
 */
@Composable
fun CardSavingsProfile(
    title: String,
    profileValue: String,
    description: String,
    illustrationDrawable: IconSpec,
    modifier: Modifier = Modifier
) {
    EufemiaCard(
        modifier = modifier,
        content = {
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(
                        start = Dimens.INSTANCE.small.dp,
                        end = Dimens.INSTANCE.small.dp,
                        top = Dimens.INSTANCE.medium.dp,
                        bottom = Dimens.INSTANCE.large.dp,
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // fillMaxWidth scales the illustration to the card width minus the small side
                // padding. Its contentDescription comes straight from the IconSpec, so an empty or
                // null description there is what accessibility gets.
                Image(
                    painter = painterResource(id = illustrationDrawable.iconRes),
                    contentDescription = illustrationDrawable.contentDescription,
                    modifier = Modifier.fillMaxWidth()
                )
                // The xsmall top padding is the only gap between the image and the text block,
                // because the parent column uses Arrangement.Top with no spacing.
                TextContent(
                    title = title,
                    profileValue = profileValue,
                    description = description,
                    modifier = Modifier.padding(top = Dimens.INSTANCE.xsmall.dp),
                )
            }
        },
    )
}

@Composable
private fun TextContent(
    title: String,
    profileValue: String,
    description: String,
    modifier: Modifier = Modifier,
) {
    // The column aligns children to Start, but each Text fills the width and centres its own text,
    // so all three lines still appear centred.
    Column(
        verticalArrangement = Arrangement.spacedBy(Dimens.INSTANCE.xsmall.dp),
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        Text(
            text = title,
            style = EufemiaTheme.typography.headline,
            color = EufemiaTheme.colors.primary,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
        )
        // The body style and secondary colour set the profile value apart from the title and
        // description, which both use the primary colour.
        Text(
            text = profileValue,
            style = EufemiaTheme.typography.body,
            color = EufemiaTheme.colors.secondary,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
        )
        Text(
            text = description,
            style = EufemiaTheme.typography.label,
            color = EufemiaTheme.colors.primary,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
        )
    }
}
