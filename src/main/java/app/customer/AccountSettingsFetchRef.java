/*
 * Function-reference object for the getCustomerAccountSettings method of the app.accounts2
 * CustomerApi. CustomerApiImpl passes its single INSTANCE to RemoteResponseMapper.getResponse2,
 * and invoking it calls that method on the given receiver.
 */
package app.customer;

import app.accounts2.CustomerApi;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function2;
import strings.StringLookup;

final class AccountSettingsFetchRef extends FunctionReferenceImpl implements Function2 {

    public static final AccountSettingsFetchRef INSTANCE = new AccountSettingsFetchRef();

    AccountSettingsFetchRef() {
        // Arity 2 counts the CustomerApi receiver plus the continuation. The name comes from
        // StringLookup, and the descriptor is the referenced method's JVM signature.
        super(2, CustomerApi.class, StringLookup.get(14500),
                "getCustomerAccountSettings(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    public final Object invokeGetCustomerAccountSettings(CustomerApi customerApi, Continuation continuation) {
        return customerApi.getCustomerAccountSettings(continuation);
    }

    @Override
    public final Object invoke(Object receiverObj, Object passedValue) {
        return invokeGetCustomerAccountSettings((CustomerApi) receiverObj, (Continuation) passedValue);
    }
}
