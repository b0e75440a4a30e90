/*
 * Converts a base response whose payload is an equity-accounts-with-holdings response into its DTO
 * through EquityMapper. EquityRepositoryImpl uses it as the mapping step it hands to
 * RemoteResponseMapper.remoteFlow. The single shared INSTANCE holds no state, and invoke only
 * casts its argument and delegates to toAccounts.
 */
package app.equity;

import app.equity.dto.EquityAccountsWithHoldingsDto;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.common.data.entity.response.equities.EquityAccountsWithHoldingsResponse;

import responsemapper.EquityMapper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

final class EquityAccountsMapper extends Lambda implements Function1 {
   public static final EquityAccountsMapper INSTANCE = new EquityAccountsMapper();

   EquityAccountsMapper() {
      super(1);
   }

   /**
    * A null payload and a null mapping result both end in the same exception. The catch rethrows
    * it unchanged rather than wrapped, so callers see a plain Exception with the message below.
    */
   public final EquityAccountsWithHoldingsDto toAccounts(BaseResponse it) {
      try {
         Intrinsics.checkNotNullParameter(it, StringLookup.get(275));
         EquityAccountsWithHoldingsResponse data = (EquityAccountsWithHoldingsResponse)it.getData();
         if (data != null) {
            EquityAccountsWithHoldingsDto mapAccountsWithHoldings = EquityMapper.mapAccountsWithHoldings(data);
            if (mapAccountsWithHoldings != null) {
               return mapAccountsWithHoldings;
            }
         }

         throw new Exception("Equity accounts with holdings response data is null");
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public Object invoke(Object response) {
      return toAccounts((BaseResponse)response);
   }

   // Rethrows any throwable, checked or not, without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
