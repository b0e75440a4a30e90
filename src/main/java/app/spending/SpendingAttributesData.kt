package app.spending

import no.mivarex.minbank.core.epoxy.data.LoadingState
import no.mivarex.minbank.models.aws.SpendingSubCategoryCode
import ve.a_2
import ve.l_2

data class SpendingAttributesData(
    val loadingState: LoadingState,
    var ralneZoClickListener: l_2? = null,
    var subcategoryCode: SpendingSubCategoryCode? = null,
    var merchantName: String? = null,
    var defaultTimeFrameSelection: Int? = null,
    var footerText: String? = null,
    var timePeriodDefaultSelection: Int,
    var habitsClickListener: l_2? = null,
    var unCategorisedListener: a_2? = null,
    var moneyInOutTipsListener: l_2? = null
)
