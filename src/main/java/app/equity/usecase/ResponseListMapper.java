/*
 * Converts a BaseResponse whose data is a list into balances through
 * WidgetBalanceMapper.toBalances.
 */
package app.equity.usecase;

import java.util.List;

import app.balance.WidgetBalanceMapper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import no.mivarex.common.data.entity.response.BaseResponse;

import strings.StringLookup;

final class ResponseListMapper extends Lambda implements Function1 {
    public static final ResponseListMapper INSTANCE = new ResponseListMapper();

    ResponseListMapper() {
        super(1);
    }

    public final List invoke(BaseResponse baseResponse) {
        Intrinsics.checkNotNullParameter(baseResponse, StringLookup.a(713));
        // The cast throws ClassCastException when data is not a List; null data passes the cast
        // and yields null rather than an empty list.
        List list = (List) baseResponse.getData();
        if (list != null) {
            return WidgetBalanceMapper.toBalances(list);
        }
        return null;
    }

    @Override
    public Object invoke(Object o) {
        return invoke((BaseResponse) o);
    }
}
