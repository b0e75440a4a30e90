/*
 * Sealed UI state for transaction details, where Idle and Error fill the shared fields with
 * defaults and Success holds the full screen content. Every variant exposes header, snackbar
 * message, bottom sheet item and the payment confirmation flag through the interface, so callers
 * can read them without checking the variant.
 */
package app.transactiondetails.tags

import no.mivarex.minbank.features.transactiondetails.compose.BottomSheetItem
import no.mivarex.minbank.features.transactiondetails.compose.state.BottomSheetVisibility
import ui.icon.TopHeaderToolbar

sealed interface TransactionDetailsState {
    val header: Int?
    val snackbarMessage: String?
    val bottomSheetItem: TagsAction
    val isShowCreatePaymentConfirmation: Boolean

    /**
     * Placeholder state with no header or snackbar, whose bottom sheet item is an upload-receipt
     * action with visibility HIDDEN.
     */
    object Idle : TransactionDetailsState {
        override val snackbarMessage: String? = null
        override val bottomSheetItem: TagsAction =
            TagsAction.UploadReceipt(BottomSheetVisibility.HIDDEN)

        private val showCreatePaymentConfirmation: Boolean = false
        override val isShowCreatePaymentConfirmation: Boolean
            get() = showCreatePaymentConfirmation
        override val header: Int? = null
    }

    data class Success(
        override val bottomSheetItem: TagsAction,
        val topHeaderToolbar: TopHeaderToolbar,
        val detailItems: DetailItems,
        val attachmentView: BottomSheetItem?,
        val categoryItem: CategoryListItem.CategoryItem?,
        override val header: Int?,
        val hideTransactionItem: HideTransactionItem?,
        val moveTransactionItem: CategoryListItem.MoveCategoryItem?,
        override val snackbarMessage: String?,
        private val showCreatePaymentConfirmation: Boolean = false,

        val addTagsItem: TagsState? = null,
        val tagsAndSuggestions: TagsAndSuggestions? = null,
        /** The details' tags are shown grouped (GroupedTagsFlag). */
        val showGroupedTags: Boolean = false,
    ) :
        TransactionDetailsState {
        /**
         * The flag is a private constructor parameter that defaults to false and is exposed
         * read-only here, and it still takes part in equals and copy.
         */
        override val isShowCreatePaymentConfirmation: Boolean
            get() = showCreatePaymentConfirmation
    }

    data class Error(
        val errorMessage: String,
        override val header: Int? = null,
        override val bottomSheetItem: TagsAction =
            TagsAction.UploadReceipt(BottomSheetVisibility.HIDDEN),
    ) : TransactionDetailsState {
        /**
         * Error never carries a snackbar or the payment confirmation, so only its message, header
         * and bottom sheet item vary.
         */
        override val snackbarMessage: String? = null
        private val showCreatePaymentConfirmation: Boolean = false
        override val isShowCreatePaymentConfirmation: Boolean
            get() = showCreatePaymentConfirmation
    }
}
