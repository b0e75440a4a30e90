/*
 * Implements AgreementApi by sending each operation to one PaymentsAgreementApi method, obtained
 * from the injected ApiProvider. Each method builds a local SuspendLambda task that captures the
 * caller's arguments. When run, the task looks up the API and forwards those arguments, then
 * returns either the endpoint's value or COROUTINE_SUSPENDED. The method passes three things to
 * RemoteResponseMapper.instance.getResponse and returns its result: a singleton function-reference
 * object describing the same endpoint, the task, and the caller's continuation. The only shared
 * state is the final services field, which the tasks read through the static getServices accessor.
 * Each task keeps its own label as a two-step resume marker.
 */
package app.agreement;

import api.ApiProvider;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import no.mivarex.minbank.models.aws.ActivateAgreementRequest;
import no.mivarex.minbank.models.aws.AgreementProvider;
import no.mivarex.minbank.models.aws.AgreementSearchCriteria;
import no.mivarex.minbank.models.aws.AgreementStatus;
import no.mivarex.minbank.models.aws.AgreementStatusUpdateRequest;
import no.mivarex.minbank.models.aws.CreateAvtalegiroAgreementRequest;
import no.mivarex.minbank.models.aws.DirectDebitAgreementMoveRequest;
import no.mivarex.minbank.models.aws.DirectDebitEditRequest;
import no.mivarex.minbank.models.aws.InvoiceForwardRequest;
import no.mivarex.minbank.models.aws.InvoiceForwardUpdateRequest;

import app.accounts2.PaymentsAgreementApi;

import app.remote.response.RemoteResponseMapper;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class AgreementApiClient implements AgreementApi {

    /**
     * Set once in the constructor and never reassigned. Every task built by any method reads this
     * same provider through getServices when the task runs, not when the method is called.
     */
    private final ApiProvider services;

    /**
     * The provider is the only dependency, so the client is usable as soon as it is built.
     */
    public AgreementApiClient(ApiProvider services) {
        // Throws at construction if services is null, reporting a StringLookup entry as the
        // parameter name. Because of this check the tasks never meet a null provider later.
        Intrinsics.checkNotNullParameter(services, StringLookup.a(514));
        this.services = services;
    }

    /**
     * Forwards to deleteDeactivateAgreement with the provider's toString text. agreementProvider
     * is read only inside invokeSuspend, so a null value does not fail here. It fails as a
     * NullPointerException once getResponse runs the task.
     */
    @Override
    public Object deleteAvtalegiroProvider(AgreementProvider agreementProvider, Continuation $completion) {
        // Suspend lambda run by the response mapper; label holds the resume state
        final class DeleteDeactivateAgreementTask extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
            /**
             * 0 means the endpoint has not been called yet. 1 means it was called and the value
             * now arriving in invokeSuspend is its result. invokeSuspend rejects any other value.
             */
            int label;

            /**
             * Arity 1 matches Function1, whose single argument is the continuation. The template
             * built at the end of this method gets a null completion, while copies made by create
             * carry a real one.
             */
            DeleteDeactivateAgreementTask(Continuation completion) {
                super(1, completion);
            }

            /**
             * Function1 entry point. The argument must be a Continuation or the cast throws
             * ClassCastException; it then goes through create and starts a fresh copy.
             */
            @Override
            public Object invoke(Object continuation) {
                return invoke((Continuation) continuation);
            }

            /**
             * Runs at most two steps: label 0 calls the endpoint, and label 1 accepts the
             * endpoint's resumed result. A direct, non-suspending result is returned during the
             * first step, and label 1 is never entered.
             */
            @Override
            public final Object invokeSuspend(Object result) {
                // Marker an endpoint returns when it has suspended; it is compared by identity
                // below.
                Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int state = label;
                if (state != 0) {
                    if (state != 1) {
                        // Reached only for a label other than 0 or 1, values this class never
                        // assigns. The message comes from StringLookup.
                        throw new IllegalStateException(StringLookup.a(9844));
                    }
                    // Resume step: a failure delivered from the endpoint is rethrown here, so only
                    // a successful value reaches the return below.
                    ResultKt.throwOnFailure(result);
                } else {
                    // On first entry this normally receives Unit.INSTANCE from invoke, making it a
                    // no-op. A failure passed in at start is still rethrown before any request is
                    // made.
                    ResultKt.throwOnFailure(result);
                    // The API object is requested on every run through the outer instance; the
                    // task keeps no reference to it.
                    PaymentsAgreementApi api = (PaymentsAgreementApi) AgreementApiClient.getServices(AgreementApiClient.this)
                            .getApi(PaymentsAgreementApi.class);
                    // Converted to text here, so the endpoint receives agreementProvider's
                    // toString value, not the object.
                    String provider = agreementProvider.toString();
                    // Must come before the call. If the endpoint suspends, its later resume enters
                    // invokeSuspend again and must take the label 1 branch rather than send the
                    // delete a second time.
                    label = 1;
                    result = api.deleteDeactivateAgreement(provider, this);
                    // Example: the endpoint suspends, so COROUTINE_SUSPENDED goes up with label 1.
                    // A resume with value r then runs throwOnFailure(r) and returns r. If the
                    // endpoint returns r at once, r is returned on this first pass.
                    if (result == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                }
                return result;
            }

            /**
             * Makes a new task bound to completion with label 0 and leaves the template's label
             * untouched, so one template can start any number of runs.
             */
            public final Continuation create(Continuation completion) {
                return new DeleteDeactivateAgreementTask(completion);
            }

            public final Object invoke(Continuation completion) {
                // Starts the new copy on its label 0 branch with Unit as the initial input.
                return ((DeleteDeactivateAgreementTask) create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // The template task performs the request, DeleteDeactivateAgreementCall.INSTANCE names the
        // same endpoint, and $completion is the caller's. The method returns whatever getResponse
        // returns.
        return RemoteResponseMapper.instance.getResponse(DeleteDeactivateAgreementCall.INSTANCE,
                new DeleteDeactivateAgreementTask(null), $completion);
    }

    /**
     * Loads the list of direct debit agreements. The task captures no caller input, only the outer
     * instance, so every call to this method sends the same request.
     */
    @Override
    public Object getDirectDebitAgreements(Continuation $completion) {
        // Suspend lambda run by the response mapper; label holds the resume state
        final class GetDirectDebitAgreementsTask extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
            int label;

            GetDirectDebitAgreementsTask(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object continuation) {
                return invoke((Continuation) continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int state = label;
                if (state != 0) {
                    if (state != 1) {
                        // Labels 0 and 1 are the only values this task writes; any other value
                        // ends here.
                        throw new IllegalStateException(StringLookup.a(9958));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    PaymentsAgreementApi api = (PaymentsAgreementApi) AgreementApiClient.getServices(AgreementApiClient.this)
                            .getApi(PaymentsAgreementApi.class);
                    // Recorded first, so a suspended list request resumes into the branch that
                    // returns its value.
                    label = 1;
                    // Receives this task as its continuation, which is how a suspended response
                    // finds its way back into invokeSuspend.
                    result = api.getDirectDebitAgreements(this);
                    if (result == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                }
                return result;
            }

            public final Continuation create(Continuation completion) {
                return new GetDirectDebitAgreementsTask(completion);
            }

            public final Object invoke(Continuation completion) {
                // Each call of this method creates one bound copy from the template and starts it
                // at label 0.
                return ((GetDirectDebitAgreementsTask) create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // This task and GetDirectDebitAgreementsCall.INSTANCE both point at
        // getDirectDebitAgreements. A change of endpoint must update both to keep them consistent.
        return RemoteResponseMapper.instance.getResponse(GetDirectDebitAgreementsCall.INSTANCE,
                new GetDirectDebitAgreementsTask(null), $completion);
    }

    /**
     * Searches providers using criteria, name and numberSeries, all captured by the task and
     * forwarded unchanged. None is checked for null here, so nulls reach getAvtalegiroProviders as
     * given.
     */
    @Override
    public Object getAvtalegiroProviders(AgreementSearchCriteria agreementSearchCriteria, String name, String numberSeries, Continuation $completion) {
        // Suspend lambda run by the response mapper; label holds the resume state
        final class GetAvtalegiroProvidersTask extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
            int label;

            GetAvtalegiroProvidersTask(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object continuation) {
                return invoke((Continuation) continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int state = label;
                if (state != 0) {
                    if (state != 1) {
                        // Guard for a label this task never sets; the message index differs per
                        // task.
                        throw new IllegalStateException(StringLookup.a(9942));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    PaymentsAgreementApi api = (PaymentsAgreementApi) AgreementApiClient.getServices(AgreementApiClient.this)
                            .getApi(PaymentsAgreementApi.class);
                    label = 1;
                    // The order is criteria, name, numberSeries. name and numberSeries are both
                    // String, so swapped arguments would still compile and change the search.
                    result = api.getAvtalegiroProviders(agreementSearchCriteria, name, numberSeries, this);
                    if (result == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                }
                return result;
            }

            public final Continuation create(Continuation completion) {
                return new GetAvtalegiroProvidersTask(completion);
            }

            public final Object invoke(Continuation completion) {
                return ((GetAvtalegiroProvidersTask) create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // The search values travel only inside the task; the singleton passed beside it holds no
        // argument values.
        return RemoteResponseMapper.instance.getResponse(GetAvtalegiroProvidersCall.INSTANCE,
                new GetAvtalegiroProvidersTask(null), $completion);
    }

    /**
     * Fetches details for one agreementId, captured by the task and passed on without validation.
     * Empty or null ids go straight to the endpoint.
     */
    @Override
    public Object getDirectDebitAgreementsDetails(String agreementId, Continuation $completion) {
        // Suspend lambda run by the response mapper; label holds the resume state
        final class GetDirectDebitAgreementsDetailsTask extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
            int label;

            GetDirectDebitAgreementsDetailsTask(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object continuation) {
                return invoke((Continuation) continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int state = label;
                if (state != 0) {
                    if (state != 1) {
                        throw new IllegalStateException(StringLookup.a(9976));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    // A no-op on the Unit start value; the id is read only after this check.
                    ResultKt.throwOnFailure(result);
                    PaymentsAgreementApi api = (PaymentsAgreementApi) AgreementApiClient.getServices(AgreementApiClient.this)
                            .getApi(PaymentsAgreementApi.class);
                    label = 1;
                    // Returns either the details or COROUTINE_SUSPENDED; only the marker makes
                    // this pass leave early.
                    result = api.getDirectDebitAgreementsDetails(agreementId, this);
                    if (result == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                }
                return result;
            }

            public final Continuation create(Continuation completion) {
                return new GetDirectDebitAgreementsDetailsTask(completion);
            }

            public final Object invoke(Continuation completion) {
                return ((GetDirectDebitAgreementsDetailsTask) create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // getResponse receives the id only indirectly, through the template task.
        return RemoteResponseMapper.instance.getResponse(GetDirectDebitAgreementsDetailsCall.INSTANCE,
                new GetDirectDebitAgreementsDetailsTask(null), $completion);
    }

    /**
     * Deletes the agreement named by agreementId through deleteDirectDebitAgreement. As with the
     * details lookup, the id is not checked before it is sent.
     */
    @Override
    public Object deleteDirectDebitAgreement(String agreementId, Continuation $completion) {
        // Suspend lambda run by the response mapper; label holds the resume state
        final class DeleteDirectDebitAgreementTask extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
            int label;

            DeleteDirectDebitAgreementTask(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object continuation) {
                return invoke((Continuation) continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int state = label;
                if (state != 0) {
                    if (state != 1) {
                        throw new IllegalStateException(StringLookup.a(9872));
                    }
                    // When the deletion resumes with a failure, the exception surfaces here
                    // instead of being returned as a value.
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    PaymentsAgreementApi api = (PaymentsAgreementApi) AgreementApiClient.getServices(AgreementApiClient.this)
                            .getApi(PaymentsAgreementApi.class);
                    // label is updated before the delete is sent, so this task never repeats a
                    // resumed deletion.
                    label = 1;
                    result = api.deleteDirectDebitAgreement(agreementId, this);
                    if (result == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                }
                return result;
            }

            public final Continuation create(Continuation completion) {
                return new DeleteDirectDebitAgreementTask(completion);
            }

            public final Object invoke(Continuation completion) {
                return ((DeleteDirectDebitAgreementTask) create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // DeleteDirectDebitAgreementCall.INSTANCE describes the same one-String endpoint the task
        // calls.
        return RemoteResponseMapper.instance.getResponse(DeleteDirectDebitAgreementCall.INSTANCE,
                new DeleteDirectDebitAgreementTask(null), $completion);
    }

    /**
     * Withdraws the external-bank invoice consent. It takes no input, so the task holds nothing
     * but the outer instance.
     */
    @Override
    public Object deleteInvoiceExternalBankConsent(Continuation $completion) {
        // Suspend lambda run by the response mapper; label holds the resume state
        final class DeleteInvoiceExternalBankConsentTask extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
            int label;

            DeleteInvoiceExternalBankConsentTask(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object continuation) {
                return invoke((Continuation) continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int state = label;
                if (state != 0) {
                    if (state != 1) {
                        // Guard for an unexpected label, using this task's own StringLookup index.
                        throw new IllegalStateException(StringLookup.a(9918));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    PaymentsAgreementApi api = (PaymentsAgreementApi) AgreementApiClient.getServices(AgreementApiClient.this)
                            .getApi(PaymentsAgreementApi.class);
                    label = 1;
                    // The value is either a suspension or an immediate result, and both are
                    // returned as they are.
                    result = api.deleteInvoiceExternalBankConsent(this);
                    if (result == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                }
                return result;
            }

            public final Continuation create(Continuation completion) {
                return new DeleteInvoiceExternalBankConsentTask(completion);
            }

            public final Object invoke(Continuation completion) {
                return ((DeleteInvoiceExternalBankConsentTask) create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Uses the same pairing as the other methods: the template task, the matching call
        // singleton and the caller's continuation.
        return RemoteResponseMapper.instance.getResponse(DeleteInvoiceExternalBankConsentCall.INSTANCE,
                new DeleteInvoiceExternalBankConsentTask(null), $completion);
    }

    /**
     * Lists avtalegiro proposals; the only parameter is the continuation.
     */
    @Override
    public Object getAvtalegiroProposals(Continuation $completion) {
        // Suspend lambda run by the response mapper; label holds the resume state
        final class GetAvtalegiroProposalsTask extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
            int label;

            GetAvtalegiroProposalsTask(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object continuation) {
                return invoke((Continuation) continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int state = label;
                if (state != 0) {
                    if (state != 1) {
                        throw new IllegalStateException(StringLookup.a(9940));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    // Runs before the request and does nothing on Unit.
                    ResultKt.throwOnFailure(result);
                    PaymentsAgreementApi api = (PaymentsAgreementApi) AgreementApiClient.getServices(AgreementApiClient.this)
                            .getApi(PaymentsAgreementApi.class);
                    label = 1;
                    // If the proposals arrive without suspending, they are returned on this first
                    // pass and the label 1 branch is skipped.
                    result = api.getAvtalegiroProposals(this);
                    if (result == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                }
                return result;
            }

            public final Continuation create(Continuation completion) {
                return new GetAvtalegiroProposalsTask(completion);
            }

            public final Object invoke(Continuation completion) {
                return ((GetAvtalegiroProposalsTask) create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // GetAvtalegiroProposalsCall.INSTANCE refers to the same no-argument endpoint.
        return RemoteResponseMapper.instance.getResponse(GetAvtalegiroProposalsCall.INSTANCE,
                new GetAvtalegiroProposalsTask(null), $completion);
    }

    /**
     * Sends proposalId and inviterId to invoiceIssuerBlock, the endpoint its task and
     * InvoiceIssuerBlockCall are named for. Callers receive that endpoint's result.
     */
    @Override
    public Object approveDirectDebitAgreement(String proposalId, String inviterId, Continuation $completion) {
        // Suspend lambda run by the response mapper; label holds the resume state
        final class InvoiceIssuerBlockTask extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
            int label;

            InvoiceIssuerBlockTask(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object continuation) {
                return invoke((Continuation) continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int state = label;
                if (state != 0) {
                    if (state != 1) {
                        throw new IllegalStateException(StringLookup.a(9824));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    PaymentsAgreementApi api = (PaymentsAgreementApi) AgreementApiClient.getServices(AgreementApiClient.this)
                            .getApi(PaymentsAgreementApi.class);
                    label = 1;
                    // inviterId fills the second slot, which InvoiceIssuerBlockCall names
                    // issuerId. Both are String, so their order is the only thing that tells them
                    // apart.
                    result = api.invoiceIssuerBlock(proposalId, inviterId, this);
                    if (result == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                }
                return result;
            }

            public final Continuation create(Continuation completion) {
                return new InvoiceIssuerBlockTask(completion);
            }

            public final Object invoke(Continuation completion) {
                return ((InvoiceIssuerBlockTask) create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // InvoiceIssuerBlockCall.INSTANCE describes invoiceIssuerBlock, the same endpoint the task
        // calls.
        return RemoteResponseMapper.instance.getResponse(InvoiceIssuerBlockCall.INSTANCE,
                new InvoiceIssuerBlockTask(null), $completion);
    }

    /**
     * Sends proposalId and issuerId to invoiceIssuerUnblock and returns that endpoint's result.
     * Both ids are captured without checks.
     */
    @Override
    public Object getInvoiceIssuerDetails(String proposalId, String issuerId, Continuation $completion) {
        // Suspend lambda run by the response mapper; label holds the resume state
        final class InvoiceIssuerUnblockTask extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
            int label;

            InvoiceIssuerUnblockTask(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object continuation) {
                return invoke((Continuation) continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int state = label;
                if (state != 0) {
                    if (state != 1) {
                        // Fails on any label other than 0 or 1.
                        throw new IllegalStateException(StringLookup.a(12790));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    PaymentsAgreementApi api = (PaymentsAgreementApi) AgreementApiClient.getServices(AgreementApiClient.this)
                            .getApi(PaymentsAgreementApi.class);
                    label = 1;
                    // proposalId goes first and issuerId second, mirroring the order in
                    // InvoiceIssuerUnblockCall.
                    result = api.invoiceIssuerUnblock(proposalId, issuerId, this);
                    if (result == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                }
                return result;
            }

            public final Continuation create(Continuation completion) {
                return new InvoiceIssuerUnblockTask(completion);
            }

            public final Object invoke(Continuation completion) {
                return ((InvoiceIssuerUnblockTask) create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // The call singleton names invoiceIssuerUnblock, which matches the task's endpoint.
        return RemoteResponseMapper.instance.getResponse(InvoiceIssuerUnblockCall.INSTANCE,
                new InvoiceIssuerUnblockTask(null), $completion);
    }

    /**
     * Reads the issuer history for a proposalId and issuerId pair, both forwarded unchanged to
     * getInvoiceIssuerHistory.
     */
    @Override
    public Object getInvoiceIssuerHistory(String proposalId, String issuerId, Continuation $completion) {
        // Suspend lambda run by the response mapper; label holds the resume state
        final class GetInvoiceIssuerHistoryTask extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
            int label;

            GetInvoiceIssuerHistoryTask(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object continuation) {
                return invoke((Continuation) continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int state = label;
                if (state != 0) {
                    if (state != 1) {
                        throw new IllegalStateException(StringLookup.a(13316));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    // A no-op on the Unit start value; a failure passed in would stop here before
                    // the request.
                    ResultKt.throwOnFailure(result);
                    PaymentsAgreementApi api = (PaymentsAgreementApi) AgreementApiClient.getServices(AgreementApiClient.this)
                            .getApi(PaymentsAgreementApi.class);
                    label = 1;
                    // Same argument order as GetInvoiceIssuerHistoryCall, whose descriptor lists
                    // two String parameters.
                    result = api.getInvoiceIssuerHistory(proposalId, issuerId, this);
                    if (result == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                }
                return result;
            }

            public final Continuation create(Continuation completion) {
                return new GetInvoiceIssuerHistoryTask(completion);
            }

            public final Object invoke(Continuation completion) {
                return ((GetInvoiceIssuerHistoryTask) create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // GetInvoiceIssuerHistoryCall.INSTANCE pairs with this task for the history endpoint.
        return RemoteResponseMapper.instance.getResponse(GetInvoiceIssuerHistoryCall.INSTANCE,
                new GetInvoiceIssuerHistoryTask(null), $completion);
    }

    /**
     * Lists issuers for one proposalId, which is forwarded to getInvoiceIssuers as given.
     */
    @Override
    public Object getInvoiceIssuers(String proposalId, Continuation $completion) {
        // Suspend lambda run by the response mapper; label holds the resume state
        final class GetInvoiceIssuersTask extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
            int label;

            GetInvoiceIssuersTask(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object continuation) {
                return invoke((Continuation) continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int state = label;
                if (state != 0) {
                    if (state != 1) {
                        throw new IllegalStateException(StringLookup.a(13816));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    PaymentsAgreementApi api = (PaymentsAgreementApi) AgreementApiClient.getServices(AgreementApiClient.this)
                            .getApi(PaymentsAgreementApi.class);
                    label = 1;
                    // proposalId is the only captured input. The result is returned at once if the
                    // endpoint produces it without suspending.
                    result = api.getInvoiceIssuers(proposalId, this);
                    if (result == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                }
                return result;
            }

            public final Continuation create(Continuation completion) {
                return new GetInvoiceIssuersTask(completion);
            }

            public final Object invoke(Continuation completion) {
                return ((GetInvoiceIssuersTask) create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // GetInvoiceIssuersCall.INSTANCE describes the same one-String endpoint.
        return RemoteResponseMapper.instance.getResponse(GetInvoiceIssuersCall.INSTANCE,
                new GetInvoiceIssuersTask(null), $completion);
    }

    /**
     * Updates a provider's status. agreementProvider is turned into text at run time and sent with
     * the request object, which is passed through unchanged.
     */
    @Override
    public Object updateAvtalegiroStatus(AgreementProvider agreementProvider, AgreementStatusUpdateRequest agreementStatusUpdateRequest, Continuation $completion) {
        // Suspend lambda run by the response mapper; label holds the resume state
        final class PutAgreementStatusUpdateTask extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
            int label;

            PutAgreementStatusUpdateTask(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object continuation) {
                return invoke((Continuation) continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int state = label;
                if (state != 0) {
                    if (state != 1) {
                        throw new IllegalStateException(StringLookup.a(2020));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    // Checked before toString runs, so a failed start never touches
                    // agreementProvider.
                    ResultKt.throwOnFailure(result);
                    PaymentsAgreementApi api = (PaymentsAgreementApi) AgreementApiClient.getServices(AgreementApiClient.this)
                            .getApi(PaymentsAgreementApi.class);
                    // A null agreementProvider throws NullPointerException here, inside the task,
                    // and not in updateAvtalegiroStatus itself.
                    String provider = agreementProvider.toString();
                    label = 1;
                    // The text goes first and the request second, as the descriptor in
                    // PutAgreementStatusUpdateCall orders them.
                    result = api.putAgreementStatusUpdate(provider, agreementStatusUpdateRequest, this);
                    if (result == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                }
                return result;
            }

            public final Continuation create(Continuation completion) {
                return new PutAgreementStatusUpdateTask(completion);
            }

            public final Object invoke(Continuation completion) {
                return ((PutAgreementStatusUpdateTask) create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // PutAgreementStatusUpdateCall.INSTANCE names putAgreementStatusUpdate, the same endpoint
        // the task calls.
        return RemoteResponseMapper.instance.getResponse(PutAgreementStatusUpdateCall.INSTANCE,
                new PutAgreementStatusUpdateTask(null), $completion);
    }

    /**
     * Activates a provider by calling patchActivateAgreement with the provider's text and a
     * request that always carries AgreementStatus.ACTIVE. The caller cannot choose another status.
     */
    @Override
    public Object createAvtalegiroProvider(AgreementProvider agreementProvider, Continuation $completion) {
        // Suspend lambda run by the response mapper; label holds the resume state
        final class PatchActivateAgreementTask extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
            int label;

            PatchActivateAgreementTask(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object continuation) {
                return invoke((Continuation) continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int state = label;
                if (state != 0) {
                    if (state != 1) {
                        throw new IllegalStateException(StringLookup.a(9804));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    PaymentsAgreementApi api = (PaymentsAgreementApi) AgreementApiClient.getServices(AgreementApiClient.this)
                            .getApi(PaymentsAgreementApi.class);
                    // Uses the same toString conversion as the status update path, with the same
                    // null behaviour.
                    String provider = agreementProvider.toString();
                    // Built inside the task, so each run sends a new request object with the fixed
                    // ACTIVE status.
                    ActivateAgreementRequest request = new ActivateAgreementRequest(AgreementStatus.ACTIVE);
                    label = 1;
                    result = api.patchActivateAgreement(provider, request, this);
                    if (result == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                }
                return result;
            }

            public final Continuation create(Continuation completion) {
                return new PatchActivateAgreementTask(completion);
            }

            public final Object invoke(Continuation completion) {
                return ((PatchActivateAgreementTask) create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // PatchActivateAgreementCall.INSTANCE describes patchActivateAgreement, the endpoint this
        // task calls.
        return RemoteResponseMapper.instance.getResponse(PatchActivateAgreementCall.INSTANCE,
                new PatchActivateAgreementTask(null), $completion);
    }

    /**
     * Creates an avtalegiro agreement by posting the caller's request unchanged to
     * postCreateDirectDebitAgreement. No field of the request is read here.
     */
    @Override
    public Object createAvtalegiroAgreement(CreateAvtalegiroAgreementRequest createAvtalegiroAgreementRequest, Continuation $completion) {
        // Suspend lambda run by the response mapper; label holds the resume state
        final class PostCreateDirectDebitAgreementTask extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
            int label;

            PostCreateDirectDebitAgreementTask(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object continuation) {
                return invoke((Continuation) continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int state = label;
                if (state != 0) {
                    if (state != 1) {
                        throw new IllegalStateException(StringLookup.a(14474));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    PaymentsAgreementApi api = (PaymentsAgreementApi) AgreementApiClient.getServices(AgreementApiClient.this)
                            .getApi(PaymentsAgreementApi.class);
                    label = 1;
                    // The request object is forwarded by reference, exactly as received.
                    result = api.postCreateDirectDebitAgreement(createAvtalegiroAgreementRequest, this);
                    if (result == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                }
                return result;
            }

            public final Continuation create(Continuation completion) {
                return new PostCreateDirectDebitAgreementTask(completion);
            }

            public final Object invoke(Continuation completion) {
                return ((PostCreateDirectDebitAgreementTask) create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // PostCreateDirectDebitAgreementCall.INSTANCE refers to the same posting endpoint.
        return RemoteResponseMapper.instance.getResponse(PostCreateDirectDebitAgreementCall.INSTANCE,
                new PostCreateDirectDebitAgreementTask(null), $completion);
    }

    /**
     * Edits the agreement identified by agreementId, using directDebitEditRequest, through
     * putDirectDebitAgreement. Both values are captured and sent unchanged.
     */
    @Override
    public Object editDirectDebitAgreement(String agreementId, DirectDebitEditRequest directDebitEditRequest, Continuation $completion) {
        // Suspend lambda run by the response mapper; label holds the resume state
        final class PutDirectDebitAgreementTask extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
            int label;

            PutDirectDebitAgreementTask(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object continuation) {
                return invoke((Continuation) continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int state = label;
                if (state != 0) {
                    if (state != 1) {
                        throw new IllegalStateException(StringLookup.a(2472));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    PaymentsAgreementApi api = (PaymentsAgreementApi) AgreementApiClient.getServices(AgreementApiClient.this)
                            .getApi(PaymentsAgreementApi.class);
                    label = 1;
                    // The id goes first and the edit request second.
                    result = api.putDirectDebitAgreement(agreementId, directDebitEditRequest, this);
                    if (result == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                }
                return result;
            }

            public final Continuation create(Continuation completion) {
                return new PutDirectDebitAgreementTask(completion);
            }

            public final Object invoke(Continuation completion) {
                return ((PutDirectDebitAgreementTask) create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // PutDirectDebitAgreementCall.INSTANCE is the matching reference for
        // putDirectDebitAgreement.
        return RemoteResponseMapper.instance.getResponse(PutDirectDebitAgreementCall.INSTANCE,
                new PutDirectDebitAgreementTask(null), $completion);
    }

    /**
     * Fetches direct debit agreements held at other banks; it takes no input besides the
     * continuation.
     */
    @Override
    public Object getDirectDebitOtherBanksAgreements(Continuation $completion) {
        // Suspend lambda run by the response mapper; label holds the resume state
        final class GetDirectDebitOtherBanksAgreementsTask extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
            int label;

            GetDirectDebitOtherBanksAgreementsTask(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object continuation) {
                return invoke((Continuation) continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int state = label;
                if (state != 0) {
                    if (state != 1) {
                        throw new IllegalStateException(StringLookup.a(9987));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    PaymentsAgreementApi api = (PaymentsAgreementApi) AgreementApiClient.getServices(AgreementApiClient.this)
                            .getApi(PaymentsAgreementApi.class);
                    label = 1;
                    // Returns the endpoint's value or the suspension marker. Because label is
                    // already 1, a resumed value goes through the state 1 branch.
                    result = api.getDirectDebitOtherBanksAgreements(this);
                    if (result == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                }
                return result;
            }

            public final Continuation create(Continuation completion) {
                return new GetDirectDebitOtherBanksAgreementsTask(completion);
            }

            public final Object invoke(Continuation completion) {
                return ((GetDirectDebitOtherBanksAgreementsTask) create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // GetDirectDebitOtherBanksAgreementsCall.INSTANCE names the same endpoint.
        return RemoteResponseMapper.instance.getResponse(GetDirectDebitOtherBanksAgreementsCall.INSTANCE,
                new GetDirectDebitOtherBanksAgreementsTask(null), $completion);
    }

    /**
     * Reads the other-banks consent; the method takes no parameters.
     */
    @Override
    public Object getDirectDebitOtherBanksConsent(Continuation $completion) {
        // Suspend lambda run by the response mapper; label holds the resume state
        final class GetDirectDebitOtherBanksConsentTask extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
            int label;

            GetDirectDebitOtherBanksConsentTask(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object continuation) {
                return invoke((Continuation) continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int state = label;
                if (state != 0) {
                    if (state != 1) {
                        throw new IllegalStateException(StringLookup.a(9997));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    PaymentsAgreementApi api = (PaymentsAgreementApi) AgreementApiClient.getServices(AgreementApiClient.this)
                            .getApi(PaymentsAgreementApi.class);
                    label = 1;
                    // Returns immediately with the endpoint's value, or with the marker if the
                    // endpoint suspended.
                    result = api.getDirectDebitOtherBanksConsent(this);
                    if (result == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                }
                return result;
            }

            public final Continuation create(Continuation completion) {
                return new GetDirectDebitOtherBanksConsentTask(completion);
            }

            public final Object invoke(Continuation completion) {
                return ((GetDirectDebitOtherBanksConsentTask) create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // GetDirectDebitOtherBanksConsentCall.INSTANCE is paired with this task.
        return RemoteResponseMapper.instance.getResponse(GetDirectDebitOtherBanksConsentCall.INSTANCE,
                new GetDirectDebitOtherBanksConsentTask(null), $completion);
    }

    /**
     * Deletes the other-banks consent and, like its get and sign counterparts, takes no
     * parameters.
     */
    @Override
    public Object deleteDirectDebitOtherBanksConsent(Continuation $completion) {
        // Suspend lambda run by the response mapper; label holds the resume state
        final class DeleteDirectDebitOtherBanksConsentTask extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
            int label;

            DeleteDirectDebitOtherBanksConsentTask(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object continuation) {
                return invoke((Continuation) continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int state = label;
                if (state != 0) {
                    if (state != 1) {
                        throw new IllegalStateException(StringLookup.a(9897));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    PaymentsAgreementApi api = (PaymentsAgreementApi) AgreementApiClient.getServices(AgreementApiClient.this)
                            .getApi(PaymentsAgreementApi.class);
                    label = 1;
                    // The delete is sent only after label becomes 1, so a resume never repeats it.
                    result = api.deleteDirectDebitOtherBanksConsent(this);
                    if (result == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                }
                return result;
            }

            public final Continuation create(Continuation completion) {
                return new DeleteDirectDebitOtherBanksConsentTask(completion);
            }

            public final Object invoke(Continuation completion) {
                return ((DeleteDirectDebitOtherBanksConsentTask) create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // DeleteDirectDebitOtherBanksConsentCall.INSTANCE describes the same endpoint.
        return RemoteResponseMapper.instance.getResponse(DeleteDirectDebitOtherBanksConsentCall.INSTANCE,
                new DeleteDirectDebitOtherBanksConsentTask(null), $completion);
    }

    /**
     * Reads the external-bank invoice consent. Like deleteInvoiceExternalBankConsent and
     * postInvoiceExternalBankConsent, it takes no arguments.
     */
    @Override
    public Object getInvoiceExternalBankConsent(Continuation $completion) {
        // Suspend lambda run by the response mapper; label holds the resume state
        final class GetInvoiceExternalBankConsentTask extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
            int label;

            GetInvoiceExternalBankConsentTask(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object continuation) {
                return invoke((Continuation) continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int state = label;
                if (state != 0) {
                    if (state != 1) {
                        throw new IllegalStateException(StringLookup.a(12783));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    PaymentsAgreementApi api = (PaymentsAgreementApi) AgreementApiClient.getServices(AgreementApiClient.this)
                            .getApi(PaymentsAgreementApi.class);
                    label = 1;
                    // The consent value or the suspension marker is returned from this pass.
                    result = api.getInvoiceExternalBankConsent(this);
                    if (result == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                }
                return result;
            }

            public final Continuation create(Continuation completion) {
                return new GetInvoiceExternalBankConsentTask(completion);
            }

            public final Object invoke(Continuation completion) {
                return ((GetInvoiceExternalBankConsentTask) create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // GetInvoiceExternalBankConsentCall.INSTANCE refers to getInvoiceExternalBankConsent.
        return RemoteResponseMapper.instance.getResponse(GetInvoiceExternalBankConsentCall.INSTANCE,
                new GetInvoiceExternalBankConsentTask(null), $completion);
    }

    /**
     * Starts the signing step for the other-banks consent; nothing from the caller is sent.
     */
    @Override
    public Object postDirectDebitOtherBanksConsentSignInit(Continuation $completion) {
        // Suspend lambda run by the response mapper; label holds the resume state
        final class PostDirectDebitOtherBanksConsentSignInitTask extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
            int label;

            PostDirectDebitOtherBanksConsentSignInitTask(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object continuation) {
                return invoke((Continuation) continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int state = label;
                if (state != 0) {
                    if (state != 1) {
                        throw new IllegalStateException(StringLookup.a(1388));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    PaymentsAgreementApi api = (PaymentsAgreementApi) AgreementApiClient.getServices(AgreementApiClient.this)
                            .getApi(PaymentsAgreementApi.class);
                    label = 1;
                    // Returns at once unless the endpoint suspends, in which case the resume
                    // re-enters at label 1.
                    result = api.postDirectDebitOtherBanksConsentSignInit(this);
                    if (result == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                }
                return result;
            }

            public final Continuation create(Continuation completion) {
                return new PostDirectDebitOtherBanksConsentSignInitTask(completion);
            }

            public final Object invoke(Continuation completion) {
                return ((PostDirectDebitOtherBanksConsentSignInitTask) create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // PostDirectDebitOtherBanksConsentSignInitCall.INSTANCE describes the same endpoint.
        return RemoteResponseMapper.instance.getResponse(PostDirectDebitOtherBanksConsentSignInitCall.INSTANCE,
                new PostDirectDebitOtherBanksConsentSignInitTask(null), $completion);
    }

    /**
     * Posts the external-bank invoice consent without any body supplied by the caller.
     */
    @Override
    public Object postInvoiceExternalBankConsent(Continuation $completion) {
        // Suspend lambda run by the response mapper; label holds the resume state
        final class PostInvoiceExternalBankConsentTask extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
            int label;

            PostInvoiceExternalBankConsentTask(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object continuation) {
                return invoke((Continuation) continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int state = label;
                if (state != 0) {
                    if (state != 1) {
                        throw new IllegalStateException(StringLookup.a(1926));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    PaymentsAgreementApi api = (PaymentsAgreementApi) AgreementApiClient.getServices(AgreementApiClient.this)
                            .getApi(PaymentsAgreementApi.class);
                    label = 1;
                    // The endpoint receives only this task as its continuation.
                    result = api.postInvoiceExternalBankConsent(this);
                    if (result == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                }
                return result;
            }

            public final Continuation create(Continuation completion) {
                return new PostInvoiceExternalBankConsentTask(completion);
            }

            public final Object invoke(Continuation completion) {
                return ((PostInvoiceExternalBankConsentTask) create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // PostInvoiceExternalBankConsentCall.INSTANCE pairs with this task.
        return RemoteResponseMapper.instance.getResponse(PostInvoiceExternalBankConsentCall.INSTANCE,
                new PostInvoiceExternalBankConsentTask(null), $completion);
    }

    /**
     * Posts the sign callback for the other-banks consent. As with the init step, nothing from the
     * caller is forwarded.
     */
    @Override
    public Object postDirectDebitOtherBanksConsentSignCallback(Continuation $completion) {
        // Suspend lambda run by the response mapper; label holds the resume state
        final class PostDirectDebitOtherBanksConsentSignCallbackTask extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
            int label;

            PostDirectDebitOtherBanksConsentSignCallbackTask(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object continuation) {
                return invoke((Continuation) continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int state = label;
                if (state != 0) {
                    if (state != 1) {
                        throw new IllegalStateException(StringLookup.a(776));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    PaymentsAgreementApi api = (PaymentsAgreementApi) AgreementApiClient.getServices(AgreementApiClient.this)
                            .getApi(PaymentsAgreementApi.class);
                    label = 1;
                    // The callback's value is returned as produced, or after a resume at label 1.
                    result = api.postDirectDebitOtherBanksConsentSignCallback(this);
                    if (result == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                }
                return result;
            }

            public final Continuation create(Continuation completion) {
                return new PostDirectDebitOtherBanksConsentSignCallbackTask(completion);
            }

            public final Object invoke(Continuation completion) {
                return ((PostDirectDebitOtherBanksConsentSignCallbackTask) create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // PostDirectDebitOtherBanksConsentSignCallbackCall.INSTANCE names the same endpoint.
        return RemoteResponseMapper.instance.getResponse(PostDirectDebitOtherBanksConsentSignCallbackCall.INSTANCE,
                new PostDirectDebitOtherBanksConsentSignCallbackTask(null), $completion);
    }

    /**
     * Returns the result of getAgreementStatusList. The task and GetAgreementStatusListCall are
     * both named after that endpoint.
     */
    @Override
    public Object getDirectDebitOtherBanksMoves(Continuation $completion) {
        // Suspend lambda run by the response mapper; label holds the resume state
        final class GetAgreementStatusListTask extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
            int label;

            GetAgreementStatusListTask(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object continuation) {
                return invoke((Continuation) continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int state = label;
                if (state != 0) {
                    if (state != 1) {
                        throw new IllegalStateException(StringLookup.a(9930));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    PaymentsAgreementApi api = (PaymentsAgreementApi) AgreementApiClient.getServices(AgreementApiClient.this)
                            .getApi(PaymentsAgreementApi.class);
                    label = 1;
                    // Takes no argument besides the continuation, so the list depends only on the
                    // endpoint.
                    result = api.getAgreementStatusList(this);
                    if (result == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                }
                return result;
            }

            public final Continuation create(Continuation completion) {
                return new GetAgreementStatusListTask(completion);
            }

            public final Object invoke(Continuation completion) {
                return ((GetAgreementStatusListTask) create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // GetAgreementStatusListCall.INSTANCE describes getAgreementStatusList, which matches the
        // task.
        return RemoteResponseMapper.instance.getResponse(GetAgreementStatusListCall.INSTANCE,
                new GetAgreementStatusListTask(null), $completion);
    }

    /**
     * Moves agreements from other banks by posting directDebitAgreementMoveRequest unchanged to
     * postDirectDebitOtherBanksAgreementMove.
     */
    @Override
    public Object postDirectDebitOtherBanksAgreementMove(DirectDebitAgreementMoveRequest directDebitAgreementMoveRequest, Continuation $completion) {
        // Suspend lambda run by the response mapper; label holds the resume state
        final class PostDirectDebitOtherBanksAgreementMoveTask extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
            int label;

            PostDirectDebitOtherBanksAgreementMoveTask(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object continuation) {
                return invoke((Continuation) continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int state = label;
                if (state != 0) {
                    if (state != 1) {
                        throw new IllegalStateException(StringLookup.a(187));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    PaymentsAgreementApi api = (PaymentsAgreementApi) AgreementApiClient.getServices(AgreementApiClient.this)
                            .getApi(PaymentsAgreementApi.class);
                    label = 1;
                    // The captured request is forwarded by reference.
                    result = api.postDirectDebitOtherBanksAgreementMove(directDebitAgreementMoveRequest, this);
                    if (result == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                }
                return result;
            }

            public final Continuation create(Continuation completion) {
                return new PostDirectDebitOtherBanksAgreementMoveTask(completion);
            }

            public final Object invoke(Continuation completion) {
                return ((PostDirectDebitOtherBanksAgreementMoveTask) create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // PostDirectDebitOtherBanksAgreementMoveCall.INSTANCE describes the same endpoint.
        return RemoteResponseMapper.instance.getResponse(PostDirectDebitOtherBanksAgreementMoveCall.INSTANCE,
                new PostDirectDebitOtherBanksAgreementMoveTask(null), $completion);
    }

    /**
     * Lists invoice forwards; the method takes no parameters.
     */
    @Override
    public Object getInvoiceForwards(Continuation $completion) {
        // Suspend lambda run by the response mapper; label holds the resume state
        final class GetInvoiceForwardsTask extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
            int label;

            GetInvoiceForwardsTask(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object continuation) {
                return invoke((Continuation) continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int state = label;
                if (state != 0) {
                    if (state != 1) {
                        throw new IllegalStateException(StringLookup.a(13210));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    PaymentsAgreementApi api = (PaymentsAgreementApi) AgreementApiClient.getServices(AgreementApiClient.this)
                            .getApi(PaymentsAgreementApi.class);
                    label = 1;
                    // Returns the forwards or the suspension marker from the first pass.
                    result = api.getInvoiceForwards(this);
                    if (result == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                }
                return result;
            }

            public final Continuation create(Continuation completion) {
                return new GetInvoiceForwardsTask(completion);
            }

            public final Object invoke(Continuation completion) {
                return ((GetInvoiceForwardsTask) create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // GetInvoiceForwardsCall.INSTANCE pairs with this task.
        return RemoteResponseMapper.instance.getResponse(GetInvoiceForwardsCall.INSTANCE,
                new GetInvoiceForwardsTask(null), $completion);
    }

    /**
     * Creates an invoice forward by posting invoiceForwardRequest to postCreateInvoiceForwards
     * exactly as given.
     */
    @Override
    public Object createInvoiceForward(InvoiceForwardRequest invoiceForwardRequest, Continuation $completion) {
        // Suspend lambda run by the response mapper; label holds the resume state
        final class PostCreateInvoiceForwardsTask extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
            int label;

            PostCreateInvoiceForwardsTask(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object continuation) {
                return invoke((Continuation) continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int state = label;
                if (state != 0) {
                    if (state != 1) {
                        throw new IllegalStateException(StringLookup.a(14864));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    PaymentsAgreementApi api = (PaymentsAgreementApi) AgreementApiClient.getServices(AgreementApiClient.this)
                            .getApi(PaymentsAgreementApi.class);
                    label = 1;
                    // The request is sent only after label is set, so a suspended post is not
                    // repeated on resume.
                    result = api.postCreateInvoiceForwards(invoiceForwardRequest, this);
                    if (result == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                }
                return result;
            }

            public final Continuation create(Continuation completion) {
                return new PostCreateInvoiceForwardsTask(completion);
            }

            public final Object invoke(Continuation completion) {
                return ((PostCreateInvoiceForwardsTask) create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // PostCreateInvoiceForwardsCall.INSTANCE refers to postCreateInvoiceForwards.
        return RemoteResponseMapper.instance.getResponse(PostCreateInvoiceForwardsCall.INSTANCE,
                new PostCreateInvoiceForwardsTask(null), $completion);
    }

    /**
     * Updates the invoice forward identified by agreementId, using invoiceForwardUpdateRequest,
     * through putUpdateInvoiceForward.
     */
    @Override
    public Object putUpdateInvoiceForward(String agreementId, InvoiceForwardUpdateRequest invoiceForwardUpdateRequest, Continuation $completion) {
        // Suspend lambda run by the response mapper; label holds the resume state
        final class PutUpdateInvoiceForwardTask extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
            int label;

            PutUpdateInvoiceForwardTask(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object continuation) {
                return invoke((Continuation) continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int state = label;
                if (state != 0) {
                    if (state != 1) {
                        throw new IllegalStateException(StringLookup.a(2931));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    PaymentsAgreementApi api = (PaymentsAgreementApi) AgreementApiClient.getServices(AgreementApiClient.this)
                            .getApi(PaymentsAgreementApi.class);
                    label = 1;
                    // agreementId goes first and the update request second, matching
                    // PutUpdateInvoiceForwardCall.
                    result = api.putUpdateInvoiceForward(agreementId, invoiceForwardUpdateRequest, this);
                    if (result == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                }
                return result;
            }

            public final Continuation create(Continuation completion) {
                return new PutUpdateInvoiceForwardTask(completion);
            }

            public final Object invoke(Continuation completion) {
                return ((PutUpdateInvoiceForwardTask) create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // PutUpdateInvoiceForwardCall.INSTANCE describes the same endpoint.
        return RemoteResponseMapper.instance.getResponse(PutUpdateInvoiceForwardCall.INSTANCE,
                new PutUpdateInvoiceForwardTask(null), $completion);
    }

    // Accessor used by the local coroutine classes
    public static final ApiProvider getServices(AgreementApiClient $this) {
        // Public and static, so the local tasks can call it with AgreementApiClient.this. A null
        // $this throws NullPointerException.
        return $this.services;
    }
}
