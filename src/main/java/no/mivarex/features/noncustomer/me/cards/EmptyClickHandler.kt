/*
 * No-op click callback; invoking it does nothing and returns Unit.
 */
package no.mivarex.features.noncustomer.me.cards

object EmptyClickHandler : () -> Unit {
    override fun invoke() {}
}
