/*
 * Stateless singleton function reference to PaymentApi.editStandingOrderV3, which
 * PaymentRepository.updateStandingOrder hands to RemoteResponseMapper with an
 * EditStandingOrderV3Continuation. Its descriptor differs from the V2 reference only in the method
 * name; invoke casts its four arguments and forwards them, returning the API's result unchanged.
 */
package payment;

import kotlin.coroutines.Continuation;

import no.mivarex.minbank.models.aws.StandingOrderEditRequest;

import app.accounts2.PaymentApi;

import strings.StringLookup;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.FunctionReferenceImpl;

final class EditStandingOrderV3Ref extends FunctionReferenceImpl implements Function4 {
    public static final EditStandingOrderV3Ref INSTANCE = new EditStandingOrderV3Ref();

    EditStandingOrderV3Ref() {
        // 4 matches the values invoke takes: API, id string, edit request, continuation. The
        // descriptor string must match the method's parameter and return types.
        super(4, PaymentApi.class, StringLookup.lookup(6205), "editStandingOrderV3(Ljava/lang/String;Lno/mivarex/minbank/models/aws/StandingOrderEditRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Arguments arrive untyped in the order receiver, agreement id, edit request,
        // continuation; a mismatch throws ClassCastException.
        return callEditStandingOrderV3((PaymentApi) obj, (String) obj2, (StandingOrderEditRequest) obj3, (Continuation) obj4);
    }

    public final Object callEditStandingOrderV3(PaymentApi paymentApi, String agreementId, StandingOrderEditRequest standingOrderEditRequest, Continuation continuation) {
        return paymentApi.editStandingOrderV3(agreementId, standingOrderEditRequest, continuation);
    }
}
