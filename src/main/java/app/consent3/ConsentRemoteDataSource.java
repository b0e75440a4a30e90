/*
 * Declares the three remote consent calls in suspend form. Each takes a Continuation and returns
 * an Object that is either the result or the coroutine suspension marker.
 */
package app.consent3;

import kotlin.coroutines.Continuation;

import no.mivarex.common.data.entity.response.consent.ConsentUpdateRequest;
import no.mivarex.common.data.entity.response.consent.ReservationUpdateRequest;

public interface ConsentRemoteDataSource {

    Object getDashboard(Continuation continuation);

    Object updateConsent(
            ConsentUpdateRequest updateRequest,
            Continuation continuation
    );

    Object updateReservation(
            ReservationUpdateRequest updateRequest,
            Continuation continuation
    );
}
