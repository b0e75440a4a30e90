package accounts.external;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.AccountsResponse;
import no.mivarex.minbank.models.dto.AccountDtoMapperKt;

import ve.l_2;

import we.s_2;
import we.u_2;

import static strings.StringLookup.lookup;

final class AccountsDeduplicator extends u_2 implements l_2 {
    public static final AccountsDeduplicator INSTANCE = new AccountsDeduplicator();

    AccountsDeduplicator() {
        super(1);
    }

    @Override
    public Object b0(Object obj) {
        return map((BaseResponse) obj);
    }

    // Keeps the first account for each account identifier
    public final List map(BaseResponse baseResponse) {
        s_2.i(baseResponse, lookup(8763));
        List data = (List) baseResponse.getData();
        // Null data gives null, not an empty list.
        if (data == null) {
            return null;
        }
        Iterable iterable = data;
        HashSet hashSet = new HashSet<>();
        ArrayList arrayList = new ArrayList<>();
        for (Object obj : iterable) {
            // HashSet.add returns false for an identifier already seen, so the first account wins
            // and order is kept. Example: identifiers A, B, A give two DTOs, A then B. All null
            // identifiers count as one key.
            if (hashSet.add(((AccountsResponse) obj).getAccountIdentifier())) {
                arrayList.add(obj);
            }
        }
        ArrayList arrayList2 = new ArrayList<>(he.s_2.w(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            arrayList2.add(AccountDtoMapperKt.toAccountDto((AccountsResponse) it.next()));
        }
        return arrayList2;
    }
}
