/*
 * Lists four loan repayment methods, each with display text looked up through a ResourceProvider.
 */
package no.mivarex.minbank.models.dto

import no.mivarex.minbank.R
import app.resources.ResourceProvider

enum class RepaymentMethod {
    ANNUITY, SERIAL, TERM, BALLOON;

    /**
     * The when has no else branch, so a new constant will not compile until it is given a string
     * here.
     */
    fun localizedName(applicationContextService: ResourceProvider) = when (this) {
        ANNUITY -> applicationContextService.getString(R.string.model_repayment_method_annuity)
        SERIAL -> applicationContextService.getString(R.string.model_repayment_method_serial)
        TERM -> applicationContextService.getString(R.string.model_repayment_method_term)
        BALLOON -> applicationContextService.getString(R.string.model_repayment_method_balloon)
    }
}
