/*
 * Carries a received-payment push notification as an immutable Parcelable value: payment metadata,
 * an amount, account and provider identifiers, and display text. The constructor requires every
 * field except beneficiaryName and cid to be non-null. equals, hashCode and toString cover all
 * thirteen fields, and writeToParcel and the Creator must keep one shared field order.
 */
package app.push;

import android.os.Parcel;
import android.os.Parcelable;

import no.mivarex.minbank.business.fcm.models.PushType;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class PaymentReceivePushResponse extends PushResponse {
    /**
     * Android rebuilds instances from a Parcel through this static CREATOR.
     */
    public static final Parcelable.Creator<PaymentReceivePushResponse> CREATOR = new Creator();

    /**
     * meta and amount are nested parcelables, written through their own writeToParcel and read
     * back by their own CREATOR.
     */
    private final Meta meta;
    private final AmountData amount;
    private final String paymentId;
    private final String requestedExecutionDate;
    private final String debitAccountNumber;
    private final String creditAccountNumber;
    private final String accountIdentifier;
    private final String providerId;
    private final String providerType;
    /**
     * beneficiaryName and cid are the only optional fields; the constructor checks every other
     * reference for null.
     */
    private final String beneficiaryName;
    private final String cid;
    private final String title;
    private final String body;

    public PaymentReceivePushResponse(
            Meta meta, AmountData amount, String paymentId,
            String requestedExecutionDate,
            String debitAccountNumber, String creditAccountNumber,
            String accountIdentifier, String providerId, String providerType,
            String beneficiaryName, String cid, String title, String body
    ) {
        super(PushType.PAYMENT_RECEIVE);
        // Each check throws on null before any field is assigned, so an instance never holds null
        // in a required field.
        Intrinsics.checkNotNullParameter(meta, StringLookup.get(14184));
        Intrinsics.checkNotNullParameter(amount, "amount");
        Intrinsics.checkNotNullParameter(paymentId, "paymentId");
        Intrinsics.checkNotNullParameter(requestedExecutionDate, "requestedExecutionDate");
        Intrinsics.checkNotNullParameter(debitAccountNumber, "debitAccountNumber");
        Intrinsics.checkNotNullParameter(creditAccountNumber, "creditAccountNumber");
        Intrinsics.checkNotNullParameter(accountIdentifier, "accountIdentifier");
        Intrinsics.checkNotNullParameter(providerId, "providerId");
        Intrinsics.checkNotNullParameter(providerType, "providerType");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(body, "body");

        this.meta = meta;
        this.amount = amount;
        this.paymentId = paymentId;
        this.requestedExecutionDate = requestedExecutionDate;
        this.debitAccountNumber = debitAccountNumber;
        this.creditAccountNumber = creditAccountNumber;
        this.accountIdentifier = accountIdentifier;
        this.providerId = providerId;
        this.providerType = providerType;
        this.beneficiaryName = beneficiaryName;
        this.cid = cid;
        this.title = title;
        this.body = body;
    }

    public final String getCreditAccountNumber() {
        return this.creditAccountNumber;
    }

    public final String getAccountIdentifier() {
        return this.accountIdentifier;
    }

    public final String getBody() {
        return this.body;
    }

    public final Meta getMeta() {
        return this.meta;
    }

    public final String getProviderType() {
        return this.providerType;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PaymentReceivePushResponse)) return false;

        PaymentReceivePushResponse that = (PaymentReceivePushResponse) other;
        // Each comparison is null-safe, so two null beneficiaryName or cid values count as equal.
        if (!Intrinsics.areEqual(this.meta, that.meta)) return false;
        if (!Intrinsics.areEqual(this.amount, that.amount)) return false;
        if (!Intrinsics.areEqual(this.paymentId, that.paymentId)) return false;
        if (!Intrinsics.areEqual(this.requestedExecutionDate, that.requestedExecutionDate)) return false;
        if (!Intrinsics.areEqual(this.debitAccountNumber, that.debitAccountNumber)) return false;
        if (!Intrinsics.areEqual(this.creditAccountNumber, that.creditAccountNumber)) return false;
        if (!Intrinsics.areEqual(this.accountIdentifier, that.accountIdentifier)) return false;
        if (!Intrinsics.areEqual(this.providerId, that.providerId)) return false;
        if (!Intrinsics.areEqual(this.providerType, that.providerType)) return false;
        if (!Intrinsics.areEqual(this.beneficiaryName, that.beneficiaryName)) return false;
        if (!Intrinsics.areEqual(this.cid, that.cid)) return false;
        if (!Intrinsics.areEqual(this.title, that.title)) return false;
        if (!Intrinsics.areEqual(this.body, that.body)) return false;

        return true;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public int hashCode() {
        // Required fields are hashed directly because the constructor rules out null; only
        // beneficiaryName and cid need the null-to-0 guard.
        int result = this.meta.hashCode();
        result = 31 * result + this.amount.hashCode();
        result = 31 * result + this.paymentId.hashCode();
        result = 31 * result + this.requestedExecutionDate.hashCode();
        result = 31 * result + this.debitAccountNumber.hashCode();
        result = 31 * result + this.creditAccountNumber.hashCode();
        result = 31 * result + this.accountIdentifier.hashCode();
        result = 31 * result + this.providerId.hashCode();
        result = 31 * result + this.providerType.hashCode();
        result = 31 * result + (this.beneficiaryName == null ? 0 : this.beneficiaryName.hashCode());
        result = 31 * result + (this.cid == null ? 0 : this.cid.hashCode());
        result = 31 * result + this.title.hashCode();
        result = 31 * result + this.body.hashCode();
        return result;
    }

    @Override
    public String toString() {
        Meta meta = this.meta;
        AmountData amountData = this.amount;
        String paymentId = this.paymentId;
        String requestedExecutionDate = this.requestedExecutionDate;
        String debitAccountNumber = this.debitAccountNumber;
        String creditAccountNumber = this.creditAccountNumber;
        String accountIdentifier = this.accountIdentifier;
        String providerId = this.providerId;
        String providerType = this.providerType;
        String beneficiaryName = this.beneficiaryName;
        String cid = this.cid;
        String title = this.title;
        String body = this.body;

        return "PaymentReceivePushResponse(meta=" + meta + ", amount=" + amountData + ", paymentId=" + paymentId + ", requestedExecutionDate=" + requestedExecutionDate + ", debitAccountNumber=" + debitAccountNumber + ", creditAccountNumber=" + creditAccountNumber + ", accountIdentifier=" + accountIdentifier + ", providerId=" + providerId + ", providerType=" + providerType + ", beneficiaryName=" + beneficiaryName + ", cid=" + cid + ", title=" + title + ", body=" + body + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");

        // This order is the parcel layout: meta, then amount, then eleven strings from paymentId
        // to body. createFromParcel reads in the same order, so adding or moving a field on only
        // one side shifts every later value.
        this.meta.writeToParcel(out, flags);
        this.amount.writeToParcel(out, flags);
        out.writeString(this.paymentId);
        out.writeString(this.requestedExecutionDate);
        out.writeString(this.debitAccountNumber);
        out.writeString(this.creditAccountNumber);
        out.writeString(this.accountIdentifier);
        out.writeString(this.providerId);
        out.writeString(this.providerType);
        // writeString accepts null, so the optional beneficiaryName and cid round-trip as null.
        out.writeString(this.beneficiaryName);
        out.writeString(this.cid);
        out.writeString(this.title);
        out.writeString(this.body);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final PaymentReceivePushResponse createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, StringLookup.get(11259));

            // The nested objects come first and are consumed by their own creators, which leaves
            // the parcel positioned at paymentId.
            Meta meta = Meta.CREATOR.createFromParcel(parcel);
            AmountData amountData = AmountData.CREATOR.createFromParcel(parcel);
            // A required string that reads back null makes the constructor's check throw, rather
            // than producing a partly empty object.
            String paymentId = parcel.readString();
            String requestedExecutionDate = parcel.readString();
            String debitAccountNumber = parcel.readString();
            String creditAccountNumber = parcel.readString();
            String accountIdentifier = parcel.readString();
            String providerId = parcel.readString();
            String providerType = parcel.readString();
            String beneficiaryName = parcel.readString();
            String cid = parcel.readString();
            String title = parcel.readString();
            String body = parcel.readString();

            // The arguments follow the constructor's parameter order, which matches the read order
            // above.
            return new PaymentReceivePushResponse(meta, amountData, paymentId,
                    requestedExecutionDate, debitAccountNumber, creditAccountNumber,
                    accountIdentifier, providerId, providerType, beneficiaryName, cid,
                    title, body
            );
        }

        @Override
        public final PaymentReceivePushResponse[] newArray(int size) {
            // Part of the Parcelable.Creator contract; the returned array's slots start as null.
            return new PaymentReceivePushResponse[size];
        }
    }
}
