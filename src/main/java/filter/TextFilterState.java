/*
 * Holds the free text entered for one text filter group as a GroupState that can be copied,
 * compared and sent through an Android Parcel. Its selection is the text itself: an empty string
 * counts as no selection, which makes SelectionStates drop the group. The only selected id it
 * reports is its own group id.
 */
package filter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

import kotlin.collections.CollectionsKt;

public final class TextFilterState implements Parcelable,  GroupState {

    /**
     * Reads the group id and then the text, the order writeToParcel writes them.
     */
    public static final Creator<TextFilterState> CREATOR = new TextFilterStateCreator();
    public static final int FLAGS = 8;
    private final String groupId;
    private final String text;

    public static final class TextFilterStateCreator implements Creator<TextFilterState> {
        @Override
        public final TextFilterState createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel,  StringLookup.get(14634));
            return new TextFilterState(parcel.readString(), parcel.readString());
        }

        @Override
        public final TextFilterState[] newArray(int size) {
            return new TextFilterState[size];
        }
    }

    public TextFilterState(String groupId, String text) {
        Intrinsics.checkNotNullParameter(groupId,  StringLookup.get(9615));
        Intrinsics.checkNotNullParameter(text,  "text");
        this.groupId = groupId;
        this.text = text;
    }

    public final TextFilterState copy(String groupId, String text) {
        Intrinsics.checkNotNullParameter(groupId,  "groupId");
        Intrinsics.checkNotNullParameter(text,  "text");
        return new TextFilterState( groupId, text);
    }

    /**
     * Bit 1 keeps the current group id and bit 2 keeps the current text; with mask 1 only the text
     * changes.
     */
    public static TextFilterState copyWithDefaults(TextFilterState textFilterState, String groupId, String text, int mask, Object objectReference) {
        if ((mask & 1) != 0) {
            groupId =  textFilterState.groupId;
        }
        if ((mask & 2) != 0) {
            text =  textFilterState.text;
        }
        return  textFilterState.copy(groupId, text);
    }

    @Override
    public List<String> getSelectedIds() {
        // Builds a new one-element list holding the group id on each call, whatever the text is.
        return CollectionsKt.listOf(getGroupId());
    }

    @Override
    public boolean hasSelection() {
        // Any non-empty text, even a single space, counts as a selection.
        return this.text.length() > 0;
    }

    public final String getText() {
        return this.text;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel,  "out");
        parcel.writeString( this.groupId);
        parcel.writeString( this.text);
    }

    @Override
    public String toString() {
        return "TextFilterState(groupId=" +  this.groupId + ", text=" +  this.text + ')';
    }

    @Override
    public int hashCode() {
        // Combines groupId and text hashes with factor 31, matching the fields equals compares.
        return ( this.groupId.hashCode() * 31) +  this.text.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextFilterState)) {
            return false;
        }
        TextFilterState textFilterState = (TextFilterState) other;
        if (!Intrinsics.areEqual( this.groupId, textFilterState.groupId)) {
            return false;
        }
        return Intrinsics.areEqual( this.text, textFilterState.text);
    }

    @Override
    public String getGroupId() {
        return  this.groupId;
    }
}
