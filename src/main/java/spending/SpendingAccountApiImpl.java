/*
 * Implements SpendingAccountApi by forwarding each call to a remote API taken from the
 * ApiProvider: RetailApi for transaction details and AccountsApi for the rest. Each method defines
 * a local suspend lambda with a one-step state machine that looks up the API, calls the matching
 * suspending method and returns its result. The method then passes a fresh lambda instance with no
 * completion, a function-object INSTANCE and the caller's continuation to
 * RemoteResponseMapper.instance.getResponse2. The lambdas read the enclosing method's parameters
 * and reach the provider through getServiceLocator. The provider is the only state kept between
 * calls.
 */
package spending;

import app.accounts2.AccountsApi;
import app.accounts2.RetailApi;

import api.ApiProvider;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import no.mivarex.minbank.models.aws.MainCategoryCode;
import no.mivarex.minbank.models.aws.MetaCategoryCode;
import no.mivarex.minbank.models.aws.SpendingConfigRequest;
import no.mivarex.minbank.models.aws.SpendingHideUnHideTransactionRequest;
import no.mivarex.minbank.models.aws.SpendingReCategorisationRequest;
import no.mivarex.minbank.repository.spending.TransactionDetailsViewType;

import app.remote.response.RemoteResponseMapper;

import strings.StringLookup;

public final class SpendingAccountApiImpl implements SpendingAccountApi {
    /**
     * Provider from which each lambda run takes its API object. It is the only field and is never
     * reassigned.
     */
    private final ApiProvider serviceLocator;

    public SpendingAccountApiImpl(ApiProvider serviceLocator) {
        // A null provider is rejected here with Kotlin's null-parameter exception, so every later
        // lookup can rely on it being set.
        Intrinsics.checkNotNullParameter(serviceLocator, StringLookup.get(6964));
        this.serviceLocator = serviceLocator;
    }

    // Accessor used by the coroutine bodies below.
    public static final ApiProvider getServiceLocator(SpendingAccountApiImpl repository) {
        return repository.serviceLocator;
    }

    @Override
    public Object getSpendingTransactions(String fromDate, String accountId, String toDate, String searchText, TransactionDetailsViewType viewType, Continuation continuation) {
        // Local suspend lambda for the transaction-details request. It captures fromDate,
        // accountId, toDate, searchText and viewType from the enclosing call and is rebuilt
        // through create for each run.
        final class SpendingTransactionsContinuation extends SuspendLambda implements Function1<Object, Object> {
            /**
             * Resume point: 0 before the request is issued and 1 after. Any other value is
             * rejected.
             */
            int label;

            SpendingTransactionsContinuation(Continuation continuation) {
                // Arity 1 is the completion continuation. The instance built at the end of the
                // method passes null here.
                super(1, continuation);
            }

            @Override
            public Object invoke(Object completion) {
                // Untyped Function1 entry point. The argument must be a Continuation, or the cast
                // throws.
                return invoke((Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                // Marker that a callee returns when it has suspended instead of producing a value.
                // Comparing against it tells the two outcomes apart.
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = this.label;
                if (i == 0) {
                    // On the first run the incoming result is Unit, so this throws only if the
                    // lambda was started with a failure.
                    ResultKt.throwOnFailure(result);
                    // The RetailApi is requested from the provider on each run rather than kept in
                    // a field.
                    RetailApi retailApi = (RetailApi) SpendingAccountApiImpl.getServiceLocator(SpendingAccountApiImpl.this).getApiUncached(RetailApi.class);
                    String account = accountId;
                    String from = fromDate;
                    String to = toDate;
                    String search = searchText;
                    TransactionDetailsViewType type = viewType;
                    // A null viewType sends a null query; otherwise the text from getQuery() is
                    // sent.
                    String query = type != null ? type.getQuery() : null;
                    // The label must become 1 before the call. A suspending callee later re-enters
                    // invokeSuspend with its result, and that re-entry has to take the resume
                    // branch instead of issuing the request again.
                    this.label = 1;
                    // RetailApi receives accountId first, then fromDate, toDate, searchText and
                    // the query, in that order. This differs from the order of this method's own
                    // parameters.
                    result = retailApi.getAccountTransactionDetails(account, from, to, search, query, this);
                    if (result == suspended) {
                        // Returning the marker makes the caller suspend as well; the value arrives
                        // later through this continuation.
                        return suspended;
                    }
                } else {
                    if (i != 1) {
                        // Reached only when invokeSuspend runs with a label other than 0 or 1. The
                        // message text comes from StringLookup.
                        throw new IllegalStateException(StringLookup.get(659));
                    }
                    // Resume branch: the argument is the callee's outcome, and a failure is
                    // rethrown here instead of being returned.
                    ResultKt.throwOnFailure(result);
                }
                // Either the immediate value or the resumed value is returned; both paths leave
                // label at 1.
                return result;
            }

            public final Continuation create(Continuation continuation) {
                // Builds a new lambda bound to the given completion. The captured method
                // parameters come along because the class is local.
                return new SpendingTransactionsContinuation(continuation);
            }

            public final Object invoke(Continuation continuation) {
                // Runs a new copy, so the instance that was passed in keeps label 0. The Unit
                // argument enters the label-0 branch.
                return ((SpendingTransactionsContinuation) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // GetAccountTransactionDetailsCall.INSTANCE fills the slot that the other methods fill
        // with their AccountsApi adapter. This is the only method here whose lambda calls
        // RetailApi.
        return RemoteResponseMapper.instance.getResponse2(GetAccountTransactionDetailsCall.INSTANCE, new SpendingTransactionsContinuation(null), continuation);
    }

    @Override
    public Object getSpendingCategoryTotals(String accountId, String description, Continuation continuation) {
        // Suspend lambda whose request is AccountsApi.getSuggestedCategories, with accountId and
        // description passed through unchanged.
        final class SuggestedCategoriesContinuation extends SuspendLambda implements Function1<Object, Object> {
            int label;

            SuggestedCategoriesContinuation(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object completion) {
                return invoke((Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = this.label;
                if (i == 0) {
                    ResultKt.throwOnFailure(result);
                    // The AccountsApi instance comes from the provider on every run, exactly as
                    // the RetailApi lookup does above.
                    AccountsApi accountsApi = (AccountsApi) SpendingAccountApiImpl.getServiceLocator(SpendingAccountApiImpl.this).getApiUncached(AccountsApi.class);
                    String account = accountId;
                    String text = description;
                    // The label moves before the possibly suspending call, so a resumed run
                    // returns the result instead of asking again.
                    this.label = 1;
                    result = accountsApi.getSuggestedCategories(account, text, this);
                    if (result == suspended) {
                        return suspended;
                    }
                } else {
                    if (i != 1) {
                        // Normal resumption only sees labels 0 and 1, so this branch signals a
                        // misused lambda.
                        throw new IllegalStateException(StringLookup.get(663));
                    }
                    ResultKt.throwOnFailure(result);
                }
                return result;
            }

            public final Continuation create(Continuation continuation) {
                return new SuggestedCategoriesContinuation(continuation);
            }

            public final Object invoke(Continuation continuation) {
                return ((SuggestedCategoriesContinuation) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // GetSuggestedCategoriesCall.INSTANCE names the same AccountsApi method that this lambda
        // calls, so both arguments describe one request.
        return RemoteResponseMapper.instance.getResponse2(GetSuggestedCategoriesCall.INSTANCE, new SuggestedCategoriesContinuation(null), continuation);
    }

    @Override
    public Object deleteAccountSpendingConfig(Continuation continuation) {
        // Captures nothing from the method; its only state is the label.
        final class DeleteAccountSpendingConfigContinuation extends SuspendLambda implements Function1<Object, Object> {
            int label;

            DeleteAccountSpendingConfigContinuation(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object completion) {
                return invoke((Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = this.label;
                if (i == 0) {
                    ResultKt.throwOnFailure(result);
                    this.label = 1;
                    // The lookup and the call are chained in one expression. A suspended call
                    // still goes through the check below with label already 1.
                    result = ((AccountsApi) SpendingAccountApiImpl.getServiceLocator(SpendingAccountApiImpl.this).getApiUncached(AccountsApi.class)).deleteAccountSpendingConfig(this);
                    if (result == suspended) {
                        return suspended;
                    }
                } else {
                    if (i != 1) {
                        throw new IllegalStateException(StringLookup.get(735));
                    }
                    // A failure delivered on resume is thrown rather than returned to getResponse2
                    // as a value.
                    ResultKt.throwOnFailure(result);
                }
                return result;
            }

            public final Continuation create(Continuation continuation) {
                return new DeleteAccountSpendingConfigContinuation(continuation);
            }

            public final Object invoke(Continuation continuation) {
                return ((DeleteAccountSpendingConfigContinuation) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Pairs DeleteAccountSpendingConfigCall.INSTANCE with a new lambda. Every call of this
        // method builds its own instance, so separate calls never share a label.
        return RemoteResponseMapper.instance.getResponse2(DeleteAccountSpendingConfigCall.INSTANCE, new DeleteAccountSpendingConfigContinuation(null), continuation);
    }

    @Override
    public Object getAccountSpendingConfig(Continuation continuation) {
        // Lambda with no parameters that reads the account's spending configuration from
        // AccountsApi. Its steps mirror the delete lambda above.
        final class AccountSpendingConfigContinuation extends SuspendLambda implements Function1<Object, Object> {
            int label;

            AccountSpendingConfigContinuation(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object completion) {
                return invoke((Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = this.label;
                if (i == 0) {
                    ResultKt.throwOnFailure(result);
                    this.label = 1;
                    // The result may be the suspension marker. In that case it is returned below
                    // and the real value arrives on the label-1 run.
                    result = ((AccountsApi) SpendingAccountApiImpl.getServiceLocator(SpendingAccountApiImpl.this).getApiUncached(AccountsApi.class)).getAccountSpendingConfig(this);
                    if (result == suspended) {
                        return suspended;
                    }
                } else {
                    if (i != 1) {
                        // The message is read through StringLookup; only an unexpected label
                        // reaches it.
                        throw new IllegalStateException(StringLookup.get(724));
                    }
                    ResultKt.throwOnFailure(result);
                }
                return result;
            }

            public final Continuation create(Continuation continuation) {
                return new AccountSpendingConfigContinuation(continuation);
            }

            public final Object invoke(Continuation continuation) {
                return ((AccountSpendingConfigContinuation) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // GetAccountSpendingConfigCall.INSTANCE matches the two-argument shape of this
        // parameterless request.
        return RemoteResponseMapper.instance.getResponse2(GetAccountSpendingConfigCall.INSTANCE, new AccountSpendingConfigContinuation(null), continuation);
    }

    @Override
    public Object getAccountSpendingMainCategories(MetaCategoryCode metaCategoryCode, String accountId, String timeFrame, Continuation continuation) {
        // Captures metaCategoryCode, accountId and timeFrame and forwards them in that same order.
        final class AccountSpendingMainCategoriesContinuation extends SuspendLambda implements Function1<Object, Object> {
            int label;

            AccountSpendingMainCategoriesContinuation(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object completion) {
                return invoke((Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = this.label;
                if (i == 0) {
                    ResultKt.throwOnFailure(result);
                    // Each run resolves AccountsApi anew before the captured values are read.
                    AccountsApi accountsApi = (AccountsApi) SpendingAccountApiImpl.getServiceLocator(SpendingAccountApiImpl.this).getApiUncached(AccountsApi.class);
                    MetaCategoryCode code = metaCategoryCode;
                    String account = accountId;
                    String period = timeFrame;
                    this.label = 1;
                    // No argument is checked for null here; whatever the caller passed reaches the
                    // API.
                    result = accountsApi.getAccountSpendingMainCategories(code, account, period, this);
                    if (result == suspended) {
                        return suspended;
                    }
                } else {
                    if (i != 1) {
                        // Guards against a third entry, which the one-step state machine never
                        // schedules.
                        throw new IllegalStateException(StringLookup.get(714));
                    }
                    ResultKt.throwOnFailure(result);
                }
                return result;
            }

            public final Continuation create(Continuation continuation) {
                return new AccountSpendingMainCategoriesContinuation(continuation);
            }

            public final Object invoke(Continuation continuation) {
                return ((AccountSpendingMainCategoriesContinuation) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // GetAccountSpendingMainCategoriesCall.INSTANCE has arity 5, which matches the three
        // declared parameters, the receiver and the continuation.
        return RemoteResponseMapper.instance.getResponse2(GetAccountSpendingMainCategoriesCall.INSTANCE, new AccountSpendingMainCategoriesContinuation(null), continuation);
    }

    @Override
    public Object getAccountSpendingOverview(String accountId, String timeFrame, Continuation continuation) {
        // Lambda for the spending overview; it captures accountId and timeFrame.
        final class AccountSpendingOverviewContinuation extends SuspendLambda implements Function1<Object, Object> {
            int label;

            AccountSpendingOverviewContinuation(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object completion) {
                return invoke((Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = this.label;
                if (i == 0) {
                    ResultKt.throwOnFailure(result);
                    // The API object is taken from the provider, not cached on the lambda.
                    AccountsApi accountsApi = (AccountsApi) SpendingAccountApiImpl.getServiceLocator(SpendingAccountApiImpl.this).getApiUncached(AccountsApi.class);
                    String account = accountId;
                    String period = timeFrame;
                    this.label = 1;
                    // The strings keep their order, accountId then timeFrame. A suspended call
                    // returns the marker below.
                    result = accountsApi.getAccountSpendingOverview(account, period, this);
                    if (result == suspended) {
                        return suspended;
                    }
                } else {
                    if (i != 1) {
                        throw new IllegalStateException(StringLookup.get(702));
                    }
                    // On resume, the callee's outcome is checked and a failure surfaces as its
                    // exception.
                    ResultKt.throwOnFailure(result);
                }
                return result;
            }

            public final Continuation create(Continuation continuation) {
                return new AccountSpendingOverviewContinuation(continuation);
            }

            public final Object invoke(Continuation continuation) {
                return ((AccountSpendingOverviewContinuation) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // GetAccountSpendingOverviewCall.INSTANCE is the arity-4 adapter for this same API method.
        return RemoteResponseMapper.instance.getResponse2(GetAccountSpendingOverviewCall.INSTANCE, new AccountSpendingOverviewContinuation(null), continuation);
    }

    @Override
    public Object getSpendingCategorisationHierarchy(Continuation continuation) {
        // Lambda for the categorisation hierarchy. It captures nothing and makes a single
        // AccountsApi call.
        final class CategorisationHierarchyContinuation extends SuspendLambda implements Function1<Object, Object> {
            int label;

            CategorisationHierarchyContinuation(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object completion) {
                return invoke((Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = this.label;
                if (i == 0) {
                    ResultKt.throwOnFailure(result);
                    this.label = 1;
                    // The label is already 1 here, so a suspension followed by a resume skips
                    // straight to the result check.
                    result = ((AccountsApi) SpendingAccountApiImpl.getServiceLocator(SpendingAccountApiImpl.this).getApiUncached(AccountsApi.class)).getSpendingCategorisationHierarchy(this);
                    if (result == suspended) {
                        return suspended;
                    }
                } else {
                    if (i != 1) {
                        throw new IllegalStateException(StringLookup.get(688));
                    }
                    ResultKt.throwOnFailure(result);
                }
                return result;
            }

            public final Continuation create(Continuation continuation) {
                return new CategorisationHierarchyContinuation(continuation);
            }

            public final Object invoke(Continuation continuation) {
                return ((CategorisationHierarchyContinuation) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // The INSTANCE passed with the lambda is the two-argument hierarchy adapter.
        return RemoteResponseMapper.instance.getResponse2(GetSpendingCategorisationHierarchyCall.INSTANCE, new CategorisationHierarchyContinuation(null), continuation);
    }

    @Override
    public Object getSpendingMainCategoryDetails(MainCategoryCode mainCategoryCode, String accountId, String timeFrame, Continuation continuation) {
        // Lambda for one main category's details; it captures mainCategoryCode, accountId and
        // timeFrame.
        final class MainCategoryDetailsContinuation extends SuspendLambda implements Function1<Object, Object> {
            int label;

            MainCategoryDetailsContinuation(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object completion) {
                return invoke((Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = this.label;
                if (i == 0) {
                    ResultKt.throwOnFailure(result);
                    // Provider lookup happens on every run, just before the captured values are
                    // copied into locals.
                    AccountsApi accountsApi = (AccountsApi) SpendingAccountApiImpl.getServiceLocator(SpendingAccountApiImpl.this).getApiUncached(AccountsApi.class);
                    MainCategoryCode code = mainCategoryCode;
                    String account = accountId;
                    String period = timeFrame;
                    this.label = 1;
                    // MainCategoryCode goes first, then accountId and timeFrame, matching the
                    // adapter's argument order.
                    result = accountsApi.getSpendingMainCategoryDetails(code, account, period, this);
                    if (result == suspended) {
                        return suspended;
                    }
                } else {
                    if (i != 1) {
                        // Only an unexpected label ends up here; the message comes from
                        // StringLookup.
                        throw new IllegalStateException(StringLookup.get(676));
                    }
                    ResultKt.throwOnFailure(result);
                }
                return result;
            }

            public final Continuation create(Continuation continuation) {
                return new MainCategoryDetailsContinuation(continuation);
            }

            public final Object invoke(Continuation continuation) {
                return ((MainCategoryDetailsContinuation) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // GetSpendingMainCategoryDetailsCall.INSTANCE describes the same five-argument call.
        return RemoteResponseMapper.instance.getResponse2(GetSpendingMainCategoryDetailsCall.INSTANCE, new MainCategoryDetailsContinuation(null), continuation);
    }

    @Override
    public Object getSpendingTimeSegment(String accountId, Continuation continuation) {
        // Lambda for the spending time segments; it captures only accountId.
        final class TimeSegmentContinuation extends SuspendLambda implements Function1<Object, Object> {
            int label;

            TimeSegmentContinuation(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object completion) {
                return invoke((Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = this.label;
                if (i == 0) {
                    ResultKt.throwOnFailure(result);
                    AccountsApi accountsApi = (AccountsApi) SpendingAccountApiImpl.getServiceLocator(SpendingAccountApiImpl.this).getApiUncached(AccountsApi.class);
                    String account = accountId;
                    this.label = 1;
                    // The single string sent is the accountId given to this method.
                    result = accountsApi.getSpendingTimeSegment(account, this);
                    if (result == suspended) {
                        return suspended;
                    }
                } else {
                    if (i != 1) {
                        throw new IllegalStateException(StringLookup.get(655));
                    }
                    ResultKt.throwOnFailure(result);
                }
                return result;
            }

            public final Continuation create(Continuation continuation) {
                return new TimeSegmentContinuation(continuation);
            }

            public final Object invoke(Continuation continuation) {
                return ((TimeSegmentContinuation) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // The lambda pairs with GetSpendingTimeSegmentCall.INSTANCE.
        return RemoteResponseMapper.instance.getResponse2(GetSpendingTimeSegmentCall.INSTANCE, new TimeSegmentContinuation(null), continuation);
    }

    @Override
    public Object getSpendingTransactionMeta(String accountId, String fromDate, String toDate, String mainCategory, String subCategory, String searchText, String minAmount, Continuation continuation) {
        // Lambda for transaction metadata. It captures seven strings, and nothing checks any of
        // them for null.
        final class TransactionMetaContinuation extends SuspendLambda implements Function1<Object, Object> {
            int label;

            TransactionMetaContinuation(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object completion) {
                return invoke((Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = this.label;
                if (i == 0) {
                    ResultKt.throwOnFailure(result);
                    // The API is resolved first; the seven captured values are then copied in
                    // declared order.
                    AccountsApi accountsApi = (AccountsApi) SpendingAccountApiImpl.getServiceLocator(SpendingAccountApiImpl.this).getApiUncached(AccountsApi.class);
                    String account = accountId;
                    String from = fromDate;
                    String to = toDate;
                    String main = mainCategory;
                    String sub = subCategory;
                    String search = searchText;
                    String min = minAmount;
                    this.label = 1;
                    // The arguments keep this method's parameter order: account, the two dates,
                    // main and sub category, search text and minimum amount.
                    result = accountsApi.getSpendingTransactionMeta(account, from, to, main, sub, search, min, this);
                    if (result == suspended) {
                        return suspended;
                    }
                } else {
                    if (i != 1) {
                        // A label other than 0 or 1 means the lambda was entered out of sequence.
                        throw new IllegalStateException(StringLookup.get(857));
                    }
                    ResultKt.throwOnFailure(result);
                }
                return result;
            }

            public final Continuation create(Continuation continuation) {
                return new TransactionMetaContinuation(continuation);
            }

            public final Object invoke(Continuation continuation) {
                return ((TransactionMetaContinuation) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // The lambda pairs with GetSpendingTransactionMetaCall.INSTANCE.
        return RemoteResponseMapper.instance.getResponse2(GetSpendingTransactionMetaCall.INSTANCE, new TransactionMetaContinuation(null), continuation);
    }

    @Override
    public Object patchSpendingTransactionsHideUnHide(SpendingHideUnHideTransactionRequest hideUnHideRequest, Continuation continuation) {
        // Lambda that sends a hide or unhide request; it captures the request object.
        final class HideUnHideTransactionsContinuation extends SuspendLambda implements Function1<Object, Object> {
            int label;

            HideUnHideTransactionsContinuation(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object completion) {
                return invoke((Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = this.label;
                if (i == 0) {
                    ResultKt.throwOnFailure(result);
                    AccountsApi accountsApi = (AccountsApi) SpendingAccountApiImpl.getServiceLocator(SpendingAccountApiImpl.this).getApiUncached(AccountsApi.class);
                    SpendingHideUnHideTransactionRequest request = hideUnHideRequest;
                    this.label = 1;
                    // The request object is passed to the API as received, without inspection.
                    result = accountsApi.patchSpendingTransactionsHideUnHide(request, this);
                    if (result == suspended) {
                        return suspended;
                    }
                } else {
                    if (i != 1) {
                        throw new IllegalStateException(StringLookup.get(839));
                    }
                    ResultKt.throwOnFailure(result);
                }
                return result;
            }

            public final Continuation create(Continuation continuation) {
                return new HideUnHideTransactionsContinuation(continuation);
            }

            public final Object invoke(Continuation continuation) {
                return ((HideUnHideTransactionsContinuation) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // PatchSpendingTransactionsHideUnHideCall.INSTANCE goes with the lambda to getResponse2.
        return RemoteResponseMapper.instance.getResponse2(PatchSpendingTransactionsHideUnHideCall.INSTANCE, new HideUnHideTransactionsContinuation(null), continuation);
    }

    @Override
    public Object patchSpendingTransactionsReCategorise(SpendingReCategorisationRequest reCategorisationRequest, Continuation continuation) {
        // Lambda that sends a recategorisation request; it captures the request object.
        final class ReCategoriseTransactionsContinuation extends SuspendLambda implements Function1<Object, Object> {
            int label;

            ReCategoriseTransactionsContinuation(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object completion) {
                return invoke((Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = this.label;
                if (i == 0) {
                    ResultKt.throwOnFailure(result);
                    AccountsApi accountsApi = (AccountsApi) SpendingAccountApiImpl.getServiceLocator(SpendingAccountApiImpl.this).getApiUncached(AccountsApi.class);
                    SpendingReCategorisationRequest request = reCategorisationRequest;
                    this.label = 1;
                    // The request is forwarded unchanged, and the result or marker is returned
                    // below.
                    result = accountsApi.patchSpendingTransactionsReCategorise(request, this);
                    if (result == suspended) {
                        return suspended;
                    }
                } else {
                    if (i != 1) {
                        throw new IllegalStateException(StringLookup.get(822));
                    }
                    ResultKt.throwOnFailure(result);
                }
                return result;
            }

            public final Continuation create(Continuation continuation) {
                return new ReCategoriseTransactionsContinuation(continuation);
            }

            public final Object invoke(Continuation continuation) {
                return ((ReCategoriseTransactionsContinuation) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // PatchSpendingTransactionsReCategoriseCall.INSTANCE goes with the lambda to getResponse2.
        return RemoteResponseMapper.instance.getResponse2(PatchSpendingTransactionsReCategoriseCall.INSTANCE, new ReCategoriseTransactionsContinuation(null), continuation);
    }

    @Override
    public Object putAccountSpendingConfig(SpendingConfigRequest spendingConfig, Continuation continuation) {
        // Lambda that stores a spending configuration; it captures the request object.
        final class PutAccountSpendingConfigContinuation extends SuspendLambda implements Function1<Object, Object> {
            int label;

            PutAccountSpendingConfigContinuation(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object completion) {
                return invoke((Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = this.label;
                if (i == 0) {
                    ResultKt.throwOnFailure(result);
                    AccountsApi accountsApi = (AccountsApi) SpendingAccountApiImpl.getServiceLocator(SpendingAccountApiImpl.this).getApiUncached(AccountsApi.class);
                    SpendingConfigRequest request = spendingConfig;
                    this.label = 1;
                    // putAccountSpendingConfig receives the request as given. Its outcome, or the
                    // marker, is the lambda's result.
                    result = accountsApi.putAccountSpendingConfig(request, this);
                    if (result == suspended) {
                        return suspended;
                    }
                } else {
                    if (i != 1) {
                        // The message is looked up through StringLookup when the label is neither
                        // 0 nor 1.
                        throw new IllegalStateException(StringLookup.get(807));
                    }
                    ResultKt.throwOnFailure(result);
                }
                return result;
            }

            public final Continuation create(Continuation continuation) {
                return new PutAccountSpendingConfigContinuation(continuation);
            }

            public final Object invoke(Continuation continuation) {
                return ((PutAccountSpendingConfigContinuation) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // PutAccountSpendingConfigCall.INSTANCE goes with the lambda to getResponse2.
        return RemoteResponseMapper.instance.getResponse2(PutAccountSpendingConfigCall.INSTANCE, new PutAccountSpendingConfigContinuation(null), continuation);
    }
}
