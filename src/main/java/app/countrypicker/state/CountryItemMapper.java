/*
 * Converts a supported-country DTO into a country item paired with the DTO's preferred currency
 * code.
 */
package app.countrypicker.state;

import kotlin.jvm.internal.Intrinsics;

import no.mivarex.minbank.models.dto.brirozo.InternationalCountrySupportedDto;

import payments.international.state.RecipientMappingsKt;

import strings.StringLookup;

public abstract class CountryItemMapper {
    public static final CountryWithPreferredCurrencyItem fromSupportedDto(InternationalCountrySupportedDto dto) {
        // A null DTO fails here through the Kotlin null check, before any mapping runs.
        Intrinsics.checkNotNullParameter(dto, StringLookup.a(6699));
        return new CountryWithPreferredCurrencyItem(RecipientMappingsKt.toCountryItem(dto), dto.getPreferredCurrencyCode());
    }
}
