/*
 * Parcelable payload for a forwarded e-invoice push: a Meta plus a title and a body, all required,
 * with the type fixed to EINVOICE_FORWARD by the superclass constructor. writeToParcel and the
 * nested creator share one field order, Meta then title then body, and equality and hashing use
 * those three fields only.
 */
package app.push;

import android.os.Parcel;
import android.os.Parcelable;

import no.mivarex.minbank.business.fcm.models.PushType;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

/**
 * Push payload for a forwarded e-invoice
 */
public final class InvoiceForwardPushResponse extends PushResponse {
    public static final Parcelable.Creator<InvoiceForwardPushResponse> CREATOR = new InvoiceForwardPushResponseCreator();
    private final String body;
    private final Meta meta;
    private final String title;

    public InvoiceForwardPushResponse(Meta meta, String title, String body) {
        // The type is supplied here, not by callers, so every instance of this class stores
        // EINVOICE_FORWARD.
        super(PushType.EINVOICE_FORWARD);
        Intrinsics.checkNotNullParameter(meta, StringLookup.lookup(14213));
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(body, "body");
        this.meta = meta;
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
        if (!(other instanceof InvoiceForwardPushResponse) || !Intrinsics.areEqual(this.meta, ((InvoiceForwardPushResponse) other).meta) || !Intrinsics.areEqual(this.title, ((InvoiceForwardPushResponse) other).title) || !Intrinsics.areEqual(this.body, ((InvoiceForwardPushResponse) other).body)) {
            return false;
        }
        return true;
    }

    public final String getTitle() {
        return this.title;
    }

    public int hashCode() {
        // With field hashes m, t and b the result is (m*31+t)*31+b, consistent with equals
        // comparing the same three fields.
        return (((this.meta.hashCode() * 31) + this.title.hashCode()) * 31) + this.body.hashCode();
    }

    public String toString() {
        return "InvoiceForwardPushResponse(meta=" + this.meta + ", title=" + this.title + ", body=" + this.body + ')';
    }

    /**
     * There is no superclass call, so the push type name is not written. Meta's own writer runs
     * first and must stay first, because the creator reads Meta first.
     */
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        this.meta.writeToParcel(out, flags);
        out.writeString(this.title);
        out.writeString(this.body);
    }

    /**
     * Reads an InvoiceForwardPushResponse object from a parcel
     */
    public static final class InvoiceForwardPushResponseCreator implements Parcelable.Creator<InvoiceForwardPushResponse> {
        @Override
        public final InvoiceForwardPushResponse createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, StringLookup.lookup(6078));
            // Meta.CREATOR consumes Meta's fields, then the two readString calls take title and
            // body in argument order.
            return new InvoiceForwardPushResponse(Meta.CREATOR.createFromParcel(in), in.readString(), in.readString());
        }

        @Override
        public final InvoiceForwardPushResponse[] newArray(int size) {
            return new InvoiceForwardPushResponse[size];
        }
    }
}
