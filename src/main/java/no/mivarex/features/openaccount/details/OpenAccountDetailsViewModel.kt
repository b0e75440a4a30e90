/*
 * Loads the products for one product id taken from the saved navigation arguments. When the user
 * picks a product, it sends an event that opens the consent screen. Loading and the navigation
 * channel belong to OpenAccountViewModel; this class supplies the id once and maps the chosen
 * product's name, type and id into that event.
 */
package no.mivarex.features.openaccount.details

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.resources.ResourceProvider
import no.mivarex.common.data.dto.products.ProductsDto
import openaccount.products.OpenAccountViewModel
import app.products2.ProductRepository
import app.products2.SigningRedirectSource
import saml.SsoUrlProvider
import app.store.ItemStateStore
import app.url.ProductLinkUrl
import market.rates.ProductRepository as ProductsUseCase

/**
 * Arguments reach OpenAccountViewModel in a different order than this constructor declares them,
 * so keep each position matched to the superclass signature.
 */
class OpenAccountDetailsViewModel(
    private val dispatcherIo: CoroutineDispatcher,
    applicationContextService: ResourceProvider,
    featureTogglingService: ItemStateStore,
    productEligibilityUseCase: SigningRedirectSource,
    productsRepository: ProductRepository,
    productsUseCase: ProductsUseCase,
    savedStateHandle: SavedStateHandle,
    ssoService: SsoUrlProvider
) : OpenAccountViewModel(
    dispatcherIo,
    productsRepository,
    productEligibilityUseCase,
    productsUseCase,
    applicationContextService,
    featureTogglingService,
    ssoService
) {

    init {
        // The id is read once at creation, so later changes to the saved state do not reload the
        // list.
        loadProductsByType(ProductLinkUrl.fromSavedStateHandle(savedStateHandle).productId)
    }

    fun onProductSelected(product: ProductsDto.ProductDto) {
        viewModelScope.launch {
            // Sent from a coroutine in viewModelScope, so a pending send is cancelled if the view
            // model is cleared.
            getNavigationChannel.send(
                OpenAccountViewModel.NavigationEvent.NavigateToConsentScreen(
                    product.name,
                    product.type,
                    product.productId,
                )
            )
        }
    }
}
