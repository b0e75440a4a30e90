/*
 * Adds the bank address section to a lazy list as a header item followed by the validated address.
 * The address is shown as centered text rows, each carrying its own test tag for UI tests.
 */
package no.mivarex.minbank.features.payments.international.bankaccount.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import model.BankAddress
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType

@Composable
fun BankAddressScreenPreview() {
    EufemiaTheme(OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        bankAddressPreview3()
    }
}

/**
 * Shared centered, full-width row in the primary text color with a small start padding. The
 * caller's modifier comes first in the chain, so its test tag stays on the element.
 */
@Composable
private fun BankAddressText(
    modifier: Modifier,
    text: String
) {
    Text(
        text = text,
        color = EufemiaTheme.colors.textPrimary,
        textAlign = TextAlign.Center,
        modifier = modifier
            .fillMaxWidth()
            .padding(start = Dimens.INSTANCE.small.dp),
        style = EufemiaTheme.typography.body
    )
}

fun LazyListScope.addAddressHeader() {
    item {
        bankAddressPreview1()
    }
}

/**
 * A null address adds no items at all. Otherwise four items are added in this order: the
 * emphasized name, the street, the country, then a closing preview item.
 */
fun LazyListScope.addAddressItems(
    address: BankAddress?,
) {
    address?.also {
        item {
            // The name uses the emphasized body style and an extra small top padding, so it is
            // styled inline here rather than through BankAddressText.
            Text(
                text = it.name,
                color = EufemiaTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("account_validation_address_name")
                    .padding(start = Dimens.INSTANCE.small.dp, top = Dimens.INSTANCE.xsmall.dp),
                style = EufemiaTheme.typography.bodyEmphasized
            )
        }
        item {
            BankAddressText(
                modifier = Modifier
                    .testTag("account_validation_address_street"),
                text = it.street,
            )
        }
        item {
            BankAddressText(
                modifier = Modifier
                    .testTag("account_validation_address_country"),
                text = it.country,
            )
        }
        item {
            bankAddressPreview2()
        }
    }
}
