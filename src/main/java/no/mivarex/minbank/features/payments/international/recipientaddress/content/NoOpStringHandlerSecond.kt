/*
 * Ignores each string it is given; the preview passes it for line two.
 */
package no.mivarex.minbank.features.payments.international.recipientaddress.content

object NoOpStringHandlerSecond : (String) -> Unit {
    override fun invoke(text: String) {
        // No-op
    }
}
