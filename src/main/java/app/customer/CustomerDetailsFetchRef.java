/*
 * Function-reference object for the getCustomerDetails method of the app.accounts2 CustomerApi.
 * The outer lambda in CustomerApiImpl passes its single INSTANCE to getResponse2.
 */
package app.customer;

import app.accounts2.CustomerApi;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import strings.StringLookup;

final class CustomerDetailsFetchRef extends FunctionReferenceImpl implements Function2 {

    public static final CustomerDetailsFetchRef INSTANCE = new CustomerDetailsFetchRef();

    CustomerDetailsFetchRef() {
        // Arity 2: the receiver plus the continuation. The name comes from StringLookup, next to
        // the JVM descriptor.
        super(2, CustomerApi.class, StringLookup.get(1705),
                "getCustomerDetails(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    public final Object invokeGetCustomerDetails(CustomerApi customerApi, Continuation continuation) {
        return customerApi.getCustomerDetails(continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return invokeGetCustomerDetails((CustomerApi) obj, (Continuation) obj2);
    }
}
