/*
 * A stateless one-argument function that turns a BaseResponse into a list of currency rates;
 * CurrencyRepositoryImpl gives its INSTANCE to remoteFlow$default as the mapper for the rates
 * flow.
 */
package currency2;

import java.util.List;

import no.mivarex.common.data.entity.response.BaseResponse;

import kotlin.jvm.functions.Function1;

import mappers.CurrencyMappers;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

final class CurrencyRatesMapper extends Lambda implements Function1 {

    public static final CurrencyRatesMapper INSTANCE = new CurrencyRatesMapper();

    CurrencyRatesMapper() {
        super(1);
    }

    public final List mapCurrencyRates(BaseResponse response) {
        Intrinsics.checkNotNullParameter(response, StringLookup.lookup(7935));

        List list = (List) response.getData();
        // Null data maps to null, not to an empty list; non-null data that is not a List fails the
        // cast with ClassCastException.
        return list != null ? CurrencyMappers.toCurrencyRates(list) : null;
    }

    @Override
    public Object invoke(Object o) {
        return mapCurrencyRates((BaseResponse) o);
    }
}
