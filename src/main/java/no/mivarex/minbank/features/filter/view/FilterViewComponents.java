/*
 * Parcelable holder for a list of filter view components plus a total count, with value-based
 * equality. Unlike the group components, it writes each element with writeParcelable, which
 * records the element's class, so one list can mix component types.
 */
package no.mivarex.minbank.features.filter.view;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class FilterViewComponents implements Parcelable {
    public static final Parcelable.Creator<FilterViewComponents> CREATOR = new Creator();
    public static final int STABLE;
    private final List dynamicComponents;
    /**
     * Stored as given and never derived from dynamicComponents.size(), so the two can differ.
     */
    private final int totalCount;

    static {
        STABLE = 8;
    }

    public FilterViewComponents(List dynamicComponents, int totalCount) {
        Intrinsics.checkNotNullParameter(dynamicComponents, StringLookup.a(13096));
        this.dynamicComponents = dynamicComponents;
        this.totalCount = totalCount;
    }

    public final List getDynamicComponents() {
        // Returns the stored list itself, not a copy.
        return dynamicComponents;
    }

    public final int getTotalCount() {
        return totalCount;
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
        if (!(other instanceof FilterViewComponents)) {
            return false;
        }
        FilterViewComponents components = (FilterViewComponents) other;
        if (!Intrinsics.areEqual(dynamicComponents, components.dynamicComponents)) {
            return false;
        }
        // Lists compare element by element in order, so the same components in another order are
        // unequal.
        return totalCount == components.totalCount;
    }

    @Override
    public int hashCode() {
        // Example: an empty list (hash 1) and totalCount 5 give 1*31+5 = 36.
        return dynamicComponents.hashCode() * 31 + Integer.hashCode(totalCount);
    }

    @Override
    public String toString() {
        List dynamicComponents = this.dynamicComponents;
        int totalCount = this.totalCount;
        return "FilterViewComponents(dynamicComponents=" + dynamicComponents + ", totalCount=" + totalCount + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        List dynamicComponents = this.dynamicComponents;
        out.writeInt(dynamicComponents.size());
        for (Parcelable parcelable : (List<Parcelable>) dynamicComponents) {
            // A null element is written as a null marker and comes back as null from
            // readParcelable.
            out.writeParcelable(parcelable, flags);
        }
        out.writeInt(totalCount);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final FilterViewComponents createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, StringLookup.a(4382));
            int size = parcel.readInt();
            // A negative count makes the ArrayList constructor throw IllegalArgumentException.
            ArrayList components = new ArrayList<>(size);
            for (int i = 0; i != size; i++) {
                // Elements are recreated through the class loader of FilterViewComponents, so
                // their classes must be loadable by it. The read order mirrors writeToParcel:
                // count, then elements, then totalCount.
                components.add(parcel.readParcelable(FilterViewComponents.class.getClassLoader()));
            }
            int totalCount = parcel.readInt();
            return new FilterViewComponents(components, totalCount);
        }

        @Override
        public final FilterViewComponents[] newArray(int size) {
            return new FilterViewComponents[size];
        }
    }
}
