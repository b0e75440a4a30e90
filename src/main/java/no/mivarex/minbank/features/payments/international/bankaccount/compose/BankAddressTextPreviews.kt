/*
 * Supplies three composable pieces for the bank address section: a header item, a spacer item and
 * a complete list. The first two are LazyItemScope lambdas, so they can only be invoked inside an
 * item block of a lazy list. The third builds its own LazyColumn and fills it through
 * addAddressHeader and addAddressItems, using a sample BankAddress.
 */
package no.mivarex.minbank.features.payments.international.bankaccount.compose

import model.BankAddress
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import resources.Strings

/**
 * fillMaxWidth comes before the padding, so the text is centred across the full width minus the
 * start padding. The test tag lets UI tests find the header node.
 */
internal val bankAddressPreview1: @Composable LazyItemScope.() -> Unit =
    {
        val bankAddressHeaderModifier = Modifier
            .fillMaxWidth()
            .testTag("account_validation_address_header")
            .padding(
                start = Dimens.INSTANCE.small.dp,
                top = Dimens.INSTANCE.medium.dp,
            )
        Text(
            stringResource(Strings.bankAddressHeader),
            bankAddressHeaderModifier,
            textAlign = TextAlign.Center,
            color = EufemiaTheme.colors.text,
            style = EufemiaTheme.typography.headline,
        )

    }


/**
 * Uses the same small dimension as the header's start padding to put vertical space between items.
 */
internal val bankAddressPreview2: @Composable LazyItemScope.() -> Unit =
    {
        Spacer(modifier = Modifier.height(Dimens.INSTANCE.small.dp))
    }

/**
 * addAddressHeader is called before addAddressItems, so whatever the header adds sits above the
 * address entries. The BankAddress arguments are positional sample values.
 */
internal val bankAddressPreview3: @Composable () -> Unit =
    {
        LazyColumn(
            modifier = Modifier
                .background(EufemiaTheme.colors.background)
                .fillMaxWidth()
                .padding(bottom = Dimens.INSTANCE.xxsmall.dp),
            verticalArrangement = Arrangement.Top,
            content = {
                addAddressHeader()
                addAddressItems(
                    BankAddress("Sample Lender Co", "Sample Str..", "Norway")
                )
            }
        )
    }
