package accounts.external;

import java.util.ArrayList;
import java.util.List;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.AccountsExternalProvidersResponse;
import no.mivarex.minbank.models.dto.AccountsExternalProvidersDtoMapperKt;

import ve.l_2;

import we.s_2;
import we.u_2;

import static strings.StringLookup.lookup;

/**
 * Converts every provider response in order, with no filtering or dropping of repeats, unlike
 * AccountsDeduplicator. Null data maps to null; an empty list maps to an empty list.
 */
final class ExternalProvidersMapper extends u_2 implements l_2 {
    public static final ExternalProvidersMapper INSTANCE = new ExternalProvidersMapper();

    ExternalProvidersMapper() {
        super(1);
    }

    @Override
    public Object b0(Object obj) {
        return map((BaseResponse) obj);
    }

    public final List map(BaseResponse baseResponse) {
        s_2.i(baseResponse, lookup(8717));
        List data = (List) baseResponse.getData();
        if (data == null) {
            return null;
        }
        Iterable iterable = data;
        ArrayList arrayList = new ArrayList<>(he.s_2.w(iterable, 10));
        for (AccountsExternalProvidersResponse accountsExternalProvidersResponse : (Iterable<AccountsExternalProvidersResponse>) iterable) {
            arrayList.add(AccountsExternalProvidersDtoMapperKt.toProvidersDto(accountsExternalProvidersResponse));
        }
        return arrayList;
    }
}
