/*
 * Exposes one suspend-style method per remote call, each returning Object and taking a
 * Continuation last. Each method builds a new continuation object that captures its arguments and
 * this repository, pairs it with a singleton function reference to the matching API method, and
 * returns what RemoteResponseMapper.instance.getResponse2 returns for them. The continuation
 * objects read this repository's collaborators through the static accessors: most fetch an API
 * from the ApiProvider, while the two approval bodies build an ApiClientFactory from the config,
 * OkHttp builder and logging interceptor. All four fields are final, and the class holds no other
 * state.
 */
package payment;

import android.content.Context;

import api.ApiProvider;

import app.payments.entry.PaymentsEntryPoint;

import kotlin.coroutines.Continuation;

import no.mivarex.minbank.models.aws.CreatePaymentStandingOrderRequest;
import no.mivarex.minbank.models.aws.CreateRecurringTransferRequest;
import no.mivarex.minbank.models.aws.DomesticPaymentConfirmRequest;
import no.mivarex.minbank.models.aws.DomesticPaymentInitiateRequest;
import no.mivarex.minbank.models.aws.ExternalPaymentInitiateRequest;
import no.mivarex.minbank.models.aws.QuasaLioFeedbackRequest;
import no.mivarex.minbank.models.aws.StandingOrderEditRequest;
import no.mivarex.minbank.models.aws.TransferRequestV4;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import app.remote.response.RemoteResponseMapper;

import strings.StringLookup;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentRepository
        implements StandingOrderApi{
    /**
     * Source of API instances; the service-locator continuations call getApi on it with the
     * interface class they need.
     */
    private final ApiProvider serviceLocator;
    /**
     * Config, OkHttp builder and logging interceptor are read by the two continuation bodies that
     * construct an ApiClientFactory on each run.
     */
    private final PaymentsEntryPoint mobilebankConfig;
    private final OkHttpClient.Builder okHttpClientBuilder;
    private final HttpLoggingInterceptor httpLoggingInterceptor;

    /**
     * All four collaborators are final and fixed for the object's lifetime. Each is passed to
     * Intrinsics.checkNotNullParameter with a label before it is stored.
     */
    public PaymentRepository(ApiProvider apiProvider, PaymentsEntryPoint paymentsEntryPoint, OkHttpClient.Builder builder, HttpLoggingInterceptor httpLoggingInterceptor) {
        // All four checks run before any assignment, so a null argument aborts construction with
        // no field set.
        Intrinsics.checkNotNullParameter(apiProvider, StringLookup.lookup(9484));
        Intrinsics.checkNotNullParameter(paymentsEntryPoint, "mobilebankConfig");
        Intrinsics.checkNotNullParameter(builder, "okHttpClientBuilder");
        Intrinsics.checkNotNullParameter(httpLoggingInterceptor, "httpLoggingInterceptor");
        this.serviceLocator = apiProvider;
        this.mobilebankConfig = paymentsEntryPoint;
        this.okHttpClientBuilder = builder;
        this.httpLoggingInterceptor = httpLoggingInterceptor;
    }

    /**
     * These static accessors let the separate continuation classes read the private fields inside
     * invokeSuspend; each returns the field of the given repository and does nothing else.
     */
    public static final ApiProvider getServiceLocator(PaymentRepository paymentRepository) {
        return paymentRepository.serviceLocator;
    }

    public static final HttpLoggingInterceptor getHttpLoggingInterceptor(PaymentRepository paymentRepository) {
        return paymentRepository.httpLoggingInterceptor;
    }

    public static final PaymentsEntryPoint getMobileBankConfig(PaymentRepository paymentRepository) {
        return paymentRepository.mobilebankConfig;
    }

    public static final OkHttpClient.Builder getOkHttpClientBuilder(PaymentRepository paymentRepository) {
        return paymentRepository.okHttpClientBuilder;
    }

    /**
     * Routes to PaymentApi.editStandingOrderV2; updateStandingOrder takes the same arguments but
     * routes to editStandingOrderV3.
     */
    @Override
    public Object editStandingOrder(String agreementId, StandingOrderEditRequest standingOrderEditRequest, Continuation continuation) {
        // The continuation is built with a null completion, and its invoke later binds a copy to a
        // real continuation through create; the caller's continuation goes to getResponse2 as the
        // third argument, and its result is returned unchanged.
        return RemoteResponseMapper.instance.getResponse2(EditStandingOrderV2Ref.INSTANCE, new EditStandingOrderV2Continuation(this, agreementId, standingOrderEditRequest, null), continuation);
    }

    @Override  // payment.StandingOrderApi
    public Object updateStandingOrder(String agreementId, StandingOrderEditRequest standingOrderEditRequest, Continuation continuation) {
        // Same shape as editStandingOrder, with the V3 reference and V3 continuation paired so
        // both name the same endpoint.
        return RemoteResponseMapper.instance.getResponse2(EditStandingOrderV3Ref.INSTANCE, new EditStandingOrderV3Continuation(this, agreementId, standingOrderEditRequest, null), continuation);
    }

    /**
     * Sends postApprovePaymentStandingOrder for paymentId. It goes over a client built for this
     * one call from context and token.
     */
    @Override  // payment.StandingOrderApi
    public Object getPaymentReceipt(Context context, String token, String paymentId, Continuation continuation) {
        // The context and token are captured in the continuation and used only when its state 0
        // builds the ApiClientFactory; the repository keeps neither.
        return RemoteResponseMapper.instance.getResponse2(ApprovePaymentStandingOrderRef.INSTANCE, new ApprovePaymentStandingOrderContinuation(context, token, this, paymentId, null), continuation);
    }

    /**
     * Uses the same per-call client as getPaymentReceipt. It sends postPaymentApprove for paymentId
     * with the confirm request.
     */
    @Override  // payment.StandingOrderApi
    public Object confirmDomesticPayment(Context context, String token, String paymentId, DomesticPaymentConfirmRequest domesticPaymentConfirmRequest, Continuation continuation) {
        // The confirm request is captured by reference and sent as is; the function reference
        // paired with it is PaymentApproveRef.
        return RemoteResponseMapper.instance.getResponse2(PaymentApproveRef.INSTANCE, new DomesticApproveContinuation(context, token, this, paymentId, domesticPaymentConfirmRequest, null), continuation);
    }

    @Override  // payment.StandingOrderApi
    public Object deleteStandingOrder(String agreementId, Continuation continuation) {
        // The agreement id is the only argument besides the continuation; PaymentApi is fetched
        // from the service locator only when the body runs.
        return RemoteResponseMapper.instance.getResponse2(DeleteStandingOrderRef.INSTANCE, new DeleteStandingOrderContinuation(this, agreementId, null), continuation);
    }

    @Override  // payment.StandingOrderApi
    public Object initiateExternalPayment(String providerId, ExternalPaymentInitiateRequest externalPaymentInitiateRequest, Continuation continuation) {
        // This pair targets ExternalPaymentApi rather than PaymentApi; provider id and request are
        // passed on in that order.
        return RemoteResponseMapper.instance.getResponse2(ExternalPaymentRef.INSTANCE, new ExternalPaymentContinuation(this, providerId, externalPaymentInitiateRequest, null), continuation);
    }

    @Override  // payment.StandingOrderApi
    public Object createStandingOrder(CreatePaymentStandingOrderRequest createPaymentStandingOrderRequest, Continuation continuation) {
        return RemoteResponseMapper.instance.getResponse2(InitiatePaymentStandingOrderRef.INSTANCE, new InitiatePaymentStandingOrderContinuation(this, createPaymentStandingOrderRequest, null), continuation);
    }

    @Override  // payment.StandingOrderApi
    public Object getExternalPaymentStatus(String providerId, String paymentId, Continuation continuation) {
        // A query on ExternalPaymentApi; the provider id comes before the payment id in both the
        // continuation constructor and the API call.
        return RemoteResponseMapper.instance.getResponse2(ExternalPaymentStatusRef.INSTANCE, new ExternalPaymentStatusContinuation(this, providerId, paymentId, null), continuation);
    }

    @Override  // payment.StandingOrderApi
    public Object getStandingOrders(String debitAccountNumber, Continuation continuation) {
        return RemoteResponseMapper.instance.getResponse2(GetStandingOrdersRef.INSTANCE, new GetStandingOrdersContinuation(this, debitAccountNumber, null), continuation);
    }

    @Override  // payment.StandingOrderApi
    public Object postDomesticPaymentInitiate(DomesticPaymentInitiateRequest domesticPaymentInitiateRequest, Continuation continuation) {
        // The repository method and the API method share the name postDomesticPaymentInitiate; the
        // continuation fetches PaymentApi and calls the API one.
        return RemoteResponseMapper.instance.getResponse2(DomesticPaymentInitiateRef.INSTANCE, new DomesticPaymentInitiateContinuation(this, domesticPaymentInitiateRequest, null), continuation);
    }

    @Override  // payment.StandingOrderApi
    public Object postTransfer(TransferRequestV4 transferRequestV4, Continuation continuation) {
        // TransferRequestV4 is forwarded unchanged to PaymentApi.postTransfer.
        return RemoteResponseMapper.instance.getResponse2(TransferRef.INSTANCE, new TransferContinuation(this, transferRequestV4, null), continuation);
    }

    @Override  // payment.StandingOrderApi
    public Object postTransferStandingOrder(CreateRecurringTransferRequest createRecurringTransferRequest, Continuation continuation) {
        return RemoteResponseMapper.instance.getResponse2(TransferStandingOrderRef.INSTANCE, new TransferStandingOrderContinuation(this, createRecurringTransferRequest, null), continuation);
    }

    /**
     * Invoice scan feedback goes to QuasaLioApi.
     */
    @Override  // payment.StandingOrderApi
    public Object sendQuasaLioPaymentInfo(QuasaLioFeedbackRequest quasaLioFeedbackRequest, Continuation continuation) {
        // The only method here whose continuation looks up QuasaLioApi from the service locator,
        // instead of PaymentApi or ExternalPaymentApi.
        return RemoteResponseMapper.instance.getResponse2(QuasaLioRef.INSTANCE, new QuasaLioContinuation(this, quasaLioFeedbackRequest, null), continuation);
    }

}
