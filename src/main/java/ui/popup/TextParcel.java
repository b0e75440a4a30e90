/*
 * Parcelable wrapper around one non-null string: writeToParcel stores only that string, and the
 * creator reads it back into a new instance.
 */
package ui.popup;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class TextParcel implements Parcelable {

    public static final int STABLE = 8;
    public static final Parcelable.Creator<TextParcel> CREATOR = new TextParcelCreator();

    private final String text;

    public TextParcel(@NonNull String text) {
        Intrinsics.checkNotNullParameter(text, StringLookup.lookup(13579));
        this.text = text;
    }

    @NonNull
    public final String getText() {
        return text;
    }

    /**
     * No file descriptors are written, so the contents mask is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(text);
    }


    public static final class TextParcelCreator implements Parcelable.Creator<TextParcel> {
        @Override
        public final TextParcel createFromParcel(@NonNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, StringLookup.lookup(14017));
            // If the parcel holds a null string, the constructor's null check throws instead of
            // returning an instance.
            return new TextParcel(parcel.readString());
        }

        /**
         * Returns an array of the requested size filled with nulls, as the Parcelable.Creator
         * contract expects.
         */
        @Override
        public TextParcel[] newArray(int size) {
            return new TextParcel[size];
        }
    }
}
