/*
 * Converts a recipient-creation response into an InternationalRecipientCreatedDto. toDto reads the
 * response payload, and invoke lets the shared INSTANCE act as a one-argument function, which is
 * how createRecipient passes it to remoteFlow.
 */
package app.brirozo;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.brirozo.InternationalRecipientPostResponse;
import no.mivarex.minbank.models.dto.brirozo.InternationalRecipientCreatedDto;
import no.mivarex.minbank.models.dto.brirozo.InternationalRecipientCreatedDtoMapperKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

final class CreateRecipientTransform extends Lambda implements Function1 {
   public static final CreateRecipientTransform INSTANCE = new CreateRecipientTransform();

   CreateRecipientTransform() {
      super(1);
   }

   public final InternationalRecipientCreatedDto toDto(BaseResponse response) {
      Intrinsics.checkNotNullParameter(response, StringLookup.get(521));
      // The payload is cast without a type check, so a payload of another type throws
      // ClassCastException. A null payload gives a null DTO rather than an exception.
      InternationalRecipientPostResponse it = (InternationalRecipientPostResponse)response.getData();
      return it != null ? InternationalRecipientCreatedDtoMapperKt.toInternationalRecipientCreatedDto(it) : null;
   }

   @Override
   public Object invoke(Object response) {
      return toDto((BaseResponse)response);
   }
}
