/*
 * Immutable value of two int logos and an optional colour string, held inside CardBigColorPalette.
 * equals and hashCode use all three fields. logoWithoutText has no getter, so it shows only
 * through equality, hashing and toString.
 */
package app.card.epoxy;

import strings.StringLookup;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentBrand {

    private final int logo;

    private final String logoColor;

    private final int logoWithoutText;

    /**
     * Nothing is null-checked: logoColor may be null, and the two logos are plain ints.
     */
    public PaymentBrand(int logo, int logoWithoutText, String logoColor) {
        this.logo = logo;
        this.logoWithoutText = logoWithoutText;
        this.logoColor = logoColor;
    }

    public final int getLogo() {
        return this.logo;
    }

    public final String getLogoColor() {
        return this.logoColor;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaymentBrand)) {
            return false;
        }
        PaymentBrand that = (PaymentBrand) other;
        if (this.logo != that.logo) {
            return false;
        }
        if (this.logoWithoutText != that.logoWithoutText) {
            return false;
        }
        return Intrinsics.areEqual(this.logoColor, that.logoColor);
    }

    public int hashCode() {
        // Example: logo 1, logoWithoutText 2 and a null colour give ((1*31)+2)*31 + 0 = 1023.
        int result = ((Integer.hashCode(this.logo) * 31) + Integer.hashCode(this.logoWithoutText)) * 31;
        String logoColor = this.logoColor;
        return result + (logoColor != null ? logoColor.hashCode() : 0);
    }

    public String toString() {
        // The opening text comes from StringLookup, and the rest lists each field with its value.
        return StringLookup.get(9100) + this.logo + ", logoWithoutText=" + this.logoWithoutText + ", logoColor=" + this.logoColor + ')';
    }
}
