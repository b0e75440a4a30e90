package settings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.f0_2;

import api.ApiProvider;

import app.accounts2.CustomerApi;

import ge.h0_2;
import ge.v;

import kotlin.coroutines.Continuation;

import ne.l_2;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.NetworkResource;
import no.mivarex.minbank.models.TypeFailure;
import no.mivarex.minbank.models.aws.CustomerAppSettingsRequest;
import no.mivarex.minbank.models.aws.CustomerAppSettingsResponse;
import no.mivarex.minbank.models.dto.CustomerAppSettingsDto;
import no.mivarex.minbank.models.dto.CustomerAppSettingsDtoMapperKt;

import sh.i0_2;
import sh.i_2;
import sh.m0_2;

import strings.StringLookup;

import ve.p_2;

import we.s_2;

import xx.z;

/**
 * Each run posts exactly one NetworkResource to the holder for its operation, either Success or
 * Failure. The fetch and update holders are independent, so observers of one never see the other's
 * results.
 */
public final class CustomerAppSettingsRepositoryImpl implements CustomerAppSettingsRepository {

    private final ApiProvider api;
    private final f0_2 customerAppSettingsResult;
    private final f0_2 updateCustomerAppSettingsResult;

    public CustomerAppSettingsRepositoryImpl(ApiProvider apiProvider) {
        s_2.i(apiProvider, StringLookup.get(4920));
        this.api = apiProvider;
        this.customerAppSettingsResult = new f0_2();
        this.updateCustomerAppSettingsResult = new f0_2();
    }

    @Override
    public Object updateCustomerAppSettings(i0_2 ioDispatcher, CustomerAppSettingsRequest customerAppSettingsRequest, Continuation continuation) {
        // Suspend block run on the dispatcher: patches the settings and posts the outcome.
        final class UpdateCustomerAppSettingsBlock extends l_2 implements p_2 {
            int label;

            UpdateCustomerAppSettingsBlock(Continuation completion) {
                super(2, completion);
            }

            @Override
            public Object W0(Object scope, Object completion) {
                return invoke((m0_2) scope, (Continuation) completion);
            }

            @Override
            public final Continuation c(Object value, Continuation completion) {
                return new UpdateCustomerAppSettingsBlock(completion);
            }

            @Override
            public final Object r(Object result) {
                // If the API call returns this same object, the block returns it and is later
                // re-entered with label 1.
                Object suspended = me.b_2.e();
                int state = this.label;
                if (state == 0) {
                    v.b(result);
                } else if (state != 1) {
                    throw new IllegalStateException(StringLookup.get(4771));
                }
                try {
                    if (state == 0) {
                        CustomerApi customerApi = (CustomerApi) CustomerAppSettingsRepositoryImpl.this.api.create(CustomerApi.class);
                        // Set before the call so that re-entry lands on the response handling
                        // instead of issuing the patch a second time.
                        this.label = 1;
                        result = customerApi.patchCustomerAppSettings(customerAppSettingsRequest, this);
                        if (result == suspended) {
                            return suspended;
                        }
                    } else {
                        v.b(result);
                    }
                    z response = (z) result;
                    // When f() is false, InternalServerFailure is posted with a fresh Throwable
                    // that has no message or cause, so the response details are dropped.
                    if (response.f()) {
                        BaseResponse body = (BaseResponse) response.a();
                        CustomerAppSettingsResponse settingsResponse;
                        CustomerAppSettingsDto dto;
                        // A null body or null data still posts Success, with a null DTO, so
                        // observers must handle Success(null).
                        if (body != null && (settingsResponse = (CustomerAppSettingsResponse) body.getData()) != null) {
                            dto = CustomerAppSettingsDtoMapperKt.toCustomerAppSettingsDto(settingsResponse);
                        } else {
                            dto = null;
                        }
                        CustomerAppSettingsRepositoryImpl.this.updateCustomerAppSettingsResult.m(new NetworkResource.Success<>(dto));
                    } else {
                        CustomerAppSettingsRepositoryImpl.this.updateCustomerAppSettingsResult.m(
                            new NetworkResource.Failure<>(new TypeFailure.InternalServerFailure(new Throwable())));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CustomerAppSettingsRepositoryImpl.this.updateCustomerAppSettingsResult.m(
                        new NetworkResource.Failure<>(new TypeFailure.UnknownFailure(e)));
                }
                return h0_2.a;
            }

            public final Object invoke(m0_2 scope, Continuation completion) {
                // A fresh instance is built through c, so each launch starts at label 0.
                return ((UpdateCustomerAppSettingsBlock) c(scope, completion)).r(h0_2.a);
            }
        }
        // The caller's continuation is passed through. A returned object identical to me.b_2.e()
        // is handed back so the caller waits. Any other result means the work is done, and h0_2.a
        // is returned.
        Object result = i_2.g(ioDispatcher, new UpdateCustomerAppSettingsBlock(null), continuation);
        return result == me.b_2.e() ? result : h0_2.a;
    }

    @Override
    public LiveData getCustomerAppSettingsResult() {
        return this.customerAppSettingsResult;
    }

    @Override
    public Object getCustomerAppSettings(i0_2 ioDispatcher, Continuation continuation) {
        // Suspend block run on the dispatcher: loads the settings and posts the outcome.
        final class GetCustomerAppSettingsBlock extends l_2 implements p_2 {
            int label;

            GetCustomerAppSettingsBlock(Continuation completion) {
                super(2, completion);
            }

            @Override
            public Object W0(Object scope, Object completion) {
                return invoke((m0_2) scope, (Continuation) completion);
            }

            @Override
            public final Continuation c(Object value, Continuation completion) {
                return new GetCustomerAppSettingsBlock(completion);
            }

            @Override
            public final Object r(Object result) {
                Object suspended = me.b_2.e();
                int state = this.label;
                if (state == 0) {
                    v.b(result);
                } else if (state != 1) {
                    throw new IllegalStateException(StringLookup.get(4776));
                }
                try {
                    if (state == 0) {
                        CustomerApi customerApi = (CustomerApi) CustomerAppSettingsRepositoryImpl.this.api.create(CustomerApi.class);
                        // Set before the call so that re-entry handles the response instead of
                        // fetching again.
                        this.label = 1;
                        result = customerApi.getCustomerAppSettings(this);
                        if (result == suspended) {
                            return suspended;
                        }
                    } else {
                        v.b(result);
                    }
                    z response = (z) result;
                    // Same handling as the update block, but posted to the fetch holder:
                    // Success(null) for a missing body or data, and a message-less
                    // InternalServerFailure when f() is false.
                    if (response.f()) {
                        BaseResponse body = (BaseResponse) response.a();
                        CustomerAppSettingsResponse settingsResponse;
                        CustomerAppSettingsDto dto;
                        if (body != null && (settingsResponse = (CustomerAppSettingsResponse) body.getData()) != null) {
                            dto = CustomerAppSettingsDtoMapperKt.toCustomerAppSettingsDto(settingsResponse);
                        } else {
                            dto = null;
                        }
                        CustomerAppSettingsRepositoryImpl.this.customerAppSettingsResult.m(new NetworkResource.Success<>(dto));
                    } else {
                        CustomerAppSettingsRepositoryImpl.this.customerAppSettingsResult.m(
                            new NetworkResource.Failure<>(new TypeFailure.InternalServerFailure(new Throwable())));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CustomerAppSettingsRepositoryImpl.this.customerAppSettingsResult.m(
                        new NetworkResource.Failure<>(new TypeFailure.UnknownFailure(e)));
                }
                return h0_2.a;
            }

            public final Object invoke(m0_2 scope, Continuation completion) {
                return ((GetCustomerAppSettingsBlock) c(scope, completion)).r(h0_2.a);
            }
        }
        Object result = i_2.g(ioDispatcher, new GetCustomerAppSettingsBlock(null), continuation);
        return result == me.b_2.e() ? result : h0_2.a;
    }

    @Override
    public LiveData getUpdateCustomerAppSettingsResult() {
        return this.updateCustomerAppSettingsResult;
    }
}
