/*
 * Visibility check for the first SSO FAB action; it always returns true.
 */
package no.mivarex.minbank.features.realestate.wellarel

object EquityItemVisibleSupplier : (() -> Boolean) {
    override fun invoke(): Boolean {
        return true
    }
}
