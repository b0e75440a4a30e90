/*
 * Adds items to a lazy list for three cases: an error card, the direct debit agreements grouped
 * under one header per debit account, and an empty-list poster. Each function is an extension on
 * LazyListScope and adds its content through item or items. Tapping an agreement cell passes its
 * objectId to the callback the caller supplies.
 */
package no.mivarex.minbank.features.payments.agreements.directdebit.overview

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Divider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.constants2.DimenIds
import app.constants2.IconRes
import app.constants2.SlotConstants
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import app.ui.model.IconSpec
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.minbank.features.payments.agreements.directdebit.NameInitialsKt.getInitial
import no.mivarex.minbank.models.dto.DirectDebitDto
import no.mivarex.tetris.library.components.card.CardInfo
import no.mivarex.tetris.library.components.cell.Cell
import no.mivarex.tetris.library.components.cell.center.CenterSlot
import no.mivarex.tetris.library.components.cell.left.CellSlot
import no.mivarex.tetris.library.components.cell.right.CellItem
import no.mivarex.tetris.library.components.poster.EmptyPoster
import no.mivarex.tetris.library.components.text.ListHeader
import theme2.ThemeUtils

/**
 * Shows a single error card whose footnote is the message resource formatted with errorCode as its
 * argument.
 */
internal fun LazyListScope.agreementsListError(
    @StringRes title: Int,
    @StringRes message: Int,
    errorCode: String
) {
    item {
        CardInfo(
            title = stringResource(title),
            footnote = stringResource(message, errorCode),
            null,
            null,
            null,
            modifier = Modifier
                .testTag("overview_agreements_list_error")
                .padding(Dimens.INSTANCE.small.dp),
        )
    }
}

internal fun LazyListScope.directDebitList(
    directDebitList: List<DirectDebitDto>,
    navigateToDetailsScreen: (String) -> Unit
) {
    // One header per debit account, followed by that account's agreements.
    val listGroupedByAccount = directDebitList.groupBy {
        // groupBy keeps the order of first appearance and the order inside each group: accounts A,
        // B, A give header A with items 1 and 3, then header B with item 2.
        it.debitAccountNumber
    }
    listGroupedByAccount.forEach { map ->
        val accountNumber = map.key
        // groupBy never makes an empty group, so index 0 exists; the header uses the name from the
        // group's first agreement.
        var accountName = map.value[0].debitAccountName

        item {
            ListHeader(
                "$accountName ($accountNumber)",
                Modifier
                    .testTag("overview_direct_debit_header")
                    .padding(top = Dimens.INSTANCE.medium.dp, bottom = Dimens.INSTANCE.small.dp)
            )
        }
        // task is the index within this account's group, not within the whole list.
        items(count = map.value.size, contentType = { null }) { task ->
            val debit = map.value[task]
            // Read here, inside the composable item, because the semantics lambda below is not
            // composable and cannot call stringResource.
            val cellAction = stringResource(SlotConstants.cellActionDescription)
            // A null beneficiary name or note is shown as an empty string.
            Cell(
                left = CellSlot.SmallCharAvatarSlot(
                    initial = getInitial(debit.beneficiaryName)
                ),
                center = CenterSlot.TitleWithLabel(
                    debit.beneficiaryName ?: "",
                    debit.note ?: ""
                ),
                right = CellItem.Navigation(),
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("overview_direct_debit_list_item")
                    .semantics { contentDescription = cellAction },
                onClick = { navigateToDetailsScreen(debit.objectId) },
            )
            // A divider follows every cell, including the last one in each group.
            Divider(
                color = EufemiaTheme.colors.divider,
                thickness = dimensionResource(id = DimenIds.dividerThickness),
            )
        }
    }
}

/**
 * Shows a poster with the given title and an empty message.
 */
internal fun LazyListScope.emptyList(@StringRes title: Int) {
    item {
        // The context is read inside the item because the icon is resolved from
        // IconRes.emptyListIllustration through ThemeUtils, and that call needs it.
        val context = LocalContext.current
        EmptyPoster(
            message = "",
            modifier = Modifier
                .testTag("overview_direct_debit_empty_list")
                .fillMaxWidth()
                .padding(horizontal = Dimens.INSTANCE.small.dp, vertical = Dimens.INSTANCE.medium.dp),
            icon = IconSpec(ThemeUtils.INSTANCE.resolveAttrResId(context, IconRes.emptyListIllustration), null),
            title = stringResource(title)
        )
    }
}
