/*
 * Wraps postTalteZoCreateApp on the app.accounts2 TalteZoApi service as a reusable Kotlin function
 * reference. TalteZoApiImpl passes INSTANCE to getResponse2 next to the block that makes the same
 * call. Invocation casts the erased arguments, then hands the request and continuation to the
 * receiver and returns its result unchanged.
 */
package app.taltezo;

import app.accounts2.TalteZoApi;

import kotlin.coroutines.Continuation;

import no.mivarex.minbank.models.aws.TalteZoCreateAppRequest;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

/**
 * Arity 3 counts the receiver, request and continuation. The descriptor must match
 * postTalteZoCreateApp exactly. Mismatched argument types fail in the cast with
 * ClassCastException.
 */
final class CreateAppCall extends FunctionReferenceImpl implements Function3 {
    /**
     * Shared instance; it holds no per-call data, so one is enough for every caller.
     */
    public static final CreateAppCall INSTANCE = new CreateAppCall();

    CreateAppCall() {
        super(3, TalteZoApi.class, StringLookup.get(4205),
                "postTalteZoCreateApp(Lno/mivarex/minbank/models/aws/TalteZoCreateAppRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0);
    }

    @Override
    public Object invoke(Object receiver, Object appRequest, Object continuation) {
        return invoke((TalteZoApi) receiver, (TalteZoCreateAppRequest) appRequest, (Continuation) continuation);
    }

    public final Object invoke(TalteZoApi receiver, TalteZoCreateAppRequest appRequest, Continuation continuation) {
        // The request is not checked here, so a null body goes through to the service as is.
        return receiver.postTalteZoCreateApp(appRequest, continuation);
    }
}
