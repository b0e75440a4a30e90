/*
 * Binds one country item to the selection callback, giving a list cell a no-argument click handler
 * that reports that item.
 */
package no.mivarex.minbank.features.payments.international.countrypicker.content

import app.countrypicker.state.CountryWithPreferredCurrencyItem

internal class CountryClickAction(
    private val onCountrySelected: (CountryWithPreferredCurrencyItem) -> Unit,
    private val item: CountryWithPreferredCurrencyItem
) {
    fun onClick() {
        onCountrySelected(item)
    }
}
