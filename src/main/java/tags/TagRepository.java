package tags;

import no.mivarex.minbank.models.aws.TaggedTransactionsRequest;
import no.mivarex.minbank.models.aws.UpdateTagRequest;

import kotlinx.coroutines.flow.Flow;

/**
 * Tag names are taken raw; TagRepositoryImpl encodes them before they reach TagApi.
 */
public interface TagRepository {
   void clearCache();

   Flow updateTag(String tag, UpdateTagRequest tagRequest);

   Flow postTransactionTags(String transactionId, TaggedTransactionsRequest tagRequest);

   Flow getTags(boolean forceRefresh);

   Flow deleteTag(String tag);
}
