package payments.international.state;

import java.util.List;

import no.mivarex.minbank.features.payments.international.bankaccount.state.AccountInfoPair;
import no.mivarex.minbank.features.payments.international.newrecipient.state.CountryItem;
import no.mivarex.minbank.models.dto.brirozo.InternationalCountrySupportedDto;

import we.s_2;

import strings.StringLookup;

public abstract class RecipientMappingsKt {
    /**
     * Copies only the country code and name. Other dto fields are not carried over.
     */
    public static final CountryItem toCountryItem(InternationalCountrySupportedDto dto) {
        s_2.i(dto, "<this>");
        return new CountryItem(dto.getCountryCode(), dto.getCountryName());
    }

    public static final String joinAccountLabels(List list) {
        s_2.i(list, StringLookup.get(10791));
        // Every element must be an AccountInfoPair, or the cast throws ClassCastException. Each
        // element contributes its number.
        return he.s_2.w0((Iterable) list, "", null, null, 0, null, (ve.l_2) pair -> {
            s_2.i(pair, StringLookup.get(4589));
            return ((AccountInfoPair) pair).getNumber();
        }, 30, null);
    }
}
