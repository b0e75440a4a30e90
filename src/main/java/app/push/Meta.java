/*
 * Parcelable pair of an ImportanceEnum and a sound string, both required, serialized inline at the
 * start of each push payload that holds one. writeToParcel writes importance through the enum's
 * own Parcelable code and then sound, and the nested creator reads them back in that order.
 */
package app.push;

import android.os.Parcel;
import android.os.Parcelable;

import no.mivarex.minbank.business.fcm.models.ImportanceEnum;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class Meta implements Parcelable {
    public static final Parcelable.Creator<Meta> CREATOR = new MetaCreator();
    public static final int VERSION = 8;
    private final ImportanceEnum importance;
    private final String sound;

    public Meta(ImportanceEnum importance, String sound) {
        Intrinsics.checkNotNullParameter(importance, StringLookup.lookup(14165));
        Intrinsics.checkNotNullParameter(sound, "sound");
        this.importance = importance;
        this.sound = sound;
    }

    public final ImportanceEnum getImportance() {
        return this.importance;
    }

    public final String getSound() {
        return this.sound;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Meta)) {
            return false;
        }
        // importance is compared by reference. sound goes through Intrinsics.areEqual.
        if (this.importance != ((Meta) other).importance || !Intrinsics.areEqual(this.sound, ((Meta) other).sound)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Hashes the combined string of the importance name, an underscore and sound, which stays
        // consistent with equals. For example, an importance whose name() is X with sound s hashes
        // like the string X_s. It uses name() rather than the enum's own hashCode.
        String stringPlus = this.importance.name() + '_' + this.sound;
        return stringPlus.hashCode();
    }

    public String toString() {
        return "Meta(importance=" + this.importance + ", sound=" + this.sound + ')';
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // ImportanceEnum writes itself here, so its part of the parcel must be read back by
        // ImportanceEnum.CREATOR before sound, as the creator does.
        this.importance.writeToParcel(out, flags);
        out.writeString(this.sound);
    }

    /**
     * Reads a Meta object from a parcel
     */
    public static final class MetaCreator implements Parcelable.Creator<Meta> {
        @Override
        public final Meta createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, StringLookup.lookup(7913));
            // Argument order matters: ImportanceEnum.CREATOR must consume its part of the parcel
            // before readString takes the sound.
            return new Meta(ImportanceEnum.CREATOR.createFromParcel(in), in.readString());
        }

        @Override
        public final Meta[] newArray(int size) {
            return new Meta[size];
        }
    }
}
