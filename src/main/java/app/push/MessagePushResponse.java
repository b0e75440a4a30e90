/*
 * Parcelable payload for a plain message push: a Meta plus a title and a body, all required, with
 * the type fixed to MESSAGE by the superclass constructor. writeToParcel and the nested creator
 * share one field order, Meta then title then body, and equality and hashing use those three
 * fields only.
 */
package app.push;

import android.os.Parcel;
import android.os.Parcelable;

import no.mivarex.minbank.business.fcm.models.PushType;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

/**
 * Push payload of the MESSAGE type
 */
public final class MessagePushResponse extends PushResponse {
    public static final Parcelable.Creator<MessagePushResponse> CREATOR = new MessagePushResponseCreator();
    private final String body;
    private final Meta meta;
    private final String title;

    public MessagePushResponse(Meta meta, String title, String body) {
        // The type is supplied here, not by callers, so every instance of this class stores
        // MESSAGE.
        super(PushType.MESSAGE);
        Intrinsics.checkNotNullParameter(meta, StringLookup.lookup(14152));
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
        if (!(other instanceof MessagePushResponse) || !Intrinsics.areEqual(this.meta, ((MessagePushResponse) other).meta) || !Intrinsics.areEqual(this.title, ((MessagePushResponse) other).title) || !Intrinsics.areEqual(this.body, ((MessagePushResponse) other).body)) {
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
        return "MessagePushResponse(meta=" + this.meta + ", title=" + this.title + ", body=" + this.body + ')';
    }

    /**
     * There is no superclass call, so the push type name is not written. Meta writes its
     * importance and sound first, and the creator depends on that position.
     */
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        this.meta.writeToParcel(out, flags);
        out.writeString(this.title);
        out.writeString(this.body);
    }

    /**
     * Reads a MessagePushResponse object from a parcel
     */
    public static final class MessagePushResponseCreator implements Parcelable.Creator<MessagePushResponse> {
        @Override
        public final MessagePushResponse createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, StringLookup.lookup(1241));
            // Meta.CREATOR must run first to consume Meta's fields; the two readString calls then
            // yield title and body in argument order.
            return new MessagePushResponse(Meta.CREATOR.createFromParcel(in), in.readString(), in.readString());
        }

        @Override
        public final MessagePushResponse[] newArray(int size) {
            return new MessagePushResponse[size];
        }
    }
}
