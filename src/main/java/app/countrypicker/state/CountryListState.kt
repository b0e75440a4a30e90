package app.countrypicker.state

import status.Resource

/**
 * The country list: loading (also the initial state), failed with a message, or loaded and grouped
 * by each country's first letter.
 */
sealed interface CountryListState {
    object Loading : CountryListState

    data class Error(val message: String?) : CountryListState {
        constructor(errorCode: Resource.ErrorCode?) : this(errorCode?.message)
    }

    data class Content(
        val countries: Map<Char, List<CountryWithPreferredCurrencyItem>>,
    ) : CountryListState

    companion object {
        val Initial: CountryListState get() = Loading
    }
}
