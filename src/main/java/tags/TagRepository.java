/*
 * Declares tag operations that return Flows of Resource values instead of raw responses, plus
 * clearCache; getTags takes forceRefresh, and both getTags and postTransactionTags emit lists of
 * TransactionTagDto.
 */
package tags;

import no.mivarex.minbank.models.aws.TaggedTransactionsRequest;
import no.mivarex.minbank.models.aws.UpdateTagRequest;

import java.util.List;

import kotlinx.coroutines.flow.Flow;
import no.mivarex.minbank.models.dto.TransactionTagDto;
import status.Resource;

public interface TagRepository {
   void clearCache();

   Flow<Resource<?>> updateTag(String tag, UpdateTagRequest tagRequest);

   Flow<Resource<List<TransactionTagDto>>> postTransactionTags(String transactionId, TaggedTransactionsRequest tagRequest);

   Flow<Resource<List<TransactionTagDto>>> getTags(boolean forceRefresh);

   Flow<Resource<?>> deleteTag(String tag);
}
