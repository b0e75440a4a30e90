/*
 * Draws a clickable catalogue card: an icon and title share a top row, and a description sits
 * beneath them. Colours, shapes and text styles all come from EufemiaTheme, so the card must be
 * rendered inside that theme, as the preview does. Callers pass their own modifier for spacing and
 * test tags, plus the click action.
 */
package no.mivarex.minbank.features.insurance.compose.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import app.ui.dimens.Dimens
import elevation.Elevations
import icons.IconType
import app.ui.model.IconSpec

import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType

/**
 * Opting in to ExperimentalMaterialApi is needed for the Material Card overload that takes
 * onClick, which makes the whole card surface the click target.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CardCatalogue(
    title: String,
    description: String,
    icon: IconSpec,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {

    // The caller's modifier is applied before the 0.5 dp border, so padding passed in, like the
    // preview's small padding, lands outside the border.
    Card(
        onClick = onClick,
        modifier = modifier
            .border(0.5.dp, EufemiaTheme.colors.border, EufemiaTheme.shape.border),
        shape = EufemiaTheme.shape.card,
        elevation = Elevations.card,
    ) {
        Column {
            Row(
                modifier = Modifier.fillMaxSize(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With a null content description, accessibility services skip the icon and the
                // title alone names the card.
                Icon(
                    painter = painterResource(id = icon.iconRes),
                    contentDescription = null,
                    tint = EufemiaTheme.colors.icon
                )
                Text(
                    text = title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = Dimens.INSTANCE.small.dp, end = Dimens.INSTANCE.small.dp),
                    color = EufemiaTheme.colors.text,
                    style = EufemiaTheme.typography.title
                )
            }
            // Only start, end and bottom padding are set, so the description sits directly under
            // the title row.
            Text(
                text = description,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = Dimens.INSTANCE.small.dp, end = Dimens.INSTANCE.small.dp, bottom = Dimens.INSTANCE.small.dp),
                color = EufemiaTheme.colors.text,
                style = EufemiaTheme.typography.body
            )
        }
    }
}

@Preview
@Composable
fun NonCustomerFenviRixScreenPreview() {
    // Supplies the theme the card reads from; the empty trailing lambda is the click action.
    EufemiaTheme(OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        CardCatalogue(
            modifier = Modifier
                .padding(Dimens.INSTANCE.small.dp)
                .testTag("card_catalogue_tag"),
            title = "Product title",
            description = "Product description",
            icon = IconSpec(IconType.PRODUCT, null)
        ) {}
    }
}
