/*
 * Immutable value holding an icon resource id, a tint value and a non-null content description.
 * Equality and hashing are based on all three values.
 */
package ui.icon;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class IconData {

    private final int iconRes;

    private final int iconTint;

    private final String contentDescription;

    public IconData(int iconRes, int iconTint, String contentDescription) {
        // A null content description is rejected here at construction, which lets hashCode call
        // its hashCode directly.
        Intrinsics.checkNotNullParameter(contentDescription, StringLookup.get(2223));
        this.iconRes = iconRes;
        this.iconTint = iconTint;
        this.contentDescription = contentDescription;
    }

    public final String getContentDescription() {
        return this.contentDescription;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    public final int getIconTint() {
        return this.iconTint;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IconData)) {
            return false;
        }
        IconData iconData = (IconData) obj;
        if (this.iconRes != iconData.iconRes) {
            return false;
        }
        if (this.iconTint != iconData.iconTint) {
            return false;
        }
        return Intrinsics.areEqual(this.contentDescription, iconData.contentDescription);
    }

    @Override
    public int hashCode() {
        // Example: iconRes 1 and iconTint 2 give (1*31+2)*31 = 1023, plus the description's hash.
        return (((Integer.hashCode(this.iconRes) * 31) + Integer.hashCode(this.iconTint)) * 31) + this.contentDescription.hashCode();
    }

    @Override
    public String toString() {
        return "IconData(iconRes=" + this.iconRes + ", iconTint=" + this.iconTint + ", contentDescription=" + this.contentDescription + ')';
    }
}
