/*
 * Exposes the vehicle queries as Flows built by RemoteResponseMapper.instance, with network calls
 * delegated to the injected RemoteVehicleApi and persistence to CacheService. Each method packages
 * its steps as lambdas: a suspend lambda that calls the remote API and a mapper singleton that
 * turns the BaseResponse into DTOs. The two loan queries add a cache reader and a save callback.
 * They also compute a fetch flag from cache presence and forceRefresh, so that check runs when the
 * method is called, not when the flow is collected. Vehicle info supplies no cache lambdas of its
 * own.
 */
package vehicles;

import kotlin.ResultKt;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.VehicleLoanDetailsResponse;
import no.mivarex.minbank.models.aws.VehicleLoanDetailsResponseKt;
import no.mivarex.minbank.models.aws.VehicleLoanResponse;
import no.mivarex.minbank.models.cache.CacheService;
import no.mivarex.minbank.models.cache.VehicleLoanCache;
import no.mivarex.minbank.models.cache.VehicleLoanDetailsCache;
import no.mivarex.minbank.models.dto.LoansDtoMapperKt;
import no.mivarex.minbank.models.dto.VehicleLoanDetailsDto;

import app.remote.response.RemoteResponseMapper;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

public final class VehicleRepository implements VehicleDataSource {
    /**
     * Read by the cache-reader lambdas and the fetch-flag checks, and written through the save
     * callbacks.
     */
    private final CacheService cache;
    private final RemoteVehicleApi remote;

    public VehicleRepository(RemoteVehicleApi remoteApi, CacheService cacheService) {
        // Both collaborators are required; a null argument throws at construction.
        Intrinsics.checkNotNullParameter(remoteApi, StringLookup.get(12576));
        Intrinsics.checkNotNullParameter(cacheService, "cacheService");
        this.remote = remoteApi;
        this.cache = cacheService;
    }

    // Accessors used by the local lambda classes
    public static final CacheService getCache(VehicleRepository repository) {
        return repository.cache;
    }

    public static final RemoteVehicleApi getRemote(VehicleRepository repository) {
        return repository.remote;
    }

    @Override
    public Flow getVehicleInfo(String registrationNumber, String ownerNumber) {
        // Only registrationNumber is checked; ownerNumber is forwarded to loadVehicleInfo as
        // given.
        Intrinsics.checkNotNullParameter(registrationNumber, "registrationNumber");
        // Suspend lambda for the remote info load: label 0 starts the call, label 1 receives its
        // result after a suspension, and invoke runs a fresh copy from create.
        final class RemoteVehicleInfo extends SuspendLambda implements Function1<Object, Object> {
            int label;

            RemoteVehicleInfo(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((Continuation) obj);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = this.label;
                // On a first run obj is the Unit passed in by invoke, so throwOnFailure passes it
                // through.
                if (i == 0) {
                    ResultKt.throwOnFailure(obj);
                    RemoteVehicleApi remote = VehicleRepository.getRemote(VehicleRepository.this);
                    String registration = registrationNumber;
                    String owner = ownerNumber;
                    // Set before calling so that a resumed run enters the label-1 branch with
                    // loadVehicleInfo's result.
                    this.label = 1;
                    obj = remote.loadVehicleInfo(registration, owner, this);
                    if (obj == suspended) {
                        return suspended;
                    }
                } else {
                    if (i != 1) {
                        throw new IllegalStateException(StringLookup.get(11214));
                    }
                    ResultKt.throwOnFailure(obj);
                }
                return obj;
            }

            /**
             * Runs a fresh copy bound to the given continuation, so the template instance handed
             * to remoteFlow keeps label 0.
             */
            public final Object invoke(Continuation continuation) {
                return ((RemoteVehicleInfo) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }

            public final Continuation create(Continuation continuation) {
                return new RemoteVehicleInfo(continuation);
            }
        }
        // Mask 19 keeps the defaults of the refresh flag, the cache getter and the success callback
        return RemoteResponseMapper.remoteFlow$default(RemoteResponseMapper.instance, false, null, new RemoteVehicleInfo(null), VehicleInfoMapper.INSTANCE, null, 19, null);
    }

    @Override
    public Flow getVehicleLoanDetails(String contractNumber, boolean forceRefresh) {
        // contractNumber keys the cache check, the cache read and the saved details, so it must be
        // non-null.
        Intrinsics.checkNotNullParameter(contractNumber, "contractNumber");
        // Cache reader: returns the stored details for this contract, or null when the cache has
        // no entry for it.
        final class CachedVehicleLoanDetails extends Lambda implements Function0 {
            CachedVehicleLoanDetails() {
                super(0);
            }

            @Override
            public final VehicleLoanDetailsDto invoke() {
                VehicleLoanDetailsCache vehicleLoanDetailsCache;
                vehicleLoanDetailsCache = VehicleRepository.this.cache.getVehicleLoanDetailsCache(contractNumber);
                if (vehicleLoanDetailsCache != null) {
                    return vehicleLoanDetailsCache.getVehicleLoanDetails();
                }
                return null;
            }
        }
        // Remote step: loads the details for the captured contract number through
        // RemoteVehicleApi, with the same two-state label machine as the info lambda.
        final class RemoteVehicleLoanDetails extends SuspendLambda implements Function1<Object, Object> {
            int label;

            RemoteVehicleLoanDetails(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((Continuation) obj);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = this.label;
                if (i == 0) {
                    ResultKt.throwOnFailure(obj);
                    RemoteVehicleApi remote = VehicleRepository.getRemote(VehicleRepository.this);
                    String contract = contractNumber;
                    // Label 1 marks the call as started; on resumption the else branch rethrows a
                    // failure or returns the value.
                    this.label = 1;
                    obj = remote.loadVehicleLoanDetails(contract, this);
                    if (obj == suspended) {
                        return suspended;
                    }
                } else {
                    if (i != 1) {
                        throw new IllegalStateException(StringLookup.get(11416));
                    }
                    ResultKt.throwOnFailure(obj);
                }
                return obj;
            }

            public final Object invoke(Continuation continuation) {
                return ((RemoteVehicleLoanDetails) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }

            public final Continuation create(Continuation continuation) {
                return new RemoteVehicleLoanDetails(continuation);
            }
        }
        // Save callback: stores the converted details under the same contract number that the
        // cache reader uses.
        final class SaveVehicleLoanDetails extends Lambda implements Function1 {
            SaveVehicleLoanDetails() {
                super(1);
            }

            public final void save(BaseResponse response) {
                // A null response or null data leaves the cache unchanged, so a remote answer
                // without data never overwrites stored details.
                if (response != null) {
                    VehicleLoanDetailsResponse details = (VehicleLoanDetailsResponse) response.getData();
                    if (details != null) {
                        VehicleRepository.getCache(VehicleRepository.this).saveVehicleLoanDetails(contractNumber, VehicleLoanDetailsResponseKt.toDto(details));
                    }
                }
            }

            @Override
            public Object invoke(Object obj) {
                // The Function1 contract needs a return value; Unit stands for no result.
                save((BaseResponse) obj);
                return Unit.INSTANCE;
            }
        }
        // The flag (fetch) is true when the cache lacks this contract or the caller forces a refresh.
        // The lambdas follow in a fixed order: cache read, remote fetch, mapper, cache write.
        return RemoteResponseMapper.instance.remoteFlow(!this.cache.hasVehicleLoanContract(contractNumber) || forceRefresh, new CachedVehicleLoanDetails(), new RemoteVehicleLoanDetails(null), VehicleLoanDetailsMapper.INSTANCE, new SaveVehicleLoanDetails());
    }

    /**
     * forceRefresh only affects whether a remote fetch is requested; below it is combined with
     * whether loans are cached.
     */
    @Override
    public Flow getVehicleLoans(boolean forceRefresh) {
        // Cache reader for the loan list; returns null when the cache holds no loan entry.
        final class CachedVehicleLoans extends Lambda implements Function0 {
            CachedVehicleLoans() {
                super(0);
            }

            @Override
            public final List invoke() {
                VehicleLoanCache vehicleLoanCache;
                vehicleLoanCache = VehicleRepository.this.cache.getVehicleLoanCache();
                if (vehicleLoanCache != null) {
                    return vehicleLoanCache.getVehicleLoan();
                }
                return null;
            }
        }
        // Remote step: calls loadVehicleLoans with no arguments, using the same label 0/1 state
        // machine as the other remote lambdas.
        final class RemoteVehicleLoans extends SuspendLambda implements Function1<Object, Object> {
            int label;

            RemoteVehicleLoans(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((Continuation) obj);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = this.label;
                if (i == 0) {
                    ResultKt.throwOnFailure(obj);
                    RemoteVehicleApi remote = VehicleRepository.getRemote(VehicleRepository.this);
                    this.label = 1;
                    obj = remote.loadVehicleLoans(this);
                    if (obj == suspended) {
                        return suspended;
                    }
                } else {
                    if (i != 1) {
                        throw new IllegalStateException(StringLookup.get(11269));
                    }
                    ResultKt.throwOnFailure(obj);
                }
                return obj;
            }

            public final Object invoke(Continuation continuation) {
                return ((RemoteVehicleLoans) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }

            public final Continuation create(Continuation continuation) {
                return new RemoteVehicleLoans(continuation);
            }
        }
        // Save callback: converts each VehicleLoanResponse with the same LoansDtoMapperKt call
        // that VehicleLoansMapper uses and stores the whole list at once.
        final class SaveVehicleLoans extends Lambda implements Function1 {
            SaveVehicleLoans() {
                super(1);
            }

            public final void save(BaseResponse response) {
                // A null response or null data skips saving; an empty list is still saved, as an
                // empty list.
                if (response != null) {
                    List loans = (List) response.getData();
                    if (loans != null) {
                        CacheService service = VehicleRepository.getCache(VehicleRepository.this);
                        ArrayList vehicleLoans = new ArrayList(CollectionsKt.collectionSizeOrDefault(loans, 10));
                        for (Object loan : loans) {
                            // Each element is cast to VehicleLoanResponse; any other element type
                            // throws ClassCastException before anything is saved.
                            vehicleLoans.add(LoansDtoMapperKt.toVehicleLoanDto((VehicleLoanResponse) loan));
                        }
                        service.saveVehicleLoans(vehicleLoans);
                    }
                }
            }

            @Override
            public Object invoke(Object obj) {
                save((BaseResponse) obj);
                return Unit.INSTANCE;
            }
        }
        // Fetch flag example: with loans cached and forceRefresh false the flag is false; with no
        // cached loans, or with forceRefresh true, it is true. The lambdas go in the same order as
        // for loan details.
        return RemoteResponseMapper.instance.remoteFlow(!this.cache.hasVehicleLoan() || forceRefresh, new CachedVehicleLoans(), new RemoteVehicleLoans(null), VehicleLoansMapper.INSTANCE, new SaveVehicleLoans());
    }
}
