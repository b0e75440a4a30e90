/*
 * Supplies the consent screen's state and navigation events by extending OpenAccountViewModel,
 * handing its injected services to the base constructor in that constructor's own order. Product
 * loading starts as soon as an instance is created.
 */
package no.mivarex.features.openaccount.consent

import androidx.lifecycle.SavedStateHandle
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import openaccount.products.OpenAccountViewModel
import app.products2.ProductRepository
import app.products2.SigningRedirectSource
import app.resources.ResourceProvider
import saml.SsoUrlProvider
import app.store.ItemStateStore
import app.url.ProductUrl
import market.rates.ProductRepository as ProductsUseCase

class OpenAccountConsentViewModel
    @Inject
    constructor(
        private val dispatcherIo: CoroutineDispatcher,
        applicationContextService: ResourceProvider,
        featureTogglingService: ItemStateStore,
        productEligibilityUseCase: SigningRedirectSource,
        productsRepository: ProductRepository,
        productsUseCase: ProductsUseCase,
        savedStateHandle: SavedStateHandle,
        ssoService: SsoUrlProvider,
    ) : OpenAccountViewModel(
            dispatcherIo,
            productsRepository,
            productEligibilityUseCase,
            productsUseCase,
            applicationContextService,
            featureTogglingService,
            ssoService,
        ) {
        // Runs once per instance, so products load without any user action. The product id is read
        // from the navigation arguments held in savedStateHandle through ProductUrl.
        init {
            loadProductsByType(ProductUrl.fromSavedStateHandle(savedStateHandle).productId)
        }
    }
