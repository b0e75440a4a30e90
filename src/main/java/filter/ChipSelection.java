/*
 * Models one chip in a chip group as a parcelable item carrying its id, group id, selected flag
 * and title. Applying it reads the group's ChipGroupState from the filter selection state, or
 * starts from an empty one. When selected it appends its id, and when not it filters its id out.
 * It then writes the result back through SelectionStates.updateGroup. Because updateGroup drops
 * groups with no ids, removing the last chip removes the whole group.
 */
package filter;

import android.os.Parcel;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

import kotlin.collections.CollectionsKt;

public final class ChipSelection implements SelectionItem {

    /**
     * Parcel layout is id, group id, selected flag as an int, then title; createFromParcel reads
     * in that same order.
     */
    public static final Creator<ChipSelection> CREATOR = new ChipSelectionCreator();
    public static final int FLAGS = 8;
    private final String id;
    private final String groupId;
    private final boolean isSelected;
    private final String title;

    public static final class ChipSelectionCreator implements Creator<ChipSelection> {
        @Override
        public final ChipSelection createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, StringLookup.get(6213));
            String id = parcel.readString();
            String groupId = parcel.readString();
            boolean isSelected = parcel.readInt() != 0;
            String title = parcel.readString();
            return new ChipSelection(id, groupId, isSelected, title);
        }

        @Override
        public final ChipSelection[] newArray(int size) {
            return new ChipSelection[size];
        }
    }

    public ChipSelection(String id, String groupId, boolean isSelected, String title) {
        Intrinsics.checkNotNullParameter(id, StringLookup.get(9690));
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        Intrinsics.checkNotNullParameter(title, "title");
        this.id = id;
        this.groupId = groupId;
        this.isSelected = isSelected;
        this.title = title;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public String getId() {
        return this.id;
    }

    public String getGroupId() {
        return this.groupId;
    }

    /**
     * Delegates to removeFrom when this chip is not selected, so one call handles both directions.
     */
    public FilterSelectionState apply(FilterSelectionState filterSelectionState) {
        Intrinsics.checkNotNullParameter(filterSelectionState, "state");
        if (!this.isSelected) {
            return removeFrom(filterSelectionState);
        }
        // The cast requires the group stored under this id to be a ChipGroupState; any other
        // GroupState type there throws ClassCastException.
        ChipGroupState chipGroupState = (ChipGroupState) filterSelectionState.findByGroupId(getGroupId());
        if (chipGroupState == null) {
            chipGroupState = new ChipGroupState(getGroupId(), CollectionsKt.emptyList());
        }
        // Mask 1 keeps the existing group id, so only the list changes. For example, a group [x]
        // and this id y give [x, y], which replaces the old group or is appended if the group was
        // new.
        return SelectionStates.updateGroup(filterSelectionState, ChipGroupState.copyWithDefaults(chipGroupState, null, CollectionsKt.plus(chipGroupState.getSelectedIds(), CollectionsKt.listOf(getId())), 1, null), getGroupId());
    }

    @Override
    public FilterSelectionState removeFrom(FilterSelectionState filterSelectionState) {
        Intrinsics.checkNotNullParameter(filterSelectionState, "state");
        ChipGroupState chipGroupState = (ChipGroupState) filterSelectionState.findByGroupId(getGroupId());
        // With no stored group, an empty one is used instead. The filtering below then yields an
        // empty list, and updateGroup finds no group with this id to drop, so the groups stay as
        // they were.
        if (chipGroupState == null) {
            chipGroupState = new ChipGroupState(getGroupId(), CollectionsKt.emptyList());
        }
        ArrayList<String> arrayList = new ArrayList();
        // Drops every occurrence of this id. For example [x, y, y] with id y leaves [x]; an empty
        // result removes the group from the state.
        for (String str : chipGroupState.getSelectedIds()) {
            if (!Intrinsics.areEqual(str, getId())) {
                arrayList.add(str);
            }
        }
        return SelectionStates.updateGroup(filterSelectionState, ChipGroupState.copyWithDefaults(chipGroupState, null, arrayList, 1, null), getGroupId());
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.id);
        parcel.writeString(this.groupId);
        parcel.writeInt(this.isSelected ? 1 : 0);
        parcel.writeString(this.title);
    }

    @Override
    public String toString() {
        return "ChipSelection(id=" + this.id + ", groupId=" + this.groupId + ", isSelected=" + this.isSelected + ", title=" + this.title + ')';
    }

    @Override
    public int hashCode() {
        // Combines id, groupId, the selected flag as 1 or 0, and title with factor 31, over the
        // same fields equals compares.
        return (((((this.id.hashCode() * 31) + this.groupId.hashCode()) * 31) + (this.isSelected ? 1 : 0)) * 31) + this.title.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChipSelection)) {
            return false;
        }
        ChipSelection chipSelection = (ChipSelection) other;
        if (!Intrinsics.areEqual(this.id, chipSelection.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.groupId, chipSelection.groupId)) {
            return false;
        }
        if (this.isSelected != chipSelection.isSelected) {
            return false;
        }
        return Intrinsics.areEqual(this.title, chipSelection.title);
    }
}
