/*
 * Provides lazy-list item content that renders the payment details section header. The header is
 * drawn on the theme surface colour with a small bottom padding from shared dimensions. As a
 * LazyItemScope extension, it is meant to be passed as the content of a lazy list item.
 */
package no.mivarex.minbank.features.payments.international.newpayment.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.tetris.library.components.text.ListHeader
import no.mivarex.minbank.R

val PaymentDetailsLambda: @Composable LazyItemScope.() -> Unit = {
    ListHeader(
        text = stringResource(R.string.payment_details_header),
        modifier = Modifier
            .background(EufemiaTheme.colors.surface)
            .padding(bottom = Dimens.INSTANCE.xsmall.dp)
    )
}
