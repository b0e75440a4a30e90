/*
 * Models a closed set of launch configurations and makes each one a Parcelable so it can be passed
 * through a Parcel and rebuilt. Each concrete variant writes its fields in a fixed order in
 * writeToParcel, and its CREATOR reads them back in exactly that order, so the two must always be
 * edited together. Booleans travel as ints: 1 for true, 0 for false, and any nonzero value reads
 * back as true. Nested DeliveryMethod and ApprovalId values go through writeParcelable and
 * readParcelable with an explicit class loader.
 */
package no.mivarex.ciam.authenticationlib.identity.ui

import android.os.Parcel
import android.os.Parcelable

import no.mivarex.ciam.authenticationlib.identity.core.consent.DeliveryMethod
import no.mivarex.ciam.authenticationlib.identity.core.transactionApproval.ApprovalId

import kotlinx.serialization.Serializable

/**
 * Sealed, so a when over LaunchMode can cover DefaultMode, ConsentApproval, the
 * TransactionApproval subclasses and LoginOptions without an else branch.
 */
sealed interface LaunchMode : Parcelable {

    object DefaultMode : LaunchMode {
        override fun describeContents(): Int = 0

        // Stateless singleton: only a marker value is written
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<DefaultMode> = object : Parcelable.Creator<DefaultMode> {
            override fun createFromParcel(parcel: Parcel): DefaultMode {
                // Consumes the marker written by writeToParcel so the parcel position stays
                // aligned, then returns the same singleton, so identity checks still hold after
                // unparcelling.
                parcel.readInt()
                return DefaultMode
            }

            override fun newArray(size: Int): Array<DefaultMode?> = arrayOfNulls(size)
        }
    }

    /**
     * Parcel layout: consentId, deliveryMethod, a presence flag for approvalId, the approvalId
     * only when present, then allowBiometricAuthentication and autoSelectAuthMethod.
     */
    @Serializable
    data class ConsentApproval(
        val consentId: String,
        val deliveryMethod: DeliveryMethod,
        val approvalId: ApprovalId?,
        val allowBiometricAuthentication: Boolean,
        val autoSelectAuthMethod: Boolean,
    ) : LaunchMode {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(consentId)
            out.writeParcelable(deliveryMethod, flags)
            val approvalId = approvalId
            // A separate presence int marks an absent approvalId: 0 means null, and nothing more
            // is written for it before the two boolean ints.
            if (approvalId == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                // ApprovalId is written through writeParcelable, so its class name precedes it and
                // the reader uses readParcelable.
                out.writeParcelable(approvalId, flags)
            }
            out.writeInt(if (allowBiometricAuthentication) 1 else 0)
            out.writeInt(if (autoSelectAuthMethod) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ConsentApproval> = object : Parcelable.Creator<ConsentApproval> {
                override fun createFromParcel(parcel: Parcel): ConsentApproval {
                    // The `!!` throws if the string slot holds null. writeToParcel never writes
                    // null here because consentId is non-null.
                    val consentId = parcel.readString()!!
                    val deliveryMethod = parcel.readParcelable<DeliveryMethod>(no.mivarex.ciam.authenticationlib.identity.ui.LaunchMode.ConsentApproval::class.java.classLoader)!!
                    // Mirrors the presence flag. For example, with a stored 0 the result is null
                    // and the next int read is allowBiometricAuthentication; with 1 the ApprovalId
                    // is read first.
                    val approvalId = if (parcel.readInt() == 0) null else parcel.readParcelable<no.mivarex.ciam.authenticationlib.identity.core.transactionApproval.ApprovalId>(no.mivarex.ciam.authenticationlib.identity.core.transactionApproval.ApprovalId::class.java.classLoader)
                    // Named arguments are evaluated in the order they appear, so the two readInt
                    // calls run as allowBiometricAuthentication then autoSelectAuthMethod,
                    // matching the write order. Swapping these argument lines would swap the
                    // values.
                    return no.mivarex.ciam.authenticationlib.identity.ui.LaunchMode.ConsentApproval(
                        consentId = consentId,
                        deliveryMethod = deliveryMethod,
                        approvalId = approvalId,
                        allowBiometricAuthentication = parcel.readInt() != 0,
                        autoSelectAuthMethod = parcel.readInt() != 0,
                    )
                }

                override fun newArray(size: Int): Array<ConsentApproval?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * The base properties are filled only from each subclass's constructor arguments. Only
     * subclass fields are parcelled, and the base values are rebuilt when the subclass constructor
     * runs on read.
     */
    @Serializable
    sealed class TransactionApproval(
        val approvalId: ApprovalId,
        val autoSelectAuthMethod: Boolean,
        val consentId: String?,
        val deliveryMethod: DeliveryMethod?,
    ) : LaunchMode {

        /**
         * autoSelectAuthMethod is fixed to true for this variant, so no int is written for it. The
         * parcel holds id, optionalConsentId and optionaldeliveryMethod only.
         */
        @Serializable
        data class Biometric(
            val id: ApprovalId,
            val optionalConsentId: String? = null,
            val optionaldeliveryMethod: DeliveryMethod? = null,
        ) : TransactionApproval(
            approvalId = id,
            autoSelectAuthMethod = true,
            consentId = optionalConsentId,
            deliveryMethod = optionaldeliveryMethod
        ) {
            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeParcelable(id, flags)
                out.writeString(optionalConsentId)
                // A null optionaldeliveryMethod is written as a null entry, and readParcelable
                // returns null for it, so no separate presence flag is needed here, unlike
                // ConsentApproval.
                out.writeParcelable(optionaldeliveryMethod, flags)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<no.mivarex.ciam.authenticationlib.identity.ui.LaunchMode.TransactionApproval.Biometric> = object : Parcelable.Creator<no.mivarex.ciam.authenticationlib.identity.ui.LaunchMode.TransactionApproval.Biometric> {
                    override fun createFromParcel(parcel: Parcel): no.mivarex.ciam.authenticationlib.identity.ui.LaunchMode.TransactionApproval.Biometric =
                        no.mivarex.ciam.authenticationlib.identity.ui.LaunchMode.TransactionApproval.Biometric(
                            id = parcel.readParcelable<no.mivarex.ciam.authenticationlib.identity.core.transactionApproval.ApprovalId>(no.mivarex.ciam.authenticationlib.identity.core.transactionApproval.ApprovalId::class.java.classLoader)!!,
                            optionalConsentId = parcel.readString(),
                            optionaldeliveryMethod = parcel.readParcelable(no.mivarex.ciam.authenticationlib.identity.ui.LaunchMode.TransactionApproval.Biometric::class.java.classLoader),
                        )

                    override fun newArray(size: Int): Array<no.mivarex.ciam.authenticationlib.identity.ui.LaunchMode.TransactionApproval.Biometric?> =
                        arrayOfNulls(size)
                }
            }
        }

        @Serializable
        data class LoginChooser(
            val id: ApprovalId,
            val autoSelectMethod: Boolean,
            val optionalConsentId: String? = null,
            val optionaldeliveryMethod: DeliveryMethod? = null,
        ) : TransactionApproval(
            approvalId = id,
            autoSelectAuthMethod = autoSelectMethod,
            consentId = optionalConsentId,
            deliveryMethod = optionaldeliveryMethod
        ) {
            override fun describeContents(): Int = 0

            /**
             * Same layout as Biometric except for one extra int carrying autoSelectMethod, placed
             * right after id. A reader that skipped it would misread the consent id.
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeParcelable(id, flags)
                out.writeInt(if (autoSelectMethod) 1 else 0)
                out.writeString(optionalConsentId)
                out.writeParcelable(optionaldeliveryMethod, flags)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<no.mivarex.ciam.authenticationlib.identity.ui.LaunchMode.TransactionApproval.LoginChooser> = object : Parcelable.Creator<no.mivarex.ciam.authenticationlib.identity.ui.LaunchMode.TransactionApproval.LoginChooser> {
                    override fun createFromParcel(parcel: Parcel): no.mivarex.ciam.authenticationlib.identity.ui.LaunchMode.TransactionApproval.LoginChooser =
                        no.mivarex.ciam.authenticationlib.identity.ui.LaunchMode.TransactionApproval.LoginChooser(
                            id = parcel.readParcelable<no.mivarex.ciam.authenticationlib.identity.core.transactionApproval.ApprovalId>(no.mivarex.ciam.authenticationlib.identity.core.transactionApproval.ApprovalId::class.java.classLoader)!!,
                            autoSelectMethod = parcel.readInt() != 0,
                            optionalConsentId = parcel.readString(),
                            optionaldeliveryMethod = parcel.readParcelable(no.mivarex.ciam.authenticationlib.identity.ui.LaunchMode.TransactionApproval.LoginChooser::class.java.classLoader),
                        )

                    override fun newArray(size: Int): Array<no.mivarex.ciam.authenticationlib.identity.ui.LaunchMode.TransactionApproval.LoginChooser?> =
                        arrayOfNulls(size)
                }
            }
        }
    }

    data class LoginOptions(
        val autoSelectAuthMethod: Boolean = false,
        val redirectAfterLoginSuccess: Boolean = true,
    ) : LaunchMode {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if (autoSelectAuthMethod) 1 else 0)
            out.writeInt(if (redirectAfterLoginSuccess) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<no.mivarex.ciam.authenticationlib.identity.ui.LaunchMode.LoginOptions> = object : Parcelable.Creator<no.mivarex.ciam.authenticationlib.identity.ui.LaunchMode.LoginOptions> {
                override fun createFromParcel(parcel: Parcel): no.mivarex.ciam.authenticationlib.identity.ui.LaunchMode.LoginOptions =
                    no.mivarex.ciam.authenticationlib.identity.ui.LaunchMode.LoginOptions(
                        autoSelectAuthMethod = parcel.readInt() != 0,
                        redirectAfterLoginSuccess = parcel.readInt() != 0,
                    )

                override fun newArray(size: Int): Array<no.mivarex.ciam.authenticationlib.identity.ui.LaunchMode.LoginOptions?> = arrayOfNulls(
                    size
                )
            }
        }
    }
}
