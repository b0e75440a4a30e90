/*
 * Runs an open-account screen. loadProductsByType puts a product and its terms into a state flow,
 * and selectProduct then either checks eligibility (when a feature toggle is on) or goes straight
 * to the product flow. That flow either posts an open-account request or gets a SAML token and
 * opens a browser. Screen state is exposed as a StateFlow, while one-off navigation goes through a
 * Channel read as a flow. Button-progress and failure updates change state only while it is a
 * SuccessState, so selecting a product has visible effect only after a successful load. Subclasses
 * reach the same channel and mutable state through protected getters.
 */
package openaccount.products

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.consent.OpenAccountRequestDto
import app.consent.TermsAndConditionsDto
import app.constants2.SlotConstants
import app.flags.FeatureToggle
import app.navigation.AppBlockContentData
import app.products2.ProductRepository
import app.products2.SigningRedirectSource
import app.resources.ResourceProvider
import app.store.ItemStateStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import no.mivarex.common.data.dto.products.ProductsDto.ProductDto
import no.mivarex.common.data.entity.response.products.ProductEligibilityResponse.NextStepType
import no.mivarex.common.data.entity.response.products.ProductEligibilityResponse
import no.mivarex.common.data.entity.response.products.OpenAccountResponse
import no.mivarex.common.data.entity.response.BaseResponse
import status.Resource
import no.mivarex.common.data.repository.core.Status
import no.mivarex.features.openaccount.OpenAccountStrings
import saml.SsoUrlProvider
import strings.StringLookup

/**
 * The dispatcher named scope is the coroutine context for every launch here except openInBrowser,
 * which uses viewModelScope's default context.
 */
abstract class OpenAccountViewModel(
    private val scope: CoroutineDispatcher,
    private val productsRepository: ProductRepository,
    private val productEligibilityUseCase: SigningRedirectSource,
    private val productsUseCase: market.rates.ProductRepository,
    private val applicationContextService: ResourceProvider,
    private val featureTogglingService: ItemStateStore,
    private val ssoService: SsoUrlProvider
) : ViewModel() {

    /**
     * Starts as LoadingState2, so the screen shows loading until loadProductsByType gets its first
     * emission.
     */
    private val state: MutableStateFlow<OpenAccountState> =
        MutableStateFlow(OpenAccountState.LoadingState2)
    /**
     * Created with default capacity, so it is a rendezvous channel: each send suspends until a
     * collector takes the event. Because it is read with receiveAsFlow, each event reaches only
     * one collector.
     */
    private val navigationChannel = Channel<NavigationEvent>()
    /**
     * Resolved once when the view model is built and passed with every eligibility request.
     */
    private val contextUrl = applicationContextService.getString2(AppBlockContentData.contextUrl)
    val navigationEvents: Flow<NavigationEvent>
        get() = navigationChannel.receiveAsFlow()
    val state2: StateFlow<OpenAccountState>
        get() = state
    /**
     * Both protected getters return the same instances as the public flows, so subclass writes
     * show up in state2 and navigationEvents.
     */
    protected val getNavigationChannel: Channel<NavigationEvent>
        get() = navigationChannel
    protected val getMutableState: MutableStateFlow<OpenAccountState>
        get() = state

    /**
     * The toggle is read on every call, so a toggle change takes effect on the next selection
     * without rebuilding the view model.
     */
    fun selectProduct(product: ProductDto) {
        if (featureTogglingService.isChecked(FeatureToggle.PRODUCT_ELIGIBILITY_CHECK)) {
            viewModelScope.launch(scope) { requestEligibility(product) }
        } else {
            startProductFlow(product)
        }
    }

    /**
     * Collects the flow (cast to Resource of BaseResponse) and reacts to each emission. For
     * example, eligible true with a KYC next step leads to SSO and a browser; eligible true with
     * no next step falls back to startProductFlow; eligible false or missing data shows the
     * post-eligible failure.
     */
    private suspend fun requestEligibility(product: ProductDto) {
        (productEligibilityUseCase.getSigningUrl(product.productId, contextUrl) as Flow<Resource<BaseResponse<ProductEligibilityResponse>>>).collect { resource ->
            when (resource.status) {
                // Marks the button as loading and resets the failure to GenericFailure, which
                // clears any earlier specific message; it has no effect in other states.
                Status.LOADING -> state.update {
                    (it as? OpenAccountState.SuccessState)
                        ?.copy(isAccountButtonLoading = true, productFailureState = ProductFailureState.GenericFailure)
                        ?: it
                }

                Status.SUCCESS, Status.PARTIAL_SUCCESS -> {
                    val eligibility = resource.data?.data
                    if (eligibility?.eligible == true && eligibility.nextStep != null) {
                        // Next-step types other than KYC and UNKNOWN leave state unchanged.
                        when (eligibility.nextStep.type) {
                            NextStepType.KYC -> checkSsoAndNavigate(eligibility.nextStep.url)
                            NextStepType.UNKNOWN -> showPostEligibleFailure()
                            else -> Unit
                        }
                    } else if (eligibility?.eligible == true) {
                        // eligible without a next step: continue with the regular product flow
                        startProductFlow(product)
                    } else {
                        showPostEligibleFailure()
                    }
                }

                // Replaces the whole state, dropping the loaded product; a missing message becomes
                // an empty string.
                Status.ERROR -> state.value = OpenAccountState.ErrorState(resource.message?.message.orEmpty())
            }
        }
    }

    /**
     * Launches its own coroutine so the non-suspending selectProduct can call it. When
     * requestEligibility calls it, the product flow runs in a separate coroutine.
     */
    private fun startProductFlow(product: ProductDto) {
        viewModelScope.launch(scope) {
            val productType = product.type
            val ssoUrl = product.ssoUrl
            // Without an SSO URL the product is opened by a direct request; with one, the user
            // goes through SSO to that URL.
            if (ssoUrl.isNullOrEmpty()) {
                fetchTermsAndConditions(productType, product)
            } else {
                checkSsoAndNavigate(ssoUrl)
            }
        }
    }

    /**
     * Shows the button as loading, then fetches a SAML token. On failure it stores an SsoUrlFailed
     * message and returns without navigating. On success it clears loading and then sends a
     * browser event with the mobile URL derived from nextStepUrl.
     */
    private suspend fun checkSsoAndNavigate(nextStepUrl: String) {
        state.update {
            (it as? OpenAccountState.SuccessState)
                ?.copy(isAccountButtonLoading = true, productFailureState = ProductFailureState.GenericFailure)
                ?: it
        }

        val success = ssoService.fetchSamlToken()
        if (!success) {
            state.update {
                (it as? OpenAccountState.SuccessState)
                    ?.copy(
                        isAccountButtonLoading = false,
                        productFailureState = ProductFailureState.SsoUrlFailed(
                            applicationContextService.getString2(SlotConstants.ssoUrlFailedMessage)
                        )
                    )
                    ?: it
            }
            return
        }
        state.update {
            (it as? OpenAccountState.SuccessState)
                ?.copy(isAccountButtonLoading = false)
                ?: it
        }
        val mobileUrl = ssoService.getMobileUrl(nextStepUrl)
        // Suspends until the screen collects the event.
        navigationChannel.send(NavigationEvent.NavigateToBrowser(Uri.parse(mobileUrl)))
    }

    /**
     * Stops the button loading and stores the post-eligible failure message, but only if a
     * SuccessState is present.
     */
    private fun showPostEligibleFailure() {
        state.update {
            (it as? OpenAccountState.SuccessState)
                ?.copy(
                    isAccountButtonLoading = false,
                    productFailureState = ProductFailureState.PostEligibleFailed(
                        applicationContextService.getString2(OpenAccountStrings.postEligibleFailedMessage)
                    )
                )
                ?: it
        }
    }

    fun openInBrowser(uriString: String) {
        val uri = Uri.parse(uriString)
        // Launched because send is suspending. It runs on viewModelScope's default context rather
        // than the injected dispatcher.
        viewModelScope.launch { navigationChannel.send(NavigationEvent.NavigateToBrowser(uri)) }
    }

    /**
     * Each emission fully replaces the state. Success keeps the first product whose type equals
     * productType, along with the response's terms and conditions.
     */
    fun loadProductsByType(productType: String) {
        viewModelScope.launch(scope) {
            productsUseCase.getProducts(productType).collect { resource ->
                when (resource.status) {
                    Status.LOADING -> state.value = OpenAccountState.LoadingState2
                    Status.SUCCESS, Status.PARTIAL_SUCCESS -> {
                        val data = resource.data
                        if (data != null) {
                            val products = data.productsDto.products
                            // If no product matches (say productType "X" while only "Y" products
                            // come back), the state becomes an ErrorState with looked-up text.
                            val selectedProduct = products.firstOrNull { it.type == productType }
                                ?: run {
                                    state.value = OpenAccountState.ErrorState(StringLookup.lookup(1022))
                                    // Ends handling of this emission only; later emissions from
                                    // the flow are still processed.
                                    return@collect
                                }
                            val remainingTermsAndConditions = data.termsAndConditionsDto
                            state.value = OpenAccountState.SuccessState(
                                product = selectedProduct,
                                termsAndConditions = remainingTermsAndConditions
                            )
                        } else {
                            // A success status with null data is treated the same as no matching
                            // product.
                            state.value = OpenAccountState.ErrorState(StringLookup.lookup(1022))
                        }
                    }

                    Status.ERROR -> state.value = OpenAccountState.ErrorState(resource.message?.message.orEmpty())
                }
            }
        }
    }

    /**
     * Posts an OpenAccountRequestDto built from productType and collects the result. The button
     * loading and failure flags follow the response, and navigation happens only once an outcome
     * arrives.
     */
    private suspend fun fetchTermsAndConditions(productType: String, product: ProductDto) {
        (productsRepository.postOpenAccount(OpenAccountRequestDto(productType)) as Flow<Resource<OpenAccountResponse>>)
            .collect() { resource ->
                when (resource.status) {
                    Status.LOADING ->
                        state.update {
                            (it as? OpenAccountState.SuccessState)
                                ?.copy(
                                    isAccountButtonLoading = true,
                                    productFailureState = ProductFailureState.GenericFailure
                                )
                                ?: it
                        }

                    Status.SUCCESS, Status.PARTIAL_SUCCESS -> {
                        // A null limitExceeded counts as not exceeded. When it is exceeded, the
                        // message is formatted with the product's name and the button stops
                        // loading.
                        if (resource.data?.limitExceeded == true) {
                            state.update {
                                (it as? OpenAccountState.SuccessState)
                                    ?.copy(
                                        isAccountButtonLoading = false,
                                        productFailureState =
                                            ProductFailureState.AccountExceeded(
                                                applicationContextService.getFormattedString(
                                                    SlotConstants.accountExceededMessage,
                                                    product.name
                                                )
                                            )
                                    )
                                    ?: it
                            }
                        } else {
                            // A returned account leads to the success screen with its identifier.
                            // A missing account, or missing data, sends NavigateToStart instead.
                            resource.data?.account?.let {
                                navigationChannel.send(
                                    NavigationEvent.NavigateToSuccessScreen(
                                        product.name,
                                        productType,
                                        it.accountIdentifier
                                    )
                                )
                            } ?: run {
                                navigationChannel.send(NavigationEvent.NavigateToStart)
                            }
                        }
                    }

                    // As with the other calls, an error replaces SuccessState entirely, so later
                    // loading updates on that state have no effect.
                    Status.ERROR -> state.value = OpenAccountState.ErrorState(resource.message?.message.orEmpty())
                }
            }
    }


    /**
     * Exactly one of these is current. Only SuccessState carries the button-loading and failure
     * fields that the selection flow updates.
     */
    sealed interface OpenAccountState {
        data object LoadingState2 : OpenAccountState

        /**
         * Built by loadProductsByType with button loading off and GenericFailure, so a fresh load
         * shows no failure message.
         */
        data class SuccessState(
            val product: ProductDto,
            val termsAndConditions: TermsAndConditionsDto,
            val isAccountButtonLoading: Boolean = false,
            val productFailureState: ProductFailureState = ProductFailureState.GenericFailure
        ) : OpenAccountState

        data class ErrorState(val errorMessage: String) : OpenAccountState
    }

    /**
     * GenericFailure is the value that every loading step writes back, so the other variants last
     * only until the next attempt starts.
     */
    sealed class ProductFailureState {
        data object GenericFailure : ProductFailureState()
        data class AccountExceeded(val message: String) : ProductFailureState()
        data class SsoUrlFailed(val message: String) : ProductFailureState()
        data class PostEligibleFailed(val message: String) : ProductFailureState()
    }

    sealed interface NavigationEvent {
        /**
         * Sent after a successful open-account response. accountIdentifier comes from the returned
         * account.
         */
        data class NavigateToSuccessScreen(
            val productName: String,
            val productType: String,
            val accountIdentifier: String
        ) : NavigationEvent

        /**
         * Sent when the open-account response succeeds without an account.
         */
        data object NavigateToStart : NavigationEvent

        /** Nothing to navigate to (the consent screen's idle event). */
        data object Idle : NavigationEvent

        /**
         * Carries a Uri that is already parsed, either from the SSO mobile URL or from
         * openInBrowser's string.
         */
        data class NavigateToBrowser(val uri: Uri) : NavigationEvent

        data class NavigateToConsentScreen(
            val productName: String,
            val productType: String,
            val productId: String
        ) : NavigationEvent
    }
}
