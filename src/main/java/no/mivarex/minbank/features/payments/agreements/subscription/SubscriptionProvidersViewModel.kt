/*
 * Supplies the provider list and turns it into grid items. getProviders wraps the repository's
 * provider stream as LiveData collected on dispatcherIO, building a new LiveData on each call.
 * buildProviderItems maps the result to one icon item per provider, followed by a closing note.
 */
package no.mivarex.minbank.features.payments.agreements.subscription

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import no.mivarex.minbank.R
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import app.card.epoxy.GridDescription
import app.card.epoxy.IconWithDescription
import kotlinx.coroutines.CoroutineDispatcher
import no.mivarex.minbank.models.dto.SubscriptionProvidersDto
import no.mivarex.minbank.models.dto.logoFor
import app.resources.ResourceProvider
import status.Resource
import app.mobilebank.subscriptions.SpendingTransactionApi

class SubscriptionProvidersViewModel(private val contextService: ResourceProvider,
                                     private val repository: SpendingTransactionApi,
                                     private val dispatcherIO: CoroutineDispatcher
) : ViewModel() {

    fun getProviders(): LiveData<Resource<List<SubscriptionProvidersDto>>> =
        repository.getSubscriptionProviders().asLiveData(dispatcherIO)

    /**
     * The result type is Int?, so an item may have no icon.
     */
    private fun resolveLogoResId(logoAccessKey: String): Int? =
        logoFor(logoAccessKey).logo

    fun buildProviderItems(providerList: List<SubscriptionProvidersDto>?): List<CarouselDefaults> {
        val itemList: MutableList<CarouselDefaults> = mutableListOf()

        // Providers are sorted by subscriptionText ignoring case, so "beta" and "Alpha" come out
        // as Alpha, then beta. A null or empty list yields only the note, which is always the last
        // item.
        providerList?.let { items ->

            items.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.subscriptionText }).forEach { provider ->
                itemList.add(
                    IconWithDescription(
                        icon = resolveLogoResId(provider.logoAccessKey),
                        title = provider.subscriptionText
                    )
                )
            }
        }

        itemList.add(
            GridDescription(
                contextService.getString(R.string.providers_with_note)
            )
        )
        return itemList
    }
}
