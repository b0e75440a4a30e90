/*
 * Converts a ConsentReservationUpdateResponse into a ConsentReservationUpdateDto. toUpdateModel
 * splits the response into consent results and reservation results and maps each list element by
 * element. Each result item keeps its response status and wraps an optional body, which is mapped
 * by toConsentUpdateModel or toReservationUpdateModel. The two paths run in parallel without
 * shared state: null lists become empty lists and null bodies stay null.
 */
package consent.mapper;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import consent.model.ConsentReservationUpdateDto;

import no.mivarex.common.data.entity.response.consent.ConsentReservationUpdateResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import strings.StringLookup;

/**
 * Extension functions to map [ConsentReservationUpdateResponse] to its corresponding
 * domain model [ConsentReservationUpdateDto].
 */
public abstract class ConsentUpdateMapper {

    @NotNull
    public static final ConsentReservationUpdateDto.ConsentUpdateItem toConsentUpdateModel(@NotNull ConsentReservationUpdateResponse.Consent consent) {
        // A null consent fails here, before any field is read.
        Intrinsics.checkNotNullParameter(consent, StringLookup.get(10880));
        // Four fields are copied positionally: consent id, identity id, purpose URN and status.
        return new ConsentReservationUpdateDto.ConsentUpdateItem(
                consent.getConsentId(),
                consent.getIdentityId(),
                consent.getPurposeUrn(),
                consent.getStatus()
        );
    }

    @NotNull
    public static final ConsentReservationUpdateDto toUpdateModel(@NotNull ConsentReservationUpdateResponse response) {
        // A null response fails here, before either list is read.
        Intrinsics.checkNotNullParameter(response, "<this>");
        // Either list may be null in the response. The helpers below turn a null into an empty
        // list, so the DTO always receives two lists.
        return new ConsentReservationUpdateDto(
                toConsentUpdateResultModels(response.getConsents()),
                toReservationUpdateModels(response.getReservations())
        );
    }

    @NotNull
    public static final ConsentReservationUpdateDto.ConsentUpdateResultItem toConsentUpdateResultModel(@NotNull ConsentReservationUpdateResponse.ConsentUpdateResponse response) {
        Intrinsics.checkNotNullParameter(response, "<this>");
        // Holds the body so it is read once and tested within the same expression.
        ConsentReservationUpdateResponse.Consent consent;
        // The status is kept even when the body is missing; for example, a status with a null body
        // gives an item with that status and a null consent.
        return new ConsentReservationUpdateDto.ConsentUpdateResultItem(
                response.getResponseStatus(),
                (consent = response.getResponseBody()) != null
                        ? toConsentUpdateModel(consent)
                        : null
        );
    }

    @NotNull
    public static final List<ConsentReservationUpdateDto.ConsentUpdateResultItem> toConsentUpdateResultModels(@Nullable List<ConsentReservationUpdateResponse.ConsentUpdateResponse> responses) {
        // A null input yields an empty list. Otherwise there is one result per response, in the
        // same order; for example, two responses give two items.
        if (responses != null) {
            Iterable<ConsentReservationUpdateResponse.ConsentUpdateResponse> responseItems = responses;
            // The list is presized to the input size when known, otherwise to 10.
            List<ConsentReservationUpdateDto.ConsentUpdateResultItem> results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(responseItems, 10));
            for (ConsentReservationUpdateResponse.ConsentUpdateResponse response : responseItems) {
                results.add(toConsentUpdateResultModel(response));
            }
            return results;
        }
        return CollectionsKt.emptyList();
    }

    @NotNull
    public static final List<ConsentReservationUpdateDto.ReservationUpdateResultItem> toReservationUpdateModels(@Nullable List<ConsentReservationUpdateResponse.ReservationUpdateResponse> responses) {
        // Same null handling as for consents: a null becomes an empty list, and otherwise order
        // and count are kept.
        if (responses != null) {
            Iterable<ConsentReservationUpdateResponse.ReservationUpdateResponse> responseItems = responses;
            List<ConsentReservationUpdateDto.ReservationUpdateResultItem> results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(responseItems, 10));
            for (ConsentReservationUpdateResponse.ReservationUpdateResponse response : responseItems) {
                results.add(toReservationUpdateResultModel(response));
            }
            return results;
        }
        return CollectionsKt.emptyList();
    }

    @NotNull
    public static final ConsentReservationUpdateDto.ReservationUpdateItem toReservationUpdateModel(@NotNull ConsentReservationUpdateResponse.Reservation reservation) {
        // A null reservation fails here, before any field is read.
        Intrinsics.checkNotNullParameter(reservation, "<this>");
        // Four fields are copied positionally: reservation id, identity id, purpose URN and
        // status.
        return new ConsentReservationUpdateDto.ReservationUpdateItem(
                reservation.getReservationId(),
                reservation.getIdentityId(),
                reservation.getPurposeUrn(),
                reservation.getStatus()
        );
    }

    @NotNull
    public static final ConsentReservationUpdateDto.ReservationUpdateResultItem toReservationUpdateResultModel(@NotNull ConsentReservationUpdateResponse.ReservationUpdateResponse response) {
        // A null response fails here, before the status or body is read.
        Intrinsics.checkNotNullParameter(response, "<this>");
        ConsentReservationUpdateResponse.Reservation reservation;
        // Mirrors the consent case: the status is always copied, and a null body stays null
        // instead of becoming an empty item.
        return new ConsentReservationUpdateDto.ReservationUpdateResultItem(
                response.getResponseStatus(),
                (reservation = response.getResponseBody()) != null
                        ? toReservationUpdateModel(reservation)
                        : null
        );
    }
}
