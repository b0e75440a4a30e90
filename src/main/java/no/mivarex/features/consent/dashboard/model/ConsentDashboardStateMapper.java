/*
 * Builds the consent dashboard's UI state from a repository Resource. createViewState is the entry
 * point: it pairs a fixed toolbar state with a content state chosen by the resource status, and
 * uses the same ResourceProvider for both. The toolbar takes its title from the provider and lists
 * both tabs, CONSENT first.
 */
package no.mivarex.features.consent.dashboard.model;

import java.util.List;

import status.Resource;

import no.mivarex.common.data.repository.core.Status;

import no.mivarex.features.consent.dashboard.ComposeModel;

import app.constants2.SlotConstants;

import app.consent.dashboard.ConsentDashboardUiState;

import consent.model.DashboardModel;

import app.resources.ResourceProvider;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public abstract class ConsentDashboardStateMapper {
    /**
     * Always builds the same two-tab list. CONSENT goes both into the list and into the
     * constructor's second argument.
     */
    public static final ConsentDashboardToolbarState createToolbarState(ResourceProvider resourceProvider) {
        Intrinsics.checkNotNullParameter(resourceProvider, StringLookup.get(10592));
        String string = resourceProvider.getString(ComposeModel.toolbarTitle);
        List tabs = kotlin.collections.CollectionsKt.listOf(new ConsentDashboardToolbarState.ConsentDashboardTab[] {ConsentDashboardToolbarState.ConsentDashboardTab.CONSENT, ConsentDashboardToolbarState.ConsentDashboardTab.RESERVATION});
        return new ConsentDashboardToolbarState(string, ConsentDashboardToolbarState.ConsentDashboardTab.CONSENT, tabs);
    }

    /**
     * A null status would throw NullPointerException at the switch, because Java cannot switch on
     * a null enum reference.
     */
    private static final ConsentDashboardState mapConsentState(Resource resource, ResourceProvider resourceProvider) {
        Status status = resource.getStatus();
        switch (status) {
            case SUCCESS:
            // A partial success is treated like full success. If it carries no data, the result is
            // a success state with two empty lists.
            case PARTIAL_SUCCESS:
                DashboardModel dashboardModel = (DashboardModel) resource.getData();
                List consents = dashboardModel != null ? dashboardModel.getConsents() : null;
                // A null model or null list is replaced by the value from CollectionsKt.emptyList(), so
                // the success state's constructor never receives null.
                if (consents == null) {
                    consents = kotlin.collections.CollectionsKt.emptyList();
                }
                DashboardModel dashboardModel2 = (DashboardModel) resource.getData();
                List reservations = dashboardModel2 != null ? dashboardModel2.getReservationGroups() : null;
                if (reservations == null) {
                    reservations = kotlin.collections.CollectionsKt.emptyList();
                }
                return new ConsentDashboardState.ConsentDashboardSuccessState(consents, reservations);
            case LOADING:
                return ConsentDashboardState.ConsentDashboardLoadingState.INSTANCE;
            // Every status other than SUCCESS, PARTIAL_SUCCESS and LOADING falls here. The error
            // is appended without a space, so message "Failed" and error 404 give "Failed(404)",
            // and a null error gives "(null)".
            default:
                return new ConsentDashboardState.ConsentDashboardFailedState(resourceProvider.getString(SlotConstants.errorTitle), resourceProvider.getString(SlotConstants.errorMessage) + "(" + resource.getError() + ")");
        }
    }

    public static final ConsentDashboardUiState createViewState(Resource resource, ResourceProvider applicationContextService) {
        // Both arguments are rejected when null, before either state is built.
        Intrinsics.checkNotNullParameter(resource, "<this>");
        Intrinsics.checkNotNullParameter(applicationContextService, "applicationContextService");
        return new ConsentDashboardUiState(createToolbarState(applicationContextService), mapConsentState(resource, applicationContextService));
    }
}
