/*
 * Maps a base response carrying a fund returns payload into FundReturnsData via FundMapper. The
 * shared INSTANCE is the mapper EquityRepositoryImpl gives remoteFlow for fund returns.
 */
package app.equity;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.common.data.entity.response.funds.FundReturnsDataResponse;

import app.fund.dto.FundReturnsData;

import responsemapper.FundMapper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

final class FundReturnsMapper extends Lambda implements Function1 {
   public static final FundReturnsMapper INSTANCE = new FundReturnsMapper();

   FundReturnsMapper() {
      super(1);
   }

   public final FundReturnsData toFundReturns(BaseResponse it) {
      Intrinsics.checkNotNullParameter(it, StringLookup.get(309));
      FundReturnsDataResponse data = (FundReturnsDataResponse)it.getData();
      // A missing payload gives null rather than an exception, so null reaches whatever consumes
      // this mapper's result.
      return data != null ? FundMapper.mapFundReturnsData(data) : null;
   }

   @Override
   public Object invoke(Object response) {
      return toFundReturns((BaseResponse)response);
   }
}
