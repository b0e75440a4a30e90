/*
 * Models a text filter entry as a parcelable SelectionItem whose title is the entered text and
 * whose id equals its group id. Removing it stores an empty TextFilterState for the group.
 * SelectionStates treats that as no selection and so drops the group from the state.
 */
package filter;

import android.os.Parcel;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class TextSelection implements SelectionItem {

    /**
     * Only the group id and text go into the parcel; id is not written, because the constructor
     * sets it from the group id.
     */
    public static final Creator<TextSelection> CREATOR = new TextSelectionCreator();
    public static final int FLAGS = 8;
    private final String groupId;
    private final String text;
    private final String id;

    public static final class TextSelectionCreator implements Creator<TextSelection> {
        @Override
        public final TextSelection createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, StringLookup.get(6183));
            return new TextSelection(parcel.readString(), parcel.readString());
        }

        @Override
        public final TextSelection[] newArray(int size) {
            return new TextSelection[size];
        }
    }

    public TextSelection(String groupId, String text) {
        Intrinsics.checkNotNullParameter(groupId, StringLookup.get(9604));
        Intrinsics.checkNotNullParameter(text, "text");
        this.groupId = groupId;
        this.text = text;
        // Id is set to the group id, the same single id TextFilterState reports as selected.
        this.id = getGroupId();
    }

    @Override
    public final String getTitle() {
        return this.text;
    }

    @Override
    public final String getId() {
        return this.id;
    }

    public String getGroupId() {
        return this.groupId;
    }

    @Override
    public final FilterSelectionState removeFrom(FilterSelectionState filterSelectionState) {
        Intrinsics.checkNotNullParameter(filterSelectionState, "state");
        // Empty text makes hasSelection false, so updateGroup removes every group with this id
        // instead of storing the empty state. A state without that group comes back with the same
        // groups.
        return SelectionStates.updateGroup(filterSelectionState, new TextFilterState(getGroupId(), ""), getGroupId());
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.groupId);
        parcel.writeString(this.text);
    }

    @Override
    public String toString() {
        return "TextSelection(groupId=" + this.groupId + ", text=" + this.text + ')';
    }

    @Override
    public int hashCode() {
        // Hash uses only groupId and text, the fields equals compares; id always equals groupId
        // here.
        return (this.groupId.hashCode() * 31) + this.text.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextSelection)) {
            return false;
        }
        TextSelection textSelection = (TextSelection) other;
        if (!Intrinsics.areEqual(this.groupId, textSelection.groupId)) {
            return false;
        }
        return Intrinsics.areEqual(this.text, textSelection.text);
    }
}
