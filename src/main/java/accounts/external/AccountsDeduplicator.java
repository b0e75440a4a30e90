/*
 * Turns an accounts response into a list of account DTOs with repeated account identifiers
 * removed. The shared INSTANCE is the mapping step that ExternalProviderRepository.fetchAccounts
 * passes to remoteFlow. invoke only casts its argument to BaseResponse and calls map.
 */
package accounts.external;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.AccountsResponse;
import no.mivarex.minbank.models.dto.AccountDtoMapperKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import static strings.StringLookup.lookup;

final class AccountsDeduplicator extends Lambda implements Function1 {
    public static final AccountsDeduplicator INSTANCE = new AccountsDeduplicator();

    AccountsDeduplicator() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return map((BaseResponse) obj);
    }

    // Keeps the first account for each account identifier
    public final List map(BaseResponse baseResponse) {
        Intrinsics.checkNotNullParameter(baseResponse, lookup(8763));
        List data = (List) baseResponse.getData();
        // Null data gives null, not an empty list, while an empty list gives an empty list.
        if (data == null) {
            return null;
        }
        Iterable iterable = data;
        HashSet hashSet = new HashSet<>();
        ArrayList arrayList = new ArrayList<>();
        for (Object account : iterable) {
            // HashSet.add returns false for an identifier already seen. For identifiers A, B, A
            // the third account is dropped and A, B keep their order. A null identifier is kept
            // once, like any other value.
            if (hashSet.add(((AccountsResponse) account).getAccountIdentifier())) {
                arrayList.add(account);
            }
        }
        ArrayList accountDtos = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            accountDtos.add(AccountDtoMapperKt.toAccountDto((AccountsResponse) it.next()));
        }
        return accountDtos;
    }
}
