/*
 * Visibility check for the share-letter FAB action; it always returns true.
 */
package no.mivarex.minbank.features.realestate.wellarel

object ShareItemVisibleSupplier : (() -> Boolean) {
    override fun invoke(): Boolean {
        return true
    }
}
