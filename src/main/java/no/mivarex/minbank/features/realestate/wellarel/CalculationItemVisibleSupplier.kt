/*
 * Visibility check for the second SSO FAB action; it always returns true.
 */
package no.mivarex.minbank.features.realestate.wellarel

object CalculationItemVisibleSupplier : (() -> Boolean) {
    override fun invoke(): Boolean {
        return true
    }
}
