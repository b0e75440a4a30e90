/*
 * Models one option in a multi-select group as a parcelable item. When applied as selected, it
 * removes the "All" entry from its group, appends its own id and stores the group back. When
 * applied as deselected, it removes its id. All edits go through SelectionStates, which drops a
 * group once its list is empty. So a group that held only "All" is rebuilt from an empty list
 * before the new id is added.
 */
package filter;

import android.os.Parcel;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

import kotlin.collections.CollectionsKt;

public final class MultiSelection implements SelectionItem {

    /**
     * Parcel layout is id, group id, selected flag as 1 or 0, then title; the creator reads in the
     * same order.
     */
    public static final Creator<MultiSelection> CREATOR = new MultiSelectionCreator();
    public static final int FLAGS = 8;
    private final String id;
    private final String groupId;
    private final boolean isSelected;
    private final String title;

    public static final class MultiSelectionCreator implements Creator<MultiSelection> {
        @Override
        public final MultiSelection createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, StringLookup.get(1008));
            String id = parcel.readString();
            String groupId = parcel.readString();
            boolean isSelected = parcel.readInt() != 0;
            String title = parcel.readString();
            return new MultiSelection(id, groupId, isSelected, title);
        }

        @Override
        public final MultiSelection[] newArray(int size) {
            return new MultiSelection[size];
        }
    }

    public MultiSelection(String id, String groupId, boolean isSelected, String title) {
        Intrinsics.checkNotNullParameter(id,  StringLookup.get(9592));
        Intrinsics.checkNotNullParameter(groupId,  "groupId");
        Intrinsics.checkNotNullParameter(title,  "title");
        this.id = id;
        this.groupId = groupId;
        this.isSelected = isSelected;
        this.title = title;
    }

    @Override
    public final String getTitle() {
        return this.title;
    }

    @Override
    public final String getId() {
        return this.id;
    }

    public String getGroupId() {
        return this.groupId;
    }

    public final FilterSelectionState apply(FilterSelectionState filterSelectionState) {
        Intrinsics.checkNotNullParameter(filterSelectionState, "selectionState");
        if (!this.isSelected) {
            return removeFrom(filterSelectionState);
        }

        // Removing "All" runs on a separate state used only to find the group, and the cast
        // requires that group to be a MultiSelectGroupState. The edited group is then written into
        // the original state in place of the old one. For example, a group [All] becomes empty and
        // is dropped, so the lookup returns null, a new empty group receives id a, and updateGroup
        // replaces [All] with [a].
        MultiSelectGroupState multiSelectGroupState = (MultiSelectGroupState)removeAllFrom(getGroupId(), filterSelectionState).findByGroupId(getGroupId());
        if (multiSelectGroupState == null) {
            multiSelectGroupState = new MultiSelectGroupState(getGroupId(), CollectionsKt.emptyList());
        }

        // Mask 1 keeps the group id; the new list is the old ids without "All" plus this id, so
        // [b] and id a give [b, a].
        return SelectionStates.updateGroup(filterSelectionState, MultiSelectGroupState.copyWithDefaults(multiSelectGroupState,  null, CollectionsKt.plus(multiSelectGroupState.getSelectedIds(), CollectionsKt.listOf(getId())), 1, null),  getGroupId());
    }

    @Override
    public final FilterSelectionState removeFrom(FilterSelectionState filterSelectionState) {
        Intrinsics.checkNotNullParameter(filterSelectionState,  "state");
        // Removing the last id leaves the group empty, and SelectionStates then drops it.
        return SelectionStates.removeItem(getGroupId(), getId(), filterSelectionState);
    }

    /**
     * Removes the fixed id "All", which AllSelection stores, from the named group only.
     */
    private final FilterSelectionState removeAllFrom(String str, FilterSelectionState filterSelectionState) {
        return SelectionStates.removeItem(str, "All", filterSelectionState);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel,  "out");
        parcel.writeString( this.id);
        parcel.writeString( this.groupId);
        parcel.writeInt( this.isSelected ? 1 : 0);
        parcel.writeString( this.title);
    }

    @Override
    public String toString() {
        return "MultiSelection(id=" +  this.id + ", groupId=" +  this.groupId + ", isSelected=" +  this.isSelected + ", title=" +  this.title + ')';
    }

    @Override
    public int hashCode() {
        return ((((( this.id.hashCode() * 31) +  this.groupId.hashCode()) * 31) + ( this.isSelected ? 1 : 0)) * 31) +  this.title.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MultiSelection)) {
            return false;
        }
        MultiSelection multiSelection = (MultiSelection) other;
        if (!Intrinsics.areEqual( this.id, multiSelection.id)) {
            return false;
        }
        if (!Intrinsics.areEqual( this.groupId, multiSelection.groupId)) {
            return false;
        }
        if ( this.isSelected != multiSelection.isSelected) {
            return false;
        }
        return Intrinsics.areEqual( this.title, multiSelection.title);
    }
}
