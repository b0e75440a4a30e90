/*
 * Draws an information card with a row holding an optional icon next to a title and footnote, and
 * an optional secondary button below that row. CardInfo builds the card layout and hands the text
 * to TitleAndFootnote and the button to SecondaryButton. SecondaryButton chooses between two
 * button calls depending on whether a leading icon is given. Test tags on the icon, title and
 * buttons let UI tests find each part.
 */
package no.mivarex.tetris.library.components.card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import app.ui.model.IconSpec
import no.mivarex.eufemia.compose.components.button.EufemiaButtonSecondary
import no.mivarex.eufemia.compose.components.card.EufemiaCard
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.tetris.library.model.orDefaultTint
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp

/**
 * A null title leaves only the footnote text, and the footnote is always drawn. onClick is passed
 * only to the button, so the card itself does not react to taps.
 */
@Composable
fun CardInfo(
    title: String?,
    footnote: String,
    secondaryButtonText: String?,
    secondaryIcon: IconSpec?,
    icon: IconSpec?,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null
) {
    EufemiaCard(
        modifier = modifier,
    ) {
        // Children are centred horizontally, so the button sits centred under the icon row, which
        // fills the full width.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(all = Dimens.INSTANCE.small.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                // With no icon spec the icon is skipped, but the text column keeps its small start
                // padding.
                icon?.let {
                    Icon(
                        painter = painterResource(it.iconRes),
                        contentDescription = it.contentDescription,
                        tint = it.tint.orDefaultTint(),
                        modifier = Modifier.testTag("icon_tag")
                    )
                }
                // The start padding is the gap between the icon and the text.
                Column(modifier = Modifier.padding(start = Dimens.INSTANCE.small.dp), horizontalAlignment = Alignment.Start) {
                    TitleAndFootnote(title, footnote)
                }
            }
            // The button is only shown when both a label and an action are given
            secondaryButtonText?.let { buttonText ->
                onClick?.let {
                    SecondaryButton(secondaryIcon, buttonText, it)
                }
            }
        }
    }
}

@Composable
private fun SecondaryButton(
    iconSpec: IconSpec?,
    text: String,
    onClick: () -> Unit,
) {
    // Both branches use the same text, action and top padding. They differ only in the leading
    // icon and the test tag, which tells UI tests which variant appeared.
    if (iconSpec != null) {
        EufemiaButtonSecondary(
            text = text,
            onClick = onClick,
            modifier = Modifier
                .padding(top = Dimens.INSTANCE.medium.dp)
                .testTag("primary_button_with_icon_tag"),
            leadingIcon = iconSpec.toImageModel(),
            enabled = true
        )
    } else {
        EufemiaButtonSecondary(
            text = text,
            onClick = onClick,
            modifier = Modifier
                .padding(top = Dimens.INSTANCE.medium.dp)
                .testTag("primary_button_no_icon_tag"),
            enabled = true
        )
    }

}

@Composable
private fun TitleAndFootnote(
    title: String?,
    footnote: String
) {
    // When the title is null, no title line is drawn at all.
    title?.let {
        Text(
            text = it,
            color = EufemiaTheme.colors.textPrimary,
            style = EufemiaTheme.typography.footnoteEmphasized,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("title_tag")
        )
    }
    // The footnote uses the primary colour and the plain footnote style, which sets it apart from
    // the emphasised title.
    Text(
        text = footnote,
        color = EufemiaTheme.colors.primary,
        style = EufemiaTheme.typography.footnote,
        modifier = Modifier.fillMaxWidth()
    )
}
