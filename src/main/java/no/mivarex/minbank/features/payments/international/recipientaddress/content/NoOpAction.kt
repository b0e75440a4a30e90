/*
 * Callback that ignores each call, used as a preview placeholder.
 */
package no.mivarex.minbank.features.payments.international.recipientaddress.content

object NoOpAction : () -> Unit {
    override fun invoke() {
        // No-op
    }
}
