package no.mivarex.minbank.features.savings.accounts.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.constants2.SlotConstants
import app.ui.dimens.Dimens
import no.mivarex.minbank.features.savings.accounts.Header

/**
 * Written from its callers (the loading and error lists): the accounts header row, with the tag
 * and title of the loaded list's header, so the top row stays the same across the states.
 */
@Composable
fun RowHeader() {
    Header(
        modifier = Modifier.padding(Dimens.INSTANCE.xsmall.dp).testTag("saving_account_header_tag"),
        text = stringResource(SlotConstants.savingAccountHeaderTitle),
    )
}

/**
 * Written from its caller: the list's celebration banner slot. What the banner shows is not in
 * this tree (no data reaches it from the list), so it draws nothing.
 */
@Composable
fun CelebrationBannerSection() {
}

/**
 * Written from its caller: the list's promotion banner slot. What the banner shows is not in this
 * tree (no data reaches it from the list), so it draws nothing.
 */
@Composable
fun PromotionBannerSection() {
}
