/*
 * Lists role categories and maps each one to display text through a ResourceProvider.
 */
package no.mivarex.minbank.models.dto

import no.mivarex.minbank.R
import app.resources.ResourceProvider

enum class RoleCategory {
    OWNER, CO_BORROWER, THIRD_PARTY_USER, THIRD_PARTY_RECIPIENT, LANDLORD, GUARANTOR, GUARDIAN, ASSISTANT_GUARDIAN, EMPTY_ROLE, UNKNOWN;

    fun localizedName(context: ResourceProvider) = when (this) {
        OWNER -> context.getString(R.string.model_role_owner)
        THIRD_PARTY_USER -> context.getString(R.string.model_role_third_party_user)
        THIRD_PARTY_RECIPIENT -> context.getString(R.string.model_role_third_party_recipient)
        CO_BORROWER -> context.getString(R.string.model_role_co_borrower)
        LANDLORD -> context.getString(R.string.model_role_landlord)
        GUARANTOR -> context.getString(R.string.model_role_guarantor)
        GUARDIAN -> context.getString(R.string.model_role_guardian)
        ASSISTANT_GUARDIAN -> context.getString(R.string.model_role_assistant_guardian)
        // UNKNOWN and EMPTY_ROLE show the same placeholder text. The when has no else branch, so
        // any new constant must get a branch here before the code compiles.
        UNKNOWN, EMPTY_ROLE -> context.getString(R.string.model_role_placeholder)
    }
}
