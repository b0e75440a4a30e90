package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass
import no.mivarex.common.data.entity.response.MoneyResponse

/**
 * A model  - Spending transactions meta response
 *
 * @property merchantName In case of filtered merchant, this will be the merchant name
 * @property spendingStatus To know the summary state of the API call
 * @property subCategoryCode In case of filtered sub category, this will be sub category code
 * @property totalAmount An object containing data about the amount
 * @property totalCount Sum of number of the spending transactions
 * @property uncategorisedInd In case if we have uncategorised transactions, this will be true
 */

@JsonClass(generateAdapter = true)
data class SpendingTransactionMetaResponse constructor(
    val merchantName: String?,
    val spendingStatus: SpendingStatus,
    val subCategoryCode: SpendingSubCategoryCode?,
    val timeFrame: TimeFrame,
    val totalAmount: MoneyResponse,
    val totalCount: Int,
    val uncategorisedInd: Boolean
)
