/*
 * Turns a resource holding inbox message DTOs into the conversation detail UI state. On success
 * the messages flow through a lazy sequence: TimestampMapper pairs each message with its parsed
 * time, the pairs are sorted ascending by that time, and TimeFormatMapper swaps the time for a
 * formatted string. The pairs are then grouped by that string in a LinkedHashMap, and buildGroups
 * turns each group into an InboxMessageGroup of InboxMessage items. LOADING maps to the loading
 * state, and every other status maps to an error state carrying the error code's message.
 */
package inbox;

import androidx.annotation.NonNull;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import inboxdata.InboxAttachmentDto;
import inboxdata.InboxMessageDto;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

import no.mivarex.common.data.repository.core.Status;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import status.Resource;

import strings.StringLookup;

public abstract class InboxConversationMapperKt {
    /**
     * Each key becomes a group header, and each value holds items whose getSecond() is an InboxMessageDto.
     * Groups follow the map's iteration order, so the LinkedHashMap from toUiState keeps them in
     * sorted order.
     */
    private static final List buildGroups(Map map) {
        // The list is presized to the group count, and messages keep their in-group order as they
        // are converted.
        ArrayList groups = new ArrayList(map.size());

        for (Map.Entry element : (Set<Map.Entry>) map.entrySet()) {
            String header = (String) element.getKey();
            Iterable messageList = (Iterable) element.getValue();
            // collectionSizeOrDefault uses the iterable's size when it is a Collection and 10
            // otherwise; the value only sets the initial capacity.
            var messageCollectionMap = new ArrayList(CollectionsKt.collectionSizeOrDefault(messageList, 10));

            for (Pair entry : (Iterable<Pair>) messageList) {
                // The first component, the formatted time, is dropped here; only the DTO feeds the
                // InboxMessage.
                InboxMessageDto message = (InboxMessageDto) entry.getSecond();
                var messages = message.getSender();
                var subjects = message.getSubject();

                var body = message.getBody();
                var attachments = message.getAttachments();

                var attachmentsMap = (Iterable) attachments;
                // Attachment DTOs are copied field by field into Attachment values holding the
                // name, url and type.
                var attachmentList = new ArrayList(CollectionsKt.collectionSizeOrDefault(attachmentsMap, 10));

                for (InboxAttachmentDto attachment : (Iterable<InboxAttachmentDto>) attachmentsMap) {
                    attachmentList.add(new Attachment(attachment.getName(), attachment.getUrl(), attachment.getType()));
                }

                // The sender, subject, body and converted attachments become one InboxMessage.
                messageCollectionMap.add(new InboxMessage(messages, subjects, body, attachmentList));
            }

            groups.add(new InboxMessageGroup(header, messageCollectionMap));
        }
        return groups;
    }

    /**
     * Lazy: the mapper runs only when the sequence is iterated, here when the sort pulls items.
     */
    private static final Sequence addTimestamps(Sequence sequence) {
        return SequencesKt.map(sequence, TimestampMapper.INSTANCE);
    }

    /**
     * Also lazy; formatting happens as the grouping loop below iterates.
     */
    private static final Sequence formatTimes(Sequence sequence) {
        return SequencesKt.map(sequence, TimeFormatMapper.INSTANCE);
    }

    @NonNull
    public static final InboxConversationDetailUiState toUiState(@NonNull Resource resource, @NonNull String conversationTitle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resource, StringLookup.get(3664));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(conversationTitle, "conversationTitle");
        Status status = resource.getStatus();
        MessagesUiState messagesUiState;
        switch (status) {
            case SUCCESS:
            case PARTIAL_SUCCESS: {
                List messages = (List) resource.getData();
                List groupList;
                if (messages != null) {
                    // Nothing is parsed or formatted until the grouping loop pulls from the sorted
                    // sequence, which then reads every item before yielding the first.
                    Sequence messagesSequence = CollectionsKt.asSequence((Iterable) messages);
                    if (messagesSequence != null) {
                        Sequence timestamped = addTimestamps(messagesSequence);
                        if (timestamped != null) {
                            // Compares items on the ZonedDateTime that TimestampMapper places in
                            // getFirst(), before the times are turned into strings.
                            Sequence sorted = SequencesKt.sortedWith(timestamped, new Comparator() {
                                @Override
                                public final int compare(Object a, Object b) {
                                    return kotlin.comparisons.ComparisonsKt.compareValues((ZonedDateTime) ((Pair) a).getFirst(), (ZonedDateTime) ((Pair) b).getFirst());
                                }
                            });
                            if (sorted != null) {
                                // After this step, getFirst() holds the formatted time string, which
                                // becomes the group key. Messages that format to the same string
                                // share one group.
                                Sequence formatted = formatTimes(sorted);
                                if (formatted != null) {
                                    // group the messages by their formatted time, keeping the sorted order
                                    Map groupMessages = new LinkedHashMap();

                                    // For three sorted messages formatted as "X", "Y", "X", the
                                    // keys are X then Y, and X holds the first and third items.
                                    for (Iterator iterator = formatted.iterator(); iterator.hasNext();) {
                                        Object item = iterator.next();
                                        String dateKey = (String) ((Pair) item).getFirst();
                                        Object group = groupMessages.get(dateKey);
                                        if (group == null) {
                                            group = new ArrayList();
                                            groupMessages.put(dateKey, group);
                                        }
                                        ((List) group).add(item);
                                    }

                                    List groups = buildGroups(groupMessages);
                                    if (groups == null || (groupList = CollectionsKt.toList((Iterable) groups)) == null) {
                                        groupList = CollectionsKt.emptyList();
                                    }
                                } else {
                                    groupList = CollectionsKt.emptyList();
                                }
                            } else {
                                groupList = CollectionsKt.emptyList();
                            }
                        } else {
                            groupList = CollectionsKt.emptyList();
                        }
                    } else {
                        groupList = CollectionsKt.emptyList();
                    }
                } else {
                    // Every null along the chain falls back to the same CollectionsKt.emptyList() value, and the
                    // state is still Success rather than Error.
                    groupList = CollectionsKt.emptyList();
                }
                messagesUiState = new MessagesUiState.Success(groupList);
                break;
            }
            case LOADING:
                messagesUiState = MessagesUiState.Loading.INSTANCE;
                break;
            default: {
                // ERROR and any other status end up here; a missing error code or message gives an
                // IllegalStateException with an empty message.
                Resource.ErrorCode errors = resource.getErrorCode();
                String message = errors != null ? errors.getMessage() : null;
                messagesUiState = new MessagesUiState.Error(new IllegalStateException(message == null ? "" : message));
                break;
            }
        }

        // The title passes through unchanged in every branch.
        return new InboxConversationDetailUiState(conversationTitle, messagesUiState);
    }
}
