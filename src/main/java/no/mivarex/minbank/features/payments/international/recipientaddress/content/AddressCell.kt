/*
 * Builds lazy-list items for the recipient address form. Each call to either extension adds
 * exactly one item to the list it is called on, so the caller's call order is the order on screen.
 * Field text is not stored here: the field shows value and hands each edit to onValueChange.
 */
package no.mivarex.minbank.features.payments.international.recipientaddress.content

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.components.text.EufemiaTextField
import no.mivarex.eufemia.compose.theming.EufemiaTheme

/**
 * Adds a full-width text field item, labelled with [labelResId] and tagged with [testTag].
 */
fun LazyListScope.addAddressField(
    value: String,
    testTag: String,
    @StringRes labelResId: Int,
    onValueChange: (String) -> Unit
) {
    item {
        // Padding is applied before testTag, so the tagged bounds exclude the padding.
        EufemiaTextField(
            value = value,
            onValueChange = onValueChange,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = Dimens.INSTANCE.small.dp,
                        vertical = Dimens.INSTANCE.xsmall.dp
                    )
                    .testTag(testTag),
            true,
            label = stringResource(labelResId)
        )
    }
}

/**
 * Every header gets the same tag, recipient_address_header, so with three headers in the form,
 * tests must pick among several matching nodes. Here testTag comes before padding, so the tagged
 * bounds include the padding.
 */
fun LazyListScope.addHeader(labelId: Int) {
    item {
        Text(
            text = stringResource(labelId),
            modifier =
                Modifier
                    .fillMaxWidth()
                    .testTag("recipient_address_header")
                    .padding(
                        start = Dimens.INSTANCE.small.dp,
                        top = Dimens.INSTANCE.xsmall.dp
                    ),
            color = EufemiaTheme.colors.textPrimary,
            textAlign = TextAlign.Start,
            style = EufemiaTheme.typography.footnote
        )
    }
}
