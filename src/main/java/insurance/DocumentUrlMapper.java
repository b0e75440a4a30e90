/*
 * Takes the document URL payload out of a wrapped response without converting it, and serves as
 * the mapping step of loadDocumentUrl.
 */
package insurance;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.InsuranceDocumentUrlResponse;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class DocumentUrlMapper extends Lambda implements Function1 {
    public static final DocumentUrlMapper INSTANCE = new DocumentUrlMapper();

    DocumentUrlMapper() {
        super(1);
    }

    public final InsuranceDocumentUrlResponse invoke(BaseResponse response) {
        // Unlike the other mappers there is no DTO step. A null payload comes back as null, and
        // the response type itself flows on to the collector.
        return (InsuranceDocumentUrlResponse) response.getData();
    }

    @Override
    public Object invoke(Object argument) {
        return invoke((BaseResponse) argument);
    }
}
