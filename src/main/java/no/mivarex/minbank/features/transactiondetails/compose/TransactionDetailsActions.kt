/*
 * Builds the navigation directions that leave the transaction details screen, one private
 * NavDirections class per destination. Callers use the factory methods in the companion, which
 * return only the NavDirections interface, so the concrete classes stay hidden. Each action keeps
 * its constructor values and turns them into a new Bundle every time `arguments` is read. The
 * Bundle keys are fixed strings that the destination must read under the same names. Each class
 * also defines `equals`, `hashCode` and `toString` over its held values.
 */
package no.mivarex.minbank.features.transactiondetails.compose

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import no.mivarex.minbank.R
import no.mivarex.minbank.features.spending.transfersuncategorized.SpendingTransactionMoveData
import no.mivarex.minbank.features.transactiondetails.receipt.ReceiptUploadArgs

/**
 * The class is abstract and has no members of its own outside the companion, so callers use
 * `TransactionDetailsActions.actionToX(...)` and never need an instance.
 */
internal abstract class TransactionDetailsActions {

    /**
     * Every factory method only wraps its parameters in the matching private action, and nothing
     * is validated here.
     */
    companion object ActionFactory {
        fun actionToReceiptUpload(receiptUploadArgs: ReceiptUploadArgs): NavDirections =
            ReceiptUploadAction(receiptUploadArgs)
        /**
         * The three strings go into the Bundle under keys named after the parameters, so swapping
         * two arguments at a call site is not caught by the compiler.
         */
        fun actionToReceiptImageView(receiptId: String, accountIdentifier: String, domainReferenceId: String): NavDirections =
            ReceiptImageViewAction(receiptId, accountIdentifier, domainReferenceId)
        fun actionToTag(tag: String): NavDirections = TagAction(tag)
        fun actionToSpendingRecategorisation(
            sourceTransactions: Array<SpendingTransactionMoveData>,
            subCategoryCode: String
        ): NavDirections = SpendingRecategorisationAction(sourceTransactions, subCategoryCode)
        /**
         * This takes the same inputs as `actionToSpendingRecategorisation`, and only the target
         * action id differs.
         */
        fun actionToSuggestedRecategorisation(
            sourceTransactions: Array<SpendingTransactionMoveData>,
            subCategoryCode: String
        ): NavDirections = SuggestedRecategorisationAction(sourceTransactions, subCategoryCode)
    }

    private class TagAction(private val tag: String) : NavDirections {
        /**
         * NavController uses this id to find the action in the navigation graph, so it must exist
         * on the current destination.
         */
        override val actionId: Int = R.id.action_transactionDetailsFragment_to_tagFragment

        /**
         * This is a getter, so a new Bundle is built from the held `tag` on every read.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("tag", this@TagAction.tag)
            }

        /**
         * Two TagActions are equal exactly when their tags are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TagAction) return false

            if (tag != other.tag) return false

            return true
        }

        override fun hashCode(): Int {
            return tag.hashCode()
        }

        override fun toString(): String {
            return "ActionTransactionDetailsFragmentToTagFragment(tag=$tag)"
        }
    }

    private class ReceiptUploadAction(private val receiptUploadArgs: ReceiptUploadArgs) :
        NavDirections {
        /**
         * The Bundle holds a single entry, "receiptUploadArgs".
         */
        override val actionId: Int =
            R.id.action_transactionDetailsFragment_to_receiptUploadFragment

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    // The exception in the else branch is thrown only when `arguments` is read,
                    // not when the action is created.
                    when {
                        // The check uses the declared class, not the runtime instance, so every
                        // call takes the same branch. Parcelable is tested first, so a type that
                        // implements both interfaces is stored as Parcelable.
                        Parcelable::class.java.isAssignableFrom(ReceiptUploadArgs::class.java) -> {
                            putParcelable("receiptUploadArgs", receiptUploadArgs as Parcelable)
                        }

                        Serializable::class.java.isAssignableFrom(ReceiptUploadArgs::class.java) -> {
                            putSerializable("receiptUploadArgs", receiptUploadArgs as Serializable)
                        }

                        else -> throw UnsupportedOperationException(
                            "${ReceiptUploadArgs::class.java.name} must implement " +
                                    "Parcelable or Serializable or must be an Enum."
                        )
                    }
                }
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ReceiptUploadAction) return false

            // Equality and the hash both delegate to ReceiptUploadArgs' own `equals` and
            // `hashCode`.
            if (receiptUploadArgs != other.receiptUploadArgs) return false

            return true
        }

        override fun hashCode(): Int {
            return receiptUploadArgs.hashCode()
        }

        override fun toString(): String {
            return "ActionTransactionDetailsFragmentToReceiptUploadFragment(receiptUploadArgs=$receiptUploadArgs)"
        }
    }

    private class ReceiptImageViewAction(
        private val receiptId: String,
        private val accountIdentifier: String,
        private val domainReferenceId: String,
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_transactionDetailsFragment_to_receiptImageViewFragment

        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    putString("receiptId", receiptId)
                    putString("accountIdentifier", accountIdentifier)
                    putString("domainReferenceId", domainReferenceId)
                }
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ReceiptImageViewAction) return false

            if (receiptId != other.receiptId) return false
            if (accountIdentifier != other.accountIdentifier) return false
            if (domainReferenceId != other.domainReferenceId) return false

            return true
        }

        /**
         * The three field hashes are combined as 31·(31·h1 + h2) + h3. For example, hashes 1, 2
         * and 3 give 31·33 + 3 = 1026, so the order of the fields changes the result.
         */
        override fun hashCode(): Int {
            var result = receiptId.hashCode()
            result = 31 * result + accountIdentifier.hashCode()
            result = 31 * result + domainReferenceId.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionTransactionDetailsFragmentToReceiptImageViewFragment(receiptId=$receiptId, " +
                    "accountIdentifier=$accountIdentifier, domainReferenceId=$domainReferenceId)"
        }
    }

    private class SpendingRecategorisationAction(
        private val sourceTransactions: Array<SpendingTransactionMoveData>,
        private val subCategoryCode: String
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_transactionDetailsFragment_to_spendingRecategorisationBottomSheetFragment

        /**
         * The array is read from the held reference each time, so any change to its elements
         * before navigation shows up in the Bundle.
         */
        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    // This compiles only because SpendingTransactionMoveData is Parcelable, since
                    // the array is passed where a Parcelable array is expected.
                    putParcelableArray("sourceTransactions", sourceTransactions)
                    putString("subCategoryCode", subCategoryCode)
                }
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SpendingRecategorisationAction) return false

            // The array is compared by reference, while hashCode and toString use its contents.
            if (sourceTransactions != other.sourceTransactions) return false
            if (subCategoryCode != other.subCategoryCode) return false

            return true
        }

        override fun hashCode(): Int {
            // `contentHashCode` hashes the elements, so an empty array gives 1 before the
            // subCategoryCode is mixed in.
            var result = sourceTransactions.contentHashCode()
            result = 31 * result + subCategoryCode.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionTransactionDetailsFragmentToSpendingRecategorisationBottomSheetFragment(sourceTransactions=" +
                    "${sourceTransactions.contentToString()}, subCategoryCode=$subCategoryCode)"
        }
    }

    private class SuggestedRecategorisationAction(
        private val sourceTransactions: Array<SpendingTransactionMoveData>,
        private val subCategoryCode: String
    ) : NavDirections {
        /**
         * This class matches SpendingRecategorisationAction except for its action id and its
         * `toString` label.
         */
        override val actionId: Int =
            R.id.action_transactionDetailsFragment_to_suggestedRecategorisationBottomSheetFragment

        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    putParcelableArray("sourceTransactions", sourceTransactions)
                    putString("subCategoryCode", subCategoryCode)
                }
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SuggestedRecategorisationAction) return false

            // The array is compared by reference, while hashCode and toString use its contents.
            if (sourceTransactions != other.sourceTransactions) return false
            if (subCategoryCode != other.subCategoryCode) return false

            return true
        }

        override fun hashCode(): Int {
            var result = sourceTransactions.contentHashCode()
            result = 31 * result + subCategoryCode.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionTransactionDetailsFragmentToSuggestedRecategorisationBottomSheetFragment(sourceTransactions=" +
                    "${sourceTransactions.contentToString()}, subCategoryCode=$subCategoryCode)"
        }
    }
}
