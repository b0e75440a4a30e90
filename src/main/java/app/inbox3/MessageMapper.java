/*
 * Maps a list of message responses to inbox message DTOs, one per element and in input order. Each
 * DTO copies six string fields from the response and gets its attachments converted through
 * AttachmentMapper.toAttachments.
 */
package app.inbox3;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import no.mivarex.common.data.entity.response.inbox.messages.MessageResponse;

import inboxdata.InboxMessageDto;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public abstract class MessageMapper {

    public static final List toMessages(List list) {
        Intrinsics.checkNotNullParameter(list, StringLookup.get(899));
        Iterable iterable = list;
        // Presizes the result list to the input size. An empty input returns an empty list without
        // entering the loop.
        int size = kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10);
        ArrayList p = new ArrayList(size);
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            // Each element is cast to MessageResponse, so a foreign element type fails with
            // ClassCastException.
            MessageResponse messageResponse = (MessageResponse) it.next();
            // Getter order getId, getSubject, getBody, getSenderName, getType, getCreated must match the Message constructor's parameter order.
            String strD = messageResponse.getId();
            String strF = messageResponse.getSubject();
            String strB = messageResponse.getBody();
            String strE = messageResponse.getSenderName();
            String strG = messageResponse.getType();
            String strC = messageResponse.getCreated();
            List listA = messageResponse.getAttachments();

            List mappedAttachments;

            // A null attachment list skips mapping. The Message then receives CollectionsKt.emptyList() in place
            // of null.
            if (listA == null) {
                mappedAttachments = null;
            } else {
                // Produces a new list with one attachment DTO per attachment response, in the same
                // order.
                mappedAttachments =AttachmentMapper.toAttachments(listA);
            }

            // The six strings pass in getter order, followed by the attachment list. By this point
            // that list is either the mapped result or an empty list, never null.
            p.add(new InboxMessageDto(strD, strF, strB, strE, strG, strC, mappedAttachments != null ? mappedAttachments : kotlin.collections.CollectionsKt.emptyList()));
        }
        return p;
    }
}
