/*
 * Parcelable base for push payloads, holding a required PushType and an Integer badge count. Its
 * own writeToParcel writes only the type's enum name, and PushResponseCreator rebuilds a plain
 * PushResponse from that name, so subclass fields never pass through this pair.
 */
package app.push;

import android.os.Parcel;
import android.os.Parcelable;

import no.mivarex.minbank.business.fcm.models.PushType;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public class PushResponse implements Parcelable {
    public static final Creator<PushResponse> CREATOR = new PushResponseCreator();
    public static final int VERSION = 8;
    private Integer badgeCount;
    private final PushType pushType;

    public PushResponse(PushType pushType) {
        Intrinsics.checkNotNullParameter(pushType, StringLookup.lookup(14195));
        this.pushType = pushType;
    }

    public Integer getBadgeCount() {
        return badgeCount;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Writes the enum constant's name, which the creator turns back into a PushType with
        // PushType.valueOf.
        out.writeString(pushType.name());
    }

    /**
     * Reads a PushResponse object from a parcel
     */
    public static final class PushResponseCreator implements Creator<PushResponse> {
        @Override
        public final PushResponse createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, StringLookup.lookup(5031));
            // valueOf needs the exact constant name: an unknown name throws
            // IllegalArgumentException and a null string throws NullPointerException.
            return new PushResponse(PushType.valueOf(parcel.readString()));
        }

        @Override
        public final PushResponse[] newArray(int size) {
            return new PushResponse[size];
        }
    }
}
