/*
 * Bundles a FilterOption, a result count and the current FilterSelectionState into one immutable
 * value that can be sent through an Android Parcel. Changes are made by building new instances
 * with copy or copyWithDefaults, not by mutating fields. The selection state is written and read
 * inline through its own writeToParcel and CREATOR rather than as a nested Parcelable, so both
 * sides must agree on that layout.
 */
package filter;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class FilterState implements Parcelable {

    public static final Creator<FilterState> CREATOR = new FilterStateCreator();
    public static final int FLAGS = 8;
    private final FilterOption navigationIdentifier;
    private final int numberOfResults;
    private final FilterSelectionState selectionState;

    public static final class FilterStateCreator implements Creator<FilterState> {
        @Override
        public final FilterState createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, StringLookup.get(10381));
            // Reads the option as a Parcelable with this class's loader, then the count, then the
            // selection state, matching writeToParcel's order. A null option read back is rejected
            // by the constructor's null check, and a different Parcelable type fails the cast.
            return new FilterState((FilterOption) parcel.readParcelable(FilterState.class.getClassLoader()), parcel.readInt(), FilterSelectionState.CREATOR.createFromParcel(parcel));
        }

        @Override
        public final FilterState[] newArray(int size) {
            return new FilterState[size];
        }
    }

    public FilterState(FilterOption filterOption, int numberOfResults, FilterSelectionState filterSelectionState) {
        Intrinsics.checkNotNullParameter(filterOption, StringLookup.get(9626));
        Intrinsics.checkNotNullParameter(filterSelectionState, "selectionState");
        this.navigationIdentifier = filterOption;
        this.numberOfResults = numberOfResults;
        this.selectionState = filterSelectionState;
    }

    public final FilterState copy(FilterOption filterOption, int numberOfResults, FilterSelectionState filterSelectionState) {
        Intrinsics.checkNotNullParameter(filterOption, "navigationIdentifier");
        Intrinsics.checkNotNullParameter(filterSelectionState, "selectionState");
        return new FilterState(filterOption, numberOfResults, filterSelectionState);
    }

    /**
     * Each set bit keeps the current field instead of the argument: bit 1 keeps the option, bit 2
     * the count and bit 4 the selection state. For example, mask 3 with a new state replaces only
     * the selection state.
     */
    public static FilterState copyWithDefaults(FilterState filterState, FilterOption filterOption, int numberOfResults, FilterSelectionState filterSelectionState, int mask, Object objectReference) {
        if ((mask & 1) != 0) {
            filterOption = filterState.navigationIdentifier;
        }
        if ((mask & 2) != 0) {
            numberOfResults = filterState.numberOfResults;
        }
        if ((mask & 4) != 0) {
            filterSelectionState = filterState.selectionState;
        }
        return filterState.copy(filterOption, numberOfResults, filterSelectionState);
    }

    public final FilterOption getNavigationIdentifier() {
        return this.navigationIdentifier;
    }

    public final int getNumberOfResults() {
        return this.numberOfResults;
    }

    public final FilterSelectionState getSelectionState() {
        return this.selectionState;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The flags argument is passed on to the option so nested writing uses the caller's flags.
        parcel.writeParcelable(this.navigationIdentifier, flags);
        parcel.writeInt(this.numberOfResults);
        // Written inline rather than with writeParcelable, so no class name precedes it and the
        // reader must call FilterSelectionState.CREATOR directly.
        this.selectionState.writeToParcel(parcel, flags);
    }

    @Override
    public String toString() {
        return "FilterState(navigationIdentifier=" + this.navigationIdentifier + ", numberOfResults=" + this.numberOfResults + ", selectionState=" + this.selectionState + ')';
    }

    @Override
    public int hashCode() {
        // Combines option, count and state hashes with factor 31, over the same three fields
        // equals compares.
        return (((this.navigationIdentifier.hashCode() * 31) + Integer.hashCode(this.numberOfResults)) * 31) + this.selectionState.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FilterState)) {
            return false;
        }
        FilterState filterState = (FilterState) other;
        if (!Intrinsics.areEqual(this.navigationIdentifier, filterState.navigationIdentifier)) {
            return false;
        }
        if (this.numberOfResults != filterState.numberOfResults) {
            return false;
        }
        return Intrinsics.areEqual(this.selectionState, filterState.selectionState);
    }
}
