/*
 * Turns a resource of conversation DTOs into the conversation list state. A success or partial
 * success becomes Empty, or a list sorted newest first with display-ready times. Loading maps to
 * Loading, and every other status becomes Failed carrying the error's message.
 */
package app.inbox2;

import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

import messages.ConversationDto;

import no.mivarex.minbank.common.util.DateUtils;

import org.jetbrains.annotations.NotNull;

import status.Resource;

import strings.StringLookup;

import java.time.ZonedDateTime;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

public abstract class ConversationsMapper {
    @NotNull
    public static final ConversationsUiState toUiState(@NotNull Resource<? extends List<ConversationDto>> resource) {
        Intrinsics.checkNotNullParameter(resource, StringLookup.a(4190));
        switch (resource.getStatus()) {
            case SUCCESS, PARTIAL_SUCCESS -> {
                List<ConversationDto> resourceConversations = resource.getData();
                // Null and empty data both give the Empty singleton, so a Complete always holds at
                // least one conversation. The comparator passes b before a, so the order is
                // descending: updates at 12:00 and 10:00 list the 12:00 one first, and
                // compareValues ranks null lowest, so a null parsed time goes last.
                return (resourceConversations == null || resourceConversations.isEmpty()) ? ConversationsUiState.Empty.INSTANCE :
                        new ConversationsUiState.Complete(Optional.ofNullable(resource.getData())
                                .stream().flatMap(List::stream)
                                .map(conversation -> new Pair<ConversationDto, ZonedDateTime>(conversation, DateUtils.parseInstant$default(DateUtils.INSTANCE, conversation.getLastUpdated(), null, 2, null)))
                                .sorted((a, b) -> ComparisonsKt.compareValues(b.getSecond(), a.getSecond()))
                                .map(dateTimePair -> {
                                    // Formatting happens only here, after sorting, so the order
                                    // follows the parsed instants and not the display strings.
                                    ConversationDto conversationDto = dateTimePair.getFirst();
                                    ZonedDateTime lastUpdatedTime = dateTimePair.getSecond();
                                    return new InboxConversation(conversationDto.getId(), conversationDto.getTitle(), DateUtils.INSTANCE.formatDateTime(lastUpdatedTime), conversationDto.isRead());
                                })
                                .collect(Collectors.toList())
                        );
            }
            case LOADING -> {
                return ConversationsUiState.Loading.INSTANCE;
            }
            default -> {
                // A null error still gives a Failed state, with an IllegalStateException whose
                // message is empty; each call builds a new exception.
                return new ConversationsUiState.Failed(new IllegalStateException(Optional.ofNullable(resource.getError())
                        .map(Resource.ErrorCode::getMessage).orElse("")));
            }
        }
    }
}
