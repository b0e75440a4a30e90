/*
 * Converts the InternationalIbanDetailsResponse carried by a BaseResponse into an
 * InternationalIbanDetailsDto, exposed as one shared function object whose untyped invoke casts
 * its argument and delegates to mapIbanDetails.
 */
package payments2;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.brirozo.InternationalIbanDetailsResponse;
import no.mivarex.minbank.models.dto.brirozo.InternationalIbanDetailsDto;
import no.mivarex.minbank.models.dto.brirozo.InternationalIbanDetailsDtoMapperKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

final class IbanDetailsMapper extends Lambda implements Function1 {
   public static final IbanDetailsMapper INSTANCE = new IbanDetailsMapper();

   IbanDetailsMapper() {
      super(1);
   }

   public final InternationalIbanDetailsDto mapIbanDetails(BaseResponse it) {
      // A null response is rejected with an exception before any data is read.
      Intrinsics.checkNotNullParameter(it, StringLookup.get(6334));
      InternationalIbanDetailsResponse data = (InternationalIbanDetailsResponse)it.getData();
      // With no data in the response the result is null; data of another type fails the cast
      // above.
      return data != null ? InternationalIbanDetailsDtoMapperKt.toInternationalIbanDetailsDto(data) : null;
   }

   @Override
   public Object invoke(Object it) {
      return this.mapIbanDetails((BaseResponse)it);
   }
}
