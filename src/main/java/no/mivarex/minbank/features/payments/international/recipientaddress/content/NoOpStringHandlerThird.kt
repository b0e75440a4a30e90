/*
 * Ignores each string it is given; the preview passes it for line three.
 */
package no.mivarex.minbank.features.payments.international.recipientaddress.content

object NoOpStringHandlerThird : (String) -> Unit {
    override fun invoke(text: String) {
        // No-op
    }
}
