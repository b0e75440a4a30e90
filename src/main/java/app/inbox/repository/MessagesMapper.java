/*
 * Converts a BaseResponse whose data is a List into messages with MessageMapper.toMessages; invoke
 * casts its argument and delegates.
 */
package app.inbox.repository;

import java.util.List;

import app.inbox3.MessageMapper;

import no.mivarex.common.data.entity.response.BaseResponse;

import strings.StringLookup;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class MessagesMapper extends Lambda implements Function1 {

    public static final MessagesMapper INSTANCE = new MessagesMapper();

    MessagesMapper() {
        super(1);
    }

    public final List extractMessages(BaseResponse baseResponse) {
        Intrinsics.checkNotNullParameter(baseResponse, StringLookup.a(10354));
        List data = (List) baseResponse.getData();
        // A response without data maps to null rather than to an empty list; any non-null list,
        // even an empty one, is converted.
        return data != null ? MessageMapper.toMessages(data) : null;
    }

    @Override
    public Object invoke(Object baseResponse) {
        return extractMessages((BaseResponse) baseResponse);
    }
}
