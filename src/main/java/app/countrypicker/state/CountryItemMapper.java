package app.countrypicker.state;

import jvminternal.Intrinsics;

import no.mivarex.minbank.models.dto.brirozo.InternationalCountrySupportedDto;

import payments.international.state.RecipientMappingsKt;

import ymdzg.ah_2;

public abstract class CountryItemMapper {
    /**
     * Pairs the dto's country item with its preferred currency code; a null code fails the
     * constructor's check.
     */
    public static final CountryWithPreferredCurrencyItem fromSupportedDto(InternationalCountrySupportedDto dto) {
        Intrinsics.checkNotNullParameter(dto, ah_2.a(6699));
        return new CountryWithPreferredCurrencyItem(RecipientMappingsKt.toCountryItem(dto), dto.getPreferredCurrencyCode());
    }
}
