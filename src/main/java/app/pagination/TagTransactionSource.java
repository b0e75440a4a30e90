/*
 * Declares the two suspend fetches a tag transaction source provides: a numbered page for a tag,
 * and the page at a next-page URL, each delivering its result through the continuation.
 */
package app.pagination;

import kotlin.coroutines.Continuation;

public interface TagTransactionSource {
    Object getTagTransactions(String tag, int page, Integer pageSize, Continuation continuation);

    Object getTagTransactionListDynamic(String nextPageUrl, Continuation continuation);
}
