/*
 * Converts a BaseResponse whose data is a List into conversations with
 * ConversationMapper.mapConversations; invoke casts its argument and delegates.
 */
package app.inbox.repository;

import java.util.List;

import conversations.ConversationMapper;

import no.mivarex.common.data.entity.response.BaseResponse;

import strings.StringLookup;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ConversationsMapper extends Lambda implements Function1 {

    public static final ConversationsMapper INSTANCE = new ConversationsMapper();

    ConversationsMapper() {
        super(1);
    }

    public final List extractConversations(BaseResponse baseResponse) {
        Intrinsics.checkNotNullParameter(baseResponse, StringLookup.a(10401));
        List data = (List) baseResponse.getData();
        // Null data gives null, not an empty list: a response without data maps to null, while a
        // list of any size, even an empty one, goes to mapConversations.
        return data != null ? ConversationMapper.mapConversations(data) : null;
    }

    @Override
    public Object invoke(Object baseResponse) {
        return extractConversations((BaseResponse) baseResponse);
    }
}
