/*
 * Converts a single-recipient response into an InternationalRecipientDto. getRecipient passes the
 * shared INSTANCE to remoteFlow as its one-argument transform, and invoke forwards to toDto.
 */
package app.brirozo;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.brirozo.InternationalRecipientResponse;
import no.mivarex.minbank.models.dto.brirozo.InternationalRecipientDto;
import no.mivarex.minbank.models.dto.brirozo.InternationalRecipientDtoMapperKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

final class GetRecipientTransform extends Lambda implements Function1 {
   public static final GetRecipientTransform INSTANCE = new GetRecipientTransform();

   GetRecipientTransform() {
      super(1);
   }

   public final InternationalRecipientDto toDto(BaseResponse response) {
      Intrinsics.checkNotNullParameter(response, StringLookup.get(447));
      // The payload is cast unchecked, so a payload of another type throws ClassCastException. A
      // null payload yields a null DTO.
      InternationalRecipientResponse it = (InternationalRecipientResponse)response.getData();
      return it != null ? InternationalRecipientDtoMapperKt.toInternationalRecipientDto(it) : null;
   }

   @Override
   public Object invoke(Object response) {
      return toDto((BaseResponse)response);
   }
}
