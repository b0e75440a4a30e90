/*
 * Wraps getAllTags of TransactionTagApi as a two-argument function object, and
 * TagApiClient.getAllTags passes the shared INSTANCE to getResponse2.
 */
package tags;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import app.accounts2.TransactionTagApi;

import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

// Function reference to TransactionTagApi.getAllTags.
final class GetAllTagsFunction extends FunctionReferenceImpl implements Function2 {
   public static final GetAllTagsFunction INSTANCE = new GetAllTagsFunction();

   GetAllTagsFunction() {
      // Arity 2 is the receiver plus the continuation, the only parameter getAllTags takes, as the
      // descriptor string shows.
      super(2, TransactionTagApi.class, StringLookup.a(1812), "getAllTags(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
   }

   @Override
   public Object invoke(Object tagApi, Object continuation) {
      return this.callGetAllTags((TransactionTagApi)tagApi, (Continuation)continuation);
   }

   public final Object callGetAllTags(TransactionTagApi tagApi, Continuation continuation) {
      return tagApi.getAllTags(continuation);
   }
}
