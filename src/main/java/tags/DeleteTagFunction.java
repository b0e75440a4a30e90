/*
 * Wraps deleteTag of TransactionTagApi as a three-argument function object, so code holding an API
 * instance, a tag and a continuation can make the call; invoke casts each argument and forwards it
 * unchanged, and INSTANCE is the shared copy.
 */
package tags;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

import app.accounts2.TransactionTagApi;

import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

// Function reference to TransactionTagApi.deleteTag.
final class DeleteTagFunction extends FunctionReferenceImpl implements Function3 {
   public static final DeleteTagFunction INSTANCE = new DeleteTagFunction();

   DeleteTagFunction() {
      // Arity 3 counts the receiver plus deleteTag's two parameters, which matches invoke below.
      super(3, TransactionTagApi.class, StringLookup.a(1794), "deleteTag(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
   }

   @Override
   public Object invoke(Object tagApi, Object tag, Object continuation) {
      return this.callDeleteTag((TransactionTagApi)tagApi, (String)tag, (Continuation)continuation);
   }

   public final Object callDeleteTag(TransactionTagApi tagApi, String tag, Continuation continuation) {
      return tagApi.deleteTag(tag, continuation);
   }
}
