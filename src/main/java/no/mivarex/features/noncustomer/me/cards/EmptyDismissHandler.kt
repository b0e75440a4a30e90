/*
 * No-op dismiss callback; calling it has no effect and returns Unit.
 */
package no.mivarex.features.noncustomer.me.cards

object EmptyDismissHandler : () -> Unit {
    override fun invoke() {}
}
