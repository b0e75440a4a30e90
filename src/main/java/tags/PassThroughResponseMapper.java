/*
 * Behaves like IdentityResponseMapper: the BaseResponse is null-checked and returned as is, and
 * TagRepositoryImpl.updateTag gives this INSTANCE to remoteFlow as its mapper.
 */
package tags;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import no.mivarex.common.data.entity.response.BaseResponse;

import strings.StringLookup;

final class PassThroughResponseMapper extends Lambda implements Function1 {
   public static final PassThroughResponseMapper INSTANCE = new PassThroughResponseMapper();

   PassThroughResponseMapper() {
      super(1);
   }

   public final BaseResponse identity(BaseResponse res) {
      // Null input fails this check before the return.
      Intrinsics.checkNotNullParameter(res, StringLookup.a(8613));
      return res;
   }

   @Override
   public Object invoke(Object res) {
      return this.identity((BaseResponse)res);
   }
}
