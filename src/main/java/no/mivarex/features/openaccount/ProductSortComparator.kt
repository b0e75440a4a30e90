/*
 * Orders products ascending by systemSortingOrder, ready for sorting before grouping.
 */
package no.mivarex.features.openaccount

import no.mivarex.common.data.dto.products.ProductsDto

class ProductSortComparator : Comparator<ProductsDto.ProductDto> {
    override fun compare(o1: ProductsDto.ProductDto, o2: ProductsDto.ProductDto): Int {
        // Equal orders return 0, so a stable sort keeps their input order.
        return compareValues(o1.systemSortingOrder, o2.systemSortingOrder)
    }
}
