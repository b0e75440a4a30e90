/*
 * Gives the repository a source whose product list is already a success and whose terms come from
 * a state flow the test controls. While the terms are loading, the first emission must be LOADING.
 * After the terms turn to success, a fresh read must be SUCCESS and carry the very same product
 * and terms objects. Dispatchers.Unconfined runs the repository's work on the calling thread, so
 * first() gets the combined state without waiting on another thread.
 */
package market.rates

import app.consent.OpenAccountRequestDto
import app.consent.TermsAndConditionsDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import no.mivarex.common.data.dto.products.ProductsDto
import no.mivarex.common.data.entity.response.BaseResponse
import no.mivarex.common.data.repository.core.Status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import status.Resource

/**
 * Open an account: a product's details (and its consent) show only once both the product list and
 * the product's terms are in; while the terms still load, the details stay loading.
 */
@RunWith(RobolectricTestRunner::class)
class ProductRepositoryRuleTest {
    @Test
    fun detailsWaitForBothProductsAndTerms() = runBlocking {
        val products = ProductsDto(emptyList(), ProductsDto.HeaderDto("Open an account", "", emptyList()))
        val terms = TermsAndConditionsDto("Savings", "", "Open", null, null, null, null, null, null)
        // A MutableStateFlow holds only its latest value, so a collector that starts after the
        // success is set sees success straight away.
        val termsFlow = MutableStateFlow<Resource<TermsAndConditionsDto>>(Resource.loading())
        val source = object : app.products2.ProductRepository {
            override fun getPollingEligibility(pollingUrl: String?): Flow<Resource<BaseResponse<Any>>> = emptyFlow()
            override fun getProducts(): Flow<Resource<ProductsDto>> = MutableStateFlow(Resource.success(products))
            // The terms for a product type come from termsFlow, so the test controls when
            // "SAVINGS" terms finish loading.
            override fun getProductsByType(productType: String?): Flow<*> = termsFlow
            override fun getSigningRedirect(productId: String?, signingRedirectUrl: String?): Flow<Resource<BaseResponse<Any>>> = emptyFlow()
            override fun postOpenAccount(openAccountRequestDto: OpenAccountRequestDto?): Flow<*> = emptyFlow<Any>()
        }
        val repository = ProductRepository(source, Dispatchers.Unconfined)

        // first() takes one emission and cancels, so this checks the state while the terms are
        // still loading.
        assertEquals(Status.LOADING, repository.getProducts("SAVINGS").first().status)

        termsFlow.value = Resource.success(terms)
        // A new call collects again and picks up the state flow's current success value.
        val loaded = repository.getProducts("SAVINGS").first()
        assertEquals(Status.SUCCESS, loaded.status)
        // assertSame requires the repository to pass both objects through unchanged, not rebuild
        // them.
        assertSame(products, loaded.data!!.productsDto)
        assertSame(terms, loaded.data!!.termsAndConditionsDto)
    }
}
