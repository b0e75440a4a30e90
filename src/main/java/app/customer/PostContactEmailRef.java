/*
 * Function-reference object for postCustomerContactEmail on the app.accounts2 CustomerApi.
 * CustomerApiImpl passes its single INSTANCE to getResponse2, and invoking it forwards an email
 * request and a continuation to that method on the receiver.
 */
package app.customer;

import app.accounts2.CustomerApi;
import no.mivarex.minbank.models.aws.CustomerContactEmailRequest;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import strings.StringLookup;

final class PostContactEmailRef extends FunctionReferenceImpl implements Function3 {

    public static final PostContactEmailRef INSTANCE = new PostContactEmailRef();

    PostContactEmailRef() {
        // Arity 3 covers the receiver, the request and the continuation; the descriptor names the
        // request type.
        super(3, CustomerApi.class, StringLookup.get(14528),
                "postCustomerContactEmail(Lno/mivarex/minbank/models/aws/CustomerContactEmailRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0);
    }

    public final Object invokePostCustomerContactEmail(CustomerApi customerApi, CustomerContactEmailRequest customerContactEmailRequest, Continuation continuation) {
        return customerApi.postCustomerContactEmail(customerContactEmailRequest, continuation);
    }

    @Override
    public final Object invoke(Object receiverObj, Object obj1, Object obj2) {
        // The arguments are cast in receiver, request, continuation order; a mismatch throws
        // ClassCastException.
        return invokePostCustomerContactEmail((CustomerApi) receiverObj, (CustomerContactEmailRequest) obj1, (Continuation) obj2);
    }
}
