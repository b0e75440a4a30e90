/*
 * Exposes pages of tag transactions as Flows by wrapping calls on a TagTransactionSource in
 * RemoteResponseMapper.remoteFlow. getPage URL-encodes the tag, asks the source for a numbered
 * page and maps the result with MapTransactionsResponse. getNextPage passes a next-page URL
 * through unchanged and maps the result with MapDynamicTransactionsResponse. Each method builds a
 * suspend lambda that holds the request arguments and runs as a two-state machine: it issues the
 * call at label 0 and checks the resumed result at label 1.
 */
package app.pagination;

import android.net.Uri;

import kotlinx.coroutines.flow.Flow;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.remote.response.RemoteResponseMapper;

import strings.StringLookup;

public final class TagTransactionRepository implements PageFetcher {
    /**
     * The only dependency; all fetching goes through it.
     */
    private final TagTransactionSource source;

    public TagTransactionRepository(TagTransactionSource source) {
        Intrinsics.checkNotNullParameter(source, StringLookup.a(14286));
        this.source = source;
    }

    @Override
    public Flow getPage(final String tag, final int page, final Integer pageSize) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        // Closes over tag, page and pageSize, so the request made when the flow runs uses the
        // values from this call.
        final class FetchTagTransactionsAction extends SuspendLambda implements Function1<Object, Object> {
            int label;

            FetchTagTransactionsAction(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object o) {
                return invoke((Continuation<? super Unit>) o);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                switch (this.label) {
                    case 0:
                        ResultKt.throwOnFailure(result);
                        // Encodes the tag before it reaches the source, so "food & drink" becomes
                        // "food%20%26%20drink"; the remote source then wraps the encoded form in a
                        // list unchanged.
                        String encodedTag = Uri.encode(tag);
                        TagTransactionSource source = TagTransactionRepository.this.source;
                        // Uri.encode returns null only for null input, and tag was checked
                        // non-null on entry, so this check holds.
                        Intrinsics.checkNotNull(encodedTag);
                        int pageIndex = page;
                        Integer size = pageSize;
                        // Set before the call so that the resume after a suspension enters case 1.
                        this.label = 1;
                        result = source.getTagTransactions(encodedTag, pageIndex, size, this);
                        if (result == coroutineSuspended) {
                            return coroutineSuspended;
                        }
                        break;
                    case 1:
                        // Rethrows a failure delivered on resume instead of returning it as a
                        // value.
                        ResultKt.throwOnFailure(result);
                        break;
                    default:
                        // Any label other than 0 or 1 means the lambda was resumed after it
                        // finished.
                        throw new IllegalStateException(StringLookup.a(1073));
                }
                return result;
            }

            public final Continuation create(Continuation<?> continuation) {
                return new FetchTagTransactionsAction(continuation);
            }

            public final Object invoke(Continuation<? super Unit> continuation) {
                // Each invoke runs a fresh copy made by create, so repeated invocations each start
                // at label 0.
                return ((FetchTagTransactionsAction) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // The first, second and fifth arguments are the defaults. Only the request and the mapper
        // are really supplied.
        return RemoteResponseMapper.INSTANCE.remoteFlow(true, null, new FetchTagTransactionsAction(null), MapTransactionsResponse.INSTANCE, null);
    }

    @Override
    public Flow getNextPage(final String nextUrl) {
        // nextUrl must be non-null, and unlike the tag in getPage it is not encoded.
        Intrinsics.checkNotNullParameter(nextUrl, "nextUrl");
        final class NextPageRequest extends SuspendLambda implements Function1<Object, Object> {
            int label;

            NextPageRequest(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object o) {
                return invoke((Continuation<? super Unit>) o);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                switch (this.label) {
                    case 0:
                        ResultKt.throwOnFailure(result);
                        TagTransactionSource source = TagTransactionRepository.this.source;
                        String url = nextUrl;
                        this.label = 1;
                        // The URL goes to the source exactly as the caller gave it.
                        result = source.getTagTransactionListDynamic(url, this);
                        if (result == coroutineSuspended) {
                            return coroutineSuspended;
                        }
                        break;
                    case 1:
                        ResultKt.throwOnFailure(result);
                        break;
                    default:
                        throw new IllegalStateException(StringLookup.a(1088));
                }
                return result;
            }

            public final Continuation create(Continuation<?> continuation) {
                return new NextPageRequest(continuation);
            }

            public final Object invoke(Continuation<? super Unit> continuation) {
                return ((NextPageRequest) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Same defaults as getPage. Next-page responses go through MapDynamicTransactionsResponse
        // instead.
        return RemoteResponseMapper.INSTANCE.remoteFlow(true, null, new NextPageRequest(null), MapDynamicTransactionsResponse.INSTANCE, null);
    }
}
