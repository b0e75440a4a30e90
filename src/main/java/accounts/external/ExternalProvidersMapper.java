/*
 * Converts a providers response list into provider DTOs one to one with toProvidersDto. The shared
 * INSTANCE is the mapping step fetchExternalProviders passes to remoteFlow. Unlike
 * AccountsDeduplicator, it drops nothing, so order and duplicates pass through.
 */
package accounts.external;

import java.util.ArrayList;
import java.util.List;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.AccountsExternalProvidersResponse;
import no.mivarex.minbank.models.dto.AccountsExternalProvidersDtoMapperKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import static strings.StringLookup.lookup;

final class ExternalProvidersMapper extends Lambda implements Function1 {
    public static final ExternalProvidersMapper INSTANCE = new ExternalProvidersMapper();

    ExternalProvidersMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return map((BaseResponse) obj);
    }

    public final List map(BaseResponse baseResponse) {
        Intrinsics.checkNotNullParameter(baseResponse, lookup(8717));
        List data = (List) baseResponse.getData();
        // Null data gives null, while an empty list gives an empty list.
        if (data == null) {
            return null;
        }
        Iterable iterable = data;
        // The initial capacity is the data's size when it is a Collection, otherwise 10.
        ArrayList arrayList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (AccountsExternalProvidersResponse accountsExternalProvidersResponse : (Iterable<AccountsExternalProvidersResponse>) iterable) {
            arrayList.add(AccountsExternalProvidersDtoMapperKt.toProvidersDto(accountsExternalProvidersResponse));
        }
        return arrayList;
    }
}
