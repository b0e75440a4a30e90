/*
 * Plain data holders for a product listing: a list of products, each with a sort order, an
 * eligibility status and an optional SSO link, plus a page header.
 */
package no.mivarex.common.data.dto.products

data class ProductsDto(
    val products: List<ProductDto>,
    val header: HeaderDto
) {
    data class HeaderDto(
        val pageTitle: String,
        val pageDescription: String,
        val pageHeader: List<PageHeaderDto>
    ) {
        /**
         * A header entry points at a product only through its productKey string, and nothing here
         * checks that a product with that key exists.
         */
        data class PageHeaderDto(
            val title: String,
            val productKey: String
        )
    }

    data class ProductDto(
        val systemSortingOrder: Int,
        val description: String,
        val type: String,
        val name: String,
        val eligibilityStatus: EligibilityStatusDto,
        val productKey: String,
        val productId: String,
        val ssoUrl: String?
    )

    enum class EligibilityStatusDto {
        ELIGIBLE,
        NOT_ELIGIBLE
    }
}
