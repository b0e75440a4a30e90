/*
 * Implements BudgetApi by forwarding each operation to the remote app.accounts2.BudgetApi service,
 * fetched from the ApiProvider, inside a RemoteResponseMapper.getResponse2 call. Each method
 * defines a one-step coroutine class whose invokeSuspend fetches the service, builds any request
 * object, and calls the matching remote method. getResponse2 receives that coroutine, a function
 * object (one of the *Ref classes) naming the same remote method, and the caller's Continuation.
 * Whatever getResponse2 returns goes straight back to the caller. The only shared state is the
 * client field, read through a static accessor.
 */
package app.budget.api;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import api.ApiProvider;

import app.money.MoneyMapperKt;

import app.remote.response.RemoteResponseMapper;

import no.mivarex.common.data.dto.MoneyDto;
import no.mivarex.minbank.models.aws.BudgetCreateRequest;
import no.mivarex.minbank.models.aws.BudgetEditRequest;
import no.mivarex.minbank.models.aws.BudgetFrequency;
import no.mivarex.minbank.models.aws.BudgetType;

import strings.StringLookup;

public final class BudgetApiImpl implements BudgetApi {
    /**
     * Source of remote service instances; each call body asks it for the service again rather than
     * holding a typed reference.
     */
    private final ApiProvider client;

    public BudgetApiImpl(ApiProvider apiProvider) {
        this.client = apiProvider;
    }

    /**
     * Static accessor that lets the nested call classes read the private client field; every
     * invokeSuspend reaches the ApiProvider through it.
     */
    public static final ApiProvider access$getClient$p(BudgetApiImpl budgetApiImpl) {
        return budgetApiImpl.client;
    }

    @Override
    public Object createBudget(MoneyDto moneyDto, BudgetType budgetType, String category, BudgetFrequency budgetFrequency, Continuation continuation) {
        // One-step suspending lambda. Label 0 means not started and label 1 means it is being
        // resumed after postBudget suspended. The method arguments are captured from the enclosing
        // createBudget call.
        final class CreateBudgetCall extends SuspendLambda implements Function1<Object, Object> {
            /**
             * Resume state; it is only ever 0 or 1, and any other value makes invokeSuspend throw
             * IllegalStateException.
             */
            int label;

            CreateBudgetCall(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object completion) {
                // Bridges the untyped Function1 signature to the typed invoke below, which creates
                // a fresh instance and starts it.
                return invoke((Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                // Sentinel that the remote call returns when it suspends instead of finishing at
                // once.
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int label = this.label;
                // Resumed path: the result already is postBudget's outcome, so after the failure
                // check it is returned as is.
                if (label != 0) {
                    if (label != 1) {
                        throw new IllegalStateException(StringLookup.get(1893));
                    }
                    // Rethrows if the resumed value carries a failure, so an error from the remote
                    // call reaches getResponse2 as an exception instead of being returned as a
                    // value.
                    ResultKt.throwOnFailure(result);
                } else {
                    // On first entry the value is Unit from invoke, so this check passes unless a
                    // failure was handed in.
                    ResultKt.throwOnFailure(result);
                    // The service is looked up from the ApiProvider on every run.
                    app.accounts2.BudgetApi budgetApi = (app.accounts2.BudgetApi) BudgetApiImpl.access$getClient$p(BudgetApiImpl.this).getApi(app.accounts2.BudgetApi.class);
                    // The amount is converted with MoneyMapperKt.dtoToResponse. The request takes
                    // money, frequency, type and category, an order that differs from
                    // createBudget's own parameters.
                    BudgetCreateRequest request = new BudgetCreateRequest(MoneyMapperKt.dtoToResponse(moneyDto), budgetFrequency, budgetType, category);
                    // Set before the call so that, if postBudget suspends and later resumes this
                    // object, invokeSuspend takes the label 1 branch instead of calling postBudget
                    // a second time.
                    this.label = 1;
                    result = budgetApi.postBudget(request, this);
                    // On suspension control returns to the caller, and the outcome arrives later
                    // through a resume with label 1.
                    if (result == suspended) {
                        return suspended;
                    }
                }
                return result;
            }

            /**
             * Each invoke goes through create, so a run always starts from a new object with label
             * 0.
             */
            public final Continuation create(Continuation completion) {
                return new CreateBudgetCall(completion);
            }

            public final Object invoke(Continuation completion) {
                // Starts the coroutine with Unit as the initial value that the label 0 branch
                // checks.
                return ((CreateBudgetCall) create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // The coroutine is built with a null completion; getResponse2 receives it together with
        // PostBudgetRef and the caller's continuation.
        return RemoteResponseMapper.INSTANCE.getResponse2(PostBudgetRef.INSTANCE, new CreateBudgetCall(null), continuation);
    }

    @Override
    public Object getBudgetsMetaData(Continuation continuation) {
        // Same one-step pattern as CreateBudgetCall, with no request object to build and no
        // captured arguments.
        final class GetBudgetsMetaDataCall extends SuspendLambda implements Function1<Object, Object> {
            int label;

            GetBudgetsMetaDataCall(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object completion) {
                return invoke((Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int label = this.label;
                if (label != 0) {
                    if (label != 1) {
                        throw new IllegalStateException(StringLookup.get(1874));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    app.accounts2.BudgetApi budgetApi = (app.accounts2.BudgetApi) BudgetApiImpl.access$getClient$p(BudgetApiImpl.this).getApi(app.accounts2.BudgetApi.class);
                    this.label = 1;
                    // Setting label to 1 first makes a resume return this call's result rather
                    // than issuing the request again.
                    result = budgetApi.getBudgetsMetaData(this);
                    if (result == suspended) {
                        return suspended;
                    }
                }
                return result;
            }

            public final Continuation create(Continuation completion) {
                return new GetBudgetsMetaDataCall(completion);
            }

            public final Object invoke(Continuation completion) {
                return ((GetBudgetsMetaDataCall) create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Paired with GetBudgetsMetaDataRef, which names the same remote getBudgetsMetaData
        // method.
        return RemoteResponseMapper.INSTANCE.getResponse2(GetBudgetsMetaDataRef.INSTANCE, new GetBudgetsMetaDataCall(null), continuation);
    }

    @Override
    public Object getBudgets(int page, BudgetType budgetType, String category, boolean refresh, Continuation continuation) {
        // Same one-step pattern; it captures page, budgetType, category and refresh from
        // getBudgets.
        final class GetBudgetsCall extends SuspendLambda implements Function1<Object, Object> {
            int label;

            GetBudgetsCall(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object completion) {
                return invoke((Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int label = this.label;
                if (label != 0) {
                    if (label != 1) {
                        throw new IllegalStateException(StringLookup.get(1963));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    app.accounts2.BudgetApi budgetApi = (app.accounts2.BudgetApi) BudgetApiImpl.access$getClient$p(BudgetApiImpl.this).getApi(app.accounts2.BudgetApi.class);
                    // The remote call takes the type as its enum name. A null type stays null, so
                    // a null budgetType with category "food" becomes getBudgets(page, null,
                    // "food", refresh, this).
                    String typeName = budgetType != null ? budgetType.name() : null;
                    this.label = 1;
                    result = budgetApi.getBudgets(page, typeName, category, refresh, this);
                    if (result == suspended) {
                        return suspended;
                    }
                }
                return result;
            }

            public final Continuation create(Continuation completion) {
                return new GetBudgetsCall(completion);
            }

            public final Object invoke(Continuation completion) {
                return ((GetBudgetsCall) create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // GetBudgetsRef matches the remote signature, with a String type name in place of
        // BudgetType.
        return RemoteResponseMapper.INSTANCE.getResponse2(GetBudgetsRef.INSTANCE, new GetBudgetsCall(null), continuation);
    }

    @Override
    public Object editBudget(String budgetId, String category, MoneyDto moneyDto, Continuation continuation) {
        // Same one-step pattern; it captures budgetId, category and moneyDto from editBudget.
        final class EditBudgetCall extends SuspendLambda implements Function1<Object, Object> {
            int label;

            EditBudgetCall(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object completion) {
                return invoke((Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int label = this.label;
                if (label != 0) {
                    if (label != 1) {
                        throw new IllegalStateException(StringLookup.get(1863));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    app.accounts2.BudgetApi budgetApi = (app.accounts2.BudgetApi) BudgetApiImpl.access$getClient$p(BudgetApiImpl.this).getApi(app.accounts2.BudgetApi.class);
                    // The request holds only the converted amount and the category; budgetId
                    // travels as a separate argument to the remote call.
                    BudgetEditRequest request = new BudgetEditRequest(MoneyMapperKt.dtoToResponse(moneyDto), category);
                    this.label = 1;
                    result = budgetApi.editBudget(budgetId, request, this);
                    if (result == suspended) {
                        return suspended;
                    }
                }
                return result;
            }

            public final Continuation create(Continuation completion) {
                return new EditBudgetCall(completion);
            }

            public final Object invoke(Continuation completion) {
                return ((EditBudgetCall) create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Paired with EditBudgetRef, whose four-argument form matches the remote editBudget(id,
        // request, continuation).
        return RemoteResponseMapper.INSTANCE.getResponse2(EditBudgetRef.INSTANCE, new EditBudgetCall(null), continuation);
    }

    @Override
    public Object deleteBudget(String budgetId, Continuation continuation) {
        // Same one-step pattern; only budgetId is captured, and no request object is built.
        final class DeleteBudgetCall extends SuspendLambda implements Function1<Object, Object> {
            int label;

            DeleteBudgetCall(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object completion) {
                return invoke((Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int label = this.label;
                if (label != 0) {
                    if (label != 1) {
                        throw new IllegalStateException(StringLookup.get(1910));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    app.accounts2.BudgetApi budgetApi = (app.accounts2.BudgetApi) BudgetApiImpl.access$getClient$p(BudgetApiImpl.this).getApi(app.accounts2.BudgetApi.class);
                    this.label = 1;
                    result = budgetApi.deleteBudget(budgetId, this);
                    if (result == suspended) {
                        return suspended;
                    }
                }
                return result;
            }

            public final Continuation create(Continuation completion) {
                return new DeleteBudgetCall(completion);
            }

            public final Object invoke(Continuation completion) {
                return ((DeleteBudgetCall) create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Paired with DeleteBudgetRef, which names the remote deleteBudget.
        return RemoteResponseMapper.INSTANCE.getResponse2(DeleteBudgetRef.INSTANCE, new DeleteBudgetCall(null), continuation);
    }

    @Override
    public Object getBudgetTypesHistory(Continuation continuation) {
        // Same one-step pattern with no arguments captured.
        final class GetBudgetTypesHistoryCall extends SuspendLambda implements Function1<Object, Object> {
            int label;

            GetBudgetTypesHistoryCall(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object completion) {
                return invoke((Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int label = this.label;
                if (label != 0) {
                    if (label != 1) {
                        throw new IllegalStateException(StringLookup.get(1944));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    app.accounts2.BudgetApi budgetApi = (app.accounts2.BudgetApi) BudgetApiImpl.access$getClient$p(BudgetApiImpl.this).getApi(app.accounts2.BudgetApi.class);
                    this.label = 1;
                    result = budgetApi.getBudgetTypesHistory(this);
                    if (result == suspended) {
                        return suspended;
                    }
                }
                return result;
            }

            public final Continuation create(Continuation completion) {
                return new GetBudgetTypesHistoryCall(completion);
            }

            public final Object invoke(Continuation completion) {
                return ((GetBudgetTypesHistoryCall) create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Paired with GetBudgetTypesHistoryRef, which names the remote getBudgetTypesHistory.
        return RemoteResponseMapper.INSTANCE.getResponse2(GetBudgetTypesHistoryRef.INSTANCE, new GetBudgetTypesHistoryCall(null), continuation);
    }
}
