/*
 * Converts a consent response into its DTO with toConsentDto, giving null when the response
 * carries no data. The shared INSTANCE is the mapping step that fetchConsent passes to remoteFlow,
 * and invoke casts its argument to BaseResponse and calls map.
 */
package accounts.external;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.AccountsExternalConsentResponse;
import no.mivarex.minbank.models.dto.AccountsExternalConsentDto;
import no.mivarex.minbank.models.dto.AccountsExternalProvidersDtoMapperKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import static strings.StringLookup.lookup;

final class ConsentMapper extends Lambda implements Function1 {
    public static final ConsentMapper INSTANCE = new ConsentMapper();

    ConsentMapper() {
        super(1);
    }

    public final AccountsExternalConsentDto map(BaseResponse baseResponse) {
        // A null response fails here, before getData is read.
        Intrinsics.checkNotNullParameter(baseResponse, lookup(8780));
        AccountsExternalConsentResponse data = (AccountsExternalConsentResponse) baseResponse.getData();
        if (data != null) {
            return AccountsExternalProvidersDtoMapperKt.toConsentDto(data);
        }
        return null;
    }

    @Override
    public Object invoke(Object obj) {
        return map((BaseResponse) obj);
    }
}
