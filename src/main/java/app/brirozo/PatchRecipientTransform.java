/*
 * Converts an update response into an InternationalRecipientPatchDto. updateRecipient hands the
 * shared INSTANCE to remoteFlow, and invoke casts its argument and forwards to toDto.
 */
package app.brirozo;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.brirozo.InternationalRecipientPatchResponse;
import no.mivarex.minbank.models.dto.brirozo.InternationalRecipientPatchDto;
import no.mivarex.minbank.models.dto.brirozo.InternationalRecipientPatchMapperKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

final class PatchRecipientTransform extends Lambda implements Function1 {
   public static final PatchRecipientTransform INSTANCE = new PatchRecipientTransform();

   PatchRecipientTransform() {
      super(1);
   }

   public final InternationalRecipientPatchDto toDto(BaseResponse response) {
      Intrinsics.checkNotNullParameter(response, StringLookup.get(397));
      // The payload is cast unchecked, so a payload of another type throws ClassCastException. A
      // null payload returns null instead of a DTO.
      InternationalRecipientPatchResponse it = (InternationalRecipientPatchResponse)response.getData();
      return it != null ? InternationalRecipientPatchMapperKt.toPatchDto(it) : null;
   }

   @Override
   public Object invoke(Object response) {
      return toDto((BaseResponse)response);
   }
}
