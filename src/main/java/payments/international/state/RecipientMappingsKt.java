/*
 * Offers two static helpers: one maps a supported-country DTO to a CountryItem, and one joins the
 * numbers of account pairs into a single string.
 */
package payments.international.state;

import java.util.List;

import no.mivarex.minbank.features.payments.international.bankaccount.state.AccountInfoPair;
import no.mivarex.minbank.features.payments.international.newrecipient.state.CountryItem;
import no.mivarex.minbank.models.dto.brirozo.InternationalCountrySupportedDto;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public abstract class RecipientMappingsKt {
    public static final CountryItem toCountryItem(InternationalCountrySupportedDto dto) {
        Intrinsics.checkNotNullParameter(dto, "<this>");
        // Copies only the country code and name from the DTO.
        return new CountryItem(dto.getCountryCode(), dto.getCountryName());
    }

    public static final String joinAccountLabels(List list) {
        Intrinsics.checkNotNullParameter(list, StringLookup.get(10791));
        // The separator, prefix and postfix are all empty, and a limit of -1 means no limit, so
        // "..." never appears. For example, numbers "123" and "456" join to "123456". Each element
        // is cast to AccountInfoPair, so any other element type throws ClassCastException.
        return kotlin.collections.CollectionsKt.joinToString((Iterable) list, "", "", "", -1, "...", (kotlin.jvm.functions.Function1) pair -> {
            Intrinsics.checkNotNullParameter(pair, StringLookup.get(4589));
            return ((AccountInfoPair) pair).getNumber();
        });
    }
}
