/*
 * Checks that ProductSortComparator orders products by ascending sorting order, with negative
 * orders first, and that equal orders compare as 0 so sortedWith keeps their input order.
 */
package no.mivarex.features.openaccount

import no.mivarex.common.data.dto.products.ProductsDto.EligibilityStatusDto
import no.mivarex.common.data.dto.products.ProductsDto.ProductDto
import org.junit.Assert.assertEquals
import org.junit.Test

/** The order in which the open-account screen lists the products. */
class ProductSortComparatorTest {
    private fun product(order: Int, key: String) =
        ProductDto(order, "", "ACCOUNT", key, EligibilityStatusDto.ELIGIBLE, key, key, null)

    @Test
    fun productsGoBySystemSortingOrderAndTiesKeepTheirOrder() {
        // savings and current share order 1, and savings comes first in the input; the expected
        // list keeps that order because sortedWith is stable and ties compare as 0.
        val products = listOf(product(3, "bsu"), product(1, "savings"), product(2, "b"), product(1, "current"), product(-1, "first"))
        val sorted = products.sortedWith(ProductSortComparator()).map { it.productKey }
        assertEquals(listOf("first", "savings", "current", "b", "bsu"), sorted)
        assertEquals(0, ProductSortComparator().compare(product(5, "x"), product(5, "y")))
    }
}
