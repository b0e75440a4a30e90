package tags;

import no.mivarex.minbank.models.aws.TaggedTransactionsRequest;
import no.mivarex.minbank.models.aws.UpdateTagRequest;

import app.flow.i_2;

/**
 * Tag names are taken raw; TagRepositoryImpl encodes them before they reach TagApi.
 */
public interface TagRepository {
   void clearCache();

   i_2 updateTag(String tag, UpdateTagRequest tagRequest);

   i_2 postTransactionTags(String transactionId, TaggedTransactionsRequest tagRequest);

   i_2 getTags(boolean forceRefresh);

   i_2 deleteTag(String tag);
}
