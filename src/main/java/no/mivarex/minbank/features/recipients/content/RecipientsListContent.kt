/*
 * Fills a lazy list with the recipients screen for one RecipientsListState: shimmer placeholders
 * while empty, an error poster with retry, or the loaded recipients. With loaded data, an
 * alphabetical view grouped under letter headers and a search-results list are both added, and the
 * search text decides which of the two is shown. Hiding and showing go through animated items
 * rather than by leaving content out, so the list keeps the same entries while the user types.
 */
package no.mivarex.minbank.features.recipients.content

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.ui.model.IconSpec
import no.mivarex.minbank.common.util.animatedItem
import no.mivarex.minbank.features.recipients.RecipientItem
import no.mivarex.minbank.features.recipients.getTitle
import no.mivarex.tetris.library.components.cell.Cell
import no.mivarex.tetris.library.components.cell.CellWithRightIconShimmer
import no.mivarex.tetris.library.components.cell.center.CenterSlot
import no.mivarex.tetris.library.components.cell.left.CellSlot
import no.mivarex.tetris.library.components.cell.right.CellItem
import no.mivarex.tetris.library.components.poster.EmptyPoster
import no.mivarex.tetris.library.components.poster.ErrorPoster
import no.mivarex.tetris.library.components.text.ListHeader
import app.recipients.ui.RecipientsListState
import no.mivarex.minbank.R
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import app.util.StringUtils
import theme2.ThemeUtils

/**
 * Maps the state to list content; onRefresh is only used by the error poster, and emptyRes only by
 * the grouped view.
 */
fun LazyListScope.recipientsListContent(
    searchText: String,
    emptyRes: Int,
    recipientsListState: RecipientsListState,
    onRefresh: () -> Unit
) {
    when (recipientsListState) {
        // The Empty state matches the single INSTANCE object by equality and shows placeholders
        // rather than the empty poster.
        RecipientsListState.Empty.INSTANCE ->
            listShimmer("recipient_list_shimmer")

        is RecipientsListState.RecipientsListItems ->
            recipientsSection(
                tag = searchText,
                emptyRes = emptyRes,
                list = recipientsListState.recipients as List<RecipientItem>,
                filteredList = recipientsListState.filteredList as List<RecipientItem>
            )

        is RecipientsListState.Error ->
            recipientsListError(
                errorTitle = R.string.recipients_list_error_title,
                errorMessage = R.string.recipients_list_error_message,
                error = recipientsListState.error,
                onRefresh = onRefresh
            )
    }
}

/**
 * The index is the group's position, so only the first header (index 0) gets the smaller xsmall
 * top padding and every later header gets medium spacing above it.
 */
private fun LazyListScope.listGroupHeader(isVisible: Boolean, index: Int, header: Char) {
    animatedItem(isVisible) {
        ListHeader(
            text = header.toString(),
            modifier = Modifier.testTag("recipient_list_header").padding(
                top = if (index == 0) Dimens.INSTANCE.xsmall.dp else Dimens.INSTANCE.medium.dp,
                bottom = Dimens.INSTANCE.small.dp,
            )
        )
    }
}

private fun LazyListScope.listGroupItems(isVisible: Boolean, children: List<RecipientItem>, key: Char) {
    // The 100 ms fades are built once per group and shared by every cell in it.
    val enter = fadeIn(tween(100))
    val exit = fadeOut(tween(100))
    // Each recipient cell shows the group's letter as its avatar, not a letter derived from its
    // own item.
    items(items = children) { dto ->
        AnimatedVisibility(
            visible = isVisible,
            enter = enter,
            exit = exit
        ) {
            // Every cell gets the same resource string as its accessibility description, replacing
            // whatever the cell would expose by default.
            val labelText = stringResource(R.string.recipients_list_item_description)
            Cell(
                left = CellSlot.MediumCharAvatarSlot(key),
                center = CenterSlot.TitleWithLabel(dto.getTitle(), dto.displayText),
                right = CellItem.Navigation(),
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("recipient_list_item")
                    .semantics {
                        contentDescription = labelText
                    },
                onClick = { dto.openDetails() }
            )
        }
    }
}

/**
 * A single item holds six shimmer cells stacked from the top.
 */
private fun LazyListScope.listShimmer(tag: String) {
    item {
        Column(
            modifier = Modifier.testTag(tag),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            repeat(6) {
                CellWithRightIconShimmer(
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }
}

/**
 * The poster has an empty title; only the message from emptyRes and a themed icon are shown.
 */
fun LazyListScope.noRecipients(@StringRes emptyRes: Int, isVisible: Boolean) {
    animatedItem(isVisible) {
        // The icon is read from the current theme's attribute, so it follows the active theme.
        val iconRes = ThemeUtils.INSTANCE.resolveAttrResId(LocalContext.current, R.attr.recipients_list_empty_icon)
        EmptyPoster(
            title = "",
            message = stringResource(id = emptyRes),
            modifier = Modifier
                .testTag("recipient_list_empty")
                .fillMaxWidth(),
            icon = IconSpec(iconRes, null)
        )
    }
}

private fun LazyListScope.recipientsSection(
    tag: String,
    emptyRes: Int,
    list: List<RecipientItem>,
    filteredList: List<RecipientItem>
) {
    // Exactly one view is flagged visible: an empty search shows the grouped list, any text shows
    // the search results.
    val searchIsEmpty = tag.isEmpty()
    // The grouped view is built from filteredList while the search results receive the full
    // recipients list.
    groupedRecipients(
        emptyRes = emptyRes,
        list = filteredList,
        isVisible = searchIsEmpty
    )

    searchResultsList(
        recipients = list,
        searchText = tag,
        isContentVisible = tag.isNotEmpty()
    )
}

private fun LazyListScope.groupedRecipients(
    @StringRes emptyRes: Int,
    list: List<RecipientItem>,
    isVisible: Boolean
) {
    // When there is nothing to group, the empty poster takes the grouped view's place and follows
    // the same visibility flag.
    if (list.isEmpty()) {
        noRecipients(emptyRes, isVisible)
    } else {
        // Sorted case-insensitively and grouped under the first letter of each recipient
        val groupedRecipients =
            list
                .sortedWith(Comparator { a, b -> String.CASE_INSENSITIVE_ORDER.compare(a.identifier, b.identifier) })
                .groupBy { recipient ->
                    StringUtils.firstLetterInitial(recipient.identifier)
                }

        // Each group adds its header first and then its cells, so the header stays directly above
        // its recipients.
        groupedRecipients.entries.forEachIndexed { index, (header, children) ->
            listGroupHeader(isVisible, index, header)
            listGroupItems(isVisible, children, header)
        }
    }
}

private fun LazyListScope.recipientsListError(
    @StringRes errorTitle: Int,
    @StringRes errorMessage: Int,
    error: String,
    onRefresh: () -> Unit
) {
    // The error text is passed as a format argument to the message resource, and the retry action
    // calls onRefresh.
    item {
        ErrorPoster(
            title = stringResource(id = errorTitle),
            message = stringResource(id = errorMessage, error),
            modifier = Modifier
                .testTag("recipient_list_error")
                .fillMaxWidth(),
            listener = onRefresh,
            detail = stringResource(id = R.string.recipients_list_error_retry)
        )
    }
}
