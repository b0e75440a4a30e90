/*
 * Builds the navigation directions that lead from the e-invoice screens to the issuer traffic,
 * blocked issuers, forward issuers, forward and profile screens. The companion factory wraps its
 * arguments in private NavDirections data classes. Each class reports a fixed action id from
 * ResourceIds and packs its values into a new Bundle every time arguments is read. A DTO argument
 * goes into the bundle as Parcelable or Serializable, depending on which interface its class
 * implements, and this is checked by reflection at that moment.
 */
package no.mivarex.minbank.features.payments.agreements.einvoice

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.flow.screens.ResourceIds
import no.mivarex.minbank.models.dto.ReceivedInvoiceForwardDto
import no.mivarex.minbank.models.dto.RequestedInvoiceForwardDto
import strings.StringLookup
import java.io.Serializable

abstract class EInvoiceActions {

    /**
     * Holds the issuer id and an optional customer id; the data class supplies equals and
     * hashCode, so two directions with the same ids compare equal.
     */
    private data class ActionEInvoiceOverviewToIssuerTrafficList(
        val issuerId: String,
        val customerId: String?
    ) : NavDirections {
        override val actionId: Int = ResourceIds.actionEInvoiceOverviewToEInvoiceIssuerTrafficList

        /**
         * A null customerId is still written under its key, so the receiving screen sees the key
         * with a null value.
         */
        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    putString("issuerId", issuerId)
                    putString("customerId", customerId)
                }
            }

        override fun toString(): String =
            "ActionEInvoiceOverviewToEInvoiceIssuerTrafficList(issuerId=$issuerId, customerId=$customerId)"
    }


    private data class ActionEInvoiceOverviewToIssuerBlockedList(
        val receivedInvoiceForward: ReceivedInvoiceForwardDto?
    ) : NavDirections {
        override val actionId: Int = ResourceIds.actionEInvoiceOverviewToEInvoiceIssuerBlockedList

        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    when {
                        // The check is made on the DTO class, not on the instance, so a null
                        // receivedInvoiceForward still takes a branch; when the class implements
                        // both interfaces, Parcelable is chosen.
                        Parcelable::class.java.isAssignableFrom(ReceivedInvoiceForwardDto::class.java) -> {
                            // The key comes from StringLookup, whereas the traffic and
                            // forward-issuer actions use literal keys.
                            putParcelable(StringLookup.get(3535), receivedInvoiceForward as Parcelable?)
                        }

                        Serializable::class.java.isAssignableFrom(ReceivedInvoiceForwardDto::class.java) -> {
                            putSerializable(StringLookup.get(3535), receivedInvoiceForward as Serializable?)
                        }
                    }
                }
            }

        override fun toString(): String =
            "ActionEInvoiceOverviewToEInvoiceIssuerBlockedList(receivedInvoiceForward=$receivedInvoiceForward)"
    }

    /**
     * The DTO is non-null here, so both casts are to non-null types.
     */
    private data class ActionEInvoiceForwardsToIssuers(
        val receivedInvoiceForward: ReceivedInvoiceForwardDto
    ) : NavDirections {
        override val actionId: Int = ResourceIds.actionEInvoiceForwardsToEInvoiceForwardIssuers

        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    when {
                        Parcelable::class.java.isAssignableFrom(ReceivedInvoiceForwardDto::class.java) -> {
                            putParcelable("receivedInvoiceForward", receivedInvoiceForward as Parcelable)
                        }

                        Serializable::class.java.isAssignableFrom(ReceivedInvoiceForwardDto::class.java) -> {
                            putSerializable("receivedInvoiceForward", receivedInvoiceForward as Serializable)
                        }

                        else -> {
                            // Reached only when ReceivedInvoiceForwardDto implements neither
                            // interface; the exception is thrown when navigation reads arguments,
                            // not when the factory creates the directions.
                            throw UnsupportedOperationException(
                                ReceivedInvoiceForwardDto::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                            )
                        }
                    }
                }
            }

        override fun toString(): String =
            "ActionEInvoiceForwardsToEInvoiceForwardIssuers(receivedInvoiceForward=$receivedInvoiceForward)"
    }

    /**
     * Follows the same pattern as the blocked-list action, but for the nullable
     * RequestedInvoiceForwardDto, again with a key from StringLookup.
     */
    private data class ActionEInvoiceOverviewToForward(
        val requestedInvoiceForward: RequestedInvoiceForwardDto?
    ) : NavDirections {
        override val actionId: Int = ResourceIds.actionEInvoiceOverviewToEInvoiceForward

        override val arguments: Bundle
            get() {
                return Bundle().apply {

                    when {
                        Parcelable::class.java.isAssignableFrom(RequestedInvoiceForwardDto::class.java) -> {
                            putParcelable(StringLookup.get(3287), requestedInvoiceForward as Parcelable?)
                        }

                        Serializable::class.java.isAssignableFrom(RequestedInvoiceForwardDto::class.java) -> {
                            putSerializable(StringLookup.get(3287), requestedInvoiceForward as Serializable?)
                        }
                    }
                }
            }

        override fun toString(): String =
            "ActionEInvoiceOverviewToEInvoiceForward(requestedInvoiceForward=$requestedInvoiceForward)"
    }

    /**
     * The named companion is the only way to get the private direction classes; callers receive
     * them as plain NavDirections.
     */
    companion object ActionFactory {

        /**
         * customerId defaults to null, so forIssuerTraffic("42") gives a bundle with issuerId "42"
         * and customerId null.
         */
        fun forIssuerTraffic(
            issuerId: String,
            customerId: String? = null
        ): NavDirections {
            return ActionEInvoiceOverviewToIssuerTrafficList(
                issuerId = issuerId,
                customerId = customerId
            )
        }

        /**
         * With no argument, the bundle still gets the StringLookup key with a null value, because
         * the branch depends on the class.
         */
        fun forBlockedIssuers(
            dto: ReceivedInvoiceForwardDto? = null
        ): NavDirections {
            return ActionEInvoiceOverviewToIssuerBlockedList(
                receivedInvoiceForward = dto
            )
        }

        fun forReceivedForward(
            dto: ReceivedInvoiceForwardDto,
        ): NavDirections {
            return ActionEInvoiceForwardsToIssuers(
                receivedInvoiceForward = dto
            )
        }

        /** The e-invoice profile (e-mail and mobile number) settings. */
        fun forOwnerSettings(): NavDirections =
            androidx.navigation.ActionOnlyNavDirections(ResourceIds.actionEInvoiceOverviewToEInvoiceProfileInfo)

        /**
         * There is no default here, so a caller must pass null explicitly to send no DTO.
         */
        fun forRequestedForward(
            dto: RequestedInvoiceForwardDto?,
        ): NavDirections {
            return ActionEInvoiceOverviewToForward(
                requestedInvoiceForward = dto
            )
        }
    }
}
