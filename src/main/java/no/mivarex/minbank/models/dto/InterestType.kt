package no.mivarex.minbank.models.dto

import app.constants2.SlotConstants
import app.resources.ResourceProvider

enum class InterestType {
    FLOATING,
    FIXED;

    /**
     * The when is exhaustive, so a new constant will not compile until it gets a label here.
     */
    fun getLabel(applicationContextService: ResourceProvider): String {
        return when (this) {
            FLOATING -> applicationContextService.getString(SlotConstants.floatingLabel)
            FIXED -> applicationContextService.getString(SlotConstants.fixedLabel)
        }
    }
}
