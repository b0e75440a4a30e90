/*
 * Parcelable payload for a failed-payment push, tagged PushType.FAILED_PAYMENT through the
 * superclass constructor. It carries a Meta, an AmountData and nine strings. writeToParcel and the
 * nested creator must keep the same field order, with Meta and AmountData each serialized by their
 * own code inline in the same parcel. Equality, hashing and toString cover the eleven fields of
 * this class but not the superclass's push type or badge count.
 */
package app.push;

import android.os.Parcel;

import no.mivarex.minbank.business.fcm.models.PushType;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

/**
 * Payload for a failed payment. beneficiaryName and correlationId are the only parameters the
 * constructor does not pass to Intrinsics.checkNotNullParameter.
 */
public final class FailedPaymentPushResponse extends PushResponse {
    public static final Creator<FailedPaymentPushResponse> CREATOR = new FailedPaymentPushResponseCreator();

    private final AmountData amount;
    private final String beneficiaryName;
    private final String body;
    private final String correlationId;
    private final String creditAccountNumber;
    private final String debitAccountNumber;
    private final String invoiceReference;
    private final Meta meta;
    private final String paymentId;
    private final String requestedExecutionDate;
    private final String title;

    public FailedPaymentPushResponse(Meta meta, AmountData amount, String paymentId, String
        requestedExecutionDate, String debitAccountNumber, String creditAccountNumber, String beneficiaryName, String correlationId, String invoiceReference, String title, String body) {
        // The push type is fixed here rather than passed in, so every instance stores
        // FAILED_PAYMENT; the argument checks below run only after super returns.
        super(PushType.FAILED_PAYMENT);
        Intrinsics.checkNotNullParameter(meta, StringLookup.lookup(14205));
        Intrinsics.checkNotNullParameter(amount, "amount");
        Intrinsics.checkNotNullParameter(paymentId, "paymentId");
        Intrinsics.checkNotNullParameter(requestedExecutionDate, "requestedExecutionDate");
        Intrinsics.checkNotNullParameter(debitAccountNumber, "debitAccountNumber");
        Intrinsics.checkNotNullParameter(creditAccountNumber, "creditAccountNumber");
        Intrinsics.checkNotNullParameter(invoiceReference, "invoiceReference");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(body, "body");
        this.meta = meta;
        this.amount = amount;
        this.paymentId = paymentId;
        this.requestedExecutionDate = requestedExecutionDate;
        this.debitAccountNumber = debitAccountNumber;
        this.creditAccountNumber = creditAccountNumber;
        this.beneficiaryName = beneficiaryName;
        this.correlationId = correlationId;
        this.invoiceReference = invoiceReference;
        this.title = title;
        this.body = body;
    }

    public final String getBody() {
        return this.body;
    }

    public final Meta getMeta() {
        return this.meta;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FailedPaymentPushResponse)) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal, so the nullable beneficiaryName and
        // correlationId compare without extra null checks.
        if (!Intrinsics.areEqual(this.meta, ((FailedPaymentPushResponse) other).meta) || !Intrinsics.areEqual(this.amount, ((FailedPaymentPushResponse) other).amount) || !Intrinsics.areEqual(this.paymentId, ((FailedPaymentPushResponse) other).paymentId) || !Intrinsics.areEqual(this.requestedExecutionDate, ((FailedPaymentPushResponse) other).requestedExecutionDate) || !Intrinsics.areEqual(this.debitAccountNumber, ((FailedPaymentPushResponse) other).debitAccountNumber) || !Intrinsics.areEqual(this.creditAccountNumber, ((FailedPaymentPushResponse) other).creditAccountNumber) || !Intrinsics.areEqual(this.beneficiaryName, ((FailedPaymentPushResponse) other).beneficiaryName) || !Intrinsics.areEqual(this.correlationId, ((FailedPaymentPushResponse) other).correlationId) || !Intrinsics.areEqual(this.invoiceReference, ((FailedPaymentPushResponse) other).invoiceReference) || !Intrinsics.areEqual(this.title, ((FailedPaymentPushResponse) other).title) || !Intrinsics.areEqual(this.body, ((FailedPaymentPushResponse) other).body)) {
            return false;
        }
        return true;
    }

    public final String getTitle() {
        return this.title;
    }

    public int hashCode() {
        // The six required fields are folded first with multiplier 31; the running result is then
        // multiplied by 31 once more before the nullable fields are added.
        int result = (((((((((this.meta.hashCode() * 31) + this.amount.hashCode()) * 31) + this.paymentId.hashCode()) * 31) + this.requestedExecutionDate.hashCode()) * 31) + this.debitAccountNumber.hashCode()) * 31 + this.creditAccountNumber.hashCode()) * 31;
        String beneficiary = this.beneficiaryName;
        // A null beneficiaryName adds 0, so a running value r becomes r*31, the same as for a
        // string whose hash is 0; correlationId below follows the same rule.
        result = (result + (beneficiary == null ? 0 : beneficiary.hashCode())) * 31;
        String correlation = this.correlationId;
        result = (result + (correlation == null ? 0 : correlation.hashCode())) * 31;
        return ((((result + this.invoiceReference.hashCode()) * 31) + this.title.hashCode()) * 31) + this.body.hashCode();
    }

    public String toString() {
        // correlationId is printed under the label cid, not under its field name.
        return "FailedPaymentPushResponse(meta=" + this.meta + ", amount=" + this.amount + ", paymentId=" + this.paymentId + ", requestedExecutionDate=" + this.requestedExecutionDate + ", debitAccountNumber=" + this.debitAccountNumber + ", creditAccountNumber=" + this.creditAccountNumber + ", beneficiaryName=" + this.beneficiaryName + ", cid=" + this.correlationId + ", invoiceReference=" + this.invoiceReference + ", title=" + this.title + ", body=" + this.body + ')';
    }

    /**
     * super.writeToParcel is not called, so no push type name is written; the type comes back from
     * the constructor on read. Meta writes its importance and then sound, AmountData writes
     * currency and then value, and the nine strings follow in constructor order.
     */
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        this.meta.writeToParcel(out, flags);
        this.amount.writeToParcel(out, flags);
        out.writeString(this.paymentId);
        out.writeString(this.requestedExecutionDate);
        out.writeString(this.debitAccountNumber);
        out.writeString(this.creditAccountNumber);
        out.writeString(this.beneficiaryName);
        out.writeString(this.correlationId);
        out.writeString(this.invoiceReference);
        out.writeString(this.title);
        out.writeString(this.body);
    }

    /**
     * Reads a FailedPaymentPushResponse object from a parcel
     */
    public static final class FailedPaymentPushResponseCreator implements Creator<FailedPaymentPushResponse> {
        @Override
        public final FailedPaymentPushResponse createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, StringLookup.lookup(14496));
            // Reads in exactly the order writeToParcel wrote: Meta, then AmountData, then nine
            // strings matching the constructor's parameters from paymentId to body. Reordering
            // either side shifts every later field. A null read for a checked parameter such as
            // paymentId makes the constructor throw, while beneficiaryName and correlationId may
            // come back null.
            return new FailedPaymentPushResponse(Meta.CREATOR.createFromParcel(parcel), AmountData.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final FailedPaymentPushResponse[] newArray(int size) {
            return new FailedPaymentPushResponse[size];
        }
    }
}
