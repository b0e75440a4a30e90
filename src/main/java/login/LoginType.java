/*
 * Immutable value describing one login option: an authentication method, a display name, a
 * description and an icon resource id. It can travel through a Parcel. writeToParcel writes the
 * four values in a fixed order, and LoginTypeCreator reads them back in that same order,
 * rebuilding the enum from its constant name. Equality and hashing cover all four fields.
 */
package login;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import no.mivarex.ciam.authenticationlib.identity.core.ciam.AuthenticationMethod;

public final class LoginType implements Parcelable {
    public static final Parcelable.Creator<LoginType> CREATOR = new LoginTypeCreator();
    private final AuthenticationMethod supportedLoginType;
    private final String name;
    private final String description;
    private final int iconRes;

    public LoginType(AuthenticationMethod supportedLoginType, String name, String description, int iconRes) {
        this.supportedLoginType = supportedLoginType;
        this.name = name;
        this.description = description;
        this.iconRes = iconRes;
    }

    public final String getDescription() {
        return description;
    }

    public final int getIconRes() {
        return iconRes;
    }

    public final String getName() {
        return name;
    }

    public final AuthenticationMethod getSupportedLoginType() {
        return supportedLoginType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LoginType)) {
            return false;
        }
        LoginType other = (LoginType) o;
        // Enum constants are compared by identity, which is exact for enums.
        if (supportedLoginType != other.supportedLoginType) {
            return false;
        }
        if (!Objects.equals(name, other.name)) {
            return false;
        }
        if (!Objects.equals(description, other.description)) {
            return false;
        }
        return iconRes == other.iconRes;
    }

    @Override
    public int hashCode() {
        // Combines the four field hashes with factor 31. Unlike equals, which tolerates null
        // strings through Objects.equals, this calls hashCode on the method, name and description
        // directly, so a null in any of them throws NullPointerException.
        return ((supportedLoginType.hashCode() * 31 + name.hashCode()) * 31 + description.hashCode()) * 31
                + Integer.hashCode(iconRes);
    }

    @Override
    public String toString() {
        return "LoginType(supportedLoginType=" + supportedLoginType + ", name=" + name + ", description="
                + description + ", iconRes=" + iconRes + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The enum is written by constant name, not ordinal; a null method throws
        // NullPointerException here.
        parcel.writeString(supportedLoginType.name());
        parcel.writeString(name);
        parcel.writeString(description);
        parcel.writeInt(iconRes);
    }

    public static final class LoginTypeCreator implements Parcelable.Creator<LoginType> {
        @Override
        public final LoginType createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the reads follow the write order: method
            // name, name, description, icon. valueOf throws IllegalArgumentException if the stored
            // name matches no AuthenticationMethod constant.
            return new LoginType(AuthenticationMethod.valueOf(parcel.readString()), parcel.readString(),
                    parcel.readString(), parcel.readInt());
        }

        @Override
        public final LoginType[] newArray(int size) {
            return new LoginType[size];
        }
    }
}
