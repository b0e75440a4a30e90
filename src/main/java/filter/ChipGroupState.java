/*
 * Holds the ids chosen within one chip group as an immutable value that can be copied with a new
 * list, compared by value and sent through an Android Parcel. ChipSelection looks it up in the
 * filter selection state and builds an updated copy. It then hands that copy to
 * SelectionStates.updateGroup, which drops the group once hasSelection is false.
 */
package filter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class ChipGroupState implements Parcelable, GroupState {

    /**
     * Reads the group id and then the string list, the same order writeToParcel uses with
     * writeStringList.
     */
    public static final Creator<ChipGroupState> CREATOR = new ChipGroupStateCreator();
    public static final int FLAGS = 8;
    private final String groupId;
    private final List<String> selectedIds;

    public static final class ChipGroupStateCreator implements Creator<ChipGroupState> {
        @Override
        public final ChipGroupState createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, StringLookup.get(14633));
            return new ChipGroupState(parcel.readString(), parcel.createStringArrayList());
        }

        @Override
        public final ChipGroupState[] newArray(int size) {
            return new ChipGroupState[size];
        }
    }

    public ChipGroupState(String groupId, List<String> selectedIds) {
        Intrinsics.checkNotNullParameter(groupId, StringLookup.get(9749));
        Intrinsics.checkNotNullParameter(selectedIds, "selectedIds");
        this.groupId = groupId;
        this.selectedIds = selectedIds;
    }

    /**
     * Returns a new instance; the constructor stores the given list reference as is.
     */
    public final ChipGroupState copy(String groupId, List<String> selectedIds) {
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        Intrinsics.checkNotNullParameter(selectedIds, "selectedIds");
        return new ChipGroupState(groupId, selectedIds);
    }

    /**
     * Each set bit in mask keeps the current value instead of the argument: bit 1 keeps groupId
     * and bit 2 keeps selectedIds. ChipSelection passes mask 1 with a null groupId, so only the id
     * list is replaced.
     */
    public static ChipGroupState copyWithDefaults(ChipGroupState chipGroupState, String groupId, List<String> selectedIds, int mask, Object objectReference) {
        if ((mask & 1) != 0) {
            groupId = chipGroupState.groupId;
        }
        if ((mask & 2) != 0) {
            selectedIds = chipGroupState.getSelectedIds();
        }
        return chipGroupState.copy(groupId, selectedIds);
    }

    @Override
    public boolean hasSelection() {
        // An empty list means no selection, which makes replaceGroupState drop this group instead
        // of storing it.
        return !getSelectedIds().isEmpty();
    }

    public final boolean containsItem(String str) {
        Intrinsics.checkNotNullParameter(str, "itemId");
        // Matches with equals against the stored list, so duplicate entries do not change the
        // result.
        return getSelectedIds().contains(str);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.groupId);
        parcel.writeStringList(this.selectedIds);
    }

    @Override
    public String toString() {
        return "ChipGroupState(groupId=" + this.groupId + ", selectedIds=" + this.selectedIds + ')';
    }

    @Override
    public int hashCode() {
        // Mixes groupId and list hashes with factor 31; the list hash depends on element order, as
        // the list comparison in equals does.
        return (this.groupId.hashCode() * 31) + this.selectedIds.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChipGroupState)) {
            return false;
        }
        ChipGroupState chipGroupState = (ChipGroupState) other;
        if (!Intrinsics.areEqual(this.groupId, chipGroupState.groupId)) {
            return false;
        }
        return Intrinsics.areEqual(this.selectedIds, chipGroupState.selectedIds);
    }

    @Override
    public String getGroupId() {
        return this.groupId;
    }

    @Override
    public List<String> getSelectedIds() {
        return this.selectedIds;
    }
}
