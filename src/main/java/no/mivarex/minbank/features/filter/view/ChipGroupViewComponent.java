/*
 * Immutable filter component holding an id, a list of FilterChipViewComponent chips and a sort
 * order, with value-based equality and a hand-written Parcelable form. writeToParcel and
 * Creator.createFromParcel must keep the same field order: id, chip count, each chip's own fields
 * inline, then sortOrder.
 */
package no.mivarex.minbank.features.filter.view;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class ChipGroupViewComponent extends BaseFilterViewComponent {
    public static final Parcelable.Creator<ChipGroupViewComponent> CREATOR = new Creator();
    public static final int STABLE;
    private final String componentId;
    private final List chips;
    private final int sortOrder;

    static {
        STABLE = 8;
    }

    public ChipGroupViewComponent(String componentId, List chips, int sortOrder) {
        super();
        Intrinsics.checkNotNullParameter(componentId, StringLookup.a(13033));
        Intrinsics.checkNotNullParameter(chips, "chips");
        this.componentId = componentId;
        this.chips = chips;
        this.sortOrder = sortOrder;
    }

    @Override
    public int getSortOrder() {
        return sortOrder;
    }

    public final List getChips() {
        // Returns the list given to the constructor, not a copy.
        return chips;
    }

    @Override
    public String getId() {
        return componentId;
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
        if (!(other instanceof ChipGroupViewComponent)) {
            return false;
        }
        ChipGroupViewComponent component = (ChipGroupViewComponent) other;
        if (!Intrinsics.areEqual(componentId, component.componentId)) {
            return false;
        }
        if (!Intrinsics.areEqual(chips, component.chips)) {
            return false;
        }
        return sortOrder == component.sortOrder;
    }

    @Override
    public int hashCode() {
        // Example: id "a" (hash 97), an empty chips list (hash 1) and sortOrder 2 give
        // (97*31+1)*31+2 = 93250; larger values wrap in int arithmetic.
        return (componentId.hashCode() * 31 + chips.hashCode()) * 31 + Integer.hashCode(sortOrder);
    }

    @Override
    public String toString() {
        String componentId = this.componentId;
        List chips = this.chips;
        int sortOrder = this.sortOrder;
        return "ChipGroupViewComponent(id=" + componentId + ", chips=" + chips + ", sortOrder=" + sortOrder + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(componentId);
        List chips = this.chips;
        out.writeInt(chips.size());
        // Each chip writes its fields without a class name, so every element must be a
        // FilterChipViewComponent or this cast throws ClassCastException, and the reader must use
        // that type's CREATOR.
        for (FilterChipViewComponent chip : (List<FilterChipViewComponent>) chips) {
            chip.writeToParcel(out, flags);
        }
        out.writeInt(sortOrder);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final ChipGroupViewComponent createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, StringLookup.a(3264));
            String id = parcel.readString();
            int size = parcel.readInt();
            // A negative count from a malformed parcel makes the ArrayList constructor throw
            // IllegalArgumentException; a count of zero yields an empty list.
            ArrayList chips = new ArrayList<>(size);
            for (int i = 0; i != size; i++) {
                chips.add(FilterChipViewComponent.CREATOR.createFromParcel(parcel));
            }
            int sortOrder = parcel.readInt();
            // The constructor rejects a null id, so a parcel that stored none fails here.
            return new ChipGroupViewComponent(id, chips, sortOrder);
        }

        @Override
        public final ChipGroupViewComponent[] newArray(int size) {
            // The slots start as null for the framework to fill.
            return new ChipGroupViewComponent[size];
        }
    }
}
