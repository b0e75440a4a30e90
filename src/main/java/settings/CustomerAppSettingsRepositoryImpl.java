/*
 * Fetches and patches customer app settings through the CustomerApi from ApiProvider, running each
 * call on the given dispatcher with withContext. Each outcome is published as a NetworkResource on
 * one of two MutableLiveData holders instead of being returned. Each call runs a SuspendLambda
 * state machine: at label 0 it issues the API call, and at label 1 it resumes with the response. A
 * successful response is mapped to a CustomerAppSettingsDto, or null, and posted as Success. An
 * unsuccessful one is posted as InternalServerFailure, and an exception thrown within the try
 * becomes UnknownFailure. The suspend functions themselves return only Unit or the suspension
 * marker.
 */
package settings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import api.ApiProvider;

import app.accounts2.CustomerApi;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.NetworkResource;
import no.mivarex.minbank.models.TypeFailure;
import no.mivarex.minbank.models.aws.CustomerAppSettingsRequest;
import no.mivarex.minbank.models.aws.CustomerAppSettingsResponse;
import no.mivarex.minbank.models.dto.CustomerAppSettingsDto;
import no.mivarex.minbank.models.dto.CustomerAppSettingsDtoMapperKt;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import strings.StringLookup;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Response;

public final class CustomerAppSettingsRepositoryImpl implements CustomerAppSettingsRepository {

    /**
     * getApi is called anew each time a block starts at label 0.
     */
    private final ApiProvider api;
    /**
     * Holds the last fetch outcome. postValue lets the dispatcher thread publish, and observers
     * are notified on the main thread.
     */
    private final MutableLiveData customerAppSettingsResult;
    /**
     * Kept separate from the fetch holder, so fetch observers never see update outcomes.
     */
    private final MutableLiveData updateCustomerAppSettingsResult;

    public CustomerAppSettingsRepositoryImpl(ApiProvider apiProvider) {
        Intrinsics.checkNotNullParameter(apiProvider, StringLookup.get(4920));
        this.api = apiProvider;
        this.customerAppSettingsResult = new MutableLiveData();
        this.updateCustomerAppSettingsResult = new MutableLiveData();
    }

    @Override
    public Object updateCustomerAppSettings(CoroutineDispatcher ioDispatcher, CustomerAppSettingsRequest customerAppSettingsRequest, Continuation continuation) {
        // Suspend block run on the dispatcher: patches the settings and posts the outcome.
        final class UpdateCustomerAppSettingsBlock extends SuspendLambda implements Function2<Object, Object, Object> {
            /**
             * Resume point: 0 before the API call and 1 after it returns, and any other value
             * throws IllegalStateException.
             */
            int label;

            UpdateCustomerAppSettingsBlock(Continuation completion) {
                super(2, completion);
            }

            @Override
            public Object invoke(Object scope, Object completion) {
                return invoke((CoroutineScope) scope, (Continuation) completion);
            }

            @Override
            public final Continuation create(Object value, Continuation completion) {
                return new UpdateCustomerAppSettingsBlock(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
                // The label check and the first throwOnFailure sit outside the try. A failed
                // initial result or a bad label therefore propagates to the caller instead of
                // being posted.
                int state = this.label;
                if (state == 0) {
                    ResultKt.throwOnFailure(result);
                } else if (state != 1) {
                    throw new IllegalStateException(StringLookup.get(4771));
                }
                try {
                    if (state == 0) {
                        CustomerApi customerApi = (CustomerApi) CustomerAppSettingsRepositoryImpl.this.api.getApi(CustomerApi.class);
                        // Set before the call so that, if the call suspends, the resumption takes
                        // the else branch with the response as result.
                        this.label = 1;
                        result = customerApi.patchCustomerAppSettings(customerAppSettingsRequest, this);
                        // Returning the marker suspends, and invokeSuspend runs again with label 1
                        // when the API call completes.
                        if (result == suspended) {
                            return suspended;
                        }
                    } else {
                        // A failed API call is rethrown here, inside the try, so it is posted as
                        // UnknownFailure.
                        ResultKt.throwOnFailure(result);
                    }
                    Response response = (Response) result;
                    // When isSuccessful() is false, InternalServerFailure is posted with a fresh Throwable
                    // that has no message or cause, so the response details are dropped.
                    if (response.isSuccessful()) {
                        BaseResponse body = (BaseResponse) response.body();
                        CustomerAppSettingsResponse settingsResponse;
                        CustomerAppSettingsDto dto;
                        // A missing body or missing data still counts as success. For example, a
                        // 2xx response whose body has null data posts Success(null).
                        if (body != null && (settingsResponse = (CustomerAppSettingsResponse) body.getData()) != null) {
                            dto = CustomerAppSettingsDtoMapperKt.toCustomerAppSettingsDto(settingsResponse);
                        } else {
                            dto = null;
                        }
                        CustomerAppSettingsRepositoryImpl.this.updateCustomerAppSettingsResult.postValue(new NetworkResource.Success<>(dto));
                    } else {
                        CustomerAppSettingsRepositoryImpl.this.updateCustomerAppSettingsResult.postValue(
                            new NetworkResource.Failure<>(new TypeFailure.InternalServerFailure(new Throwable())));
                    }
                } catch (Exception e) {
                    // The stack trace is printed, then the exception itself is wrapped so
                    // observers receive it.
                    e.printStackTrace();
                    CustomerAppSettingsRepositoryImpl.this.updateCustomerAppSettingsResult.postValue(
                        new NetworkResource.Failure<>(new TypeFailure.UnknownFailure(e)));
                }
                // The block returns Unit whatever was posted, so withContext carries no data back.
                return Unit.INSTANCE;
            }

            public final Object invoke(CoroutineScope scope, Continuation completion) {
                // A fresh instance is built through create, so each launch starts at label 0.
                return ((UpdateCustomerAppSettingsBlock) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // The caller's continuation is passed through. A returned object identical to IntrinsicsKt.getCOROUTINE_SUSPENDED()
        // is handed back so the caller waits. Any other result means the work is done, and Unit.INSTANCE
        // is returned.
        Object result = BuildersKt.withContext(ioDispatcher, new UpdateCustomerAppSettingsBlock(null), continuation);
        return result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    public LiveData getCustomerAppSettingsResult() {
        // Exposed as read-only LiveData, and it holds no value until the first fetch posts one.
        return this.customerAppSettingsResult;
    }

    @Override
    public Object getCustomerAppSettings(CoroutineDispatcher ioDispatcher, Continuation continuation) {
        // Suspend block run on the dispatcher: loads the settings and posts the outcome.
        final class GetCustomerAppSettingsBlock extends SuspendLambda implements Function2<Object, Object, Object> {
            /**
             * Same labels as the update block: 0 before getCustomerAppSettings is called and 1
             * after it resumes.
             */
            int label;

            GetCustomerAppSettingsBlock(Continuation completion) {
                super(2, completion);
            }

            @Override
            public Object invoke(Object scope, Object completion) {
                return invoke((CoroutineScope) scope, (Continuation) completion);
            }

            @Override
            public final Continuation create(Object value, Continuation completion) {
                return new GetCustomerAppSettingsBlock(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int state = this.label;
                // As in the update block, a failure here or a label other than 0 or 1 escapes the
                // catch and reaches the caller.
                if (state == 0) {
                    ResultKt.throwOnFailure(result);
                } else if (state != 1) {
                    throw new IllegalStateException(StringLookup.get(4776));
                }
                try {
                    if (state == 0) {
                        CustomerApi customerApi = (CustomerApi) CustomerAppSettingsRepositoryImpl.this.api.getApi(CustomerApi.class);
                        // Set to 1 before the call so the resumption skips to the else branch.
                        this.label = 1;
                        result = customerApi.getCustomerAppSettings(this);
                        if (result == suspended) {
                            return suspended;
                        }
                    } else {
                        // A failed fetch is rethrown inside the try and ends up as UnknownFailure
                        // on the fetch holder.
                        ResultKt.throwOnFailure(result);
                    }
                    Response response = (Response) result;
                    // Same handling as the update block, but posted to the fetch holder:
                    // Success(null) for a missing body or data, and a message-less
                    // InternalServerFailure when isSuccessful() is false.
                    if (response.isSuccessful()) {
                        BaseResponse body = (BaseResponse) response.body();
                        CustomerAppSettingsResponse settingsResponse;
                        CustomerAppSettingsDto dto;
                        if (body != null && (settingsResponse = (CustomerAppSettingsResponse) body.getData()) != null) {
                            dto = CustomerAppSettingsDtoMapperKt.toCustomerAppSettingsDto(settingsResponse);
                        } else {
                            dto = null;
                        }
                        CustomerAppSettingsRepositoryImpl.this.customerAppSettingsResult.postValue(new NetworkResource.Success<>(dto));
                    } else {
                        CustomerAppSettingsRepositoryImpl.this.customerAppSettingsResult.postValue(
                            new NetworkResource.Failure<>(new TypeFailure.InternalServerFailure(new Throwable())));
                    }
                } catch (Exception e) {
                    // Any exception thrown within the try, including from the DTO mapper, is
                    // posted as UnknownFailure on the fetch holder.
                    e.printStackTrace();
                    CustomerAppSettingsRepositoryImpl.this.customerAppSettingsResult.postValue(
                        new NetworkResource.Failure<>(new TypeFailure.UnknownFailure(e)));
                }
                return Unit.INSTANCE;
            }

            public final Object invoke(CoroutineScope scope, Continuation completion) {
                // Each invoke builds a fresh block through create, so it starts at label 0.
                return ((GetCustomerAppSettingsBlock) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // withContext runs the block on ioDispatcher. The block is built with no completion, and
        // the one it runs under comes from invoke.
        Object result = BuildersKt.withContext(ioDispatcher, new GetCustomerAppSettingsBlock(null), continuation);
        return result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    public LiveData getUpdateCustomerAppSettingsResult() {
        // Read-only view of patch outcomes, empty until the first update posts.
        return this.updateCustomerAppSettingsResult;
    }
}
