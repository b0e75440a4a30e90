/*
 * Converts the sign-callback response into its dto; when there is no data or the conversion yields
 * null, it returns a dto holding today's date and an empty string.
 */
package app.agreement.api;

import java.time.LocalDate;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.DirectDebitOtherBanksConsentSignCallbackResponse;
import no.mivarex.minbank.models.dto.AgreementsDtoMapperKt;
import no.mivarex.minbank.models.dto.DirectDebitOtherBanksConsentSignCallbackDto;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

final class DirectDebitSignCallbackMapper extends Lambda implements Function1 {
    public static final DirectDebitSignCallbackMapper INSTANCE = new DirectDebitSignCallbackMapper();

    DirectDebitSignCallbackMapper() {
        super(1);
    }

    public final DirectDebitOtherBanksConsentSignCallbackDto invoke(BaseResponse baseResponse) {
        DirectDebitOtherBanksConsentSignCallbackDto callbackDto;
        // A null response throws.
        Intrinsics.checkNotNullParameter(baseResponse, StringLookup.a(5953));
        DirectDebitOtherBanksConsentSignCallbackResponse data = (DirectDebitOtherBanksConsentSignCallbackResponse) baseResponse.getData();
        // The assignment in the condition runs the conversion only for non-null data, and its
        // result is returned only if it is non-null.
        if (data != null && (callbackDto = AgreementsDtoMapperKt.toDirectDebitOtherBanksConsentSignCallbackDto(data)) != null) {
            return callbackDto;
        }
        // Read from the system clock in the default time zone at mapping time, so the fallback
        // date changes from day to day.
        LocalDate localDateNow = LocalDate.now();
        Intrinsics.checkNotNullExpressionValue(localDateNow, "now(...)");
        return new DirectDebitOtherBanksConsentSignCallbackDto(localDateNow, "");
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((BaseResponse) obj);
    }
}
