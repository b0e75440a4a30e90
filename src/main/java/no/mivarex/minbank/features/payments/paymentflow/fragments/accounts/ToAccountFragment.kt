/*
 * Maps the payment type from the lazily parsed navigation arguments to the sub type string that
 * the inherited target-account screen needs.
 */
package no.mivarex.minbank.features.payments.paymentflow.fragments.accounts

import account.fragments.HiltToAccountFragment
import account.fragments.ToAccountFragmentArgs
import androidx.navigation.NavArgsLazy
import no.mivarex.minbank.models.dto.PaymentType
import strings.StringLookup

class ToAccountFragment : HiltToAccountFragment() {
    /**
     * Reading args or subType before the fragment has an arguments bundle throws
     * IllegalStateException.
     */
    private val argsDelegate: NavArgsLazy<ToAccountFragmentArgs> = NavArgsLazy(ToAccountFragmentArgs::class) {
            arguments ?: error(StringLookup.lookup(2880) + this + " has null arguments")
        }

    // Only transfers and fixed savings have a target account list
    override val subType: String
        get() =
            when (args.paymentType) {
                // Other types throw IllegalArgumentException, and unlike the source screen's
                // message, this one leaves out the type.
                PaymentType.FIXED_SAVING, PaymentType.TRANSFER -> "SUB_TYPE_TRANSFER_TO"
                else -> throw IllegalArgumentException(StringLookup.lookup(1382))
            }

    val args: ToAccountFragmentArgs
        get() = argsDelegate.value
}
