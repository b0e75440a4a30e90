package app.consent3;

import app.flow.Flow2;

/**
 * Each operation returns a flow; the implementation maps the raw responses into models.
 */
public interface ConsentRepository {

    Flow2 observeDashboard(boolean forceRefresh);

    Flow2 setReservation(
            String purposeUrn,
            boolean isReserved
    );

    Flow2 setConsent(
            String purposeUrn,
            boolean isAccepted
    );
}
