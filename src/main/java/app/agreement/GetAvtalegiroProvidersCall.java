package app.agreement;

import kotlin.coroutines.Continuation;

import no.mivarex.minbank.models.aws.AgreementSearchCriteria;

import app.accounts2.PaymentsAgreementApi;

import kotlin.jvm.functions.Function5;

import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

/**
 * invoke takes five arguments, matching the leading 5. Criteria, name and numberSeries are forwarded
 * in that order, and the descriptor lists the same three types before the continuation.
 */
final class GetAvtalegiroProvidersCall extends FunctionReferenceImpl implements Function5 {
    public static final GetAvtalegiroProvidersCall INSTANCE = new GetAvtalegiroProvidersCall();

    GetAvtalegiroProvidersCall() {
        super(5, PaymentsAgreementApi.class, StringLookup.a(9936), "getAvtalegiroProviders(Lno/mivarex/minbank/models/aws/AgreementSearchCriteria;Ljava/lang/String;Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object api, Object criteria, Object name, Object numberSeries, Object continuation) {
        return callApi((PaymentsAgreementApi) api, (AgreementSearchCriteria) criteria, (String) name, (String) numberSeries, (Continuation) continuation);
    }


    public final Object callApi(PaymentsAgreementApi api, AgreementSearchCriteria criteria, String name, String numberSeries, Continuation continuation) {
        return api.getAvtalegiroProviders(criteria, name, numberSeries, continuation);
    }
}
