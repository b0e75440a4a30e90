/*
 * Holds a payment flow's whole state as one immutable value split into payment data, metadata and
 * UI flags, and writes its Android Parcel form by hand so it can be saved and restored. Writing
 * runs top-down: the outer writeToParcel writes the payment type and then hands the same Parcel to
 * DataState, Metadata and UiState in that order. Each Creator reads the fields back in exactly
 * that order. The stream holds no field names, so every writer and its reader must change
 * together. Nested objects and enums mostly travel behind a 0/1 presence flag, with enums stored
 * by name.
 */
package no.mivarex.minbank.models.dto

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDate
import no.mivarex.common.data.dto.MoneyDto
import no.mivarex.minbank.models.PaymentStatus
import no.mivarex.minbank.models.aws.AgreementFrequency
import no.mivarex.minbank.models.aws.DocumentType
import no.mivarex.minbank.models.aws.PaymentActions
import no.mivarex.minbank.models.aws.PaymentExecutionType
import no.mivarex.minbank.models.aws.ReceiptInfo

/**
 * Only the four constructor properties take part in equals, hashCode, toString and copy; snackbar
 * is declared in the body and is outside all of them, so two states that differ only in snackbar
 * compare equal.
 */
data class PaymentFlowUIState(
    val paymentType: PaymentType? = null,
    val data: DataState = DataState(),
    val metadata: Metadata = Metadata(),
    val ui: UiState = UiState(),
) : Parcelable {
    /** The text of the snackbar shown when a pending payment's action completes (PaymentFlowFragment); set on the state that the action is sent with; not copied, not parcelled. */
    var snackbar: SnackbarText = SnackbarText()

    /**
     * A plain mutable holder, so textRes can be set after the state is built without copying it;
     * being a plain class, two holders compare by identity.
     */
    class SnackbarText(@androidx.annotation.StringRes var textRes: Int? = null)

    /** The payment's data under the invoice overview's name (InvoiceOverviewFragment). */
    val paymentData: DataState get() = data

    /** The invoice being paid as the invoice overview reads it (InvoiceOverviewFragment): a pending payment's id and details, the e-invoice's id, and its issuer (the recipient). */
    val invoiceState: InvoiceState
        get() = InvoiceState(metadata.isEditPendingPaymentProcess, metadata.paymentId, metadata.pendingPaymentDetails, metadata.einvoiceId, data.recipient?.name?.toString().orEmpty())

    /**
     * A plain class built anew on each read of invoiceState. isPendingPayment is true exactly when
     * pendingPaymentDetails is non-null, and issuerName becomes an empty string when there is no
     * recipient or no recipient name.
     */
    class InvoiceState(val isPendingPayment: Boolean, val pendingPaymentId: String?, val pendingPayment: PendingPaymentDto?, val invoiceId: String?, val issuerName: String)

    /**
     * Returns 0 because nothing here carries a file descriptor.
     */
    override fun describeContents(): Int = 0

    /**
     * The writing order here, the type flag and then data, metadata and ui, is the order
     * Creator.createFromParcel reads back; reordering either side misaligns every later field.
     */
    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // A missing type is just a 0. A present one is a 1 followed by the enum name, which the
        // reader resolves with valueOf, so renaming a PaymentType constant breaks restoring
        // parcels written earlier.
        if (paymentType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(paymentType.name)
        }
        // The nested states are written inline rather than through writeParcelable, so no class
        // name enters the stream; the reader calls each class's CREATOR directly.
        data.writeToParcel(dest, flags)
        metadata.writeToParcel(dest, flags)
        ui.writeToParcel(dest, flags)
    }

    data class DataState @JvmOverloads constructor(
        val amount: MoneyDto? = null,
        val message: String? = null,
        val fromAccount: PaymentAccountDto? = null,
        val toAccount: PaymentAccountDto? = null,
        val recipient: RecipientDto? = null,
        val cid: String? = null,
        val recurrence: AgreementFrequency? = null,
        val recurrenceEnabled: Boolean? = false,
        val executionType: PaymentExecutionType = PaymentExecutionType.NORMAL,
        val date: LocalDate? = null,
        val stopDate: LocalDate? = null,
        val documentType: DocumentType? = null,
        val invoiceReference: String? = null,
        val noteToSelf: String? = null,
        val paymentNotification: Boolean = false,
        val state: String? = null,
        val onBehalfOf: String? = null,
        val receiptInfo: ReceiptInfo? = null,
        val avtalegiroMonthlyLimit: MoneyDto? = null,
        // Set by PaymentFlowViewModel (setAvtaleGiroId, setHasAmountLimit, a direct debit); not parcelled.
        val avtaleGiroId: String? = null,
        val hasAmountLimit: Boolean = false,
        val checkSum: String? = null,
        val remittanceInfo: String? = null,
        val purposeCode: String? = null,
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DataState> = Creator()

            /**
             * Each account is built by a lambda whose receiver is PaymentAccountDto.Factory, so
             * the caller can use the factory's members unqualified; the default lambdas yield
             * null. Fields not listed here, such as documentType, avtaleGiroId, checkSum and
             * purposeCode, take their constructor defaults.
             */
            fun create(
                amount: MoneyDto? = null,
                message: String? = null,
                fromAccountFactory: PaymentAccountDto.Factory.() -> PaymentAccountDto? = { null },
                toAccountFactory: PaymentAccountDto.Factory.() -> PaymentAccountDto? = { null },
                recipient: RecipientDto? = null,
                cid: String? = null,
                recurrence: AgreementFrequency? = null,
                recurrenceEnabled: Boolean? = false,
                executionType: PaymentExecutionType = PaymentExecutionType.NORMAL,
                date: LocalDate? = null,
                stopDate: LocalDate? = null,
                invoiceReference: String? = null,
                noteToSelf: String? = null,
                paymentNotification: Boolean = false,
                state: String? = null,
                onBehalfOf: String? = null,
                receiptInfo: ReceiptInfo? = null,
                avtalegiroMonthlyLimit: MoneyDto? = null,
            ): DataState {
                // Each factory lambda is invoked exactly once, with the PaymentAccountDto.Factory
                // object as its receiver.
                return DataState(
                    amount = amount,
                    message = message,
                    fromAccount = fromAccountFactory(PaymentAccountDto.Factory),
                    toAccount = toAccountFactory(PaymentAccountDto.Factory),
                    recipient = recipient,
                    cid = cid,
                    recurrence = recurrence,
                    recurrenceEnabled = recurrenceEnabled,
                    executionType = executionType,
                    date = date,
                    stopDate = stopDate,
                    invoiceReference = invoiceReference,
                    noteToSelf = noteToSelf,
                    paymentNotification = paymentNotification,
                    state = state,
                    onBehalfOf = onBehalfOf,
                    receiptInfo = receiptInfo,
                    avtalegiroMonthlyLimit = avtalegiroMonthlyLimit,
                )
            }
        }

        override fun describeContents(): Int = 0

        /**
         * The order of writes here is the contract with Creator.createFromParcel below, and adding
         * or moving a field needs the same change there.
         */
        override fun writeToParcel(
            parcel: Parcel,
            flags: Int,
        ) {
            // writeParcelable stores the class name along with the value and handles null itself,
            // so the reader only needs a class loader to rebuild the MoneyDto.
            parcel.writeParcelable(amount, flags)
            parcel.writeString(message)
            // PaymentAccountDto is written inline after a presence flag, with no class name, and
            // the reader rebuilds it through PaymentAccountDto.CREATOR.
            if (fromAccount == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                fromAccount.writeToParcel(parcel, flags)
            }
            if (toAccount == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                toAccount.writeToParcel(parcel, flags)
            }
            if (recipient == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                recipient.writeToParcel(parcel, flags)
            }
            parcel.writeString(cid)
            if (recurrence == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeString(recurrence.name)
            }
            // The three states use up to two ints: null writes 0, true writes 1 then 1, and false
            // writes 1 then 0.
            if (recurrenceEnabled == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (recurrenceEnabled) 1 else 0)
            }
            // executionType cannot be null, so it is written with no presence flag, and the reader
            // always consumes one string for it.
            parcel.writeString(executionType.name)
            // LocalDate goes through Java serialization; writeSerializable accepts null, and the
            // reader casts the result back to LocalDate?.
            parcel.writeSerializable(date)
            parcel.writeSerializable(stopDate)
            if (documentType == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeString(documentType.name)
            }
            parcel.writeString(invoiceReference)
            parcel.writeString(noteToSelf)
            // A non-null Boolean is stored as a single int, 1 or 0, and read back as true for any
            // non-zero value.
            parcel.writeInt(if (paymentNotification) 1 else 0)
            parcel.writeString(state)
            parcel.writeString(onBehalfOf)
            if (receiptInfo == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeString(receiptInfo.name)
            }
            // This is the last value in the DataState section. The next bytes belong to Metadata,
            // so the reader's final read must consume exactly this.
            parcel.writeParcelable(avtalegiroMonthlyLimit, flags)
        }

        /**
         * Each readInt that sits before a nested object or enum consumes that value's presence
         * flag. The constructor's named arguments are evaluated in the order written, which
         * reproduces the writing order.
         */
        class Creator : Parcelable.Creator<DataState> {
            override fun createFromParcel(source: Parcel): DataState {
                return DataState(
                    amount = source.readParcelable(DataState::class.java.classLoader),
                    message = source.readString(),
                    fromAccount =
                        if (source.readInt() == 0) {
                            null
                        } else {
                            PaymentAccountDto.CREATOR.createFromParcel(source)
                        },
                    toAccount =
                        if (source.readInt() == 0) {
                            null
                        } else {
                            PaymentAccountDto.CREATOR.createFromParcel(source)
                        },
                    recipient =
                        if (source.readInt() == 0) {
                            null
                        } else {
                            RecipientDto.CREATOR.createFromParcel(
                                source,
                            )
                        },
                    cid = source.readString(),
                    recurrence =
                        if (source.readInt() == 0) {
                            null
                        } else {
                            // readString returns String?, and toString turns a null into the text
                            // "null", which valueOf rejects with IllegalArgumentException instead
                            // of a NullPointerException.
                            AgreementFrequency.valueOf(
                                source.readString().toString(),
                            )
                        },
                    recurrenceEnabled = if (source.readInt() == 0) null else source.readInt() != 0,
                    executionType = PaymentExecutionType.valueOf(source.readString().toString()),
                    date = source.readSerializable() as LocalDate?,
                    stopDate = source.readSerializable() as LocalDate?,
                    documentType =
                        if (source.readInt() == 0) {
                            null
                        } else {
                            DocumentType.valueOf(
                                source.readString().toString(),
                            )
                        },
                    invoiceReference = source.readString(),
                    noteToSelf = source.readString(),
                    paymentNotification = source.readInt() != 0,
                    state = source.readString(),
                    onBehalfOf = source.readString(),
                    receiptInfo =
                        if (source.readInt() == 0) {
                            null
                        } else {
                            ReceiptInfo.valueOf(
                                source.readString().toString(),
                            )
                        },
                    avtalegiroMonthlyLimit = source.readParcelable(DataState::class.java.classLoader),
                )
            }

            /**
             * Returns an array of nulls of the requested size, which Android fills when it
             * unparcels arrays.
             */
            override fun newArray(size: Int): Array<DataState?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * checkLogicalDuplicate is a var that defaults to true. It can be changed on a shared instance
     * without copying, and it still counts in equals and hashCode.
     */
    data class Metadata(
        val ready: Boolean = false,
        val pendingPaymentDetails: PendingPaymentDto? = null,
        val objectId: String? = null,
        val einvoiceId: String? = null,
        val customerId: String? = null,
        val customerName: String? = null,
        val invoiceObjectId: String? = null,
        val invoiceAgreementProvider: InvoiceAgreementProviderDto? = null,
        val invoiceProposal: InvoiceProposalDto? = null,
        val avtalegiroProposalId: Long? = null,
        val avtalegiroDetails: DirectDebitDetailsDto? = null,
        val standingOrderDto: StandingOrderDto? = null,
        val paymentStatus: PaymentStatus? = null,
        val paymentActions: PaymentActions? = null,
        var checkLogicalDuplicate: Boolean = true,
        val originalPendingPaymentDate: LocalDate? = null,
        val instantPaymentFee: InstantPayFee? = null,
        val paymentId: String? = null,
        val quasaLioPayment: Boolean = false,
        val quasaLioDocId: String? = null,
        val ignorePaymentLimit: Boolean = false,
        val consentWithDetailDto: ConsentWithDetailDto? = null,
        // Set by PaymentFlowViewModel (setPaymentNote, a consent's creditor, a bill); not parcelled.
        val toAccountName: String? = null,
        val avtaleGiroAccountNumber: String? = null,
        val accountNumber: String? = null,
        val bankTransferCode: String? = null,
        // An external provider's payment opened for authorisation and not yet checked (PaymentFlowFragment); not parcelled.
        val externalPaymentId: String? = null,
        val externalPaymentPending: Boolean = false,
        // A new payment being turned into a standing order (PaymentOverviewFragment); not parcelled.
        val isInitiateStandingOrderProcess: Boolean = false,
    ) : Parcelable {
        /** An existing pending payment is being edited (PaymentOverviewFragment). */
        val isEditPendingPaymentProcess: Boolean get() = pendingPaymentDetails != null

        override fun describeContents(): Int = 0

        /**
         * The presence flags here use the same encoding as DataState, 1 for present and 0 for
         * absent, even though the branches are written in the other order.
         */
        override fun writeToParcel(
            parcel: Parcel,
            flags: Int,
        ) {
            parcel.writeInt(if (ready) 1 else 0)
            // pendingPaymentDetails goes through writeParcelable, which carries its class name,
            // unlike the inline objects after it. isEditPendingPaymentProcess is derived from this
            // field, so it comes back true after restoring whenever these details were present.
            parcel.writeParcelable(pendingPaymentDetails, flags)

            parcel.writeString(objectId)
            parcel.writeString(einvoiceId)
            parcel.writeString(customerId)
            parcel.writeString(customerName)

            parcel.writeString(invoiceObjectId)
            if (invoiceAgreementProvider != null) {
                parcel.writeInt(1)
                invoiceAgreementProvider.writeToParcel(parcel, flags)
            } else {
                parcel.writeInt(0)
            }
            if (invoiceProposal != null) {
                parcel.writeInt(1)
                invoiceProposal.writeToParcel(parcel, flags)
            } else {
                parcel.writeInt(0)
            }
            // A present Long is written as the flag 1 followed by writeLong, and an absent one as
            // a lone 0.
            if (avtalegiroProposalId != null) {
                parcel.writeInt(1)
                parcel.writeLong(avtalegiroProposalId)
            } else {
                parcel.writeInt(0)
            }
            if (avtalegiroDetails != null) {
                parcel.writeInt(1)
                avtalegiroDetails.writeToParcel(parcel, flags)
            } else {
                parcel.writeInt(0)
            }
            if (standingOrderDto != null) {
                parcel.writeInt(1)
                standingOrderDto.writeToParcel(parcel, flags)
            } else {
                parcel.writeInt(0)
            }
            if (paymentStatus != null) {
                parcel.writeInt(1)
                parcel.writeString(paymentStatus.name)
            } else {
                parcel.writeInt(0)
            }
            if (paymentActions != null) {
                parcel.writeInt(1)
                paymentActions.writeToParcel(parcel, flags)
            } else {
                parcel.writeInt(0)
            }
            // The current value is written, so a change made through the var after construction
            // survives a save and restore.
            parcel.writeInt(if (checkLogicalDuplicate) 1 else 0)
            parcel.writeSerializable(originalPendingPaymentDate)
            if (instantPaymentFee != null) {
                parcel.writeInt(1)
                instantPaymentFee.writeToParcel(parcel, flags)
            } else {
                parcel.writeInt(0)
            }
            parcel.writeString(paymentId)
            parcel.writeInt(if (quasaLioPayment) 1 else 0)
            parcel.writeString(quasaLioDocId)
            parcel.writeInt(if (ignorePaymentLimit) 1 else 0)
            // This is the last Metadata value, and UiState's fields follow directly after it in
            // the stream.
            if (consentWithDetailDto != null) {
                parcel.writeInt(1)
                consentWithDetailDto.writeToParcel(parcel, flags)
            } else {
                parcel.writeInt(0)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Metadata> = Creator()
        }

        /**
         * Mirrors Metadata.writeToParcel read for read. Any field it does not read, such as
         * externalPaymentId, comes back with its constructor default.
         */
        class Creator : Parcelable.Creator<Metadata> {
            override fun createFromParcel(source: Parcel): Metadata {
                return Metadata(
                    ready = source.readInt() != 0,
                    pendingPaymentDetails = source.readParcelable(Metadata::class.java.classLoader),
                    objectId = source.readString(),
                    einvoiceId = source.readString(),
                    customerId = source.readString(),
                    customerName = source.readString(),
                    invoiceObjectId = source.readString(),
                    invoiceAgreementProvider =
                        if (source.readInt() == 0) {
                            null
                        } else {
                            InvoiceAgreementProviderDto.CREATOR.createFromParcel(
                                source,
                            )
                        },
                    invoiceProposal =
                        if (source.readInt() == 0) {
                            null
                        } else {
                            InvoiceProposalDto.CREATOR.createFromParcel(source)
                        },
                    avtalegiroProposalId = if (source.readInt() == 0) null else source.readLong(),
                    avtalegiroDetails =
                        if (source.readInt() == 0) {
                            null
                        } else {
                            DirectDebitDetailsDto.CREATOR.createFromParcel(
                                source,
                            )
                        },
                    standingOrderDto =
                        if (source.readInt() == 0) {
                            null
                        } else {
                            StandingOrderDto.CREATOR.createFromParcel(
                                source,
                            )
                        },
                    paymentStatus =
                        if (source.readInt() == 0) {
                            null
                        } else {
                            PaymentStatus.valueOf(
                                source.readString().toString(),
                            )
                        },
                    paymentActions =
                        if (source.readInt() == 0) {
                            null
                        } else {
                            PaymentActions.CREATOR.createFromParcel(
                                source,
                            )
                        },
                    checkLogicalDuplicate = source.readInt() != 0,
                    originalPendingPaymentDate = source.readSerializable() as LocalDate?,
                    instantPaymentFee =
                        if (source.readInt() == 0) {
                            null
                        } else {
                            InstantPayFee.CREATOR.createFromParcel(
                                source,
                            )
                        },
                    paymentId = source.readString(),
                    quasaLioPayment = source.readInt() != 0,
                    quasaLioDocId = source.readString(),
                    ignorePaymentLimit = source.readInt() != 0,
                    consentWithDetailDto =
                        if (source.readInt() == 0) {
                            null
                        } else {
                            ConsentWithDetailDto.CREATOR.createFromParcel(
                                source,
                            )
                        },
                )
            }

            override fun newArray(size: Int): Array<Metadata?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * showQuasaLioPaymentWarning defaults to true, unlike the other flags, so a freshly built
     * UiState shows that warning.
     */
    data class UiState(
        /**
         * Determines whether warning messages should be shown to user.
         */
        val showValidationWarnings: Boolean = false,
        val showQuasaLioPaymentWarning: Boolean = true,
        val isFetchingInstantPayFee: Boolean = false,
        var updateStatusMessageResourceId: Int? = null,
        // Set by PaymentFlowViewModel (setSubmitting, setScanStarted); not parcelled.
        val isSubmitting: Boolean = false,
        val isScanStarted: Boolean = false,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * Writes the three flags as ints, then the optional status message id behind a presence
         * flag. isSubmitting and isScanStarted are not written, so on restore they come back
         * false.
         */
        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            dest.writeInt(if (showValidationWarnings) 1 else 0)
            dest.writeInt(if (showQuasaLioPaymentWarning) 1 else 0)
            dest.writeInt(if (isFetchingInstantPayFee) 1 else 0)
            // updateStatusMessageResourceId is a var, and Kotlin will not smart-cast a mutable
            // property after the null check, so the non-null assertion below is needed. For
            // example, an id present writes 1 then the id, and null writes just 0.
            if (updateStatusMessageResourceId == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(updateStatusMessageResourceId!!)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UiState> = Creator()
        }

        /**
         * Reads the four values in the order they were written, and leaves the properties that
         * were never written at their defaults.
         */
        class Creator : Parcelable.Creator<UiState> {
            override fun createFromParcel(source: Parcel): UiState {
                return UiState(
                    showValidationWarnings = source.readInt() != 0,
                    showQuasaLioPaymentWarning = source.readInt() != 0,
                    isFetchingInstantPayFee = source.readInt() != 0,
                    updateStatusMessageResourceId = if (source.readInt() == 0) null else source.readInt(),
                )
            }

            /**
             * Returns an array of nulls of the requested size, as Android expects for array
             * unparcelling.
             */
            override fun newArray(size: Int): Array<UiState?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads the type flag and name first, then passes the same Parcel to the three nested CREATORs
     * in the writing order of writeToParcel. Each nested reader leaves the Parcel positioned at
     * the next section.
     */
    class Creator : Parcelable.Creator<PaymentFlowUIState> {
        override fun createFromParcel(source: Parcel): PaymentFlowUIState {
            return PaymentFlowUIState(
                paymentType =
                    if (source.readInt() == 0) {
                        null
                    } else {
                        // The same "null" text caveat as in DataState applies: a missing name
                        // makes valueOf throw IllegalArgumentException.
                        PaymentType.valueOf(
                            source.readString().toString(),
                        )
                    },
                data = DataState.CREATOR.createFromParcel(source),
                metadata = Metadata.CREATOR.createFromParcel(source),
                ui = UiState.CREATOR.createFromParcel(source),
            )
        }

        /**
         * Returns an array of nulls of the requested size, as Android expects for array
         * unparcelling.
         */
        override fun newArray(size: Int): Array<PaymentFlowUIState?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * This static field is what Android uses to rebuild a PaymentFlowUIState, for example from
         * a Bundle or when it is passed through readParcelable.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentFlowUIState> = Creator()
    }
}
