/*
 * Models the "All" entry of a filter group as a selectable item that can be written to and read
 * from an Android Parcel. When applied while selected, it removes every existing state for its
 * group and adds a multi-select group holding only the id "All". When applied while deselected, it
 * removes "All" from that group through SelectionStates. Its id is a constant, so every instance
 * for one group targets the same entry.
 */
package filter;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

import kotlin.collections.CollectionsKt;

public final class AllSelection implements SelectionItem {

    /**
     * Rebuilds instances from a Parcel, reading in the order writeToParcel writes: selected flag
     * as an int, then group id, then title.
     */
    public static final Creator<AllSelection> CREATOR = new AllSelectionCreator();
    public static final int FLAGS = 8;
    private final boolean isSelected;
    private final String groupId;
    private final String title;

    public static final class AllSelectionCreator implements Creator<AllSelection> {
        @Override
        public final AllSelection createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, StringLookup.get(2397));
            // Any nonzero int counts as selected; writeToParcel writes 1 or 0.
            boolean isSelected = parcel.readInt() != 0;
            String groupId = parcel.readString();
            String title = parcel.readString();
            return new AllSelection(isSelected, groupId, title);
        }

        @Override
        public final AllSelection[] newArray(int size) {
            return new AllSelection[size];
        }
    }

    public AllSelection(boolean isSelected, String groupId, String title) {
        Intrinsics.checkNotNullParameter(groupId, StringLookup.get(9671));
        Intrinsics.checkNotNullParameter(title, "title");
        this.isSelected = isSelected;
        this.groupId = groupId;
        this.title = title;
    }

    @Override
    public final String getTitle() {
        return this.title;
    }

    @Override
    public final String getId() {
        // The same constant id for every instance; MultiSelection removes this id from the group
        // before adding its own.
        return "All";
    }

    public String getGroupId() {
        return this.groupId;
    }

    public final FilterSelectionState apply(FilterSelectionState filterSelectionState) {
        Intrinsics.checkNotNullParameter(filterSelectionState, "state");
        if (!this.isSelected) {
            return removeFrom(filterSelectionState);
        }
        // Keeps every group whose id differs, then appends a new group holding only "All". For
        // example, groups [G1:[a,b], G2:[c]] with groupId G1 become [G2:[c], G1:[All]], so the
        // edited group moves to the end.
        Collection<GroupState> collection = new ArrayList<>();
        for (Object obj : filterSelectionState.getSelectedFilters()) {
            if (!Intrinsics.areEqual(((GroupState) obj).getGroupId(), getGroupId())) {
                collection.add((GroupState) obj);
            }
        }
        return filterSelectionState.copy(CollectionsKt.plus(collection, CollectionsKt.listOf(new MultiSelectGroupState(getGroupId(), CollectionsKt.listOf(getId())))));
    }

    @Override
    public final FilterSelectionState removeFrom(FilterSelectionState filterSelectionState) {
        Intrinsics.checkNotNullParameter(filterSelectionState, "state");
        // Goes through removeItem, which casts the stored group to MultiSelectGroupState and drops
        // the group once no id remains.
        return SelectionStates.removeItem(getGroupId(), getId(), filterSelectionState);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(this.isSelected ? 1 : 0);
        parcel.writeString(getGroupId());
        parcel.writeString(this.title);
    }

    @Override
    public String toString() {
        return "MultiAllSelection(isSelected=" + this.isSelected + ", groupId=" + this.groupId + ", title=" + this.title + ')';
    }

    @Override
    public int hashCode() {
        // The selected flag adds 1 or 0 before groupId and title are mixed in with factor 31, over
        // the same fields equals compares.
        return ((((this.isSelected ? 1 : 0) * 31) + this.groupId.hashCode()) * 31) + this.title.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AllSelection)) {
            return false;
        }
        AllSelection allSelection = (AllSelection) other;
        if (this.isSelected != allSelection.isSelected) {
            return false;
        }
        if (!Intrinsics.areEqual(this.groupId, allSelection.groupId)) {
            return false;
        }
        return Intrinsics.areEqual(this.title, allSelection.title);
    }
}
