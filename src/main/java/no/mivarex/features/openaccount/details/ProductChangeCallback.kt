/*
 * Provides an empty handler for ProductDto callbacks that ignores its argument.
 */
package no.mivarex.features.openaccount.details

import no.mivarex.common.data.dto.products.ProductsDto

internal val ProductChangeCallback: (ProductsDto.ProductDto) -> Unit = { }
