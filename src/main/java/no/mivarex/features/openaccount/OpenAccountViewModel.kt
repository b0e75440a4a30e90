/*
 * Collects the product repository stream on the injected IO dispatcher as soon as the ViewModel is
 * built, and turns each status into a UiState held in a StateFlow. A successful result keeps only
 * eligible products, sorted by system sorting order and grouped under a page header title. Product
 * clicks become one-shot navigation events, sent through a channel and read as a flow.
 * loadProducts does not fetch anything; it only clears the snackbar message of a Success state.
 */
package no.mivarex.features.openaccount

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import no.mivarex.common.data.dto.products.ProductsDto
import no.mivarex.common.data.repository.core.Status
import app.products2.ProductRepository
import app.resources.ResourceProvider
import strings.StringLookup
import app.flow.screens.ResourceIds

public class OpenAccountViewModel (
    private val dispatcherIo: CoroutineDispatcher,
    private val applicationContextService: ResourceProvider,
    private val productsRepository: ProductRepository
) : ViewModel() {

    /**
     * The screen shows Loading until the repository emits its first result.
     */
    private val _uiState = MutableStateFlow<UiState>(UiState.Loading)
    /**
     * A default Channel has no buffer, so send suspends until a collector of eventFlow receives
     * the event, and each event is delivered only once.
     */
    private val _events = Channel<NavigationEvent>()

    init {
        // Collection lasts for the ViewModel's lifetime and is cancelled when viewModelScope is
        // cleared; every emission replaces the whole state.
        viewModelScope.launch(dispatcherIo) {
            productsRepository.products.collect { res ->
                when (res.status) {
                    Status.ERROR -> {
                        // A missing error or a missing message gives an Error with an empty
                        // string.
                        _uiState.value = UiState.Error(res.error?.message.orEmpty())
                    }

                    Status.LOADING -> _uiState.value = UiState.Loading
                    // Partial and full success go through the same mapping.
                    Status.PARTIAL_SUCCESS,
                    Status.SUCCESS -> {
                        val products = res.data
                        if (products != null) {
                            // This title is used for any product key that has no matching page
                            // header entry.
                            val title = applicationContextService.getString(
                                ResourceIds.fallbackTitle
                            )
                            // Eligible products in sorting order, grouped under their page header title
                            val resultsByProductKey = products.products
                                .filter {
                                    it.eligibilityStatus == ProductsDto.EligibilityStatusDto.ELIGIBLE
                                }
                                .sortedBy {
                                    it.systemSortingOrder
                                }.groupBy { product -> product.productKey }

                            // groupBy keeps keys in order of first appearance, so groups follow
                            // the lowest sorting order in each group. If two keys resolve to the
                            // same title, the later group replaces the earlier one. For example,
                            // if keys A and B both lack a header, only B's list stays under the
                            // fallback title.
                            val mappedProducts = resultsByProductKey.mapKeys { (key, _) ->
                                products.header.pageHeader.firstOrNull {
                                    it.productKey == key
                                }?.title ?: title
                            }
                            _uiState.value = UiState.Success(
                                products = products,
                                mappedProductsDto = mappedProducts
                            )
                        } else {
                            // Success with null data is still shown as an error.
                            _uiState.value = UiState.Error(StringLookup.get(14437))
                        }
                    }

                    else -> Unit
                }
            }
        }


    }

    public sealed interface UiState {
        public data class Success(
            val snackbarMessage: String? = null,
            val products: ProductsDto,
            val mappedProductsDto: Map<String, List<ProductsDto.ProductDto>>
        ) : UiState

        public object Loading : UiState {
            override fun equals(other: Any?): Boolean = this === other || other is Loading

            override fun hashCode(): Int = -1512067049

            override fun toString(): String = StringLookup.get(1748)
        }

        public data class Error(val errorMessage: String) : UiState
    }

    /**
     * Exposed as a read-only view of the mutable state.
     */
    public val uiState: StateFlow<UiState> get() = _uiState

    public sealed interface NavigationEvent {
        public data class NavigateToProductDetails(
            val productType: String,
            val productId: String
        ) : NavigationEvent

        public object NavigateToExternalAccounts : NavigationEvent {
            override fun equals(other: Any?): Boolean =
                this === other || other is NavigateToExternalAccounts

            override fun hashCode(): Int = 280457614

            override fun toString(): String = StringLookup.get(8443)
        }
    }

    /**
     * Each read creates a new flow over the same channel, so several collectors would split the
     * events between them.
     */
    public val eventFlow: Flow<NavigationEvent> get() = _events.receiveAsFlow()

    public fun onProductClicked(productDto: ProductsDto.ProductDto) {
        viewModelScope.launch {
            // Only the exact type string selects the external accounts event; every other type
            // carries its type and id to the details screen.
            when (productDto.type) {
                "EXTERNAL_ACCOUNTS" -> {
                    _events.send(element = NavigationEvent.NavigateToExternalAccounts)
                }
                else -> {
                    _events.send(element = NavigationEvent.NavigateToProductDetails(
                        productType = productDto.type,
                        productId = productDto.productId
                    ))
                }
            }
        }
    }

    // Clears the snackbar message of a successful state
    public fun loadProducts() {
        viewModelScope.launch {
            // update applies the change atomically, and Loading or Error states are left as they
            // are.
            _uiState.update {
                when (it) {
                    is UiState.Success -> it.copy(
                        snackbarMessage = null
                    )

                    else -> it
                }
            }
        }
    }

}
