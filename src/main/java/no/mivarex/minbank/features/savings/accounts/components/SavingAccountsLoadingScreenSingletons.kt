/*
 * Holds three fixed composable item bodies for a lazy list shown while saving accounts load. They
 * cover a title section in its loading state, a small square spacer, and the same padded,
 * test-tagged header used on the saving accounts screen. As vals on an object, each lambda is
 * created once and can be reused as item content.
 */
package no.mivarex.minbank.features.savings.accounts.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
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
import no.mivarex.minbank.features.savings.accounts.TitleSection

internal object SavingAccountsLoadingScreenSingletons {
    /**
     * Passes isLoading as true with an empty balance string, and fills the width. The test tag
     * lets UI tests find the section.
     */
    internal val lambda1: @Composable LazyItemScope.() -> Unit = {
        TitleSection(
            modifier = Modifier
                .fillMaxWidth()
                .testTag(
                    tag = "saving_account_title_section_tag"
                ),
            balance = "",
            isLoading = true
        )
    }
    /**
     * Gives the same small square gap as the saving accounts screen's spacer.
     */
    internal val lambda2: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.size(
                size = Dimens.INSTANCE.small.dp
            )
        )
    }
    /**
     * Uses the same tag and title resource as the saving accounts screen header, so tests find the
     * header by one tag in both states.
     */
    internal val lambda3: @Composable LazyItemScope.() -> Unit = {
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
