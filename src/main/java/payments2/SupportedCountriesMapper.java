/*
 * Turns a BaseResponse whose data is a list into supported-country DTOs, as one shared function
 * object whose untyped invoke casts its argument and delegates to mapSupportedCountries.
 */
package payments2;

import java.util.List;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.dto.brirozo.InternationalCountrySupportedDtoMapperKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

final class SupportedCountriesMapper extends Lambda implements Function1 {
   public static final SupportedCountriesMapper INSTANCE = new SupportedCountriesMapper();

   SupportedCountriesMapper() {
      super(1);
   }

   public final List mapSupportedCountries(BaseResponse it) {
      Intrinsics.checkNotNullParameter(it, StringLookup.get(7232));
      List data = (List)it.getData();
      // Missing data gives null, not an empty list; data that is not a List makes the cast throw
      // ClassCastException.
      return data != null ? InternationalCountrySupportedDtoMapperKt.toCountrySupportedDtos(data) : null;
   }

   @Override
   public Object invoke(Object it) {
      return this.mapSupportedCountries((BaseResponse)it);
   }
}
