/*
 * Pairs a products description with its terms-and-conditions content in one immutable value. Both
 * parts are rejected if null when it is built, and its equality, hash and text form come from the
 * two of them.
 */
package app.consent;

import no.mivarex.common.data.dto.products.ProductsDto;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class ProductAndTermsConditionsDto {

    private final ProductsDto productsDto;
    private final TermsAndConditionsDto termsAndConditionsDto;

    public ProductAndTermsConditionsDto(ProductsDto productsDto, TermsAndConditionsDto termsAndConditionsDto) {
        // Both checks run before any field is set, so both fields stay non-null for the object's
        // life; the first check gets its parameter name from StringLookup.
        Intrinsics.checkNotNullParameter(productsDto, StringLookup.get(11241));
        Intrinsics.checkNotNullParameter(termsAndConditionsDto, "termsAndConditionsDto");
        this.productsDto = productsDto;
        this.termsAndConditionsDto = termsAndConditionsDto;
    }

    public final ProductsDto getProductsDto() {
        return this.productsDto;
    }

    public final TermsAndConditionsDto getTermsAndConditionsDto() {
        return this.termsAndConditionsDto;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductAndTermsConditionsDto)) {
            return false;
        }
        ProductAndTermsConditionsDto productAndTermsConditionsDto = (ProductAndTermsConditionsDto) obj;
        if (!Intrinsics.areEqual(this.productsDto, productAndTermsConditionsDto.productsDto)) {
            return false;
        }
        return Intrinsics.areEqual(this.termsAndConditionsDto, productAndTermsConditionsDto.termsAndConditionsDto);
    }

    public int hashCode() {
        // Neither field can be null, so there is no null guard; two instances with equal parts
        // always give the same hash.
        return (this.productsDto.hashCode() * 31) + this.termsAndConditionsDto.hashCode();
    }

    public String toString() {
        return "ProductAndTermsConditionsDto(productsDto=" + this.productsDto + ", termsAndConditionsDto=" + this.termsAndConditionsDto + ')';
    }
}
