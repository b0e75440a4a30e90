package app.consent3;

import kotlinx.coroutines.flow.Flow;

/**
 * Each operation returns a flow; the implementation maps the raw responses into models.
 */
public interface ConsentRepository {

    Flow observeDashboard(boolean forceRefresh);

    Flow setReservation(
            String purposeUrn,
            boolean isReserved
    );

    Flow setConsent(
            String purposeUrn,
            boolean isAccepted
    );
}
