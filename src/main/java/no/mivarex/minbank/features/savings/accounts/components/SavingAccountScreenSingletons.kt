/*
 * Holds two fixed composable item bodies for a lazy list on the saving accounts screen: a small
 * square spacer and a padded, test-tagged header whose text comes from a string resource. As vals
 * on an object, each lambda is created once and can be reused as item content.
 */
package no.mivarex.minbank.features.savings.accounts.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.constants2.SlotConstants
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.minbank.features.savings.accounts.Header

internal object SavingAccountScreenSingletons {
    /**
     * Modifier.size sets width and height both to Dimens small, giving a square gap.
     */
    internal val lambda1: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.size(
                size = Dimens.INSTANCE.small.dp
            )
        )
    }
    /**
     * The test tag lets UI tests find the header, and the title is looked up from resources on
     * each composition.
     */
    internal val lambda2: @Composable LazyItemScope.() -> Unit = {
        Header(
            modifier = Modifier
                .padding(
                    Dimens.INSTANCE.xsmall.dp
                )
                .testTag(
                    tag = "saving_account_header_tag"
                ),
            text = stringResource(
                id = SlotConstants.savingAccountHeaderTitle
            )
        )
    }
}
