/*
 * Loads the balance-widget accounts for the configure screen and publishes Loading, then the
 * repository's result, through networkState.
 */
package no.mivarex.minbank.features.appwidget.configure

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import no.mivarex.minbank.models.NetworkResource
import no.mivarex.minbank.models.dto.BalanceWidgetDto
import app.cache.shared.BalanceWidgetRepository

class WidgetConfigureViewModel(private val widgetRepository: BalanceWidgetRepository) : ViewModel() {

    val networkState = MutableLiveData<NetworkResource<List<BalanceWidgetDto>?>>()

    fun loadWidgets() {
        networkState.value = NetworkResource.Loading()
        // Runs the fetch on the IO dispatcher, so the result goes out via postValue.
        GlobalScope.launch(Dispatchers.IO) {
            networkState.postValue(widgetRepository.fetchBalanceWidgets())
        }
    }
}
