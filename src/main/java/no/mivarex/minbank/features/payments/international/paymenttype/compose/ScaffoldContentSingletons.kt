/*
 * Holds composable lambdas that build pieces of the payment type list. The domestic payment cell
 * in the first lambda is reused as the content of the card in the second, so changing that cell
 * also changes the card. Three of the lambdas take LazyItemScope as receiver, so they can only be
 * used as item content inside a lazy list. The other two are plain composables. The last one
 * renders ScaffoldContent with a fixed model.
 */
package no.mivarex.minbank.features.payments.international.paymenttype.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import model.PaymentTypeModel
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import app.ui.model.IconSpec
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.tetris.library.components.card.CardFrame
import no.mivarex.tetris.library.components.cell.Cell
import no.mivarex.tetris.library.components.cell.center.CenterSlot
import no.mivarex.tetris.library.components.cell.left.CellSlot
import no.mivarex.tetris.library.components.cell.right.CellItem
import no.mivarex.tetris.library.components.text.ListHeader
import res.IconIdsF
import no.mivarex.minbank.R.string

/**
 * The row shows an icon tinted with the theme's icon color on the left, the domestic title in the
 * center and a status text on the right.
 */
internal val scaffoldContentLambda1: @Composable () -> Unit = {
    Cell(left = CellSlot.IconSlot(icon = IconSpec(IconIdsF.domesticPayment, null, EufemiaTheme.colors.iconColor)), center = CenterSlot.TitleOnly(stringResource(string.a50_const_payment_type_domestic)), right = CellItem.Status2(text = stringResource(string.a50_const_payment_type_orr_domestic)))
}

/**
 * The large spacer keeps the card apart from the item above it, and the card is inset by the small
 * dimension on both sides.
 */
internal val scaffoldContentLambda2: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(Dimens.INSTANCE.large.dp))
    CardFrame(modifier = Modifier.padding(horizontal = Dimens.INSTANCE.small.dp), content = scaffoldContentLambda1)
}

/**
 * The padding arguments run start, top, end, bottom, giving small side insets, an extra-small top
 * gap and a large bottom gap. The background is applied before the padding, so its color also
 * fills the padded area.
 */
internal val scaffoldContentLambda3: @Composable LazyItemScope.() -> Unit = {
    val baseModifier: Modifier = Modifier
    Text(text = stringResource(id = string.a50_const_payment_type_international), modifier = baseModifier.background(color = EufemiaTheme.colors.background).fillMaxWidth().padding(Dimens.INSTANCE.small.dp, Dimens.INSTANCE.xsmall.dp, Dimens.INSTANCE.small.dp, Dimens.INSTANCE.large.dp), color = EufemiaTheme.colors.textColor, textAlign = TextAlign.Start, style = EufemiaTheme.typography.body)
}

/**
 * The background comes before the bottom padding, so the theme color also covers the extra-small
 * gap below the header.
 */
internal val scaffoldContentLambda4: @Composable LazyItemScope.() -> Unit = {
    ListHeader(text = stringResource(id = string.a50_const_payment_note), modifier = Modifier.background(color = EufemiaTheme.colors.background).padding(bottom = Dimens.INSTANCE.xsmall.dp))
}

/**
 * Uses the same fixed model value as the screen lambda.
 */
internal val scaffoldContentLambda5: @Composable () -> Unit = {
    ScaffoldContent(model = PaymentTypeModel("30"))
}
