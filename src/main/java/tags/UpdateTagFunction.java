/*
 * Wraps updateTag of TransactionTagApi as a four-argument function object. TagApiClient.updateTag
 * passes the shared INSTANCE to getResponse2 alongside its lambda. invoke casts API, tag, request
 * and continuation in that order before forwarding them.
 */
package tags;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function4;

import app.accounts2.TransactionTagApi;

import no.mivarex.minbank.models.aws.UpdateTagRequest;

import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

// Function reference to TransactionTagApi.updateTag.
final class UpdateTagFunction extends FunctionReferenceImpl implements Function4 {
   public static final UpdateTagFunction INSTANCE = new UpdateTagFunction();

   UpdateTagFunction() {
      // Arity 4 is the receiver plus tag, request and continuation; the descriptor must match
      // updateTag's JVM signature.
      super(4, TransactionTagApi.class, StringLookup.a(1906), "updateTag(Ljava/lang/String;Lno/mivarex/minbank/models/aws/UpdateTagRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
   }

   @Override
   public Object invoke(Object tagApi, Object tag, Object tagRequest, Object continuation) {
      return this.callUpdateTag((TransactionTagApi)tagApi, (String)tag, (UpdateTagRequest)tagRequest, (Continuation)continuation);
   }

   public final Object callUpdateTag(TransactionTagApi tagApi, String tag, UpdateTagRequest tagRequest, Continuation continuation) {
      return tagApi.updateTag(tag, tagRequest, continuation);
   }
}
