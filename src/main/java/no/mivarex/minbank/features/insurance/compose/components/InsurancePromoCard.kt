/*
 * Renders one promo list item as a CardPromo, taking its title, description, button text and click
 * handler directly from the item and turning its promoImage into the card's illustration through
 * the current context.
 */
package no.mivarex.minbank.features.insurance.compose.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import app.ui.model.IconSpec
import no.mivarex.minbank.features.insurance.compose.InsuranceListItem
import no.mivarex.tetris.library.components.card.CardPromo
import theme2.ThemeUtils

@Composable
fun InsurancePromoCard(item: InsuranceListItem.InsurancePromoCard) {
    val context = LocalContext.current
    // promoImage goes through resolveAttrResId with the composition's context, and the returned id
    // feeds the IconSpec below.
    val imageId = ThemeUtils.INSTANCE.resolveAttrResId(context, item.promoImage)
    CardPromo(
        title = item.title,
        description = item.description,
        illustrationDrawable = IconSpec(imageId, null),
        modifier = Modifier
            .padding(Dimens.INSTANCE.small.dp)
            .testTag("promo_card_tag"),
        primaryText = item.buttonText,
        primaryOnClick = item.onClick
    )
}
