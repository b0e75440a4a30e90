/*
 * Exposes SavingsApi.putSavingAccountFilter as one shared three-argument Kotlin function
 * reference, which SavingsGatewayImpl hands to the remote response mapper beside its put lambda.
 */
package app.savings;

import kotlin.coroutines.Continuation;

import no.mivarex.minbank.models.aws.SavingAccountsFilterResponse;

import app.accounts2.SavingsApi;

import strings.StringLookup;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

final class PutSavingAccountFilterRef extends FunctionReferenceImpl implements Function3 {
    /**
     * The class declares no fields of its own, so this single instance serves every call.
     */
    public static final PutSavingAccountFilterRef INSTANCE = new PutSavingAccountFilterRef();

    PutSavingAccountFilterRef() {
        super(3, SavingsApi.class, StringLookup.get(157), "putSavingAccountFilter(Lno/mivarex/minbank/models/aws/SavingAccountsFilterResponse;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object service, Object response, Object continuation) {
        return invoke((SavingsApi) service, (SavingAccountsFilterResponse) response, (Continuation) continuation);
    }

    public final Object invoke(SavingsApi service, SavingAccountsFilterResponse response, Continuation continuation) {
        // The service's result is returned as is, including the coroutine suspension marker when
        // the call suspends.
        return service.putSavingAccountFilter(response, continuation);
    }
}
