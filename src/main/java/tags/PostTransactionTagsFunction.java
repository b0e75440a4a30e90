/*
 * Wraps postTransactionTags of TransactionTagApi as a four-argument function object.
 * TagApiClient.postTransactionTags passes INSTANCE to getResponse2 together with the suspend
 * lambda that makes the same call. invoke casts the four untyped arguments in order: API,
 * transaction id, request and continuation.
 */
package tags;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function4;

import app.accounts2.TransactionTagApi;

import no.mivarex.minbank.models.aws.TaggedTransactionsRequest;

import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

// Function reference to TransactionTagApi.postTransactionTags.
final class PostTransactionTagsFunction extends FunctionReferenceImpl implements Function4 {
   public static final PostTransactionTagsFunction INSTANCE = new PostTransactionTagsFunction();

   PostTransactionTagsFunction() {
      // Arity 4 is the receiver plus the three parameters named in the descriptor string, which
      // must stay in step with the interface method.
      super(4, TransactionTagApi.class, StringLookup.a(1886), "postTransactionTags(Ljava/lang/String;Lno/mivarex/minbank/models/aws/TaggedTransactionsRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
   }

   @Override
   public Object invoke(Object tagApi, Object transactionId, Object tagRequest, Object continuation) {
      return this.callPostTransactionTags((TransactionTagApi)tagApi, (String)transactionId, (TaggedTransactionsRequest)tagRequest, (Continuation)continuation);
   }

   public final Object callPostTransactionTags(TransactionTagApi tagApi, String transactionId, TaggedTransactionsRequest tagRequest, Continuation continuation) {
      return tagApi.postTransactionTags(transactionId, tagRequest, continuation);
   }
}
