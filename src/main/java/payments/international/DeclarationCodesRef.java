/*
 * Function reference object that lets RemoteResponseMapper.getResponse2 call getDeclarationCodes,
 * through the generic two-argument invoke, on an app.accounts2.InternationalPaymentApi it is
 * given.
 */
package payments.international;

import kotlin.coroutines.Continuation;


import strings.StringLookup;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A reference to app.accounts2.InternationalPaymentApi.getDeclarationCodes. Arity 2 counts the receiver
 * service plus the continuation.
 */
final class DeclarationCodesRef extends FunctionReferenceImpl implements Function2 {
    public static final DeclarationCodesRef INSTANCE = new DeclarationCodesRef();

    DeclarationCodesRef() {
        // The owner class, name and JVM signature describe the target for reflection and for
        // comparing references. The signature string must stay in step with the real method.
        super(
                2,
                app.accounts2.InternationalPaymentApi.class,
                StringLookup.lookup(9366),
                "getDeclarationCodes(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0);
    }

    @Override
    public Object invoke(Object assistedParam1, Object assistedParam2) {
        // Arguments arrive untyped; anything other than a service followed by a Continuation
        // throws ClassCastException.
        return invokeDeclarationCodes(
                (app.accounts2.InternationalPaymentApi) assistedParam1,
                (Continuation) assistedParam2);
    }

    public final Object invokeDeclarationCodes(app.accounts2.InternationalPaymentApi internationalPaymentService, Continuation continuation) {
        return internationalPaymentService.getDeclarationCodes(continuation);
    }
}
