/*
 * Holds the ids selected in one multi-select group as a value that can be copied with a new list,
 * compared and sent through an Android Parcel. AllSelection creates one holding only "All",
 * MultiSelection appends to it, and SelectionStates.removeItem filters ids out of it. The removal
 * path casts stored groups to this type. Once its list is empty, SelectionStates drops it from the
 * selection state.
 */
package filter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class MultiSelectGroupState implements Parcelable, GroupState {

    /**
     * Reads the group id and then the string list, mirroring writeToParcel.
     */
    public static final Creator<MultiSelectGroupState> CREATOR = new MultiSelectGroupStateCreator();
    public static final int FLAGS = 8;
    private final String groupId;
    private final List<String> selectedIds;

    public static final class MultiSelectGroupStateCreator implements Creator<MultiSelectGroupState> {
        @Override
        public final MultiSelectGroupState createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, StringLookup.get(9110));
            return new MultiSelectGroupState(parcel.readString(), parcel.createStringArrayList());
        }

        @Override
        public final MultiSelectGroupState[] newArray(int size) {
            return new MultiSelectGroupState[size];
        }
    }

    public MultiSelectGroupState(String groupId, List<String> selectedIds) {
        Intrinsics.checkNotNullParameter(groupId, StringLookup.get(9662));
        Intrinsics.checkNotNullParameter(selectedIds, "selectedIds");
        this.groupId = groupId;
        this.selectedIds = selectedIds;
    }

    public final MultiSelectGroupState copy(String groupId, List<String> selectedIds) {
        Intrinsics.checkNotNullParameter(groupId,  "groupId");
        Intrinsics.checkNotNullParameter(selectedIds,  "selectedIds");
        return new MultiSelectGroupState( groupId, selectedIds);
    }

    /**
     * Bit 1 of mask keeps the current group id and bit 2 keeps the current list. The callers shown
     * pass mask 1 with a null id, so only the list is replaced.
     */
    public static MultiSelectGroupState copyWithDefaults(MultiSelectGroupState multiSelectGroupState, String groupId, List<String> selectedIds, int mask, Object objectReference) {
        if ((mask & 1) != 0) {
            groupId =  multiSelectGroupState.groupId;
        }
        if ((mask & 2) != 0) {
            selectedIds =  multiSelectGroupState.getSelectedIds();
        }
        return  multiSelectGroupState.copy(groupId, selectedIds);
    }

    @Override
    public boolean hasSelection() {
        // False for an empty list; replaceGroupState then removes the group instead of storing it.
        return !getSelectedIds().isEmpty();
    }

    public final boolean containsItem(String str) {
        Intrinsics.checkNotNullParameter(str, "itemId");
        // Uses equals on the list, so an id is found only on an exact string match.
        return getSelectedIds().contains(str);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel,  "out");
        parcel.writeString( this.groupId);
        parcel.writeStringList( this.selectedIds);
    }

    @Override
    public String toString() {
        return "MultiSelectGroupState(groupId=" +  this.groupId + ", selectedIds=" +  this.selectedIds + ')';
    }

    @Override
    public int hashCode() {
        // Mixes groupId and list hashes with factor 31; the list hash depends on element order, as
        // the list comparison in equals does.
        return ( this.groupId.hashCode() * 31) +  this.selectedIds.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MultiSelectGroupState)) {
            return false;
        }
        MultiSelectGroupState multiSelectGroupState = (MultiSelectGroupState) other;
        if (!Intrinsics.areEqual( this.groupId, multiSelectGroupState.groupId)) {
            return false;
        }
        return Intrinsics.areEqual( this.selectedIds, multiSelectGroupState.selectedIds);
    }

    @Override
    public String getGroupId() {
        return  this.groupId;
    }

    @Override
    public List<String> getSelectedIds() {
        return  this.selectedIds;
    }
}
