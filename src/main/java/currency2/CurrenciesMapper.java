/*
 * A stateless one-argument function that turns a BaseResponse into a list of currencies;
 * CurrencyRepositoryImpl passes the shared INSTANCE to remoteFlow$default as the mapper for the
 * currencies flow.
 */
package currency2;

import java.util.List;

import no.mivarex.common.data.entity.response.BaseResponse;

import kotlin.jvm.functions.Function1;

import mappers.CurrencyMappers;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

final class CurrenciesMapper extends Lambda implements Function1 {

    public static final CurrenciesMapper INSTANCE = new CurrenciesMapper();

    CurrenciesMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        return mapCurrencies((BaseResponse) o);
    }

    public final List mapCurrencies(BaseResponse response) {
        Intrinsics.checkNotNullParameter(response, StringLookup.lookup(7922));

        List list = (List) response.getData();
        // A response with null data maps to null, not to an empty list; non-null data must be a
        // List or the cast throws ClassCastException.
        return list != null ? CurrencyMappers.toCurrencies(list) : null;
    }
}
