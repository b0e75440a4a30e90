/*
 * Stateless singleton function reference to PaymentApi.editStandingOrderV2.
 * PaymentRepository.editStandingOrder passes INSTANCE to RemoteResponseMapper alongside an
 * EditStandingOrderV2Continuation; invoke casts its four plain arguments and forwards them
 * unchanged, returning the API's result as is.
 */
package payment;

import kotlin.coroutines.Continuation;

import no.mivarex.minbank.models.aws.StandingOrderEditRequest;

import app.accounts2.PaymentApi;

import strings.StringLookup;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.FunctionReferenceImpl;

final class EditStandingOrderV2Ref extends FunctionReferenceImpl implements Function4 {
    public static final EditStandingOrderV2Ref INSTANCE = new EditStandingOrderV2Ref();

    EditStandingOrderV2Ref() {
        // 4 matches the values invoke takes: API, id string, edit request, continuation. The
        // descriptor string must match the method's parameter and return types.
        super(4, PaymentApi.class, StringLookup.lookup(6228), "editStandingOrderV2(Ljava/lang/String;Lno/mivarex/minbank/models/aws/StandingOrderEditRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Order matters: receiver, agreement id, edit request, continuation; any argument of
        // another type fails here with ClassCastException before the API is called.
        return callEditStandingOrderV2((PaymentApi) obj, (String) obj2, (StandingOrderEditRequest) obj3, (Continuation) obj4);
    }

    public final Object callEditStandingOrderV2(PaymentApi paymentApi, String agreementId, StandingOrderEditRequest standingOrderEditRequest, Continuation continuation) {
        return paymentApi.editStandingOrderV2(agreementId, standingOrderEditRequest, continuation);
    }
}
