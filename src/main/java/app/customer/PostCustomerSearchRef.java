/*
 * Function-reference object for postCustomerSearch on the app.accounts2 CustomerApi.
 * CustomerApiImpl passes its single INSTANCE to getResponse2, and invoking it forwards a search
 * request and a continuation to that method on the receiver.
 */
package app.customer;

import app.accounts2.CustomerApi;
import no.mivarex.minbank.models.aws.CustomerSearchRequest;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import strings.StringLookup;

final class PostCustomerSearchRef extends FunctionReferenceImpl implements Function3 {

    public static final PostCustomerSearchRef INSTANCE = new PostCustomerSearchRef();

    PostCustomerSearchRef() {
        // Arity 3 covers the receiver, the request and the continuation; the descriptor names the
        // request type.
        super(3, CustomerApi.class, StringLookup.get(14567),
                "postCustomerSearch(Lno/mivarex/minbank/models/aws/CustomerSearchRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0);
    }

    public final Object invokePostCustomerSearch(CustomerApi customerApi, CustomerSearchRequest customerSearchRequest, Continuation continuation) {
        return customerApi.postCustomerSearch(customerSearchRequest, continuation);
    }

    @Override
    public final Object invoke(Object receiverObj, Object obj1, Object obj2) {
        // The arguments are cast in receiver, request, continuation order; a mismatch throws
        // ClassCastException.
        return invokePostCustomerSearch((CustomerApi) receiverObj, (CustomerSearchRequest) obj1, (Continuation) obj2);
    }
}
