/*
 * A singleton function reference to AccountsApi.getRalriNex, which RemoteRalriNexService passes to
 * RemoteResponseMapper.getResponse2 together with its read call.
 */
package balance.prediction;

import app.accounts2.AccountsApi;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

/**
 * Function reference to AccountsApi.getRalriNex. Arity 3 counts the receiver, the flag
 * and the continuation.
 */
final class GetRalriNexRef extends FunctionReferenceImpl implements Function3 {
    public static final GetRalriNexRef getFunction = new GetRalriNexRef();

    GetRalriNexRef(){
        // In the descriptor, Z is the JVM code for the boolean flag. It must stay in step with the
        // getRalriNex parameters.
        super(3, AccountsApi.class, StringLookup.get(12727),
                "getRalriNex(ZLkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }


    public final Object getRalriNex(AccountsApi accountsApi, boolean forceRefresh, Continuation continuation) {
        return accountsApi.getRalriNex(forceRefresh, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // The flag arrives boxed, so a null or non-Boolean second argument fails on the cast or
        // the unboxing.
        return getRalriNex((AccountsApi) obj, ((Boolean) obj2).booleanValue(), (Continuation) obj3);
    }
}
