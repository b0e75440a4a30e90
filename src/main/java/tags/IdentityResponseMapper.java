/*
 * Returns its BaseResponse argument unchanged after a null check, where ExtractResponseDataMapper
 * unwraps getData instead; one shared INSTANCE serves every caller.
 */
package tags;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import no.mivarex.common.data.entity.response.BaseResponse;

import strings.StringLookup;

final class IdentityResponseMapper extends Lambda implements Function1 {
   public static final IdentityResponseMapper INSTANCE = new IdentityResponseMapper();

   IdentityResponseMapper() {
      super(1);
   }

   public final BaseResponse identity(BaseResponse res) {
      // Null input is rejected here rather than passed through.
      Intrinsics.checkNotNullParameter(res, StringLookup.a(8558));
      return res;
   }

   @Override
   public Object invoke(Object res) {
      return this.identity((BaseResponse)res);
   }
}
