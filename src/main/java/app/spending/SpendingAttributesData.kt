/*
 * Bundles a required loading state and default time-period selection with optional, mutable click
 * callbacks and display values such as subcategory, merchant and footer text. The optional fields
 * default to null, so callers set only the ones they use.
 */
package app.spending

import no.mivarex.minbank.core.epoxy.data.LoadingState
import no.mivarex.minbank.models.aws.SpendingSubCategoryCode

data class SpendingAttributesData(
    val loadingState: LoadingState,
    var ralneZoClickListener: Function1<Any?, Unit>? = null,
    var subcategoryCode: SpendingSubCategoryCode? = null,
    var merchantName: String? = null,
    var defaultTimeFrameSelection: Int? = null,
    var footerText: String? = null,
    var timePeriodDefaultSelection: Int,
    var habitsClickListener: Function1<Any?, Unit>? = null,
    var unCategorisedListener: Function0<Unit>? = null,
    var moneyInOutTipsListener: Function1<Any?, Unit>? = null
)
