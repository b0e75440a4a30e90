/*
 * A singleton function reference to AccountsApi.deleteRalriNex, which RemoteRalriNexService passes
 * to RemoteResponseMapper.getResponse2 together with its delete call.
 */
package balance.prediction;

import app.accounts2.AccountsApi;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

/**
 * Function reference to AccountsApi.deleteRalriNex. Arity 2 counts the receiver and the
 * continuation.
 */
final class DeleteRalriNexRef extends FunctionReferenceImpl implements Function2 {
    public static final DeleteRalriNexRef deleteFunction = new DeleteRalriNexRef();

    DeleteRalriNexRef(){
        // The descriptor must match the JVM signature of deleteRalriNex. The method name comes
        // from StringLookup.
        super(2, AccountsApi.class, StringLookup.get(12715), "deleteRalriNex(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }


    public final Object deleteRalriNex(AccountsApi accountsApi, Continuation continuation) {
        return accountsApi.deleteRalriNex(continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Casts the receiver and continuation and forwards them. Arguments of the wrong type fail
        // with ClassCastException.
        return deleteRalriNex((AccountsApi) obj, (Continuation) obj2);
    }
}
