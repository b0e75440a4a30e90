/*
 * Turns a BaseResponse whose data is a list into a list of CustomerAccountSettingsDto. The shared,
 * stateless INSTANCE is the mapper that CustomerServiceImpl.createAccountSettings hands to
 * remoteFlow.
 */
package app.customer;

import java.util.List;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.dto.CustomerAccountSettingsDtoMapperKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

final class AccountSettingsCreateMapper extends Lambda implements Function1 {
public static final AccountSettingsCreateMapper INSTANCE;

static {
INSTANCE = new AccountSettingsCreateMapper();
}

AccountSettingsCreateMapper() {
super(1);
}

    /**
     * A null response fails the parameter check, null data yields null, and data that is not a
     * List throws ClassCastException at the cast.
     */
    public final List mapResponse(BaseResponse response) {
        Intrinsics.checkNotNullParameter(response, StringLookup.get(6158));
        List dtos;
        List list = (List)response.getData();
        if(list != null) {
            dtos = CustomerAccountSettingsDtoMapperKt.toCustomerAccountSettingsDtoList(list);
        }
        else {
            dtos = null;
        }
        return dtos;
    }

    @Override
    public Object invoke(Object arg) {
        return this.mapResponse(((BaseResponse)arg));
    }
}
