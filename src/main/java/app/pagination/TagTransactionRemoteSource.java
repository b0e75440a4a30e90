/*
 * Fetches a tag's transactions from the remote TransactionTagApi, either by page number or by
 * following a next-page URL. Each method builds a one-shot suspend lambda that gets the API from
 * the ApiProvider, calls it and returns its result. It then passes that lambda, the matching
 * function-reference singleton and the caller's continuation to RemoteResponseMapper.getResponse.
 * Each lambda is a two-state machine: label 0 issues the call, and label 1 handles the resume
 * after the call suspended.
 */
package app.pagination;

import app.accounts2.TransactionTagApi;

import api.ApiProvider;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.remote.response.RemoteResponseMapper;

import strings.StringLookup;

public final class TagTransactionRemoteSource implements TagTransactionSource {
    /**
     * Supplies the TransactionTagApi instance for every request.
     */
    private final ApiProvider api;

    public TagTransactionRemoteSource(ApiProvider api) {
        Intrinsics.checkNotNullParameter(api, StringLookup.a(14183));
        this.api = api;
    }

    @Override
    public Object getTagTransactions(final String tag, final int page, final Integer pageSize, Continuation continuation) {
        // Captures tag, page and pageSize from the enclosing call, so each call gets its own
        // request object.
        final class TagTransactionListRequest extends SuspendLambda implements Function1<Object, Object> {
            int label;

            TagTransactionListRequest(Continuation continuation2) {
                super(1, continuation2);
            }

            @Override
            public Object invoke(Object o) {
                return invoke((Continuation<? super Unit>) o);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                // Label 0 runs on first entry and 1 on resume after suspension. Any other value
                // means the lambda was driven past its end, so it throws.
                switch (this.label) {
                    case 0:
                        ResultKt.throwOnFailure(result);
                        // The API is requested through getApiUncached on every run, and no
                        // instance is kept in this object.
                        TransactionTagApi transactionTagApi = (TransactionTagApi) TagTransactionRemoteSource.this.api.getApiUncached(TransactionTagApi.class);
                        // The API takes a list of tags, so the single tag becomes a one-element
                        // list.
                        List<String> tags = CollectionsKt.listOf(tag);
                        Integer size = pageSize;
                        int pageIndex = page;
                        // Set before the call so that, if the call suspends, the resume lands in
                        // case 1.
                        this.label = 1;
                        result = transactionTagApi.getTagTransactionList(tags, size, pageIndex, this);
                        // Returning the marker tells the caller the result will arrive later
                        // through this continuation.
                        if (result == coroutineSuspended) {
                            return coroutineSuspended;
                        }
                        break;
                    case 1:
                        // On resume the result may carry a failure from the API call, and
                        // throwOnFailure rethrows it instead of returning it.
                        ResultKt.throwOnFailure(result);
                        break;
                    default:
                        throw new IllegalStateException(StringLookup.a(14440));
                }
                return result;
            }

            public final Continuation create(Continuation<?> continuation2) {
                return new TagTransactionListRequest(continuation2);
            }

            public final Object invoke(Continuation<? super Unit> continuation2) {
                // create makes a fresh instance bound to the given continuation, so every invoke
                // starts at label 0 whatever state this instance holds.
                return ((TagTransactionListRequest) create(continuation2)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // The lambda is built without a completion; a Function1 invoke copies it through create
        // with a real continuation.
        return RemoteResponseMapper.INSTANCE.getResponse(GetTagTransactionListFunction.INSTANCE, new TagTransactionListRequest(null), continuation);
    }

    @Override
    public Object getTagTransactionListDynamic(final String nextPageUrl, Continuation continuation) {
        final class TagTransactionListDynamicRequest extends SuspendLambda implements Function1<Object, Object> {
            int label;

            TagTransactionListDynamicRequest(Continuation continuation2) {
                super(1, continuation2);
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
                        TransactionTagApi transactionTagApi = (TransactionTagApi) TagTransactionRemoteSource.this.api.getApiUncached(TransactionTagApi.class);
                        String url = nextPageUrl;
                        this.label = 1;
                        // The next-page URL is passed as given, with no encoding at this layer.
                        result = transactionTagApi.getTagTransactionListDynamic(url, this);
                        if (result == coroutineSuspended) {
                            return coroutineSuspended;
                        }
                        break;
                    case 1:
                        ResultKt.throwOnFailure(result);
                        break;
                    default:
                        // Reached only if the state machine is resumed after it has already
                        // returned.
                        throw new IllegalStateException(StringLookup.a(14453));
                }
                return result;
            }

            public final Continuation create(Continuation<?> continuation2) {
                return new TagTransactionListDynamicRequest(continuation2);
            }

            public final Object invoke(Continuation<? super Unit> continuation2) {
                return ((TagTransactionListDynamicRequest) create(continuation2)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Same pattern as getTagTransactions, but paired with the dynamic-list function reference.
        return RemoteResponseMapper.INSTANCE.getResponse(GetTagTransactionListDynamicFunction.INSTANCE, new TagTransactionListDynamicRequest(null), continuation);
    }
}
