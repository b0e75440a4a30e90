/*
 * Holds two composable lambdas that lazy lists add as items: a header with extra space above it
 * and a footer text in the footer style. Each is a val inside an object, so each lambda is created
 * once and reused every time a list adds it. Test tags on both let UI tests find them.
 */
package no.mivarex.minbank.features.payments.agreements.directdebit.overview

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.constants2.SlotConstants
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.tetris.library.components.text.ListHeader

// Shared item content for the list of agreements with other banks.
internal object ComposableSingletonsOverviewOtherAgreementsScreenKt {
    /**
     * The Spacer has only padding and no size, so it takes 2 × xsmall of height: with xsmall of 4,
     * it gives 8dp above the header's own medium top padding.
     */
    val otherBanksAgreementsHeader: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.padding(vertical = Dimens.INSTANCE.xsmall.dp))
        ListHeader(
            stringResource(SlotConstants.otherBanksAgreementsHeader),
            Modifier
                .testTag("overview_other_banks_agreements_header")
                .padding(top = Dimens.INSTANCE.medium.dp, bottom = Dimens.INSTANCE.small.dp)
        )
    }

    /**
     * Padded by small on all four sides and stretched to full width; the explicit 14.sp overrides
     * any font size from the footer style, because Compose Text lets direct parameters take
     * precedence over the style.
     */
    val otherBankConsentFooter: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(SlotConstants.otherBankConsentFooter),
            modifier = Modifier
                .testTag("overview_other_bank_consent_footer")
                .padding(start = Dimens.INSTANCE.small.dp, top = Dimens.INSTANCE.small.dp, end = Dimens.INSTANCE.small.dp, bottom = Dimens.INSTANCE.small.dp)
                .fillMaxWidth(),
            color = EufemiaTheme.colors.footerText,
            fontSize = 14.sp,
            style = EufemiaTheme.typography.footer,
        )
    }
}
