/*
 * Function-reference object for putCustomerAccountSettings on the app.accounts2 CustomerApi.
 * CustomerApiImpl passes its single INSTANCE to getResponse2, and invoking it forwards an id
 * string, an update request and a continuation to that method on the receiver.
 */
package app.customer;

import app.accounts2.CustomerApi;
import no.mivarex.minbank.models.aws.AccountSettingsUpdateRequest;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.FunctionReferenceImpl;
import strings.StringLookup;

final class PutAccountSettingsRef extends FunctionReferenceImpl implements Function4 {

    public static final PutAccountSettingsRef INSTANCE = new PutAccountSettingsRef();

    PutAccountSettingsRef() {
        // Arity 4 covers the receiver, the String id, the request and the continuation, matching
        // the three parameters in the descriptor plus the receiver.
        super(4, CustomerApi.class, StringLookup.get(14582),
                "putCustomerAccountSettings(Ljava/lang/String;Lno/mivarex/minbank/models/aws/AccountSettingsUpdateRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0);
    }

    public final Object invokePutCustomerAccountSettings(CustomerApi customerApi, String path, AccountSettingsUpdateRequest updateRequest, Continuation continuation) {
        return customerApi.putCustomerAccountSettings(path, updateRequest, continuation);
    }

    @Override
    public final Object invoke(Object receiverObj, Object obj1, Object obj2, Object obj3) {
        // The arguments are cast in the order receiver, id, request, continuation; a mismatch
        // throws ClassCastException.
        return invokePutCustomerAccountSettings((CustomerApi) receiverObj, (String) obj1, (AccountSettingsUpdateRequest) obj2, (Continuation) obj3);
    }
}
