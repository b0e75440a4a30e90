/*
 * Turns a Resource wrapping a card order status into a list of row models for display.
 * buildTimeline branches on the resource's status. An error yields one message row, loading yields
 * one shimmer placeholder, and success hands off to buildOrderTimeline. buildOrderTimeline sorts
 * the status details and maps each one to a Timeline row. The private helpers toTimelineStatus,
 * statusLabel and iconResId translate a detail's status and icon into row fields, and every method
 * is static with no shared state.
 */
package app.cards;

import kotlin.NoWhenBranchMatchedException;

import kotlin.collections.CollectionsKt;

import java.time.format.FormatStyle;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import status.Resource;

import no.mivarex.common.data.repository.core.Status;
import no.mivarex.minbank.common.util.DateUtils;
import no.mivarex.minbank.core.epoxy.data.TimelineStatus;
import no.mivarex.minbank.models.aws.CardOrderStatus;
import no.mivarex.minbank.models.dto.CardOrderStatusDto;
import no.mivarex.minbank.models.dto.IconDto;
import no.mivarex.minbank.models.dto.StatusDetailsDto;

import app.card.epoxy.MessageWithButton;
import app.card.epoxy.ShimmerPlaceholder;
import app.card.epoxy.Timeline;
import resourceids.DrawableIds;
import app.constants2.StringIds;
import app.resources.ResourceProvider;
import app.util.ErrorMessages;

import kotlin.comparisons.ComparisonsKt;

import strings.StringLookup;

public abstract class CardOrderTimeline {
    /**
     * Builds a one-row list whose message is the detailed failure text with the formatted error
     * from the resource appended.
     */
    private static final List buildErrorTimeline(Resource resource, ResourceProvider resourceProvider) {
        return CollectionsKt.listOf(new MessageWithButton(resourceProvider.getString(StringIds.entry_failed_to_fetch_card_order_status), resourceProvider.getString(StringIds.detailed_message_failed_to_fetch_card_order_status) + ErrorMessages.formatErrorFromModelWithService(resource, resourceProvider, false, 2, null), null, null));
    }

    public static final List buildTimeline(Resource resource, ResourceProvider resourceProvider) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resourceProvider, StringLookup.get(3828));
        // A null resource and a resource without a status both lead to the empty list below.
        Status status = resource != null ? resource.getStatus() : null;
        if (status == null) {
            return CollectionsKt.emptyList();
        }
        switch (status) {
            case ERROR:
                return buildErrorTimeline(resource, resourceProvider);
            case LOADING:
                return CollectionsKt.listOf(new ShimmerPlaceholder(2, no.mivarex.minbank.R.layout.item_shimmer_invoice, null));
            case SUCCESS:
                return buildOrderTimeline(resource, resourceProvider);
            // Any other Status constant also shows nothing.
            default:
                return CollectionsKt.emptyList();
        }
    }

    public static final List buildOrderTimeline(Resource resource, ResourceProvider resourceProvider) {
        List timeline;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resource, "resource");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resourceProvider, "contextService");
        CardOrderStatusDto dto = (CardOrderStatusDto) resource.getData();
        List statusDetails;
        // Missing data or a null details list gives an empty timeline rather than an error.
        if (dto == null || (statusDetails = dto.getStatusDetails()) == null) {
            timeline = CollectionsKt.emptyList();
        } else {
            // sortedWith returns a new list ordered by sortOrder and is stable, so details with
            // equal sortOrder keep their received order; the DTO's own list is not reordered.
            Iterable sorted = (Iterable) CollectionsKt.sortedWith((Iterable) statusDetails, new Comparator() {
                @Override
                public final int compare(Object first, Object second) {
                    return ComparisonsKt.compareValues(((StatusDetailsDto) first).getSortOrder(), ((StatusDetailsDto) second).getSortOrder());
                }
            });
            // Because the sorted result is a collection, its size is used as the initial capacity;
            // the 10 applies only to iterables that are not collections.
            timeline = new ArrayList(CollectionsKt.collectionSizeOrDefault(sorted, 10));
            int index = 0;
            for (Object item : sorted) {
                int nextIndex = index + 1;
                // Guards against the int index wrapping past Integer.MAX_VALUE and turning
                // negative.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                StatusDetailsDto statusDetailsDto = (StatusDetailsDto) item;
                // Completed steps always get ic_card, and other steps take their icon from
                // iconResId. The date is parsed, cut to its local date and formatted in FULL
                // style, or left null when absent. The last flag compares against the unsorted
                // list's size, which equals the sorted size. With three details, only index 2 is
                // marked last.
                timeline.add(new Timeline(statusDetailsDto.getTitle(), statusDetailsDto.getStatus() == CardOrderStatus.COMPLETED ? DrawableIds.ic_card : iconResId(statusDetailsDto.getIcon()), statusDetailsDto.getUpdateDateTime() != null ? DateUtils.formatDate$default(DateUtils.INSTANCE, DateUtils.INSTANCE.parseDateTime(statusDetailsDto.getUpdateDateTime()).toLocalDate(), null, FormatStyle.FULL, 2, null) : null, statusDetailsDto.getInfoMessage(), statusLabel(statusDetailsDto.getStatus(), resourceProvider), index == dto.getStatusDetails().size() - 1, toTimelineStatus(statusDetailsDto.getStatus())));
                index = nextIndex;
            }
        }
        return timeline;
    }

    /**
     * NOT_STARTED and UNKNOWN both show as upcoming. Any other constant throws NoWhenBranchMatchedException, and a null
     * status throws NullPointerException at the switch.
     */
    private static final TimelineStatus toTimelineStatus(CardOrderStatus cardOrderStatus) {
        switch (cardOrderStatus) {
            case COMPLETED:
                return TimelineStatus.COMPLETED;
            case IN_PROGRESS:
                return TimelineStatus.CURRENT;
            case NOT_STARTED:
            case UNKNOWN:
                return TimelineStatus.UPCOMING;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * UNKNOWN yields an empty label, while the other three constants map to string resources. A
     * null status throws NullPointerException at the switch.
     */
    private static final String statusLabel(CardOrderStatus cardOrderStatus, ResourceProvider resourceProvider) {
        switch (cardOrderStatus) {
            case COMPLETED:
                return resourceProvider.getString(StringIds.erm_completed_status_label);
            case IN_PROGRESS:
                return resourceProvider.getString(StringIds.erm_active_status_label);
            case NOT_STARTED:
                return resourceProvider.getString(StringIds.erm_upcoming_status_label);
            case UNKNOWN:
                return "";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Matches the icon key by hashCode first and then confirms with equals. objects/email gives
     * ic_card_mail, objects/hourglass gives ic_running_out_of_time, and products/card gives
     * ic_card_active. Every other key falls back to ic_card, including one whose hash matches but
     * fails equals. A null iconDto or key throws NullPointerException.
     */
    private static final int iconResId(IconDto iconDto) {
        String eufemiaKey = iconDto.getEufemiaKey();
        int hashCode = eufemiaKey.hashCode();
        return hashCode != -430000415 ? hashCode != 1447715037 ? (hashCode == 1895315675 && eufemiaKey.equals("products/card")) ? DrawableIds.ic_card_active : DrawableIds.ic_card : !eufemiaKey.equals("objects/hourglass") ? DrawableIds.ic_card : DrawableIds.ic_running_out_of_time : !eufemiaKey.equals("objects/email") ? DrawableIds.ic_card : DrawableIds.ic_card_mail;
    }
}
