/*
 * Offers a do-nothing ProductDto handler, which the preview uses for onTermsClick.
 */
package no.mivarex.features.openaccount.details

import no.mivarex.common.data.dto.products.ProductsDto

internal val ProductSelectCallback: (ProductsDto.ProductDto) -> Unit = { }
