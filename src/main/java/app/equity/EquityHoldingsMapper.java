/*
 * Turns a base response carrying an equity holdings payload into its DTO via EquityMapper. It is
 * the mapper EquityRepositoryImpl passes to remoteFlow for holdings. The shared INSTANCE holds no
 * state, and invoke just casts and forwards.
 */
package app.equity;

import app.equity.dto.EquityHoldingsDto;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.common.data.entity.response.equities.EquityHoldingsResponse;

import responsemapper.EquityMapper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

final class EquityHoldingsMapper extends Lambda implements Function1 {
   public static final EquityHoldingsMapper INSTANCE = new EquityHoldingsMapper();

   EquityHoldingsMapper() {
      super(1);
   }

   /**
    * Fails the same way whether the payload is absent or EquityMapper returns null. sneakyThrow
    * passes the caught throwable on as it is, so it is not wrapped in a RuntimeException.
    */
   public final EquityHoldingsDto toHoldings(BaseResponse it) {
      try {
         Intrinsics.checkNotNullParameter(it, StringLookup.get(293));
         EquityHoldingsResponse data = (EquityHoldingsResponse)it.getData();
         if (data != null) {
            EquityHoldingsDto mapHoldingsResponse = EquityMapper.mapHoldingsResponse(data);
            if (mapHoldingsResponse != null) {
               return mapHoldingsResponse;
            }
         }

         throw new Exception("Equity holdings response data is null");
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public Object invoke(Object response) {
      return toHoldings((BaseResponse)response);
   }

   // Rethrows any throwable, checked or not, without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
