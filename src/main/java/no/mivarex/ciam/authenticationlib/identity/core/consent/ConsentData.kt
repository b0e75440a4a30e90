package no.mivarex.ciam.authenticationlib.identity.core.consent

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import no.mivarex.ciam.authenticationlib.identity.core.transactionApproval.ApprovalId

/**
 * Data class representing consent information required for user authentication and authorization.
 *
 * @property type The type of consent.
 * @property id The ID of the flow.
 * @property payload The payload type.
 * @property deliveryMethod Consent delivery method.
 * @property state The state token associated with the consent.
 * @property redirectUrlFlowCompleted The redirect URL upon successful consent flow completion.
 * @property redirectUrlFlowStopped The redirect URL if the consent flow is stopped.
 * @property approvalId The approval ID of the consent request.
 * @property allowBiometricAuthentication Flag indicating if biometric authentication is allowed.
 */
@Serializable
data class ConsentData(
    val type: ConsentType,
    val id: String,
    val payload: String,
    val deliveryMethod: DeliveryMethod,
    val state: String? = null,
    val redirectUrlFlowCompleted: String? = null,
    val redirectUrlFlowStopped: String? = null,
    val approvalId: ApprovalId?,
    val allowBiometricAuthentication: Boolean
) : Parcelable {

    /** The consent's data (its JSON payload), as the payment consent's reader names it. */
    val data: String get() = payload

    /**
     * Fields are written in constructor order, and createFromParcel reads them back in that same
     * order, so adding or reordering a field means changing both methods together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Stored by constant name, so renaming a ConsentType constant makes valueOf throw on
        // parcels written before the rename.
        parcel.writeString(type.name)
        parcel.writeString(id)
        parcel.writeString(payload)
        parcel.writeParcelable(deliveryMethod, flags)
        parcel.writeString(state)
        parcel.writeString(redirectUrlFlowCompleted)
        parcel.writeString(redirectUrlFlowStopped)
        // A 0/1 marker comes before approvalId, which is written with its class name. The reader
        // checks this marker before reading it back.
        if (approvalId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeParcelable(approvalId, flags)
        }
        // Stored as an int, and any nonzero value reads back as true.
        parcel.writeInt(if (allowBiometricAuthentication) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConsentData> = object : Parcelable.Creator<ConsentData> {
            override fun createFromParcel(parcel: Parcel): ConsentData = ConsentData(
                ConsentType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readParcelable(ConsentData::class.java.classLoader)!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readParcelable<ApprovalId>(ApprovalId::class.java.classLoader),
                parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<ConsentData?> = arrayOfNulls(size)
        }
    }
}
