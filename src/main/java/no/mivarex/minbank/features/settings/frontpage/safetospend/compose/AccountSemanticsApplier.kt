/*
 * Describes an account row to accessibility services as a checkbox whose selected state follows
 * the account's isSelected flag.
 */
package no.mivarex.minbank.features.settings.frontpage.safetospend.compose

import payday.schedule.SafeToSpendAccount
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected

class AccountSemanticsApplier(
    private val account: SafeToSpendAccount
) {
    fun applyTo(receiver: SemanticsPropertyReceiver) {
        receiver.role = Role.Checkbox
        receiver.selected = account.isSelected
    }
}
