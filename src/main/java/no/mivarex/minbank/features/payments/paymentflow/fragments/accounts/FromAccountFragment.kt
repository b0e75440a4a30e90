/*
 * Chooses which source-account list the inherited account screen shows. The payment type in the
 * navigation arguments, parsed lazily from the fragment's bundle, is mapped to a sub type string.
 * Types outside the five listed ones throw an exception.
 */
package no.mivarex.minbank.features.payments.paymentflow.fragments.accounts

import account.fragments.FromAccountFragmentArgs
import account.fragments.HiltFromAccountFragment
import androidx.navigation.NavArgsLazy
import no.mivarex.minbank.models.dto.PaymentType
import strings.StringLookup

open class FromAccountFragment : HiltFromAccountFragment() {
    /**
     * Parsed on first access; if the fragment has no arguments bundle, the read throws
     * IllegalStateException with a looked-up prefix.
     */
    private val argsDelegate: NavArgsLazy<FromAccountFragmentArgs> = NavArgsLazy(FromAccountFragmentArgs::class) {
            arguments ?: error(StringLookup.lookup(9341) + this + " has null arguments")
        }

    // Account list sub type, chosen by the payment type
    override val subType: String
        get() =
            when (args.paymentType) {
                PaymentType.PAYMENT, PaymentType.AVTALEGIRO, PaymentType.INVOICE -> "SUB_TYPE_PAY_FROM"
                PaymentType.FIXED_SAVING, PaymentType.TRANSFER -> "SUB_TYPE_TRANSFER_FROM"
                else -> throw IllegalArgumentException(StringLookup.lookup(11240) + args.paymentType)
            }

    open val args: FromAccountFragmentArgs
        get() = argsDelegate.value
}
