/*
 * Converts a list of ConversationResponse nodes into ConversationDto objects one for one, keeping
 * their order, by copying each node's id, category, read flag, title and last-updated time.
 */
package conversations;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import messages.ConversationDto;

import kotlin.jvm.internal.Intrinsics;

import no.mivarex.common.data.entity.response.inbox.conversations.ConversationResponse;

import strings.StringLookup;

public abstract class ConversationMapper {
    public static final List<ConversationDto> mapConversations(List<ConversationResponse> conversationTree) {
        Intrinsics.checkNotNullParameter(conversationTree, StringLookup.decode(13583));

        // Pre-sizes the result to the input's size; an empty input yields an empty list.
        ArrayList conversationObjectTree = new ArrayList(CollectionsKt.collectionSizeOrDefault(conversationTree, 10));

        for (ConversationResponse node : conversationTree) {
            conversationObjectTree.add(new ConversationDto(node.getId(), node.getCategory(), node.getRead(), node.getTitle(), node.getLastUpdatedTime()));
        }

        return conversationObjectTree;
    }
}
