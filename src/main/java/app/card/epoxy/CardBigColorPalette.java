/*
 * Immutable bundle of values for a large card: an int bank logo, an optional PaymentBrand, two
 * optional colour strings, an optional boxed product logo, a required CardBigBaseColor, a text
 * colour int and a status icon int. Equality and hashing cover all eight fields. They reach into
 * PaymentBrand and CardBigBaseColor through those classes' own equals and hashCode, so two
 * palettes match only when the nested values also match field by field.
 */
package app.card.epoxy;

import strings.StringLookup;
import kotlin.jvm.internal.Intrinsics;

public final class CardBigColorPalette {

    private final CardBigBaseColor baseColor;

    private final int bankLogo;

    private final String bankLogoColor;

    private final int cardStatusIconRes;

    private final PaymentBrand paymentBrand;

    /**
     * Boxed Integer, unlike bankLogo, so null is a valid value here. equals compares it by value
     * through Intrinsics.areEqual, not by reference.
     */
    private final Integer productLogo;

    private final String productLogoColor;

    private final int textColor;

    /**
     * Only baseColor is null-checked. paymentBrand, bankLogoColor, productLogo and
     * productLogoColor are stored as given, null included.
     */
    public CardBigColorPalette(int bankLogo, PaymentBrand paymentBrand, String bankLogoColor, Integer productLogo, String productLogoColor, CardBigBaseColor baseColor, int textColor, int cardStatusIconRes) {
        Intrinsics.checkNotNullParameter(baseColor, StringLookup.get(9114));
        this.bankLogo = bankLogo;
        this.paymentBrand = paymentBrand;
        this.bankLogoColor = bankLogoColor;
        this.productLogo = productLogo;
        this.productLogoColor = productLogoColor;
        this.baseColor = baseColor;
        this.textColor = textColor;
        this.cardStatusIconRes = cardStatusIconRes;
    }

    public final int getBankLogo() {
        return this.bankLogo;
    }

    public final String getBankLogoColor() {
        return this.bankLogoColor;
    }

    public final CardBigBaseColor getBaseColor() {
        return this.baseColor;
    }

    public final int getCardStatusIconRes() {
        return this.cardStatusIconRes;
    }

    public final PaymentBrand getPaymentBrand() {
        return this.paymentBrand;
    }

    public final Integer getProductLogo() {
        return this.productLogo;
    }

    public final String getProductLogoColor() {
        return this.productLogoColor;
    }

    public final int getTextColor() {
        return this.textColor;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CardBigColorPalette)) {
            return false;
        }
        CardBigColorPalette that = (CardBigColorPalette) other;
        if (this.bankLogo != that.bankLogo) {
            return false;
        }
        // Null-safe comparison: two null brands are equal, and null against a non-null brand is
        // unequal. Two non-null brands are compared on all three PaymentBrand fields, including
        // logoWithoutText, which has no getter.
        if (!Intrinsics.areEqual(this.paymentBrand, that.paymentBrand)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bankLogoColor, that.bankLogoColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.productLogo, that.productLogo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.productLogoColor, that.productLogoColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.baseColor, that.baseColor)) {
            return false;
        }
        if (this.textColor != that.textColor) {
            return false;
        }
        return this.cardStatusIconRes == that.cardStatusIconRes;
    }

    /**
     * Each nullable field adds 0 when null, which matches equals treating two nulls as equal. The
     * int arithmetic can overflow and wrap, and the result is still a valid hash.
     */
    public int hashCode() {
        int result = Integer.hashCode(this.bankLogo) * 31;
        PaymentBrand paymentBrand = this.paymentBrand;
        result = (result + (paymentBrand != null ? paymentBrand.hashCode() : 0)) * 31;
        String bankLogoColor = this.bankLogoColor;
        result = (result + (bankLogoColor != null ? bankLogoColor.hashCode() : 0)) * 31;
        Integer productLogo = this.productLogo;
        result = (result + (productLogo != null ? productLogo.hashCode() : 0)) * 31;
        String productLogoColor = this.productLogoColor;
        // The same multiply-by-31 step continues for productLogoColor, baseColor, textColor and
        // cardStatusIconRes, in the order equals checks them. baseColor needs no null branch
        // because the constructor requires it.
        return (((result + (productLogoColor != null ? productLogoColor.hashCode() : 0)) * 31 + this.baseColor.hashCode()) * 31 + Integer.hashCode(this.textColor)) * 31 + Integer.hashCode(this.cardStatusIconRes);
    }

    public String toString() {
        return "CardBigColorPalette(bankLogo=" + this.bankLogo + ", paymentBrand=" + this.paymentBrand + ", bankLogoColor=" + this.bankLogoColor + ", productLogo=" + this.productLogo + ", productLogoColor=" + this.productLogoColor + ", baseColor=" + this.baseColor + ", textColor=" + this.textColor + ", cardStatusIconRes=" + this.cardStatusIconRes + ')';
    }
}
