/*
 * Turns a BaseResponse whose data is a list into account type DTOs, as one shared function object
 * whose untyped invoke casts its argument and delegates here.
 */
package payments2;

import java.util.List;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.dto.brirozo.InternationalAccountTypeDtoMapperKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

final class AccountTypesMapper extends Lambda implements Function1 {
   public static final AccountTypesMapper INSTANCE = new AccountTypesMapper();

   AccountTypesMapper() {
      super(1);
   }

   public final List mapAccountTypes(BaseResponse it) {
      Intrinsics.checkNotNullParameter(it, StringLookup.get(6362));
      List data = (List)it.getData();
      // Missing data gives null, not an empty list; data that is not a List makes the cast throw
      // ClassCastException.
      return data != null ? InternationalAccountTypeDtoMapperKt.toAccountTypeDtos(data) : null;
   }

   @Override
   public Object invoke(Object it) {
      return this.mapAccountTypes((BaseResponse)it);
   }
}
