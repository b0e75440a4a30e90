/*
 * Turns a PendingPaymentResponse into its list of pending payment DTOs for
 * fetchPendingPaymentsByIds, which passes this stateless shared INSTANCE to RemoteResponseMapper.
 */
package app.payment2;

import java.util.List;

import no.mivarex.minbank.models.aws.PendingPaymentResponse;
import no.mivarex.minbank.models.dto.PendingPaymentsDtoMapperKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

final class PendingPaymentIdsListMapper extends Lambda implements Function1 {
    public static final PendingPaymentIdsListMapper INSTANCE = new PendingPaymentIdsListMapper();
    
    PendingPaymentIdsListMapper() {
        super(1);
    }
    
    public final List map(final PendingPaymentResponse pendingPaymentResponse) {
        Intrinsics.checkNotNullParameter(pendingPaymentResponse, StringLookup.lookup(8720));
        return PendingPaymentsDtoMapperKt.toPendingPaymentDtos(pendingPaymentResponse);
    }

    @Override
    public Object invoke(Object o) {
        // Untyped Function1 entry point: the cast fails for any other type, and map rejects null.
        return map((PendingPaymentResponse) o);
    }
}
