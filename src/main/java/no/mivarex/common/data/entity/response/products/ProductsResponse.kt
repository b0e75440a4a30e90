/*
 * Defines the product list payload, a list of products plus a header, with nested types for each
 * entry and each page header item.
 */
package no.mivarex.common.data.entity.response.products

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductsResponse(
    val products: List<Product>,
    val header: Header
) {

    /**
     * ssoUrl is the only nullable property in any of these classes; every other value, including
     * each list, is non-null.
     */
    @JsonClass(generateAdapter = true)
    data class Product(
        val systemSortingOrder: Int,
        val description: String,
        val type: String,
        val name: String,
        val eligibilityStatus: EligibilityStatus,
        val productKey: String,
        val productId: String,
        val ssoUrl: String?
    )

    @JsonClass(generateAdapter = true)
    data class Header(
        val pageTitle: String,
        val pageDescription: String,
        val pageHeader: List<PageHeader>
    ) {
        @JsonClass(generateAdapter = true)
        data class PageHeader(
            val title: String,
            val productKey: String,
        )
    }

    enum class EligibilityStatus {
        ELIGIBLE, NOT_ELIGIBLE
    }
}
