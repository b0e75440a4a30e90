/*
 * Produces a flow of standing orders merged with the user's internal accounts.
 * observeStandingOrders combines the payments repository flow, run on the injected dispatcher,
 * with the internal accounts flow, and each pair of latest Resources goes through combineResults.
 * When both succeed, combineStandingOrders runs each order through applyCreditAccount and then
 * applyDebitAccount, which attach the first account whose separator-free number matches one of the
 * order's account numbers. Otherwise the result is a loading or error Resource.
 */
package payments;

import account.balance.InternalAccountsUseCase;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import no.mivarex.common.data.repository.core.Status;
import no.mivarex.minbank.models.dto.AccountDto;
import no.mivarex.minbank.models.dto.StandingOrderDto;
import app.payment2.PaymentApi;
import status.Resource;
import strings.StringLookup;
import app.util.StringUtils;

public final class StandingOrdersFlow {

    private final CoroutineDispatcher dispatcher;
    private final PaymentApi paymentsRepository;

    private final InternalAccountsUseCase loadInternalAccountsUseCase;

    public StandingOrdersFlow(CoroutineDispatcher dispatcher, PaymentApi paymentsRepository, InternalAccountsUseCase loadInternalAccountsUseCase) {
        Intrinsics.checkNotNullParameter(dispatcher, StringLookup.get(9893));
        Intrinsics.checkNotNullParameter(paymentsRepository, "paymentsRepository");
        Intrinsics.checkNotNullParameter(loadInternalAccountsUseCase, "loadInternalAccountsUseCase");
        this.dispatcher = dispatcher;
        this.paymentsRepository = paymentsRepository;
        this.loadInternalAccountsUseCase = loadInternalAccountsUseCase;
    }

    /**
     * Static bridge that lets the nested combine lambda call the private combineResults.
     */
    public static final Resource combine$lambda$0(StandingOrdersFlow standingOrdersFlow, Resource resource, Resource resource2) {
        return standingOrdersFlow.combineResults(resource, resource2);
    }

    /**
     * Puts the first account whose number, without separators, equals the order's credit account
     * number into the copy argument where applyCreditAccount passes the internal credit account
     * through. The order's own number is compared as stored, so it matches only if it already has
     * no separators; with no match, the original order comes back unchanged.
     */
    private final StandingOrderDto applyDebitAccount(StandingOrderDto standingOrder, List<AccountDto> accounts) {
        AccountDto match;
        Iterator<AccountDto> it = accounts.iterator();
        while (true) {
            if (!it.hasNext()) {
                match = null;
                break;
            }
            match = it.next();
            if (Intrinsics.areEqual(StringUtils.removeSeparators(match.getAccountNumber()), standingOrder.getCreditAccountNumber())) {
                break;
            }
        }
        AccountDto accountDto = match;
        // copy takes every field by position, so adding or reordering StandingOrderDto fields
        // means updating this call and the one in applyCreditAccount.
        StandingOrderDto updated = accountDto != null ? standingOrder.copy(standingOrder.getActions(), standingOrder.getAgreementId(), standingOrder.getAmount(), standingOrder.getBeneficiaryName(), standingOrder.getCid(), standingOrder.getCreditAccountNumber(), accountDto, standingOrder.getDebitAccountNumber(), standingOrder.getInternalDebitAccount(), standingOrder.getFrequency(), standingOrder.getLastPaymentDate(), standingOrder.getMessage(), standingOrder.getNextPaymentDate(), standingOrder.getSkipMonths(), standingOrder.getStandingOrderType(), standingOrder.getValidFromDate(), standingOrder.getValidToDate()) : null;
        return updated == null ? standingOrder : updated;
    }

    /**
     * Looks for the first account whose number equals the order's debit account number, with
     * separators removed from both. It puts that account in the copy argument where
     * applyDebitAccount passes the internal debit account through. All other fields are copied
     * unchanged, and no match returns the same instance.
     */
    private final StandingOrderDto applyCreditAccount(StandingOrderDto standingOrder, List<AccountDto> accounts) {
        AccountDto match;
        Iterator<AccountDto> it = accounts.iterator();
        while (true) {
            if (!it.hasNext()) {
                match = null;
                break;
            }
            match = it.next();
            if (Intrinsics.areEqual(StringUtils.removeSeparators(match.getAccountNumber()), StringUtils.removeSeparators(standingOrder.getDebitAccountNumber()))) {
                break;
            }
        }
        AccountDto accountDto = match;
        StandingOrderDto updated = accountDto != null ? standingOrder.copy(standingOrder.getActions(), standingOrder.getAgreementId(), standingOrder.getAmount(), standingOrder.getBeneficiaryName(), standingOrder.getCid(), standingOrder.getCreditAccountNumber(), standingOrder.getInternalCreditAccount(), standingOrder.getDebitAccountNumber(), accountDto, standingOrder.getFrequency(), standingOrder.getLastPaymentDate(), standingOrder.getMessage(), standingOrder.getNextPaymentDate(), standingOrder.getSkipMonths(), standingOrder.getStandingOrderType(), standingOrder.getValidFromDate(), standingOrder.getValidToDate()) : null;
        return updated == null ? standingOrder : updated;
    }

    /**
     * Default-argument entry. Bit 0 of mask defaults refresh to false and bit 1 defaults debugName to
     * null; for mask 3 both defaults apply.
     */
    public static Flow observeStandingOrders$default(StandingOrdersFlow standingOrdersFlow, boolean refresh, String debugName, int mask, Object marker) {
        if ((mask & 1) != 0) {
            refresh = false;
        }
        if ((mask & 2) != 0) {
            debugName = null;
        }
        return standingOrdersFlow.observeStandingOrders(refresh, debugName);
    }

    /**
     * PARTIAL_SUCCESS counts as success, so partly loaded data is still combined.
     */
    private final boolean isSuccessful(Status status) {
        return status == Status.SUCCESS || status == Status.PARTIAL_SUCCESS;
    }

    /**
     * Decides the combined state in a fixed order: both successful gives success, otherwise any
     * loading gives loading, otherwise any error gives error, and otherwise a generic exception.
     * For example, orders ERROR with accounts LOADING yields loading, and orders SUCCESS with
     * accounts PARTIAL_SUCCESS yields success.
     */
    private final Resource combineResults(Resource standingOrdersResource, Resource accountsResource) {
        List accounts;
        Resource resourceError;
        if (isSuccessful(standingOrdersResource.getStatus()) && isSuccessful(accountsResource.getStatus())) {
            Resource.Companion companion = Resource.Companion;
            List standingOrders = (List) standingOrdersResource.getData();
            // A successful resource may carry null data, which is treated as an empty list, so
            // having no orders gives an empty success rather than an error.
            if (standingOrders == null) {
                standingOrders = CollectionsKt.emptyList();
            }
            List accountsData = (List) accountsResource.getData();
            if (accountsData == null) {
                accounts = CollectionsKt.emptyList();
            } else {
                accounts = accountsData;
            }
            return companion.success(combineStandingOrders(standingOrders, accounts));
        }
        if (standingOrdersResource.getStatus() == Status.LOADING || accountsResource.getStatus() == Status.LOADING) {
            resourceError = Resource.Companion.loading$default(Resource.Companion, null, 1, null);
        } else if (standingOrdersResource.getStatus() == Status.ERROR || accountsResource.getStatus() == Status.ERROR) {
            Resource.Companion companion2 = Resource.Companion;
            Resource.ErrorCode errorCode = standingOrdersResource.getErrorCode();
            // The standing orders error code wins; the accounts code is used only when the first
            // one is null.
            if (errorCode == null) {
                errorCode = accountsResource.getErrorCode();
            }
            resourceError = Resource.Companion.error$default(companion2, errorCode, null, 2, null);
        } else {
            // Reached when neither side is loading or in error, yet the two are not both
            // successful.
            resourceError = Resource.Companion.error$default(Resource.Companion, new Resource.ErrorCode.ResourceException(new Exception("Failed to combine standing orders")), null, 2, null);
        }
        return resourceError;
    }

    private final List<StandingOrderDto> combineStandingOrders(List<StandingOrderDto> standingOrders, List<AccountDto> accounts) {
        List<StandingOrderDto> list = standingOrders;
        // Keeps the input order and length, and preallocates room for one entry per order.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<StandingOrderDto> it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(applyDebitAccount(applyCreditAccount(it.next(), accounts), accounts));
        }
        return arrayList;
    }

    /**
     * forceRefresh goes to both sources, while debugName goes only to fetchPayments. combine waits
     * until each flow has emitted once, then emits a merged Resource again whenever either one
     * emits.
     */
    public final Flow observeStandingOrders(boolean forceRefresh, String debugName) {
        // Merges the latest standing orders with the latest internal accounts.
        final class CombineLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
            int label;
            Object L$0;
            Object L$1;

            CombineLambda(Continuation continuation) {
                super(3, continuation);
            }

            @Override
            public Object invoke(Object obj, Object obj2, Object obj3) {
                return invoke((Resource) obj, (Resource) obj2, (Continuation) obj3);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                // The combiner never suspends, so any label other than 0 is a misuse and throws
                // IllegalStateException.
                if (this.label != 0) {
                    throw new IllegalStateException(StringLookup.get(14370));
                }
                ResultKt.throwOnFailure(obj);
                Resource resource = (Resource) this.L$0;
                Resource resource2 = (Resource) this.L$1;
                return StandingOrdersFlow.combine$lambda$0(StandingOrdersFlow.this, resource, resource2);
            }

            public final Object invoke(Resource resource, Resource resource2, Continuation continuation) {
                // Each pair of values gets its own lambda instance, which holds the two Resources
                // in L$0 and L$1.
                CombineLambda lambda = new CombineLambda(continuation);
                lambda.L$0 = resource;
                lambda.L$1 = resource2;
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
        }
        // flowOn applies only to the payments flow; the accounts flow and the combiner run in the
        // collector's context.
        return FlowKt.combine(FlowKt.flowOn(this.paymentsRepository.fetchPayments(debugName, forceRefresh), this.dispatcher), this.loadInternalAccountsUseCase.loadAccounts(forceRefresh),
                new CombineLambda(null));
    }
}
