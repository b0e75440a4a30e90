/*
 * Function-reference object for ConsentApi.updateConsent, which
 * ConsentRemoteDataSourceImpl.updateConsent hands to RemoteCallHelper.execute. invoke casts the
 * API instance, the request body and the continuation, then calls updateConsent and returns its
 * result or the suspension marker.
 */
package app.consent3;

import kotlin.coroutines.Continuation;

import app.consent2.ConsentApi;
import no.mivarex.common.data.entity.response.consent.ConsentUpdateRequest;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

final class UpdateConsentFunction extends FunctionReferenceImpl implements Function3 {

    public static final UpdateConsentFunction INSTANCE;

    public final Object callUpdateConsent(
            ConsentApi $this,
            ConsentUpdateRequest body,
            Continuation $completion)  {

        return $this.updateConsent(body, $completion);
    }

    @Override
    public Object invoke(Object api, Object body, Object continuation) {
        return this.callUpdateConsent((ConsentApi) api, (ConsentUpdateRequest) body, (Continuation) continuation);
    }

    UpdateConsentFunction() {
        // Arity 3 is the receiver, the body and the continuation; the descriptor must match the
        // ConsentApi method.
        super(3, ConsentApi.class, StringLookup.a(5094),
                "updateConsent(Lno/mivarex/common/data/entity/response/consent/ConsentUpdateRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0);
    }

    static {
        INSTANCE=new UpdateConsentFunction();
    }

}
