/*
 * Converts a ConsentReservationDashboardResponse into a DashboardModel. toDashboardModel copies
 * the identity id, maps each consent through toConsentModel, and maps each reservation group
 * through toReservationGroupModel, which in turn maps its reservations through toReservationModel.
 * Every method builds new model objects by copying getters in constructor order, and list order is
 * kept throughout.
 */
package consent.mapper;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import consent.model.DashboardModel;

import no.mivarex.common.data.entity.response.consent.ConsentReservationDashboardResponse;

import org.jetbrains.annotations.NotNull;

import strings.StringLookup;

/**
 * Maps `ConsentReservationDashboardResponse` structures into domain `DashboardModel` representations.
 */
public abstract class ConsentDashboardMapper {

    @NotNull
    public static final DashboardModel toDashboardModel(@NotNull ConsentReservationDashboardResponse response) {
        // A null response fails here, before any getter is read.
        Intrinsics.checkNotNullParameter(response, StringLookup.get(10831));
        String identityId = response.getIdentityId();
        // Only the reservations inside a group have a null fallback. The consent list and the
        // group list get none, so a null one throws before mapping starts.
        Iterable<ConsentReservationDashboardResponse.DashboardConsent> consentItems = response.getConsents();
        // The list is presized to the source size when it is a Collection and to 10 otherwise; for
        // example, a 3-element list gives capacity 3.
        ArrayList consents = new ArrayList(CollectionsKt.collectionSizeOrDefault(consentItems, 10));
        for (ConsentReservationDashboardResponse.DashboardConsent consent : consentItems) {
            consents.add(toConsentModel(consent));
        }
        Iterable<ConsentReservationDashboardResponse.DashboardReservationGroup> groupItems = response.getReservationGroups();
        ArrayList reservationGroups = new ArrayList(CollectionsKt.collectionSizeOrDefault(groupItems, 10));
        for (ConsentReservationDashboardResponse.DashboardReservationGroup group : groupItems) {
            reservationGroups.add(toReservationGroupModel(group));
        }
        // Consents and groups keep the order in which the response listed them.
        return new DashboardModel(identityId, consents, reservationGroups);
    }

    @NotNull
    public static final DashboardModel.DashboardConsentItem toConsentModel(@NotNull ConsentReservationDashboardResponse.DashboardConsent consent) {
        // A null consent fails here, before any field is read.
        Intrinsics.checkNotNullParameter(consent, "<this>");
        // The ten fields are passed positionally, so reordering either side would silently swap
        // values of the same type.
        return new DashboardModel.DashboardConsentItem(
                consent.getPurposeUrn(),
                consent.getStatus(),
                consent.getConsentId(),
                consent.getTitle(),
                consent.getDescription(),
                consent.getMoreInfo(),
                consent.getConfirmTitle(),
                consent.getConfirmMessage(),
                consent.getLinkText(),
                consent.getLinkUrl()
        );
    }

    @NotNull
    public static final DashboardModel.DashboardReservationItem toReservationModel(@NotNull ConsentReservationDashboardResponse.DashboardReservationGroup.DashboardReservation reservation) {
        // A null reservation fails here; each element of a non-null reservations list reaches this
        // check.
        Intrinsics.checkNotNullParameter(reservation, "<this>");
        // The seven fields are copied positionally, including the meta value exactly as the
        // response returns it.
        return new DashboardModel.DashboardReservationItem(
                reservation.getPurposeUrn(),
                reservation.getStatus(),
                reservation.getReservationId(),
                reservation.getDescription(),
                reservation.getConfirmTitle(),
                reservation.getConfirmMessage(),
                reservation.getMeta()
        );
    }

    @NotNull
    public static final DashboardModel.DashboardReservationGroupItem toReservationGroupModel(@NotNull ConsentReservationDashboardResponse.DashboardReservationGroup group) {
        // A null group fails here, before its fields are read.
        Intrinsics.checkNotNullParameter(group, "<this>");
        String groupFlag = group.getGroupFlag();
        String groupTitle = group.getGroupTitle();
        String groupDescription = group.getGroupDescription();
        String moreInfo = group.getMoreInfo();
        String linkText = group.getLinkText();
        String linkUrl = group.getLinkUrl();
        List reservations = group.getReservations();
        List reservationItems;
        // A null reservations list becomes an empty list, so the group item always gets a list; a
        // group without reservations maps to an item with zero reservations.
        if (reservations != null) {
            Iterable reservationList = (Iterable) reservations;
            // The mapped list is presized from the source list, with 10 as the fallback when the
            // size is unknown.
            ArrayList mapped = new ArrayList(CollectionsKt.collectionSizeOrDefault(reservationList, 10));
            for (ConsentReservationDashboardResponse.DashboardReservationGroup.DashboardReservation reservation : (Iterable<ConsentReservationDashboardResponse.DashboardReservationGroup.DashboardReservation>) reservationList) {
                mapped.add(toReservationModel(reservation));
            }
            reservationItems = mapped;
        } else {
            reservationItems = CollectionsKt.emptyList();
        }
        // The group fields are passed in the same order they were read above.
        return new DashboardModel.DashboardReservationGroupItem(
                groupFlag,
                groupTitle,
                groupDescription,
                moreInfo,
                linkText,
                linkUrl,
                reservationItems
        );
    }
}
