/*
 * Function-reference object for ConsentApi.updateReservation, which
 * ConsentRemoteDataSourceImpl.updateReservation hands to RemoteCallHelper.execute. invoke casts
 * the API instance, the reservation request and the continuation, then calls updateReservation and
 * returns its result or the suspension marker.
 */
package app.consent3;

import kotlin.coroutines.Continuation;

import app.consent2.ConsentApi;
import no.mivarex.common.data.entity.response.consent.ReservationUpdateRequest;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

final class UpdateReservationFunction extends FunctionReferenceImpl  implements Function3 {

    public static final UpdateReservationFunction INSTANCE;

    public final Object callUpdateReservation(
            ConsentApi $this,
            ReservationUpdateRequest body,
            Continuation $completion
    ) {
        return $this.updateReservation(body, $completion);
    }

    @Override
    public Object invoke(Object api, Object body, Object continuation) {
        return this.callUpdateReservation((ConsentApi) api, (ReservationUpdateRequest) body, (Continuation) continuation);
    }

    UpdateReservationFunction() {
        // Arity 3 is the receiver, the body and the continuation; the descriptor must match the
        // ConsentApi method.
        super(3, ConsentApi.class, StringLookup.a(5099),
                "updateReservation(Lno/mivarex/common/data/entity/response/consent/ReservationUpdateRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0);
    }

    static {
        INSTANCE=new UpdateReservationFunction();
    }

}
