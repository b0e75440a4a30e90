/*
 * Keeps two text values and a visibility flag in Compose snapshot state, so composables that read
 * the getters recompose when a setter changes a value. It can travel as a Parcelable. The nested
 * creator rebuilds it through the no-argument constructor and consumes the one int that
 * writeToParcel writes, so the read and write sides stay in step.
 */
package no.mivarex.minbank.common.view.compose;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

/**
 * Parcelable holder of two text states and a visibility flag, backed by Compose state.
 * Only a marker is written to the parcel, so a restored holder starts from its initial values.
 */
public final class ComposeStateHolder implements Parcelable {

    private final MutableState secondary;
    private final MutableState primary;
    private final MutableState visible;

    public ComposeStateHolder() {
        // Both text states start from the same looked-up string, so getPrimary and getSecondary
        // return equal values until a setter runs.
        final String initialString = StringLookup.lookup(7774);
        // With structuralEqualityPolicy, setting a value that equals the current one is not
        // recorded as a change, so readers do not recompose for it.
        this.primary = SnapshotStateKt.mutableStateOf(initialString, SnapshotStateKt.structuralEqualityPolicy());
        this.secondary = SnapshotStateKt.mutableStateOf(initialString, SnapshotStateKt.structuralEqualityPolicy());
        this.visible = SnapshotStateKt.mutableStateOf(true, SnapshotStateKt.structuralEqualityPolicy());
    }

    public final String getSecondary() {
        return (String) this.secondary.getValue();
    }

    public final String getPrimary() {
        return (String) this.primary.getValue();
    }

    public final void setSecondary(final String s) {
        // A null argument fails here with an exception before the secondary state is touched.
        Intrinsics.checkNotNullParameter(s, "<set-?>");
        this.secondary.setValue(s);
    }

    public final void setPrimary(final String s) {
        this.primary.setValue(s);
    }

    public final void setVisible(final boolean b) {
        this.visible.setValue(b);
    }

    public static final Parcelable.Creator<ComposeStateHolder> CREATOR = new StateCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int n) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // This single int has to be matched by the readInt in createFromParcel. Otherwise the
        // parcel position drifts for any data written after this object.
        parcel.writeInt(1);
    }

    public static final class StateCreator implements Parcelable.Creator<ComposeStateHolder> {
        @Override
        public final ComposeStateHolder createFromParcel(final Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, StringLookup.lookup(4845));
            // The value is read and discarded only to advance the parcel past the int that
            // writeToParcel wrote.
            parcel.readInt();
            return new ComposeStateHolder();
        }

        @Override
        public final ComposeStateHolder[] newArray(final int n) {
            // Returns an array of length n filled with nulls, which the Parcelable machinery uses
            // when reading typed arrays.
            return new ComposeStateHolder[n];
        }
    }
}
