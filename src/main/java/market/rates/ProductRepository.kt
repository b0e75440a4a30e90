/*
 * Pairs the product data with the terms and conditions for one product type and emits them
 * together as a ProductAndTermsConditionsDto. The two source flows are merged with combine and
 * checked through a Combiner, which yields loading, error or success. The work runs on the
 * injected IO dispatcher.
 */
package market.rates

import app.combine.Combine
import app.combine.Combiner
import app.consent.ProductAndTermsConditionsDto
import app.consent.TermsAndConditionsDto
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import no.mivarex.common.data.dto.products.ProductsDto
import app.products2.ProductRepository as ProductDataSource
import status.Resource
import strings.StringLookup

class ProductRepository(
    private val repository: ProductDataSource,
    private val dispatcherIo: CoroutineDispatcher
) {
    fun getProducts(
        productType: String
    ): Flow<Resource<ProductAndTermsConditionsDto>> {
        // A new result is built whenever either source emits, once both have emitted at least
        // once; the cast gives the by-type flow the element type the Combiner entry expects.
        return combine(repository.getProducts(), repository.getProductsByType(productType) as Flow<Resource<TermsAndConditionsDto>>) { product, tAndC ->
            val productsKey = StringLookup.get(14696)
            val combiner = Combiner(
                arrayOf(
                    Combine(productsKey, product, ProductsDto::class),
                    Combine("termsAndConditions", tAndC, TermsAndConditionsDto::class)
                ),
                true
            )
            // An error is reported only when Combiner does not report loading, and success needs
            // neither.
            when {
                combiner.isLoading() -> Resource.loading<ProductAndTermsConditionsDto>()
                combiner.hasError() -> Resource.error<ProductAndTermsConditionsDto>(combiner.error(), null)
                else -> {
                    // Single values rather than lists are read out under the same keys they were
                    // registered with, so productsKey must stay the same for both registration and
                    // lookup.
                    val products = combiner.getValue<ProductsDto>(productsKey)
                    val termsAndConditions = combiner.getValue<TermsAndConditionsDto>("termsAndConditions")
                    Resource.success(ProductAndTermsConditionsDto(products, termsAndConditions))
                }
            }
        }.flowOn(dispatcherIo)
    }
}
