/*
 * Declares four tag operations in suspend style: each takes a trailing Continuation and returns
 * Object, which the implementations shown return as either the coroutine-suspended marker or the
 * call's result.
 */
package tags;

import kotlin.coroutines.Continuation;

import no.mivarex.minbank.models.aws.TaggedTransactionsRequest;
import no.mivarex.minbank.models.aws.UpdateTagRequest;

public interface TagApi {
   Object getAllTags(Continuation continuation);

   Object deleteTag(String tag, Continuation continuation);

   Object postTransactionTags(String transactionId, TaggedTransactionsRequest tagRequest, Continuation continuation);

   Object updateTag(String tag, UpdateTagRequest tagRequest, Continuation continuation);
}
