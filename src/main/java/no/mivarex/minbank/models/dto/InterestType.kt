/*
 * Two interest types, each mapped to a label string.
 */
package no.mivarex.minbank.models.dto

import app.constants2.SlotConstants
import app.resources.ResourceProvider

enum class InterestType {
    FLOATING,
    FIXED;

    /** The label under the name the loan conditions screen calls. */
    fun localizedName(applicationContextService: ResourceProvider): String = getLabel(applicationContextService)

    /**
     * The when covers every constant, so adding a constant won't compile until its label is added.
     */
    fun getLabel(applicationContextService: ResourceProvider): String {
        return when (this) {
            FLOATING -> applicationContextService.getString(SlotConstants.floatingLabel)
            FIXED -> applicationContextService.getString(SlotConstants.fixedLabel)
        }
    }
}
