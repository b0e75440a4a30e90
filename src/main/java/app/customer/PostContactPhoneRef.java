/*
 * Function-reference object for postCustomerContactPhone on the app.accounts2 CustomerApi.
 * CustomerApiImpl passes its single INSTANCE to getResponse2, and invoking it forwards a phone
 * request and a continuation to that method on the receiver.
 */
package app.customer;

import app.accounts2.CustomerApi;
import no.mivarex.minbank.models.aws.CustomerContactPhoneRequest;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import strings.StringLookup;

final class PostContactPhoneRef extends FunctionReferenceImpl implements Function3 {

    public static final PostContactPhoneRef INSTANCE = new PostContactPhoneRef();

    PostContactPhoneRef() {
        // Arity 3 covers the receiver, the request and the continuation; the descriptor names the
        // request type.
        super(3, CustomerApi.class, StringLookup.get(14549),
                "postCustomerContactPhone(Lno/mivarex/minbank/models/aws/CustomerContactPhoneRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0);
    }

    public final Object invokePostCustomerContactPhone(CustomerApi customerApi, CustomerContactPhoneRequest customerContactPhoneRequest, Continuation continuation) {
        return customerApi.postCustomerContactPhone(customerContactPhoneRequest, continuation);
    }

    @Override
    public final Object invoke(Object receiverObj, Object obj1, Object obj2) {
        // The arguments are cast in receiver, request, continuation order; a mismatch throws
        // ClassCastException.
        return invokePostCustomerContactPhone((CustomerApi) receiverObj, (CustomerContactPhoneRequest) obj1, (Continuation) obj2);
    }

}
