/*
 * Parcelable payload for a new e-invoice push, typed NEW_EINVOICE through the superclass
 * constructor. It holds a Meta, an AmountData and nine strings, four of which may be null, and it
 * exposes a getter for each of its eleven fields. writeToParcel and the nested creator keep one
 * field order. equals, hashCode and toString cover all eleven fields and none from the superclass.
 */
package app.push;

import android.os.Parcel;

import no.mivarex.minbank.business.fcm.models.PushType;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

/**
 * Payload for a new e-invoice. invoiceReference, correlationId, creditAccountNumber and
 * proposedDebitAccountNumber are not passed to Intrinsics.checkNotNullParameter and may be null.
 */
public final class InvoicePushResponse extends PushResponse {
    public static final Creator<InvoicePushResponse> CREATOR = new InvoicePushResponseCreator();

    private final AmountData amount;
    private final String body;
    private final String correlationId;
    private final String creditAccountNumber;
    private final String invoiceReference;
    private final String invoiceType;
    private final Meta meta;
    private final String proposedDebitAccountNumber;
    private final String providerName;
    private final String requestedExecutionDate;
    private final String title;

    public InvoicePushResponse(Meta meta, AmountData amount, String requestedExecutionDate,
                               String invoiceReference, String invoiceType, String providerName, String correlationId,
                               String creditAccountNumber, String proposedDebitAccountNumber, String title,
                               String body) {
        // Every instance gets NEW_EINVOICE. Only the seven parameters checked below are required;
        // the others are stored as given, null included.
        super(PushType.NEW_EINVOICE);
        Intrinsics.checkNotNullParameter(meta, StringLookup.lookup(14229));
        Intrinsics.checkNotNullParameter(amount, "amount");
        Intrinsics.checkNotNullParameter(requestedExecutionDate, "requestedExecutionDate");
        Intrinsics.checkNotNullParameter(invoiceType, "invoiceType");
        Intrinsics.checkNotNullParameter(providerName, "providerName");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(body, "body");
        this.meta = meta;
        this.amount = amount;
        this.requestedExecutionDate = requestedExecutionDate;
        this.invoiceReference = invoiceReference;
        this.invoiceType = invoiceType;
        this.providerName = providerName;
        this.correlationId = correlationId;
        this.creditAccountNumber = creditAccountNumber;
        this.proposedDebitAccountNumber = proposedDebitAccountNumber;
        this.title = title;
        this.body = body;
    }

    /**
     * May return null, since creditAccountNumber is not null-checked at construction.
     */
    public final String getCreditAccountNumber() {
        return this.creditAccountNumber;
    }

    /**
     * May return null, since correlationId is not null-checked at construction.
     */
    public final String getCorrelationId() {
        return this.correlationId;
    }

    public final AmountData getAmount() {
        return this.amount;
    }

    public final String getBody() {
        return this.body;
    }

    /**
     * May return null, since invoiceReference is not null-checked at construction.
     */
    public final String getInvoiceReference() {
        return this.invoiceReference;
    }

    public final String getInvoiceType() {
        return this.invoiceType;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InvoicePushResponse)) {
            return false;
        }
        // Intrinsics.areEqual handles the four nullable fields, treating two nulls as equal and a
        // null against a value as different.
        if (!Intrinsics.areEqual(this.meta, ((InvoicePushResponse) other).meta) || !Intrinsics.areEqual(this.amount, ((InvoicePushResponse) other).amount) || !Intrinsics.areEqual(this.requestedExecutionDate, ((InvoicePushResponse) other).requestedExecutionDate) || !Intrinsics.areEqual(this.invoiceReference, ((InvoicePushResponse) other).invoiceReference) || !Intrinsics.areEqual(this.invoiceType, ((InvoicePushResponse) other).invoiceType) || !Intrinsics.areEqual(this.providerName, ((InvoicePushResponse) other).providerName) || !Intrinsics.areEqual(this.correlationId, ((InvoicePushResponse) other).correlationId) || !Intrinsics.areEqual(this.creditAccountNumber, ((InvoicePushResponse) other).creditAccountNumber) || !Intrinsics.areEqual(this.proposedDebitAccountNumber, ((InvoicePushResponse) other).proposedDebitAccountNumber) || !Intrinsics.areEqual(this.title, ((InvoicePushResponse) other).title) || !Intrinsics.areEqual(this.body, ((InvoicePushResponse) other).body)) {
            return false;
        }
        return true;
    }

    public final Meta getMeta() {
        return this.meta;
    }

    /**
     * May return null, since proposedDebitAccountNumber is not null-checked at construction.
     */
    public final String getProposedDebitAccountNumber() {
        return this.proposedDebitAccountNumber;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getProviderName() {
        return this.providerName;
    }

    public int hashCode() {
        // Folds all eleven fields with multiplier 31 in constructor parameter order; this step
        // covers the three leading required fields.
        int result = (((((this.meta.hashCode() * 31) + this.amount.hashCode()) * 31) + this.requestedExecutionDate.hashCode()) * 31);
        // A null invoiceReference contributes 0, so a running value r becomes (r+0)*31.
        // invoiceType and providerName are then folded in as usual.
        result = (((((result + (this.invoiceReference == null ? 0 : this.invoiceReference.hashCode())) * 31) + this.invoiceType.hashCode()) * 31) + this.providerName.hashCode()) * 31;
        // The same null-as-0 rule applies to correlationId here and to creditAccountNumber on the
        // next line.
        result = (result + (this.correlationId == null ? 0 : this.correlationId.hashCode())) * 31;
        result = (result + (this.creditAccountNumber == null ? 0 : this.creditAccountNumber.hashCode())) * 31;
        // proposedDebitAccountNumber also counts as 0 when null. title and body close the chain,
        // and no trailing multiply follows body.
        return ((((result + (this.proposedDebitAccountNumber == null ? 0 : this.proposedDebitAccountNumber.hashCode())) * 31) + this.title.hashCode()) * 31) + this.body.hashCode();
    }

    public final String getRequestedExecutionDate() {
        return this.requestedExecutionDate;
    }

    public String toString() {
        // correlationId appears under the label cid.
        return "InvoicePushResponse(meta=" + this.meta + ", amount=" + this.amount + ", requestedExecutionDate=" + this.requestedExecutionDate + ", invoiceReference=" + this.invoiceReference + ", invoiceType=" + this.invoiceType + ", providerName=" + this.providerName + ", cid=" + this.correlationId + ", creditAccountNumber=" + this.creditAccountNumber + ", proposedDebitAccountNumber=" + this.proposedDebitAccountNumber + ", title=" + this.title + ", body=" + this.body + ')';
    }

    /**
     * There is no superclass call, so no push type name is written. After Meta and AmountData
     * write their own fields, the nine strings go out in constructor order, and writeString
     * accepts the nullable ones.
     */
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        this.meta.writeToParcel(out, flags);
        this.amount.writeToParcel(out, flags);
        out.writeString(this.requestedExecutionDate);
        out.writeString(this.invoiceReference);
        out.writeString(this.invoiceType);
        out.writeString(this.providerName);
        out.writeString(this.correlationId);
        out.writeString(this.creditAccountNumber);
        out.writeString(this.proposedDebitAccountNumber);
        out.writeString(this.title);
        out.writeString(this.body);
    }

    /**
     * Reads an InvoicePushResponse object from a parcel
     */
    public static final class InvoicePushResponseCreator implements Creator<InvoicePushResponse> {
        @Override
        public final InvoicePushResponse createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, StringLookup.lookup(14155));
            // Reads Meta, then AmountData, then nine strings, matching writeToParcel and the
            // constructor's parameter order from requestedExecutionDate to body. Nulls are
            // accepted at the four unchecked positions; a null at any checked one makes the
            // constructor throw.
            return new InvoicePushResponse(Meta.CREATOR.createFromParcel(parcel), AmountData.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final InvoicePushResponse[] newArray(int size) {
            return new InvoicePushResponse[size];
        }
    }
}
