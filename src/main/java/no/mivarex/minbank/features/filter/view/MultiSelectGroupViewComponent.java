/*
 * Immutable filter component for a titled group of MultiSelectItemViewComponent items with an id
 * and a sort order, giving value-based equality and a Parcelable form. The parcel layout is id,
 * title, item count, each item's fields written inline, then sortOrder, and
 * Creator.createFromParcel reads it back in exactly that order. Changing either side alone
 * misaligns every field after the change.
 */
package no.mivarex.minbank.features.filter.view;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class MultiSelectGroupViewComponent extends BaseFilterViewComponent {
    public static final Parcelable.Creator<MultiSelectGroupViewComponent> CREATOR = new Creator();
    public static final int STABLE;
    private final String componentId;
    private final String title;
    private final List multiSelectItemViewComponents;
    private final int sortOrder;

    static {
        STABLE = 8;
    }

    /**
     * All three reference arguments must be non-null; sortOrder is not checked and may be any int,
     * including a negative one.
     */
    public MultiSelectGroupViewComponent(String componentId, String title, List multiSelectItemViewComponents, int sortOrder) {
        super();
        Intrinsics.checkNotNullParameter(componentId, StringLookup.a(13259));
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(multiSelectItemViewComponents, "multiSelectItemViewComponents");
        this.componentId = componentId;
        this.title = title;
        this.multiSelectItemViewComponents = multiSelectItemViewComponents;
        this.sortOrder = sortOrder;
    }

    @Override
    public int getSortOrder() {
        return sortOrder;
    }

    public final List getMultiSelectItemViewComponents() {
        // Returns the list passed to the constructor, not a copy.
        return multiSelectItemViewComponents;
    }

    @Override
    public String getId() {
        return componentId;
    }

    public final String getTitle() {
        return title;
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
        if (!(other instanceof MultiSelectGroupViewComponent)) {
            return false;
        }
        MultiSelectGroupViewComponent component = (MultiSelectGroupViewComponent) other;
        // Fields are compared in declaration order and the first mismatch returns false; lists
        // compare element by element, so reordered items make the groups unequal.
        if (!Intrinsics.areEqual(componentId, component.componentId)) {
            return false;
        }
        if (!Intrinsics.areEqual(title, component.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(multiSelectItemViewComponents, component.multiSelectItemViewComponents)) {
            return false;
        }
        return sortOrder == component.sortOrder;
    }

    @Override
    public int hashCode() {
        // Example: id "a" (97), title "b" (98), an empty item list (1) and sortOrder 0 give
        // ((97*31+98)*31+1)*31 = 2983936; overflow wraps silently.
        return ((componentId.hashCode() * 31 + title.hashCode()) * 31 + multiSelectItemViewComponents.hashCode()) * 31
                + Integer.hashCode(sortOrder);
    }

    @Override
    public String toString() {
        String componentId = this.componentId;
        String title = this.title;
        List multiSelectItemViewComponents = this.multiSelectItemViewComponents;
        int sortOrder = this.sortOrder;
        return "MultiSelectGroupViewComponent(id=" + componentId + ", title=" + title + ", multiSelectItemViewComponents="
                + multiSelectItemViewComponents + ", sortOrder=" + sortOrder + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(componentId);
        out.writeString(title);
        List items = this.multiSelectItemViewComponents;
        out.writeInt(items.size());
        // Items are written without their class name, so each element must be a
        // MultiSelectItemViewComponent or this cast throws ClassCastException.
        for (MultiSelectItemViewComponent item : (List<MultiSelectItemViewComponent>) items) {
            item.writeToParcel(out, flags);
        }
        out.writeInt(sortOrder);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final MultiSelectGroupViewComponent createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, StringLookup.a(10049));
            String id = parcel.readString();
            String title = parcel.readString();
            int size = parcel.readInt();
            // A negative count from a malformed parcel throws IllegalArgumentException here; a
            // count of zero leaves the item list empty.
            ArrayList items = new ArrayList<>(size);
            for (int i = 0; i != size; i++) {
                items.add(MultiSelectItemViewComponent.CREATOR.createFromParcel(parcel));
            }
            int sortOrder = parcel.readInt();
            // A null id or title read from the parcel is rejected by the constructor's null
            // checks.
            return new MultiSelectGroupViewComponent(id, title, items, sortOrder);
        }

        @Override
        public final MultiSelectGroupViewComponent[] newArray(int size) {
            // Returns an array of nulls for the framework to fill.
            return new MultiSelectGroupViewComponent[size];
        }
    }
}
