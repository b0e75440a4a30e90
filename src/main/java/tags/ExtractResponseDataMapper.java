/*
 * Maps a BaseResponse to its data payload through one shared function object; invoke casts its
 * argument, so any other type throws ClassCastException.
 */
package tags;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import no.mivarex.common.data.entity.response.BaseResponse;

import strings.StringLookup;

final class ExtractResponseDataMapper extends Lambda implements Function1 {
   public static final ExtractResponseDataMapper INSTANCE = new ExtractResponseDataMapper();

   ExtractResponseDataMapper() {
      super(1);
   }

   public final Object getData(BaseResponse res) {
      // A null response is rejected here and never reaches getData.
      Intrinsics.checkNotNullParameter(res, StringLookup.a(8539));
      return res.getData();
   }

   @Override
   public Object invoke(Object res) {
      return this.getData((BaseResponse)res);
   }
}
