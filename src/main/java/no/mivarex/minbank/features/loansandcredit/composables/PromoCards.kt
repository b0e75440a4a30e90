/*
 * Renders a promotional card offering loan refinancing, with title, body and both button labels
 * taken from string resources. The caller supplies the two click handlers and an optional
 * modifier, and a small padding from the shared dimensions is appended to that modifier.
 */
package no.mivarex.minbank.features.loansandcredit.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.constants2.IconRes
import app.constants2.SlotConstants
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import app.ui.model.IconSpec
import no.mivarex.tetris.library.components.card.CardPromo
import theme2.ThemeUtils

@Composable
fun LoanRefinancePromoCard(
    onSecondaryButtonClicked: () -> Unit,
    onPrimaryButtonClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // The icon is resolved through a theme attribute using the current context, so the drawable
    // follows the active theme. The null content description leaves it unannounced by
    // accessibility services.
    val icon = IconSpec(
        iconRes = ThemeUtils.INSTANCE.resolveAttrResId(context, IconRes.promoIcon),
        contentDescription = null,
    )
    CardPromo(
        title = stringResource(SlotConstants.loanRefinancePromoTitle),
        description = stringResource(SlotConstants.loanRefinancePromoBody),
        illustrationDrawable = icon,
        modifier = modifier
            .padding(Dimens.INSTANCE.small.dp),
        primaryText = stringResource(SlotConstants.loanRefinancePromoPrimaryButton),
        primaryOnClick = onPrimaryButtonClicked,
        secondaryText = stringResource(SlotConstants.loanRefinancePromoSecondaryButton),
        secondaryOnClick = onSecondaryButtonClicked
    )
}
