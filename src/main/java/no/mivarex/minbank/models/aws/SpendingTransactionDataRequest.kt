/*
 * Carries the filters and paging for a spending transaction query, mapped to JSON with Moshi.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

/**
 * Kotlin callers must pass fromDate, toDate, pageSize, page and screenType; the rest default to
 * null, or to false for forceRefresh.
 */
@JsonClass(generateAdapter = true)
data class SpendingTransactionDataRequest(
        val mainCategoryCode: String? = null,
        val metaCategoryCode: String? = null,
        val merchantName: String? = null,
        val fromDate: String?,
        val toDate: String?,
        val pageSize: Int,
        val transactionType: String? = null,
        val subCategoryCode: String? = null,
        val page: String?,
        val timeFrame: SpendingTimeFrame? = null,
        val forceRefresh: Boolean = false,
        val subscriptionId: String? = null,
        val screenType: String?
)
