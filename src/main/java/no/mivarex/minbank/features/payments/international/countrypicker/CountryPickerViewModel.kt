/*
 * Backs the country picker. On creation it reads the top bar title from navigation arguments and
 * starts collecting the supported-countries flow on the IO dispatcher. Each emitted resource goes
 * through mapResponse and becomes a loading, error or grouped content state. A success also caches
 * the name-sorted list that search and selection read later. Search text re-filters that cache
 * into the UI state, while selection and dismissal go out as one-off events through a channel
 * rather than through state.
 */
package no.mivarex.minbank.features.payments.international.countrypicker

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import payments2.PaymentsFacadeApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.features.payments.international.newrecipient.state.CurrencyItem
import no.mivarex.minbank.models.dto.brirozo.InternationalCountrySupportedDto
import app.countrypicker.state.CountryItemMapper
import app.countrypicker.state.CountryListState
import app.countrypicker.state.CountryListState.Error
import app.countrypicker.state.CountryListState.Loading
import app.countrypicker.state.CountryListState.Content
import app.countrypicker.state.CountryPickerUiState
import app.countrypicker.state.CountrySelectionState
import app.countrypicker.state.CountrySelectionState.CountrySelected
import app.countrypicker.state.CountrySelectionState.Unselected
import app.countrypicker.state.CountryWithPreferredCurrencyItem
import status.Resource
import extensions.removeSeparators

class CountryPickerViewModel(
    private val internationalAccountsRepository: PaymentsFacadeApi,
    private val savedStateHandle: SavedStateHandle,
    private val dispatcherIo: CoroutineDispatcher
) : ViewModel() {
    /**
     * Buffered so trySend can succeed with no collector waiting. The result of trySend is ignored,
     * so an event sent while the buffer is full is dropped.
     */
    private val eventChannel = Channel<CountrySelectionState>(Channel.BUFFERED)
    /**
     * receiveAsFlow reads one shared channel, so with several collectors each event reaches only
     * one of them.
     */
    val events: Flow<CountrySelectionState>
        get() = eventChannel.receiveAsFlow()

    /**
     * Internal so CountriesFlowCollector can write to it; the UI reads the read-only uiState.
     */
    internal val mutableState = MutableStateFlow(CountryPickerUiState())
    val uiState: StateFlow<CountryPickerUiState> = mutableState

    /**
     * Sorted cache of the last successful response. It stays empty until then, so searches and
     * selections made before that find no countries.
     */
    private var countries: List<InternationalCountrySupportedDto> = emptyList()

    init {
        val navArgs = CountryPickerBottomSheetFragmentArgs.fromSavedStateHandle(savedStateHandle)

        mutableState.update {
            it.copy(
                topBarTitle = navArgs.topBarTitle
            )
        }
        // Runs after the title update, so the title is in state before any country result arrives.
        // The collection is cancelled together with viewModelScope.
        loadCountries()
    }

    /**
     * groupBy keeps keys in first-appearance order and keeps items in input order. Example: sorted
     * [Nepal, Norway, Sweden] gives N -> [Nepal, Norway], then S -> [Sweden].
     */
    private fun groupCountriesByLetter(list: List<InternationalCountrySupportedDto>?): Map<Char, List<CountryWithPreferredCurrencyItem>> {
        if (list == null) {
            return HashMap()
        }
        return list.groupBy { country -> country.countryFirstLetter }.mapValues { group ->
            group.value.map { item ->
                CountryItemMapper.fromSupportedDto(item)
            }
        }
    }

    private fun loadCountries() {
        viewModelScope.launch(context = dispatcherIo) {
            internationalAccountsRepository.supportedCountriesFlow().collect(
                CountriesFlowCollector(this@CountryPickerViewModel)
            )
        }
    }

    /**
     * Filtrert liste med hensyn til søketekst
     */
    private fun filterCountries(searchValue: String): CountryListState {
        // An empty query skips filtering and shows every cached country.
        if (searchValue.isEmpty()) {
            return Content(groupCountriesByLetter(countries))
        }

        // The country name and the query are both lowercased and have their separators removed.
        // Example: "nor" matches "Norway".
        val filteredList = countries.filter { country ->
            country.countryName.lowercase().removeSeparators()
                .contains(searchValue.lowercase().removeSeparators())
        }

        // Grouping runs on the filtered list, so letters with no match disappear. If nothing
        // matches, the result is empty content, not an error state.
        return Content(groupCountriesByLetter(filteredList))
    }

    /**
     * Looks up the cached DTO by country code to attach all its currencies. If the code is not in
     * the cache, the event carries an empty currency list.
     */
    fun selectCountry(item: CountryWithPreferredCurrencyItem) {
        viewModelScope.launch {
            eventChannel.trySend(
                CountrySelected(
                    item.countryItem,
                    item.preferredCurrencyCode,
                    countries.firstOrNull { country ->
                        (country.countryCode == item.countryItem.countryCode)
                    }?.currencies?.map { currencyDto ->
                        CurrencyItem(
                            currencyCode = currencyDto.currencyCode,
                            currencyName = currencyDto.currencyName,
                            countryCode = currencyDto.countryCode
                        )
                    } ?: emptyList<CurrencyItem>()
                )
            )
        }
    }

    fun dismiss() {
        viewModelScope.launch {
            // Dismissal is sent as an event rather than state, so a collector receives it once
            // instead of on every re-collection.
            eventChannel.trySend(Unselected.INSTANCE)
        }
    }

    fun onSearchChanged(value: String) {
        // Filtering runs synchronously on the caller's thread. The search text and the list are
        // then set in one atomic update, so they always match.
        val result = filterCountries(value)
        mutableState.update {
            it.copy(
                searchValue = value,
                countryListState = result
            )
        }
    }

    /**
     * Declared as a member extension so it can write countries; CountriesFlowCollector calls it
     * through with(model). PARTIAL_SUCCESS is handled exactly like SUCCESS.
     */
    fun Resource<*>.mapResponse(): CountryListState {
        return when (status) {
            Status.SUCCESS,
            Status.PARTIAL_SUCCESS -> {
                // The cast treats the resource data as a list of DTOs. Null data gives an empty
                // cache and empty content.
                countries =
                    (data as List<InternationalCountrySupportedDto>?)?.sortedWith(
                        CountryNameComparator()
                    ) ?: emptyList()
                Content(groupCountriesByLetter(countries))
            }

            Status.LOADING -> {
                Loading
            }

            Status.ERROR -> {
                Error(errorCode)
            }
        }
    }
}
