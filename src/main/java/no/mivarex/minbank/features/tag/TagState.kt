/*
 * Models a screen's state as one of three variants that all expose a title, an optional snackbar
 * message and a refreshing flag, so callers can read these without checking which variant they
 * hold.
 */
package no.mivarex.minbank.features.tag

import app.transactiondetails.tags.TagItem

/**
 * Because the interface is sealed, a when over TagState that covers all three variants needs no
 * else branch.
 */
sealed interface TagState {
    val title: String
    val snackbarMessage: String?
    val isRefreshing: Boolean

    /**
     * Only this variant carries screen content; isLoading defaults to false and snackbarMessage to
     * null.
     */
    data class SuccessState(
        val amount: String,
        val tagItem: TagItem,
        val bottomSheetVisibility: BottomSheetVisibility,
        val currentText: String,
        val showConfirmDialog: Boolean,
        override val title: String,
        val isLoading: Boolean = false,
        override val snackbarMessage: String? = null,
        override val isRefreshing: Boolean = false
    ) : TagState

    data class ErrorState(
        val errorMessage: String,
        override val title: String,
        override val snackbarMessage: String? = null,
        override val isRefreshing: Boolean = false
    ) : TagState

    /**
     * isRefreshing defaults to true here, while the other two variants default it to false.
     */
    data class LoadingState2(
        override val title: String,
        override val isRefreshing: Boolean = true
    ) : TagState {
        /**
         * Fixed to null, so a LoadingState2 can never show a snackbar.
         */
        override val snackbarMessage: String? = null
    }
}
