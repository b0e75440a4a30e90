/*
 * String callback that drops every edit, used by the preview for line one.
 */
package no.mivarex.minbank.features.payments.international.recipientaddress.content

object NoOpStringHandler : (String) -> Unit {
    override fun invoke(text: String) {
        // No-op
    }
}
