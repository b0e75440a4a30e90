/*
 * Maps a list of attachment responses to a new list of inbox attachment DTOs. Each element
 * produces one DTO, in input order, carrying its name, content type, attachment type and URL.
 */
package app.inbox3;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import no.mivarex.common.data.entity.response.inbox.messages.AttachmentResponse;

import inboxdata.InboxAttachmentDto;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public abstract class AttachmentMapper {

    public static final List toAttachments(List list) {
        Intrinsics.checkNotNullParameter(list, StringLookup.get(911));
        Iterable iterable = list;
        // Presizes the result to the input's size, since a List is a Collection. An empty input
        // gives an empty list.
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            // Each element is cast to AttachmentResponse, so an element of any other type throws
            // ClassCastException.
            AttachmentResponse response = (AttachmentResponse) it.next();
            // Getter order getName, getContentType, getAttachmentType, getUrl must match the Attachment constructor's parameter order.
            arrayList.add(new InboxAttachmentDto(response.getName(), response.getContentType(), response.getAttachmentType(), response.getUrl()));
        }
        return arrayList;
    }

}
