/*
 * Accepts the three strings of an account click and discards them, letting previews fill
 * LeftOverScreen's onAccountClicked without any navigation.
 */
package no.mivarex.minbank.features.leftover.compose

internal object PreviewNoOpStringsHandler : (String, String, String) -> Unit {

    override fun invoke(account: String, offerId: String, currency: String) {
        ignoreArguments(account, offerId, currency)
    }

    fun ignoreArguments(account: String, offerId: String, currency: String) {
    }
}
