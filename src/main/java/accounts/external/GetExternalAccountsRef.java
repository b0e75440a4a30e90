package accounts.external;

import app.accounts2.AccountsApi;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

/**
 * Reference to AccountsApi.getExternalAccounts. Arity 5 counts the receiver and continuation along
 * with three arguments. The descriptor must keep matching the method's JVM signature, where Z is
 * the boolean.
 */
final class GetExternalAccountsRef extends FunctionReferenceImpl implements Function5 {
    public static final GetExternalAccountsRef INSTANCE = new GetExternalAccountsRef();

    GetExternalAccountsRef() {
        super(5, AccountsApi.class, StringLookup.get(2021),
                "getExternalAccounts(ZLjava/lang/String;Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5) {
        // Unboxing throws if p2 is null or not a Boolean.
        return invoke((AccountsApi) p1, ((Boolean) p2).booleanValue(), (String) p3, (String) p4, (Continuation) p5);
    }

    public final Object invoke(AccountsApi p1, boolean p2, String p3, String p4, Continuation p5) {
        return p1.getExternalAccounts(p2, p3, p4, p5);
    }
}
