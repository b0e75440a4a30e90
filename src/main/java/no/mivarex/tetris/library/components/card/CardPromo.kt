package no.mivarex.tetris.library.components.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.icon.TintedIcon
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import icons.EufemiaIcon
import app.ui.model.IconSpec
import no.mivarex.eufemia.compose.components.button.EufemiaButtonPrimary
import no.mivarex.eufemia.compose.components.button.EufemiaButtonText
import no.mivarex.eufemia.compose.components.card.EufemiaCard
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.minbank.R

/**
 * Composable promo card component implemented using Eufemia APIs.
 *
 * @param title Main promo title text
 * @param description Supporting description text
 * @param illustrationDrawable Illustration drawable with content description
 * @param modifier Modifier to be applied to the card
 * @param backgroundColor Background color (defaults to surface color); not applied by this layout
 * @param onClose Click handler for close button; no close button is shown when null
 * @param primaryText Primary call-to-action button text (optional)
 * @param primaryOnClick Click handler for primary button
 * @param secondaryText Secondary call-to-action button text (optional)
 * @param secondaryOnClick Click handler for secondaryButton (only applies if secondaryText is set)
 * @param showIcon Whether to show an icon on the secondary button (only applies if secondaryText is set)
 */
@Composable
fun CardPromo(
    title: String,
    description: String,
    illustrationDrawable: IconSpec,
    modifier: Modifier = Modifier,
    backgroundColor: Color = EufemiaTheme.colors.surface,
    onClose: (() -> Unit)? = null,
    primaryText: String? = null,
    primaryOnClick: () -> Unit = {},
    secondaryText: String? = null,
    secondaryOnClick: () -> Unit = {},
    showIcon: Boolean = true,
) {
    // The caller's modifier applies only to the card. Inner elements start from a fresh Modifier,
    // so caller padding or size never reaches them.
    EufemiaCard(
        modifier = modifier,
    ) {
        // Box stacks its children in declaration order, so the column is drawn over the close
        // button. The larger top padding on the column leaves room for the button in the top-end
        // corner without giving it a row of its own.
        Box {
            TopBarContent(
                onClose = onClose,
                modifier = Modifier.align(Alignment.TopEnd),
            )
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(
                        start = Dimens.INSTANCE.small.dp,
                        end = Dimens.INSTANCE.small.dp,
                        top = Dimens.INSTANCE.large.dp,
                        bottom = Dimens.INSTANCE.small.dp,
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Content
                Image(
                    modifier = Modifier.testTag("card_promo_illustration"),
                    painter = painterResource(id = illustrationDrawable.iconRes),
                    contentDescription = illustrationDrawable.contentDescription,
                )
                // Title and Description
                TextContent(
                    title = title,
                    description = description,
                    modifier = Modifier.padding(top = Dimens.INSTANCE.small.dp),
                )
                // Buttons at the bottom
                ButtonContent(
                    primaryText = primaryText,
                    primaryOnClick = primaryOnClick,
                    secondaryText = secondaryText,
                    secondaryOnClick = secondaryOnClick,
                    showIcon = showIcon,
                    modifier = Modifier
                        .wrapContentHeight()
                        .padding(top = Dimens.INSTANCE.medium.dp),
                )
            }
        }
    }
}

@Composable
private fun TopBarContent(
    onClose: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    // When onClose is null, nothing is emitted here, and the Box holds only the content column.
    if (onClose != null) {
        IconButton(
            onClick = onClose,
            modifier = modifier.testTag("card_promo_close_button"),
            content = {
                Icon(
                    painter = painterResource(EufemiaIcon.cover_26),
                    contentDescription = null,
                    tint = EufemiaTheme.colors.text,
                )
            },
        )
    }
}

@Composable
private fun TextContent(
    title: String,
    description: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Dimens.INSTANCE.xsmall.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The parent column aligns its children to the start, so fillMaxWidth is what lets
        // TextAlign.Center center the title across the card. Without it, the text would sit at the
        // start edge.
        Text(
            text = title,
            modifier = Modifier
                .testTag("card_promo_title")
                .fillMaxWidth(),
            style = EufemiaTheme.typography.title,
            color = EufemiaTheme.colors.text,
            textAlign = TextAlign.Center,
        )
        Text(
            text = description,
            modifier = Modifier
                .testTag("card_promo_description")
                .fillMaxWidth(),
            style = EufemiaTheme.typography.body,
            color = EufemiaTheme.colors.text,
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
private fun ButtonContent(
    primaryText: String?,
    primaryOnClick: () -> Unit,
    secondaryText: String?,
    secondaryOnClick: () -> Unit,
    showIcon: Boolean,
    modifier: Modifier = Modifier,
) {
    // spacedBy only adds gaps between buttons that are shown. If both texts are null, this column
    // is empty but still adds its top padding below the description.
    Column(
        verticalArrangement = Arrangement.spacedBy(Dimens.INSTANCE.xsmall.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier,
    ) {

        // Primary Action Button
        if (primaryText != null) {
            // primaryOnClick is wired only when primaryText is non-null. Without a text, the
            // default no-op handler is never attached.
            EufemiaButtonPrimary(
                modifier = Modifier.testTag("card_promo_primary_button"),
                text = primaryText,
                onClick = primaryOnClick,
                fullWidth = true,
            )
        }

        // The secondary button does not depend on the primary one, so it can appear alone. When
        // secondaryText is null, both secondaryOnClick and showIcon are ignored.
        if (secondaryText != null) {
            // Secondary Button - text button with an optional icon
            EufemiaButtonText(
                modifier = Modifier.testTag("card_promo_text_button"),
                text = secondaryText,
                onClick = secondaryOnClick,
                leadingIcon = if (showIcon) {
                    TintedIcon(
                        EufemiaIcon.cell_list_app_11,
                        stringResource(R.string.spacer),
                    )
                } else {
                    null
                },
            )
        }
    }
}
