/*
 * Immutable filter component for a free-text filter value, with an id, a visibility flag and a
 * sort order, giving value-based equality and a flat Parcelable form. Only id and sortOrder have
 * getters. Here, currentValue and isVisible are reachable only through equals, hashCode, toString
 * and parceling.
 */
package no.mivarex.minbank.features.filter.view;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class TextFilterViewComponent extends BaseFilterViewComponent {
    public static final Parcelable.Creator<TextFilterViewComponent> CREATOR = new Creator();
    public static final int STABLE;
    private final String id;
    private final String currentValue;
    private final boolean isVisible;
    private final int sortOrder;

    static {
        STABLE = 8;
    }

    public TextFilterViewComponent(String id, String currentValue, boolean isVisible, int sortOrder) {
        super();
        // Both strings must be non-null; sortOrder can be any int.
        Intrinsics.checkNotNullParameter(id, StringLookup.a(13238));
        Intrinsics.checkNotNullParameter(currentValue, "currentValue");
        this.id = id;
        this.currentValue = currentValue;
        this.isVisible = isVisible;
        this.sortOrder = sortOrder;
    }

    @Override
    public int getSortOrder() {
        return sortOrder;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextFilterViewComponent)) {
            return false;
        }
        TextFilterViewComponent component = (TextFilterViewComponent) other;
        if (!Intrinsics.areEqual(id, component.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(currentValue, component.currentValue)) {
            return false;
        }
        // Booleans are compared directly, since they cannot be null.
        if (isVisible != component.isVisible) {
            return false;
        }
        return sortOrder == component.sortOrder;
    }

    @Override
    public int hashCode() {
        int result = (id.hashCode() * 31 + currentValue.hashCode()) * 31;
        // The flag adds 1 or 0 before the final multiply. Example: id "a" (97), currentValue "b"
        // (98), visible, sortOrder 2 give ((97*31+98)*31+1)*31+2 = 2983938.
        int visible = isVisible ? 1 : 0;
        return (result + visible) * 31 + Integer.hashCode(sortOrder);
    }

    @Override
    public String toString() {
        return "TextFilterViewComponent(id=" + id + ", currentValue=" + currentValue + ", isVisible=" + isVisible
                + ", sortOrder=" + sortOrder + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(id);
        out.writeString(currentValue);
        // The boolean travels as an int, 1 for true and 0 for false.
        out.writeInt(isVisible ? 1 : 0);
        out.writeInt(sortOrder);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final TextFilterViewComponent createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, StringLookup.a(8681));
            // Java evaluates arguments left to right, so the reads follow the write order: id,
            // currentValue, flag, sortOrder. Any non-zero flag reads as true, and a null string
            // fails the constructor's checks.
            return new TextFilterViewComponent(parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readInt());
        }

        @Override
        public final TextFilterViewComponent[] newArray(int size) {
            return new TextFilterViewComponent[size];
        }
    }
}
