/*
 * Function-reference object for postCustomerAccountSettings on the app.accounts2 CustomerApi.
 * CustomerApiImpl passes its single INSTANCE to getResponse2, and invoking it forwards a create
 * request and a continuation to that method on the receiver.
 */
package app.customer;

import app.accounts2.CustomerApi;
import no.mivarex.minbank.models.aws.AccountSettingsCreateRequest;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import strings.StringLookup;

final class PostAccountSettingsRef extends FunctionReferenceImpl implements Function3 {

    public static final PostAccountSettingsRef INSTANCE = new PostAccountSettingsRef();

    PostAccountSettingsRef() {
        // Arity 3 covers the receiver, the request and the continuation; the descriptor names the
        // request type.
        super(3, CustomerApi.class, StringLookup.get(14522),
                "postCustomerAccountSettings(Lno/mivarex/minbank/models/aws/AccountSettingsCreateRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0);
    }

    public final Object invokePostCustomerAccountSettings(CustomerApi customerApi, AccountSettingsCreateRequest accountSettingsCreateRequest, Continuation continuation) {
        return customerApi.postCustomerAccountSettings(accountSettingsCreateRequest, continuation);
    }

    @Override
    public final Object invoke(Object receiverObj, Object obj1, Object obj2) {
        // The arguments are cast in receiver, request, continuation order; a mismatch throws
        // ClassCastException.
        return invokePostCustomerAccountSettings((CustomerApi) receiverObj, (AccountSettingsCreateRequest) obj1, (Continuation) obj2);
    }
}
