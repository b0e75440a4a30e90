/*
 * Groups the logo and color settings for a card top: a required int bank logo, an optional brand
 * logo, bank logo color, product logo and product logo color, and a required CardTopBaseColor. It
 * is immutable. equals compares all six fields, and hashCode folds them in the same order. Two
 * palettes with equal parts therefore behave as equal hash keys and let a containing CardTop
 * compare by value.
 */
package app.card.epoxy;

import strings.StringLookup;

import kotlin.jvm.internal.Intrinsics;

public final class CardTopColorPalette {
    /**
     * A primitive, so it is always present. equals compares it with ==, and hashCode uses
     * Integer.hashCode, which returns the value itself.
     */
    private final int bankLogo;
    private final Integer paymentCardBrandLogoLink;
    private final String bankLogoColor;
    private final Integer productLogo;
    private final String productLogoColor;
    private final CardTopBaseColor baseColor;

    /**
     * Only baseColor goes through Intrinsics.checkNotNullParameter. This matches hashCode, which dereferences baseColor last
     * without a null guard.
     */
    public CardTopColorPalette(int bankLogo, Integer paymentCardBrandLogoLink, String bankLogoColor, Integer productLogo, String productLogoColor, CardTopBaseColor baseColor) {
        Intrinsics.checkNotNullParameter(baseColor, StringLookup.get(9142));
        this.bankLogo = bankLogo;
        this.paymentCardBrandLogoLink = paymentCardBrandLogoLink;
        this.bankLogoColor = bankLogoColor;
        this.productLogo = productLogo;
        this.productLogoColor = productLogoColor;
        this.baseColor = baseColor;
    }

    public final int getBankLogo() {
        return this.bankLogo;
    }

    public final String getBankLogoColor() {
        return this.bankLogoColor;
    }

    public final CardTopBaseColor getBaseColor() {
        return this.baseColor;
    }

    public final Integer getPaymentCardBrandLogoLink() {
        return this.paymentCardBrandLogoLink;
    }

    public final Integer getProductLogo() {
        return this.productLogo;
    }

    public final String getProductLogoColor() {
        return this.productLogoColor;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CardTopColorPalette)) {
            return false;
        }
        CardTopColorPalette cardTopColorPalette = (CardTopColorPalette) obj;
        // bankLogo uses ==. The four nullable fields use areEqual, so two absent values match.
        // baseColor delegates to CardTopBaseColor.equals.
        return this.bankLogo == cardTopColorPalette.bankLogo && Intrinsics.areEqual(this.paymentCardBrandLogoLink, cardTopColorPalette.paymentCardBrandLogoLink) && Intrinsics.areEqual(this.bankLogoColor, cardTopColorPalette.bankLogoColor) && Intrinsics.areEqual(this.productLogo, cardTopColorPalette.productLogo) && Intrinsics.areEqual(this.productLogoColor, cardTopColorPalette.productLogoColor) && Intrinsics.areEqual(this.baseColor, cardTopColorPalette.baseColor);
    }

    @Override
    public int hashCode() {
        int brandLogoHash;
        int result = Integer.hashCode(this.bankLogo) * 31;
        Integer paymentCardBrandLogoLink = this.paymentCardBrandLogoLink;
        // Starts at 0 and is overwritten only when productLogoColor is present. This gives the
        // same 0-for-null rule as the conditional expressions on the fields before it.
        int productLogoColorHash = 0;
        if (paymentCardBrandLogoLink == null) {
            brandLogoHash = 0;
        } else {
            brandLogoHash = paymentCardBrandLogoLink.hashCode();
        }
        // A null brand logo adds 0, and then the total is multiplied by 31 before the next field.
        result = (result + brandLogoHash) * 31;
        String bankLogoColor = this.bankLogoColor;
        result = (result + (bankLogoColor == null ? 0 : bankLogoColor.hashCode())) * 31;
        Integer productLogo = this.productLogo;
        result = (result + (productLogo == null ? 0 : productLogo.hashCode())) * 31;
        String productLogoColor = this.productLogoColor;
        if (productLogoColor != null) {
            productLogoColorHash = productLogoColor.hashCode();
        }
        // baseColor is folded last with no null guard and no trailing *31. If every nullable field
        // is null and bankLogo is 5, the result is 5*31^5 = 143145755 plus baseColor.hashCode().
        return ((result + productLogoColorHash) * 31) + this.baseColor.hashCode();
    }

    @Override
    public String toString() {
        int bankLogo = this.bankLogo;
        Integer paymentCardBrandLogoLink = this.paymentCardBrandLogoLink;
        String bankLogoColor = this.bankLogoColor;
        Integer productLogo = this.productLogo;
        String productLogoColor = this.productLogoColor;
        CardTopBaseColor baseColor = this.baseColor;
        // The base color prints through its own toString, nested inside this output.
        return "CardTopColorPalette(bankLogo=" + bankLogo + ", paymentCardBrandLogoLink=" + paymentCardBrandLogoLink + ", bankLogoColor=" + bankLogoColor + ", productLogo=" + productLogo + ", productLogoColor=" + productLogoColor + ", baseColor=" + baseColor + ")";
    }
}
