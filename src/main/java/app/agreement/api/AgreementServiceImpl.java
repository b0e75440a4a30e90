/*
 * Adapts a suspending remote AgreementApi into operations that return a Flow, each built by
 * RemoteResponseMapper.remoteFlow from up to five parts: a leading boolean, a cache reader, a
 * one-shot SuspendLambda that makes the remote call, a mapper from BaseResponse to a dto, and a
 * saver. Every public method declares its own local classes for these parts, captures its
 * arguments in them, and passes fresh instances to remoteFlow, either directly with all five or
 * through remoteFlow$default with a bit mask. The four cached reads pass a reader over
 * CacheService and a saver that writes the converted reply back. Several write operations clear or
 * rewrite cached entries, some before the remote call and some in their saver, and the private
 * updateDirectDebitCache edits the cached direct-debit list after a delete.
 */
package app.agreement.api;

import app.agreement.AgreementApi;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.UpdateType;
import no.mivarex.minbank.models.aws.AgreementProvider;
import no.mivarex.minbank.models.aws.AgreementSearchCriteria;
import no.mivarex.minbank.models.aws.AgreementStatusUpdateRequest;
import no.mivarex.minbank.models.aws.AvtalegiroProposalResponse;
import no.mivarex.minbank.models.aws.CreateAvtalegiroAgreementRequest;
import no.mivarex.minbank.models.aws.DirectDebitAgreementMoveRequest;
import no.mivarex.minbank.models.aws.DirectDebitEditRequest;
import no.mivarex.minbank.models.aws.DirectDebitResponse;
import no.mivarex.minbank.models.aws.InvoiceExternalBankConsentResponse;
import no.mivarex.minbank.models.aws.InvoiceExternalBankConsentResponseKt;
import no.mivarex.minbank.models.aws.InvoiceForwardRequest;
import no.mivarex.minbank.models.aws.InvoiceForwardUpdateRequest;
import no.mivarex.minbank.models.aws.InvoiceForwardsResponse;
import no.mivarex.minbank.models.cache.CacheService;
import no.mivarex.minbank.models.dto.AgreementsDtoMapperKt;
import no.mivarex.minbank.models.dto.AvtalegiroProposalCache;
import no.mivarex.minbank.models.dto.DirectDebitCache;
import no.mivarex.minbank.models.dto.DirectDebitDto;
import no.mivarex.minbank.models.dto.InvoiceExternalBankConsentCache;
import no.mivarex.minbank.models.dto.InvoiceExternalBankConsentDto;
import no.mivarex.minbank.models.dto.InvoiceForwardsCache;
import no.mivarex.minbank.models.dto.InvoiceForwardsDto;

import app.remote.response.RemoteResponseMapper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

/**
 * Holds no mutable state; every flow it creates reaches remoteApi and cache through the
 * outer-instance reference of its local classes, so both are shared by all flows from one
 * instance.
 */
public final class AgreementServiceImpl implements app.agreement.api.AgreementApi {
    /**
     * Receives exactly one suspending call per run of each call class, always with the call
     * instance as its continuation.
     */
    private final AgreementApi remoteApi;
    /**
     * Shared by readers, savers and some call classes, so several flows touch the same entries;
     * for example, DirectDebitsSaver stores direct debits, and the edit, create and delete
     * operations clear them.
     */
    private final CacheService cache;

    /**
     * Both null checks run before either field is set, so a null argument fails construction and
     * never reaches a flow.
     */
    public AgreementServiceImpl(AgreementApi remoteApi, CacheService cache) {
        Intrinsics.checkNotNullParameter(remoteApi, StringLookup.a(2201));
        Intrinsics.checkNotNullParameter(cache, "cache");
        this.remoteApi = remoteApi;
        this.cache = cache;
    }

    /**
     * Lists invoice issuers for issuerId, with each element of the reply converted by
     * InvoiceIssuerMapper; nothing is read from or written to the cache, and issuerId is passed on
     * without a null check.
     */
    @Override
    public Flow getAgreements(final String issuerId) {
        // Every call class below follows one pattern. The instance given to remoteFlow only serves
        // as a template. invoke copies it through create, so each run starts at label 0.
        final class InvoiceIssuersCall extends SuspendLambda implements Function1<Object, Object> {
            /**
             * 0 until the remote call has been issued, then 1 for the rest of the run; no other
             * value is ever assigned.
             */
            int label;

            /**
             * Arity 1 matches a suspend lambda whose only parameter is its continuation; the
             * instance built with null is later copied by create with a real continuation.
             */
            InvoiceIssuersCall(Continuation continuation) {
                super(1, continuation);
            }

            /**
             * Untyped Function1 entry point; the single argument must be a Continuation, or the
             * cast throws ClassCastException.
             */
            @Override
            public Object invoke(Object obj) {
                return invoke((Continuation) obj);
            }

            /**
             * Completes in at most two entries. The first entry issues getInvoiceIssuers; if that
             * call suspends, the resume re-enters with the outcome as obj and takes the label-1
             * branch. A call that finishes without suspending returns its value from the first
             * entry.
             */
            @Override
            public final Object invokeSuspend(Object obj) {
                // Marker that a suspending call returns when it has not finished yet; compared by
                // identity below.
                Object objE = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = this.label;
                if (i == 0) {
                    // At label 0, obj is the start value, which is Unit for a fresh run;
                    // throwOnFailure rethrows only if obj wraps a failure.
                    ResultKt.throwOnFailure(obj);
                    AgreementApi api = AgreementServiceImpl.this.remoteApi;
                    // Set before the call so that a resume after suspension lands in the label-1
                    // branch instead of issuing getInvoiceIssuers a second time.
                    this.label = 1;
                    obj = api.getInvoiceIssuers(issuerId, this);
                    // Only the suspended case returns early, passing the marker up; any other
                    // value falls through and is returned.
                    if (obj == objE) {
                        return objE;
                    }
                } else if (i != 1) {
                    // Rejects entry with a label that this class never sets.
                    throw new IllegalStateException(StringLookup.a(4204));
                } else {
                    // On resume, obj holds the remote outcome; a failed outcome is thrown from
                    // here as its exception rather than returned as a value.
                    ResultKt.throwOnFailure(obj);
                }
                // Reached both for an immediate result and after resumption, so the caller gets
                // the same value either way.
                return obj;
            }

            /**
             * Each copy starts at label 0 with its own continuation, so one template can serve
             * repeated runs without sharing progress.
             */
            public final Continuation create(Continuation continuation) {
                return new InvoiceIssuersCall(continuation);
            }

            /**
             * Unit.INSTANCE is the start value; it is not a failure, so the label-0 throwOnFailure
             * lets it through.
             */
            public final Object invoke(Continuation continuation) {
                return ((InvoiceIssuersCall) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // The int argument is the bit mask of the parameters left at their default values.
        return RemoteResponseMapper.remoteFlow$default(RemoteResponseMapper.INSTANCE, false, null, new InvoiceIssuersCall(null), InvoiceIssuerMapper.INSTANCE, null, 19, null);
    }

    /**
     * Fetches one issuer's details for issuerId and detailsKey, with no mapper and no cache; only
     * issuerId is checked for null, so detailsKey reaches getInvoiceIssuerDetails as given.
     */
    @Override
    public Flow getAgreement(final String issuerId, final String detailsKey) {
        Intrinsics.checkNotNullParameter(issuerId, "issuerId");
        // Same state machine as InvoiceIssuersCall; it captures both method arguments and reads
        // them only on the label-0 entry.
        final class AgreementCall extends SuspendLambda implements Function1<Object, Object> {
            int label;

            AgreementCall(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((Continuation) obj);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                Object objE = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = this.label;
                if (i == 0) {
                    ResultKt.throwOnFailure(obj);
                    AgreementApi api = AgreementServiceImpl.this.remoteApi;
                    this.label = 1;
                    // Both captured arguments go to the remote call unchanged, on this single
                    // entry.
                    obj = api.getInvoiceIssuerDetails(issuerId, detailsKey, this);
                    if (obj == objE) {
                        return objE;
                    }
                } else if (i != 1) {
                    throw new IllegalStateException(StringLookup.a(7604));
                } else {
                    ResultKt.throwOnFailure(obj);
                }
                return obj;
            }

            public final Continuation create(Continuation continuation) {
                return new AgreementCall(continuation);
            }

            public final Object invoke(Continuation continuation) {
                return ((AgreementCall) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Mask 27 is 1+2+8+16, so the flag, cache reader, mapper and saver all take remoteFlow's
        // defaults, and the false and null values written in those positions are not used; only
        // AgreementCall is supplied.
        return RemoteResponseMapper.remoteFlow$default(RemoteResponseMapper.INSTANCE, false, null, new AgreementCall(null), null, null, 27, null);
    }

    /**
     * Reads the external-bank invoice consent. The reader, remote call, mapper and saver all work
     * on the consent entry, and the first argument combines forceRefresh with
     * cache.hasSpendingDetails().
     */
    @Override
    public Flow getAgreementsEnabled(boolean forceRefresh) {
        // Returns the cached consent dto, or null when there is no consent cache or it holds no
        // data.
        final class ConsentCacheReader extends Lambda implements Function0 {
            ConsentCacheReader() {
                super(0);
            }

            @Override
            public final InvoiceExternalBankConsentDto invoke() {
                InvoiceExternalBankConsentCache invoiceExternalBankConsentCache = AgreementServiceImpl.this.cache.getInvoiceExternalBankConsentCache();
                // A missing cache object yields null here rather than a NullPointerException.
                return invoiceExternalBankConsentCache != null ? invoiceExternalBankConsentCache.getData() : null;
            }
        }
        // Calls getInvoiceExternalBankConsent, which takes no argument besides the continuation;
        // otherwise it works like InvoiceIssuersCall.
        final class ConsentCall extends SuspendLambda implements Function1<Object, Object> {
            int label;

            ConsentCall(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((Continuation) obj);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                Object objE = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = this.label;
                if (i == 0) {
                    ResultKt.throwOnFailure(obj);
                    AgreementApi remoteApi = AgreementServiceImpl.this.remoteApi;
                    this.label = 1;
                    obj = remoteApi.getInvoiceExternalBankConsent(this);
                    if (obj == objE) {
                        return objE;
                    }
                } else if (i != 1) {
                    throw new IllegalStateException(StringLookup.a(5962));
                } else {
                    ResultKt.throwOnFailure(obj);
                }
                return obj;
            }

            public final Continuation create(Continuation continuation) {
                return new ConsentCall(continuation);
            }

            public final Object invoke(Continuation continuation) {
                return ((ConsentCall) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Saves the consent carried by the response; the typed invoke is reached through the
        // untyped bridge below.
        final class ConsentSaver extends Lambda<Object> implements Function1<Object, Object> {
            ConsentSaver() {
                super(1);
            }

            public final void invoke(BaseResponse it) {
                InvoiceExternalBankConsentResponse data;
                // The assignment inside the condition reads data only for a non-null response; a
                // null response or null data skips the save, so the cached consent is kept.
                if (it != null && (data = (InvoiceExternalBankConsentResponse) it.getData()) != null) {
                    // The reply is converted with toDto first, so the cache holds the same dto
                    // type that ConsentCacheReader returns and InvoiceExternalBankConsentMapper
                    // produces.
                    AgreementServiceImpl.this.cache.saveInvoiceExternalBankConsent(InvoiceExternalBankConsentResponseKt.toDto(data));
                }
            }

            /**
             * Function1 bridge: casts the argument to BaseResponse, runs the save and returns
             * Unit, since the saver produces no value.
             */
            @Override
            public Object invoke(Object obj) {
                invoke((BaseResponse) obj);
                return Unit.INSTANCE;
            }
        }
        // The || short-circuits, so hasSpendingDetails() is queried only when forceRefresh is
        // false. Example: forceRefresh false with hasSpendingDetails() true gives true, and both
        // false gives false.
        return RemoteResponseMapper.INSTANCE.remoteFlow(forceRefresh || cache.hasSpendingDetails(), new ConsentCacheReader(), new ConsentCall(null), InvoiceExternalBankConsentMapper.INSTANCE, new ConsentSaver());
    }

    /**
     * Calls deleteAvtalegiroProvider for provider and returns the resulting flow; no mapper, cache
     * read or cache write is involved.
     */
    @Override
    public Flow getProviderSettings(final AgreementProvider provider) {
        // A null provider fails at call time, before any flow exists.
        Intrinsics.checkNotNullParameter(provider, "provider");
        // Captures provider and passes it to the remote call, on the label-0 entry only.
        final class ProviderSettingsCall extends SuspendLambda implements Function1<Object, Object> {
            int label;

            ProviderSettingsCall(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((Continuation) obj);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                Object objE = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = this.label;
                if (i == 0) {
                    ResultKt.throwOnFailure(obj);
                    AgreementApi remoteApi = AgreementServiceImpl.this.remoteApi;
                    AgreementProvider agreementProvider = provider;
                    this.label = 1;
                    obj = remoteApi.deleteAvtalegiroProvider(agreementProvider, this);
                    if (obj == objE) {
                        return objE;
                    }
                } else if (i != 1) {
                    throw new IllegalStateException(StringLookup.a(12572));
                } else {
                    ResultKt.throwOnFailure(obj);
                }
                return obj;
            }

            public final Continuation create(Continuation continuation) {
                return new ProviderSettingsCall(continuation);
            }

            public final Object invoke(Continuation continuation) {
                return ((ProviderSettingsCall) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Mask 27 again: only the call is supplied.
        return RemoteResponseMapper.remoteFlow$default(RemoteResponseMapper.INSTANCE, false, null, new ProviderSettingsCall(null), null, null, 27, null);
    }

    /**
     * Creates an agreement from request. CreateAvtalegiroResponseMapper unwraps the reply, and
     * CreatedAgreementHandler then drops the cached direct debits and the proposal the request
     * names.
     */
    @Override
    public Flow createAvtalegiroAgreement(final CreateAvtalegiroAgreementRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        // Sends the captured request through createAvtalegiroAgreement on its first entry.
        final class CreateAvtalegiroAgreementCall extends SuspendLambda implements Function1<Object, Object> {
            int label;

            CreateAvtalegiroAgreementCall(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((Continuation) obj);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                Object objE = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = this.label;
                if (i == 0) {
                    ResultKt.throwOnFailure(obj);
                    AgreementApi remoteApi = AgreementServiceImpl.this.remoteApi;
                    CreateAvtalegiroAgreementRequest createAvtalegiroAgreementRequest = request;
                    this.label = 1;
                    obj = remoteApi.createAvtalegiroAgreement(createAvtalegiroAgreementRequest, this);
                    if (obj == objE) {
                        return objE;
                    }
                } else if (i != 1) {
                    throw new IllegalStateException(StringLookup.a(14002));
                } else {
                    ResultKt.throwOnFailure(obj);
                }
                return obj;
            }

            public final Continuation create(Continuation continuation) {
                return new CreateAvtalegiroAgreementCall(continuation);
            }

            public final Object invoke(Continuation continuation) {
                return ((CreateAvtalegiroAgreementCall) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Never reads its argument: both cache clears happen on every invocation, whatever the
        // response holds, even null.
        final class CreatedAgreementHandler extends Lambda<Object> implements Function1<Object, Object> {
            CreatedAgreementHandler() {
                super(1);
            }

            public final void invoke(BaseResponse it) {
                AgreementServiceImpl.this.cache.clearDirectDebits();
                // The proposal id comes from the captured request, not from the response, so it is
                // available even when the reply carries no data.
                AgreementServiceImpl.this.cache.clearProposal(request.getProposalId());
            }

            @Override
            public Object invoke(Object obj) {
                invoke((BaseResponse) obj);
                return Unit.INSTANCE;
            }
        }
        // Mask 3 is 1+2, so only the flag and the cache reader take defaults; both the mapper and
        // CreatedAgreementHandler are supplied.
        return RemoteResponseMapper.remoteFlow$default(RemoteResponseMapper.INSTANCE, false, null, new CreateAvtalegiroAgreementCall(null), CreateAvtalegiroResponseMapper.INSTANCE, new CreatedAgreementHandler(), 3, null);
    }

    /**
     * Sends a status update for provider with request through updateAvtalegiroStatus; both
     * arguments must be non-null, and there is no mapper and no cache step.
     */
    @Override
    public Flow updateAgreementStatus(final AgreementProvider provider, final AgreementStatusUpdateRequest request) {
        Intrinsics.checkNotNullParameter(provider, "provider");
        Intrinsics.checkNotNullParameter(request, "request");
        // Captures both arguments and forwards them together in one remote call.
        final class UpdateAgreementStatusCall extends SuspendLambda implements Function1<Object, Object> {
            int label;

            UpdateAgreementStatusCall(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((Continuation) obj);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                Object objE = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = this.label;
                if (i == 0) {
                    ResultKt.throwOnFailure(obj);
                    AgreementApi remoteApi = AgreementServiceImpl.this.remoteApi;
                    AgreementProvider agreementProvider = provider;
                    AgreementStatusUpdateRequest agreementStatusUpdateRequest = request;
                    this.label = 1;
                    obj = remoteApi.updateAvtalegiroStatus(agreementProvider, agreementStatusUpdateRequest, this);
                    if (obj == objE) {
                        return objE;
                    }
                } else if (i != 1) {
                    throw new IllegalStateException(StringLookup.a(3170));
                } else {
                    ResultKt.throwOnFailure(obj);
                }
                return obj;
            }

            public final Continuation create(Continuation continuation) {
                return new UpdateAgreementStatusCall(continuation);
            }

            public final Object invoke(Continuation continuation) {
                return ((UpdateAgreementStatusCall) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Mask 27: only the call is supplied.
        return RemoteResponseMapper.remoteFlow$default(RemoteResponseMapper.INSTANCE, false, null, new UpdateAgreementStatusCall(null), null, null, 27, null);
    }

    /**
     * Reads invoice forwards with the same cache layout as getAgreementsEnabled: the first
     * argument is forceRefresh or cache.hasInvoiceForwards(), the reader returns the cached dto,
     * and the saver stores the converted reply.
     */
    @Override
    public Flow getInvoiceForwards(boolean forceRefresh) {
        // Returns the cached forwards dto, or null when there is no forwards cache or it has no
        // data.
        final class InvoiceForwardsCacheReader extends Lambda implements Function0 {
            InvoiceForwardsCacheReader() {
                super(0);
            }

            @Override
            public final InvoiceForwardsDto invoke() {
                InvoiceForwardsCache invoiceForwardsCache = AgreementServiceImpl.this.cache.getInvoiceForwardsCache();
                return invoiceForwardsCache != null ? invoiceForwardsCache.getData() : null;
            }
        }
        // Calls getInvoiceForwards without arguments; otherwise it works like InvoiceIssuersCall.
        final class InvoiceForwardsCall extends SuspendLambda implements Function1<Object, Object> {
            int label;

            InvoiceForwardsCall(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((Continuation) obj);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                Object objE = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = this.label;
                if (i == 0) {
                    ResultKt.throwOnFailure(obj);
                    AgreementApi remoteApi = AgreementServiceImpl.this.remoteApi;
                    this.label = 1;
                    obj = remoteApi.getInvoiceForwards(this);
                    if (obj == objE) {
                        return objE;
                    }
                } else if (i != 1) {
                    throw new IllegalStateException(StringLookup.a(7025));
                } else {
                    ResultKt.throwOnFailure(obj);
                }
                return obj;
            }

            public final Continuation create(Continuation continuation) {
                return new InvoiceForwardsCall(continuation);
            }

            public final Object invoke(Continuation continuation) {
                return ((InvoiceForwardsCall) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Stores the reply converted by toInvoiceForwardsDto, the same conversion
        // InvoiceForwardsDtoMapper applies, so cached and mapped values have one shape.
        final class FetchedInvoiceForwardsSaver extends Lambda<Object> implements Function1<Object, Object> {
            FetchedInvoiceForwardsSaver() {
                super(1);
            }

            public final void invoke(BaseResponse it) {
                InvoiceForwardsResponse data;
                // A null response or null data skips the save and leaves any cached forwards in
                // place.
                if (it != null && (data = (InvoiceForwardsResponse) it.getData()) != null) {
                    AgreementServiceImpl.this.cache.saveInvoiceForwards(AgreementsDtoMapperKt.toInvoiceForwardsDto(data));
                }
            }

            @Override
            public Object invoke(Object obj) {
                invoke((BaseResponse) obj);
                return Unit.INSTANCE;
            }
        }
        // Example: forceRefresh true gives true without calling hasInvoiceForwards(); forceRefresh
        // false passes that call's result through unchanged.
        return RemoteResponseMapper.INSTANCE.remoteFlow(forceRefresh || cache.hasInvoiceForwards(), new InvoiceForwardsCacheReader(), new InvoiceForwardsCall(null), InvoiceForwardsDtoMapper.INSTANCE, new FetchedInvoiceForwardsSaver());
    }

    /**
     * Revokes the external-bank invoice consent. Customer account settings are cleared,
     * deleteInvoiceExternalBankConsent is called, and ConsentRevokedSaver records a revoked
     * consent in the cache.
     */
    @Override
    public Flow getAgreementOverview() {
        // Unlike most call classes, it changes the cache on its label-0 entry, before the remote
        // call.
        final class DeleteConsentCall extends SuspendLambda implements Function1<Object, Object> {
            int label;

            DeleteConsentCall(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((Continuation) obj);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                Object objE = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = this.label;
                if (i == 0) {
                    ResultKt.throwOnFailure(obj);
                    // Runs before the request is sent, so the settings are cleared even if the
                    // delete fails; a resumed entry takes the label-1 branch and does not clear
                    // them again.
                    AgreementServiceImpl.this.cache.clearCustomerAccountSettings();
                    AgreementApi remoteApi = AgreementServiceImpl.this.remoteApi;
                    this.label = 1;
                    obj = remoteApi.deleteInvoiceExternalBankConsent(this);
                    if (obj == objE) {
                        return objE;
                    }
                } else if (i != 1) {
                    throw new IllegalStateException(StringLookup.a(8834));
                } else {
                    ResultKt.throwOnFailure(obj);
                }
                return obj;
            }

            public final Continuation create(Continuation continuation) {
                return new DeleteConsentCall(continuation);
            }

            public final Object invoke(Continuation continuation) {
                return ((DeleteConsentCall) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Typed on Unit rather than BaseResponse; it ignores its argument and always saves the
        // same revoked consent.
        final class ConsentRevokedSaver extends Lambda implements Function1 {
            ConsentRevokedSaver() {
                super(1);
            }

            /**
             * Saves false with a null date, the counterpart of ConsentGivenSaver, which saves true
             * with today's date.
             */
            public final void invoke(Unit it) {
                AgreementServiceImpl.this.cache.saveInvoiceExternalBankConsent(new InvoiceExternalBankConsentDto(false, null));
            }

            /**
             * The cast accepts only Unit or null; any other argument throws ClassCastException.
             */
            @Override
            public Object invoke(Object obj) {
                invoke((Unit) obj);
                return Unit.INSTANCE;
            }
        }
        // Mask 11 is 1+2+8, so the flag, cache reader and mapper take defaults, while the call and
        // ConsentRevokedSaver are supplied.
        return RemoteResponseMapper.remoteFlow$default(RemoteResponseMapper.INSTANCE, false, null, new DeleteConsentCall(null), null, new ConsentRevokedSaver(), 11, null);
    }

    /**
     * Edits direct debit objectId with request. DirectDebitEditResponseMapper requires data in the
     * reply, and DirectDebitsClearer then drops the cached direct debits.
     */
    @Override
    public Flow editDirectDebit(final String objectId, final DirectDebitEditRequest request) {
        Intrinsics.checkNotNullParameter(objectId, "objectId");
        Intrinsics.checkNotNullParameter(request, "request");
        // Passes objectId and request to editDirectDebitAgreement on the label-0 entry.
        final class EditDirectDebitCall extends SuspendLambda implements Function1<Object, Object> {
            int label;

            EditDirectDebitCall(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((Continuation) obj);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                Object objE = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = this.label;
                if (i == 0) {
                    ResultKt.throwOnFailure(obj);
                    AgreementApi remoteApi = AgreementServiceImpl.this.remoteApi;
                    DirectDebitEditRequest directDebitEditRequest = request;
                    this.label = 1;
                    obj = remoteApi.editDirectDebitAgreement(objectId, directDebitEditRequest, this);
                    if (obj == objE) {
                        return objE;
                    }
                } else if (i != 1) {
                    throw new IllegalStateException(StringLookup.a(12527));
                } else {
                    ResultKt.throwOnFailure(obj);
                }
                return obj;
            }

            public final Continuation create(Continuation continuation) {
                return new EditDirectDebitCall(continuation);
            }

            public final Object invoke(Continuation continuation) {
                return ((EditDirectDebitCall) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Clears on every invocation, whatever the response holds; the edited entry is not patched
        // into the cache.
        final class DirectDebitsClearer extends Lambda<Object> implements Function1<Object, Object> {
            DirectDebitsClearer() {
                super(1);
            }

            public final void invoke(BaseResponse baseResponse) {
                AgreementServiceImpl.this.cache.clearDirectDebits();
            }

            @Override
            public Object invoke(Object obj) {
                invoke((BaseResponse) obj);
                return Unit.INSTANCE;
            }
        }
        // Mask 3: the mapper and the clearer are supplied, and the flag and reader are left at
        // their defaults.
        return RemoteResponseMapper.remoteFlow$default(RemoteResponseMapper.INSTANCE, false, null, new EditDirectDebitCall(null), DirectDebitEditResponseMapper.INSTANCE, new DirectDebitsClearer(), 3, null);
    }

    // Applies a local change to the cached direct debits when an entry with the given object id is cached.
    private final void updateDirectDebitCache(UpdateType type, String objectId, final DirectDebitDto newDebit) {
        // Null when no direct-debit cache exists; hero then stays null and nothing is stored.
        DirectDebitCache directDebitCache = this.cache.getDirectDebitCache();
        Object found = null;
        List hero = directDebitCache != null ? (List) directDebitCache.getData() : null;
        if (hero != null) {
            // Linear search using Intrinsics.areEqual, which treats two nulls as equal, so a
            // cached entry with a null id never matches a non-null objectId.
            for (Object item : hero) {
                if (Intrinsics.areEqual(((DirectDebitDto) item).getObjectId(), objectId)) {
                    found = item;
                    // Stops at the first hit. Example: ids [a, b, b] with objectId b select the
                    // entry at index 1.
                    break;
                }
            }
        }
        // No match means no write, so an objectId that is not cached leaves the cache as it was.
        if (found != null) {
            // Mutable copy of the cached list; update types other than DELETE and EDIT store this
            // copy unchanged.
            List mutableHero = CollectionsKt.toMutableList(hero);
            switch (type) {
                case DELETE:
                    // minus drops only the first element equal to found and returns a new list,
                    // which is copied again so it stays mutable. Example: [x, y, z] minus y gives
                    // [x, z].
                    mutableHero = CollectionsKt.toMutableList(CollectionsKt.minus(hero, found));
                    break;
                case EDIT:
                    if (newDebit != null) {
                        mutableHero.set(hero.indexOf(newDebit), newDebit);
                    }
                    break;
                default:
                    break;
            }
            // Written back with storeHeroAccounts, the same store call that DirectDebitsSaver uses
            // for fetched direct debits.
            this.cache.storeHeroAccounts(mutableHero);
        }
    }

    /**
     * Deletes direct debit objectId. Cached direct debits are cleared before the request,
     * UpdateTypeDeleteMapper turns the reply into DELETE, and DeletedAgreementRemover removes
     * objectId from whatever list is cached at that point.
     */
    @Override
    public Flow deleteAgreement(final String objectId) {
        Intrinsics.checkNotNullParameter(objectId, "objectId");
        // Clears cached direct debits, then calls deleteDirectDebitAgreement with the captured
        // objectId.
        final class DeleteAgreementCall extends SuspendLambda implements Function1<Object, Object> {
            int label;

            DeleteAgreementCall(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((Continuation) obj);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                Object objE = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = this.label;
                if (i == 0) {
                    ResultKt.throwOnFailure(obj);
                    // Happens before the request is sent, so it takes effect even when the delete
                    // fails; a resumed entry does not repeat it.
                    AgreementServiceImpl.this.cache.clearDirectDebits();
                    AgreementApi remoteApi = AgreementServiceImpl.this.remoteApi;
                    this.label = 1;
                    obj = remoteApi.deleteDirectDebitAgreement(objectId, this);
                    if (obj == objE) {
                        return objE;
                    }
                } else if (i != 1) {
                    throw new IllegalStateException(StringLookup.a(12563));
                } else {
                    ResultKt.throwOnFailure(obj);
                }
                return obj;
            }

            public final Continuation create(Continuation continuation) {
                return new DeleteAgreementCall(continuation);
            }

            public final Object invoke(Continuation continuation) {
                return ((DeleteAgreementCall) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Ignores the response and runs the local DELETE for the captured objectId; with no cached
        // list or no matching entry, updateDirectDebitCache writes nothing.
        final class DeletedAgreementRemover extends Lambda<Object> implements Function1<Object, Object> {
            DeletedAgreementRemover() {
                super(1);
            }

            public final void invoke(BaseResponse baseResponse) {
                AgreementServiceImpl.this.updateDirectDebitCache(UpdateType.DELETE, objectId, null);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((BaseResponse) obj);
                return Unit.INSTANCE;
            }
        }
        // Mask 3: the mapper and the remover are supplied.
        return RemoteResponseMapper.remoteFlow$default(RemoteResponseMapper.INSTANCE, false, null, new DeleteAgreementCall(null), UpdateTypeDeleteMapper.INSTANCE, new DeletedAgreementRemover(), 3, null);
    }

    /**
     * Gives the external-bank invoice consent. Customer account settings are cleared,
     * postInvoiceExternalBankConsent is called, and ConsentGivenSaver caches the consent as true
     * with today's date.
     */
    @Override
    public Flow getAgreementTypes() {
        // Mirror of DeleteConsentCall: clears the settings on the first entry, then posts the
        // consent.
        final class PostConsentCall extends SuspendLambda implements Function1<Object, Object> {
            int label;

            PostConsentCall(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((Continuation) obj);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                Object objE = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = this.label;
                if (i == 0) {
                    ResultKt.throwOnFailure(obj);
                    // Cleared before posting, so a failed post still leaves the settings cleared.
                    AgreementServiceImpl.this.cache.clearCustomerAccountSettings();
                    AgreementApi remoteApi = AgreementServiceImpl.this.remoteApi;
                    this.label = 1;
                    obj = remoteApi.postInvoiceExternalBankConsent(this);
                    if (obj == objE) {
                        return objE;
                    }
                } else if (i != 1) {
                    throw new IllegalStateException(StringLookup.a(13975));
                } else {
                    ResultKt.throwOnFailure(obj);
                }
                return obj;
            }

            public final Continuation create(Continuation continuation) {
                return new PostConsentCall(continuation);
            }

            public final Object invoke(Continuation continuation) {
                return ((PostConsentCall) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Ignores its Unit argument and always saves a fresh given-consent dto.
        final class ConsentGivenSaver extends Lambda implements Function1 {
            ConsentGivenSaver() {
                super(1);
            }

            public final void invoke(Unit it) {
                // LocalDate.now() reads the system clock in the default time zone, so the date is
                // taken when the saver runs, not when the flow was built.
                AgreementServiceImpl.this.cache.saveInvoiceExternalBankConsent(new InvoiceExternalBankConsentDto(true, LocalDate.now()));
            }

            @Override
            public Object invoke(Object obj) {
                invoke((Unit) obj);
                return Unit.INSTANCE;
            }
        }
        // Mask 11: only the call and ConsentGivenSaver are supplied.
        return RemoteResponseMapper.remoteFlow$default(RemoteResponseMapper.INSTANCE, false, null, new PostConsentCall(null), null, new ConsentGivenSaver(), 11, null);
    }

    /**
     * Reads the other-banks direct-debit consent without using the cache;
     * DirectDebitOtherBanksConsentMapper yields a default dto when the reply has no data.
     */
    @Override
    public Flow getAgreementStatuses() {
        // Calls getDirectDebitOtherBanksConsent without arguments; otherwise it works like
        // InvoiceIssuersCall.
        final class OtherBanksConsentCall extends SuspendLambda implements Function1<Object, Object> {
            int label;

            OtherBanksConsentCall(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((Continuation) obj);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                Object objE = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = this.label;
                if (i == 0) {
                    ResultKt.throwOnFailure(obj);
                    AgreementApi remoteApi = AgreementServiceImpl.this.remoteApi;
                    this.label = 1;
                    obj = remoteApi.getDirectDebitOtherBanksConsent(this);
                    if (obj == objE) {
                        return objE;
                    }
                } else if (i != 1) {
                    throw new IllegalStateException(StringLookup.a(8930));
                } else {
                    ResultKt.throwOnFailure(obj);
                }
                return obj;
            }

            public final Continuation create(Continuation continuation) {
                return new OtherBanksConsentCall(continuation);
            }

            public final Object invoke(Continuation continuation) {
                return ((OtherBanksConsentCall) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Mask 19 is 1+2+16, so the flag, reader and saver take defaults, while the call and the
        // mapper are supplied.
        return RemoteResponseMapper.remoteFlow$default(RemoteResponseMapper.INSTANCE, false, null, new OtherBanksConsentCall(null), DirectDebitOtherBanksConsentMapper.INSTANCE, null, 19, null);
    }

    /**
     * Lists direct-debit agreements held at other banks, each converted by
     * DirectDebitOtherBanksAgreementsMapper; nothing is cached.
     */
    @Override
    public Flow getProviders() {
        // Calls getDirectDebitOtherBanksAgreements once per run, with no arguments.
        final class OtherBanksAgreementsCall extends SuspendLambda implements Function1<Object, Object> {
            int label;

            OtherBanksAgreementsCall(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((Continuation) obj);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                Object objE = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = this.label;
                if (i == 0) {
                    ResultKt.throwOnFailure(obj);
                    AgreementApi remoteApi = AgreementServiceImpl.this.remoteApi;
                    this.label = 1;
                    obj = remoteApi.getDirectDebitOtherBanksAgreements(this);
                    if (obj == objE) {
                        return objE;
                    }
                } else if (i != 1) {
                    throw new IllegalStateException(StringLookup.a(12607));
                } else {
                    ResultKt.throwOnFailure(obj);
                }
                return obj;
            }

            public final Continuation create(Continuation continuation) {
                return new OtherBanksAgreementsCall(continuation);
            }

            public final Object invoke(Continuation continuation) {
                return ((OtherBanksAgreementsCall) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Mask 19: the call and the mapper are supplied.
        return RemoteResponseMapper.remoteFlow$default(RemoteResponseMapper.INSTANCE, false, null, new OtherBanksAgreementsCall(null), DirectDebitOtherBanksAgreementsMapper.INSTANCE, null, 19, null);
    }

    /**
     * Fetches the other-banks moves list and reduces it to one status dto for provider; provider
     * is never sent to the remote call and only selects an entry within the reply.
     */
    @Override
    public Flow getProviderAgreements(final AgreementProvider provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
        // Calls getDirectDebitOtherBanksMoves with no arguments; provider is not captured here.
        final class ProviderAgreementsCall extends SuspendLambda implements Function1<Object, Object> {
            int label;

            ProviderAgreementsCall(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((Continuation) obj);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                Object objE = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = this.label;
                if (i == 0) {
                    ResultKt.throwOnFailure(obj);
                    AgreementApi remoteApi = AgreementServiceImpl.this.remoteApi;
                    this.label = 1;
                    obj = remoteApi.getDirectDebitOtherBanksMoves(this);
                    if (obj == objE) {
                        return objE;
                    }
                } else if (i != 1) {
                    throw new IllegalStateException(StringLookup.a(12672));
                } else {
                    ResultKt.throwOnFailure(obj);
                }
                return obj;
            }

            public final Continuation create(Continuation continuation) {
                return new ProviderAgreementsCall(continuation);
            }

            public final Object invoke(Continuation continuation) {
                return ((ProviderAgreementsCall) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // A new AgreementStatusMapper is built per call because it holds provider, whereas the
        // other mappers are shared INSTANCE singletons. Mask 19: the call and the mapper are
        // supplied.
        return RemoteResponseMapper.remoteFlow$default(RemoteResponseMapper.INSTANCE, false, null, new ProviderAgreementsCall(null), new AgreementStatusMapper(provider), null, 19, null);
    }

    /**
     * Reads the user's direct debits, cache first. The first argument is forceRefresh or
     * cache.hasHeroAccount(), the reader yields the cached list, and DirectDebitsSaver stores the
     * converted reply.
     */
    @Override
    public Flow getAgreementsFiltered(boolean forceRefresh) {
        // Never returns null: a missing cache or null data gives an empty list.
        final class DirectDebitCacheReader extends Lambda implements Function0 {
            DirectDebitCacheReader() {
                super(0);
            }

            @Override
            public final List invoke() {
                DirectDebitCache directDebitCache = AgreementServiceImpl.this.cache.getDirectDebitCache();
                List data = directDebitCache != null ? (List) directDebitCache.getData() : null;
                return data == null ? CollectionsKt.emptyList() : data;
            }
        }
        // Calls getDirectDebitAgreements without arguments; otherwise it works like
        // InvoiceIssuersCall.
        final class DirectDebitAgreementsCall extends SuspendLambda implements Function1<Object, Object> {
            int label;

            DirectDebitAgreementsCall(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((Continuation) obj);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                Object objE = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = this.label;
                if (i == 0) {
                    ResultKt.throwOnFailure(obj);
                    AgreementApi remoteApi = AgreementServiceImpl.this.remoteApi;
                    this.label = 1;
                    obj = remoteApi.getDirectDebitAgreements(this);
                    if (obj == objE) {
                        return objE;
                    }
                } else if (i != 1) {
                    throw new IllegalStateException(StringLookup.a(3018));
                } else {
                    ResultKt.throwOnFailure(obj);
                }
                return obj;
            }

            public final Continuation create(Continuation continuation) {
                return new DirectDebitAgreementsCall(continuation);
            }

            public final Object invoke(Continuation continuation) {
                return ((DirectDebitAgreementsCall) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Unlike the other savers, it always writes: a null response or null data stores an empty
        // list, replacing whatever direct debits were cached.
        final class DirectDebitsSaver extends Lambda<Object> implements Function1<Object, Object> {
            DirectDebitsSaver() {
                super(1);
            }

            public final void invoke(BaseResponse it) {
                CacheService cache2 = AgreementServiceImpl.this.cache;
                List direct;
                List directDebits;
                // data is read only when the response is non-null.
                if (it != null && (direct = (List) it.getData()) != null) {
                    // collectionSizeOrDefault presizes the list to the source's size, or to 10
                    // when the source is not a Collection.
                    directDebits = new ArrayList(CollectionsKt.collectionSizeOrDefault(direct, 10));
                    // Each element is converted with toDirectDebitDto, the same conversion
                    // DirectDebitAgreementsMapper applies, so the cached and mapped lists match
                    // element for element.
                    for (DirectDebitResponse directDebitResponse : (Iterable<DirectDebitResponse>) direct) {
                        directDebits.add(AgreementsDtoMapperKt.toDirectDebitDto(directDebitResponse));
                    }
                } else {
                    directDebits = CollectionsKt.emptyList();
                }
                // Written through storeHeroAccounts, the same store call updateDirectDebitCache
                // uses.
                cache2.storeHeroAccounts(directDebits);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((BaseResponse) obj);
                return Unit.INSTANCE;
            }
        }
        // Example: forceRefresh false and hasHeroAccount() false give false; either one true gives
        // true.
        return RemoteResponseMapper.INSTANCE.remoteFlow(forceRefresh || cache.hasHeroAccount(), new DirectDebitCacheReader(), new DirectDebitAgreementsCall(null), DirectDebitAgreementsMapper.INSTANCE, new DirectDebitsSaver());
    }

    /**
     * Searches providers through getAvtalegiroProviders with request, searchTerm and
     * agreedProviders, none of them null-checked; AvtalegiroProviderMapper converts each result,
     * and nothing is cached.
     */
    @Override
    public Flow searchAgreements(final AgreementSearchCriteria request, final String searchTerm, final String agreedProviders) {
        // Captures all three arguments and forwards them unchanged in one call.
        final class SearchAgreementsCall extends SuspendLambda implements Function1<Object, Object> {
            int label;

            SearchAgreementsCall(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((Continuation) obj);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                Object objE = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = this.label;
                if (i == 0) {
                    ResultKt.throwOnFailure(obj);
                    AgreementApi remoteApi = AgreementServiceImpl.this.remoteApi;
                    AgreementSearchCriteria agreementSearchCriteria = request;
                    this.label = 1;
                    obj = remoteApi.getAvtalegiroProviders(agreementSearchCriteria, searchTerm, agreedProviders, this);
                    if (obj == objE) {
                        return objE;
                    }
                } else if (i != 1) {
                    throw new IllegalStateException(StringLookup.a(5066));
                } else {
                    ResultKt.throwOnFailure(obj);
                }
                return obj;
            }

            public final Continuation create(Continuation continuation) {
                return new SearchAgreementsCall(continuation);
            }

            public final Object invoke(Continuation continuation) {
                return ((SearchAgreementsCall) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Mask 19: the call and the mapper are supplied.
        return RemoteResponseMapper.remoteFlow$default(RemoteResponseMapper.INSTANCE, false, null, new SearchAgreementsCall(null), AvtalegiroProviderMapper.INSTANCE, null, 19, null);
    }

    /**
     * Approves the direct-debit agreement for issuerId and proposalId through
     * approveDirectDebitAgreement; only issuerId is null-checked, and the reply is returned
     * unmapped.
     */
    @Override
    public Flow setAgreementEnabled(final String issuerId, final String proposalId) {
        Intrinsics.checkNotNullParameter(issuerId, "issuerId");
        // Captures issuerId and proposalId and passes both in one call.
        final class ApproveAgreementCall extends SuspendLambda implements Function1<Object, Object> {
            int label;

            ApproveAgreementCall(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((Continuation) obj);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                Object objE = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = this.label;
                if (i == 0) {
                    ResultKt.throwOnFailure(obj);
                    AgreementApi remoteApi = AgreementServiceImpl.this.remoteApi;
                    this.label = 1;
                    obj = remoteApi.approveDirectDebitAgreement(issuerId, proposalId, this);
                    if (obj == objE) {
                        return objE;
                    }
                } else if (i != 1) {
                    throw new IllegalStateException(StringLookup.a(14019));
                } else {
                    ResultKt.throwOnFailure(obj);
                }
                return obj;
            }

            public final Continuation create(Continuation continuation) {
                return new ApproveAgreementCall(continuation);
            }

            public final Object invoke(Continuation continuation) {
                return ((ApproveAgreementCall) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Mask 27: only the call is supplied.
        return RemoteResponseMapper.remoteFlow$default(RemoteResponseMapper.INSTANCE, false, null, new ApproveAgreementCall(null), null, null, 27, null);
    }

    /**
     * Calls createAvtalegiroProvider for provider; the reply is not mapped and no cache is
     * touched.
     */
    @Override
    public Flow getProviderStatus(final AgreementProvider provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
        // Captures provider and forwards it unchanged.
        final class CreateProviderCall extends SuspendLambda implements Function1<Object, Object> {
            int label;

            CreateProviderCall(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((Continuation) obj);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                Object objE = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = this.label;
                if (i == 0) {
                    ResultKt.throwOnFailure(obj);
                    AgreementApi remoteApi = AgreementServiceImpl.this.remoteApi;
                    AgreementProvider agreementProvider = provider;
                    this.label = 1;
                    obj = remoteApi.createAvtalegiroProvider(agreementProvider, this);
                    if (obj == objE) {
                        return objE;
                    }
                } else if (i != 1) {
                    throw new IllegalStateException(StringLookup.a(14035));
                } else {
                    ResultKt.throwOnFailure(obj);
                }
                return obj;
            }

            public final Continuation create(Continuation continuation) {
                return new CreateProviderCall(continuation);
            }

            public final Object invoke(Continuation continuation) {
                return ((CreateProviderCall) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Mask 27: only the call is supplied.
        return RemoteResponseMapper.remoteFlow$default(RemoteResponseMapper.INSTANCE, false, null, new CreateProviderCall(null), null, null, 27, null);
    }

    /**
     * Fetches the details of direct debit objectId; DirectDebitDetailsMapper returns null when the
     * reply has no data, and nothing is cached.
     */
    @Override
    public Flow getAccountAgreements(final String objectId) {
        Intrinsics.checkNotNullParameter(objectId, "objectId");
        // Calls getDirectDebitAgreementsDetails with the captured objectId.
        final class DirectDebitDetailsCall extends SuspendLambda implements Function1<Object, Object> {
            int label;

            DirectDebitDetailsCall(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((Continuation) obj);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                Object objE = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = this.label;
                if (i == 0) {
                    ResultKt.throwOnFailure(obj);
                    AgreementApi remoteApi = AgreementServiceImpl.this.remoteApi;
                    this.label = 1;
                    obj = remoteApi.getDirectDebitAgreementsDetails(objectId, this);
                    if (obj == objE) {
                        return objE;
                    }
                } else if (i != 1) {
                    throw new IllegalStateException(StringLookup.a(5375));
                } else {
                    ResultKt.throwOnFailure(obj);
                }
                return obj;
            }

            public final Continuation create(Continuation continuation) {
                return new DirectDebitDetailsCall(continuation);
            }

            public final Object invoke(Continuation continuation) {
                return ((DirectDebitDetailsCall) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Mask 19: the call and the mapper are supplied.
        return RemoteResponseMapper.remoteFlow$default(RemoteResponseMapper.INSTANCE, false, null, new DirectDebitDetailsCall(null), DirectDebitDetailsMapper.INSTANCE, null, 19, null);
    }

    /**
     * Creates an invoice forward from request; InvoiceForwardsResponseMapper converts the reply,
     * and InvoiceForwardsClearer then clears the cached forwards.
     */
    @Override
    public Flow createInvoiceForward(final InvoiceForwardRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        // Sends the captured request through createInvoiceForward.
        final class CreateInvoiceForwardCall extends SuspendLambda implements Function1<Object, Object> {
            int label;

            CreateInvoiceForwardCall(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((Continuation) obj);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                Object objE = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = this.label;
                if (i == 0) {
                    ResultKt.throwOnFailure(obj);
                    AgreementApi remoteApi = AgreementServiceImpl.this.remoteApi;
                    InvoiceForwardRequest invoiceForwardRequest = request;
                    this.label = 1;
                    obj = remoteApi.createInvoiceForward(invoiceForwardRequest, this);
                    if (obj == objE) {
                        return objE;
                    }
                } else if (i != 1) {
                    throw new IllegalStateException(StringLookup.a(13949));
                } else {
                    ResultKt.throwOnFailure(obj);
                }
                return obj;
            }

            public final Continuation create(Continuation continuation) {
                return new CreateInvoiceForwardCall(continuation);
            }

            public final Object invoke(Continuation continuation) {
                return ((CreateInvoiceForwardCall) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Clears on every invocation, whatever the response holds, so the cached forwards are not
        // patched with the reply.
        final class InvoiceForwardsClearer extends Lambda<Object> implements Function1<Object, Object> {
            InvoiceForwardsClearer() {
                super(1);
            }

            public final void invoke(BaseResponse it) {
                AgreementServiceImpl.this.cache.clearInvoiceForwards();
            }

            @Override
            public Object invoke(Object obj) {
                invoke((BaseResponse) obj);
                return Unit.INSTANCE;
            }
        }
        // Mask 3: the mapper and the clearer are supplied.
        return RemoteResponseMapper.remoteFlow$default(RemoteResponseMapper.INSTANCE, false, null, new CreateInvoiceForwardCall(null), InvoiceForwardsResponseMapper.INSTANCE, new InvoiceForwardsClearer(), 3, null);
    }

    /**
     * Reads Avtalegiro proposals, cache first. Unlike the other cached reads, it takes no force
     * flag; the first argument is cache.isAvtalegiroProposalsRefreshNeeded() alone.
     */
    @Override
    public Flow getDirectDebitAgreements() {
        // Never returns null: a missing cache or null data gives an empty list.
        final class ProposalCacheReader extends Lambda implements Function0 {
            ProposalCacheReader() {
                super(0);
            }

            @Override
            public final List invoke() {
                AvtalegiroProposalCache avtalegiroProposalCache = AgreementServiceImpl.this.cache.getAvtalegiroProposalCache();
                List data = avtalegiroProposalCache != null ? (List) avtalegiroProposalCache.getData() : null;
                return data == null ? CollectionsKt.emptyList() : data;
            }
        }
        // Calls getAvtalegiroProposals without arguments; otherwise it works like
        // InvoiceIssuersCall.
        final class ProposalsCall extends SuspendLambda implements Function1<Object, Object> {
            int label;

            ProposalsCall(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((Continuation) obj);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                Object objE = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = this.label;
                if (i == 0) {
                    ResultKt.throwOnFailure(obj);
                    AgreementApi remoteApi = AgreementServiceImpl.this.remoteApi;
                    this.label = 1;
                    obj = remoteApi.getAvtalegiroProposals(this);
                    if (obj == objE) {
                        return objE;
                    }
                } else if (i != 1) {
                    throw new IllegalStateException(StringLookup.a(12641));
                } else {
                    ResultKt.throwOnFailure(obj);
                }
                return obj;
            }

            public final Continuation create(Continuation continuation) {
                return new ProposalsCall(continuation);
            }

            public final Object invoke(Continuation continuation) {
                return ((ProposalsCall) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Converts each proposal with toAvtalegiroProposalDto, matching AvtalegiroProposalsMapper,
        // and stores the list through storeExternalBalances.
        final class ProposalsSaver extends Lambda<Object> implements Function1<Object, Object> {
            ProposalsSaver() {
                super(1);
            }

            public final void invoke(BaseResponse it) {
                List proposals;
                // A null response or null data skips the store, so cached proposals are kept,
                // unlike DirectDebitsSaver, which writes an empty list.
                if (it != null && (proposals = (List) it.getData()) != null) {
                    // Presized to the source's size, or to 10 when the source is not a Collection.
                    Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(proposals, 10));
                    for (AvtalegiroProposalResponse proposal : (Iterable<AvtalegiroProposalResponse>) proposals) {
                        destination.add(AgreementsDtoMapperKt.toAvtalegiroProposalDto(proposal));
                    }
                    // Stored as a mutable copy of the converted list.
                    AgreementServiceImpl.this.cache.storeExternalBalances(CollectionsKt.toMutableList(destination));
                }
            }

            @Override
            public Object invoke(Object obj) {
                invoke((BaseResponse) obj);
                return Unit.INSTANCE;
            }
        }
        // The first argument comes straight from the cache, and the caller has no way to override
        // it.
        return RemoteResponseMapper.INSTANCE.remoteFlow(cache.isAvtalegiroProposalsRefreshNeeded(), new ProposalCacheReader(), new ProposalsCall(null), AvtalegiroProposalsMapper.INSTANCE, new ProposalsSaver());
    }

    /**
     * Deletes the other-banks direct-debit consent through deleteDirectDebitOtherBanksConsent;
     * there is no mapper and no cache step.
     */
    @Override
    public Flow getAvtalegiroAgreements() {
        // Makes a single remote call that takes no arguments besides the continuation.
        final class DeleteOtherBanksConsentCall extends SuspendLambda implements Function1<Object, Object> {
            int label;

            DeleteOtherBanksConsentCall(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((Continuation) obj);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                Object objE = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = this.label;
                if (i == 0) {
                    ResultKt.throwOnFailure(obj);
                    AgreementApi remoteApi = AgreementServiceImpl.this.remoteApi;
                    this.label = 1;
                    obj = remoteApi.deleteDirectDebitOtherBanksConsent(this);
                    if (obj == objE) {
                        return objE;
                    }
                } else if (i != 1) {
                    throw new IllegalStateException(StringLookup.a(3083));
                } else {
                    ResultKt.throwOnFailure(obj);
                }
                return obj;
            }

            public final Continuation create(Continuation continuation) {
                return new DeleteOtherBanksConsentCall(continuation);
            }

            public final Object invoke(Continuation continuation) {
                return ((DeleteOtherBanksConsentCall) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Mask 27: only the call is supplied.
        return RemoteResponseMapper.remoteFlow$default(RemoteResponseMapper.INSTANCE, false, null, new DeleteOtherBanksConsentCall(null), null, null, 27, null);
    }

    /**
     * Starts signing of the other-banks consent through postDirectDebitOtherBanksConsentSignInit;
     * DirectDebitSignInitMapper gives a dto holding an empty string when the reply has no data.
     */
    @Override
    public Flow getInvoiceForwardStatus() {
        // Calls postDirectDebitOtherBanksConsentSignInit with no arguments.
        final class SignInitCall extends SuspendLambda implements Function1<Object, Object> {
            int label;

            SignInitCall(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((Continuation) obj);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                Object objE = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = this.label;
                if (i == 0) {
                    ResultKt.throwOnFailure(obj);
                    AgreementApi remoteApi = AgreementServiceImpl.this.remoteApi;
                    this.label = 1;
                    obj = remoteApi.postDirectDebitOtherBanksConsentSignInit(this);
                    if (obj == objE) {
                        return objE;
                    }
                } else if (i != 1) {
                    throw new IllegalStateException(StringLookup.a(6174));
                } else {
                    ResultKt.throwOnFailure(obj);
                }
                return obj;
            }

            public final Continuation create(Continuation continuation) {
                return new SignInitCall(continuation);
            }

            public final Object invoke(Continuation continuation) {
                return ((SignInitCall) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Mask 19: the call and the mapper are supplied.
        return RemoteResponseMapper.remoteFlow$default(RemoteResponseMapper.INSTANCE, false, null, new SignInitCall(null), DirectDebitSignInitMapper.INSTANCE, null, 19, null);
    }

    /**
     * Posts request through postDirectDebitOtherBanksAgreementMove; DirectDebitAgreementMoveMapper
     * falls back to a dto holding an empty string when the reply has no data.
     */
    @Override
    public Flow moveDirectDebitAgreement(final DirectDebitAgreementMoveRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        // Captures request and forwards it unchanged.
        final class MoveDirectDebitCall extends SuspendLambda implements Function1<Object, Object> {
            int label;

            MoveDirectDebitCall(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((Continuation) obj);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                Object objE = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = this.label;
                if (i == 0) {
                    ResultKt.throwOnFailure(obj);
                    AgreementApi remoteApi = AgreementServiceImpl.this.remoteApi;
                    DirectDebitAgreementMoveRequest directDebitAgreementMoveRequest = request;
                    this.label = 1;
                    obj = remoteApi.postDirectDebitOtherBanksAgreementMove(directDebitAgreementMoveRequest, this);
                    if (obj == objE) {
                        return objE;
                    }
                } else if (i != 1) {
                    throw new IllegalStateException(StringLookup.a(3690));
                } else {
                    ResultKt.throwOnFailure(obj);
                }
                return obj;
            }

            public final Continuation create(Continuation continuation) {
                return new MoveDirectDebitCall(continuation);
            }

            public final Object invoke(Continuation continuation) {
                return ((MoveDirectDebitCall) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Mask 19: the call and the mapper are supplied, with no cache step.
        return RemoteResponseMapper.remoteFlow$default(RemoteResponseMapper.INSTANCE, false, null, new MoveDirectDebitCall(null), DirectDebitAgreementMoveMapper.INSTANCE, null, 19, null);
    }

    /**
     * Fetches history for issuerId and historyId through getInvoiceIssuerHistory, and
     * InvoiceIssuerHistoryMapper converts each entry; only issuerId is checked for null.
     */
    @Override
    public Flow cancelAgreement(final String issuerId, final String historyId) {
        Intrinsics.checkNotNullParameter(issuerId, "issuerId");
        // Captures both ids and passes them together to the remote call.
        final class InvoiceIssuerHistoryCall extends SuspendLambda implements Function1<Object, Object> {
            int label;

            InvoiceIssuerHistoryCall(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((Continuation) obj);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                Object objE = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = this.label;
                if (i == 0) {
                    ResultKt.throwOnFailure(obj);
                    AgreementApi remoteApi = AgreementServiceImpl.this.remoteApi;
                    this.label = 1;
                    obj = remoteApi.getInvoiceIssuerHistory(issuerId, historyId, this);
                    if (obj == objE) {
                        return objE;
                    }
                } else if (i != 1) {
                    throw new IllegalStateException(StringLookup.a(4643));
                } else {
                    ResultKt.throwOnFailure(obj);
                }
                return obj;
            }

            public final Continuation create(Continuation continuation) {
                return new InvoiceIssuerHistoryCall(continuation);
            }

            public final Object invoke(Continuation continuation) {
                return ((InvoiceIssuerHistoryCall) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Mask 19: the call and the mapper are supplied.
        return RemoteResponseMapper.remoteFlow$default(RemoteResponseMapper.INSTANCE, false, null, new InvoiceIssuerHistoryCall(null), InvoiceIssuerHistoryMapper.INSTANCE, null, 19, null);
    }

    /**
     * Posts the other-banks consent sign callback through
     * postDirectDebitOtherBanksConsentSignCallback; DirectDebitSignCallbackMapper falls back to
     * today's date and an empty string.
     */
    @Override
    public Flow getPendingAgreements() {
        // Calls postDirectDebitOtherBanksConsentSignCallback with no arguments.
        final class SignCallbackCall extends SuspendLambda implements Function1<Object, Object> {
            int label;

            SignCallbackCall(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((Continuation) obj);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                Object objE = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = this.label;
                if (i == 0) {
                    ResultKt.throwOnFailure(obj);
                    AgreementApi remoteApi = AgreementServiceImpl.this.remoteApi;
                    this.label = 1;
                    obj = remoteApi.postDirectDebitOtherBanksConsentSignCallback(this);
                    if (obj == objE) {
                        return objE;
                    }
                } else if (i != 1) {
                    throw new IllegalStateException(StringLookup.a(6652));
                } else {
                    ResultKt.throwOnFailure(obj);
                }
                return obj;
            }

            public final Continuation create(Continuation continuation) {
                return new SignCallbackCall(continuation);
            }

            public final Object invoke(Continuation continuation) {
                return ((SignCallbackCall) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Mask 19: the call and the mapper are supplied.
        return RemoteResponseMapper.remoteFlow$default(RemoteResponseMapper.INSTANCE, false, null, new SignCallbackCall(null), DirectDebitSignCallbackMapper.INSTANCE, null, 19, null);
    }

    /**
     * Updates forward id with request through putUpdateInvoiceForward; InvoiceForwardsUpdateMapper
     * converts the reply, and InvoiceForwardsSaver writes the same conversion to the cache.
     */
    @Override
    public Flow updateInvoiceForward(final String id, final InvoiceForwardUpdateRequest request) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(request, "request");
        // Captures id and request and forwards both in one call.
        final class UpdateInvoiceForwardCall extends SuspendLambda implements Function1<Object, Object> {
            int label;

            UpdateInvoiceForwardCall(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((Continuation) obj);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                Object objE = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = this.label;
                if (i == 0) {
                    ResultKt.throwOnFailure(obj);
                    AgreementApi remoteApi = AgreementServiceImpl.this.remoteApi;
                    InvoiceForwardUpdateRequest invoiceForwardUpdateRequest = request;
                    this.label = 1;
                    obj = remoteApi.putUpdateInvoiceForward(id, invoiceForwardUpdateRequest, this);
                    if (obj == objE) {
                        return objE;
                    }
                } else if (i != 1) {
                    throw new IllegalStateException(StringLookup.a(7015));
                } else {
                    ResultKt.throwOnFailure(obj);
                }
                return obj;
            }

            public final Continuation create(Continuation continuation) {
                return new UpdateInvoiceForwardCall(continuation);
            }

            public final Object invoke(Continuation continuation) {
                return ((UpdateInvoiceForwardCall) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Same logic as FetchedInvoiceForwardsSaver: the reply replaces the cached forwards,
        // unlike createInvoiceForward, which only clears them.
        final class InvoiceForwardsSaver extends Lambda<Object> implements Function1<Object, Object> {
            InvoiceForwardsSaver() {
                super(1);
            }

            public final void invoke(BaseResponse it) {
                InvoiceForwardsResponse data;
                // Skips the save when the response or its data is null.
                if (it != null && (data = (InvoiceForwardsResponse) it.getData()) != null) {
                    AgreementServiceImpl.this.cache.saveInvoiceForwards(AgreementsDtoMapperKt.toInvoiceForwardsDto(data));
                }
            }

            @Override
            public Object invoke(Object obj) {
                invoke((BaseResponse) obj);
                return Unit.INSTANCE;
            }
        }
        // Mask 3: the mapper and the saver are supplied.
        return RemoteResponseMapper.remoteFlow$default(RemoteResponseMapper.INSTANCE, false, null, new UpdateInvoiceForwardCall(null), InvoiceForwardsUpdateMapper.INSTANCE, new InvoiceForwardsSaver(), 3, null);
    }
}
