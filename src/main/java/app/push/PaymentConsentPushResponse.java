/*
 * Carries a payment-consent push notification as an immutable Parcelable value: a consent id and
 * type, plus an optional title and body. Equality and hashing cover all four fields. writeToParcel
 * and the Creator must keep the same field order.
 */
package app.push;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import no.mivarex.ciam.authenticationlib.identity.core.consent.ConsentType;
import no.mivarex.minbank.business.fcm.models.PushType;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class PaymentConsentPushResponse extends PushResponse {
    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<PaymentConsentPushResponse> CREATOR = new Creator();
    public static final int VERSION = 8;

    private final String consentId;
    private final ConsentType consentType;
    private final CharSequence title;
    private final CharSequence body;

    private final int cachedHash;

    /**
     * consentId and consentType must be non-null and throw otherwise; title and body may be null.
     */
    public PaymentConsentPushResponse(String consentId, ConsentType consentType, CharSequence title, CharSequence body) {
        super(PushType.PAYMENT_CONSENT);
        Intrinsics.checkNotNullParameter(consentId, StringLookup.get(14177));
        Intrinsics.checkNotNullParameter(consentType, "consentType");
        this.consentId = consentId;
        this.consentType = consentType;
        this.title = title;
        this.body = body;

        // The consentId hash is computed once here and returned by getBadgeCount.
        this.cachedHash = consentId.hashCode();
    }

    @Override
    public Integer getBadgeCount() {
        return cachedHash;
    }

    public final CharSequence getBody() {
        return this.body;
    }

    public final String getConsentId() {
        return this.consentId;
    }

    public final ConsentType getConsentType() {
        return this.consentType;
    }

    public final CharSequence getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PaymentConsentPushResponse)) return false;

        PaymentConsentPushResponse that = (PaymentConsentPushResponse) other;

        if (!Intrinsics.areEqual(this.consentId, that.consentId)) return false;
        if (this.consentType != that.consentType) return false;
        if (!Intrinsics.areEqual(this.title, that.title)) return false;
        if (!Intrinsics.areEqual(this.body, that.body)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = this.consentId.hashCode();
        result = 31 * result + this.consentType.hashCode();
        // A null title or body contributes 0, which matches equals treating two nulls as equal.
        result = 31 * result + (this.title == null ? 0 : this.title.hashCode());
        result = 31 * result + (this.body == null ? 0 : this.body.hashCode());
        return result;
    }

    @Override
    public String toString() {
        String str = this.consentId;
        ConsentType consentType = this.consentType;
        CharSequence str1 = this.title;
        CharSequence body = this.body;

        return "PaymentConsentPushResponse(consentId=" + str + ", consentType=" + consentType + ", title=" + str1 + ", body=" + body + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");

        // The write order is consent id, type name, title, body; createFromParcel reads in exactly
        // this order, so the two must change together.
        out.writeString(this.consentId);
        out.writeString(this.consentType.name());
        // TextUtils writes the CharSequence together with its styling spans and also handles a
        // null value.
        TextUtils.writeToParcel(this.title, out, flags);
        TextUtils.writeToParcel(this.body, out, flags);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final PaymentConsentPushResponse createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, StringLookup.get(657));

            String consentId = parcel.readString();
            // Rebuilds the type from the name() string written above, so the names written and the
            // names valueOf accepts must agree.
            ConsentType consentType = ConsentType.valueOf(parcel.readString());
            // The char-sequence creator restores title and body, including null, as TextUtils
            // wrote them.
            CharSequence title = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
            CharSequence body = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);

            return new PaymentConsentPushResponse(consentId, consentType, title, body);
        }

        @Override
        public final PaymentConsentPushResponse[] newArray(int size) {
            return new PaymentConsentPushResponse[size];
        }
    }
}
