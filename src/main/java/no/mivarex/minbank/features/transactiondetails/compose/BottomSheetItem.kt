/*
 * Defines the fixed set of entries a transaction-details bottom sheet can hold, as a sealed
 * hierarchy, so a `when` over it can cover every case. Three data variants carry display values
 * and loading or error state, and EmptyItem carries none.
 */
package no.mivarex.minbank.features.transactiondetails.compose

sealed class BottomSheetItem {
    /**
     * Unlike the String fields of the receipt variants, title and buttonText here are Int values,
     * and isLoading defaults to false.
     */
    data class EInvoiceItem(
        val title: Int,
        val buttonText: Int,
        val icon: Int,
        val url: String,
        val isLoading: Boolean = false
    ) : BottomSheetItem()

    data class ReceiptItem(
        val title: String,
        val buttonText: String,
        val description: String?,
        val icon: Int,
        val isLoading: Boolean,
        val errorMessage: String? = null
    ) : BottomSheetItem()

    data class UploadReceiptItem(
        val title: String,
        val buttonText: String,
        val icon: Int,
        val errorMessage: String? = null,
    ) : BottomSheetItem()

    /**
     * A singleton with no fields, so every EmptyItem value is the same instance.
     */
    object EmptyItem : BottomSheetItem()
}
