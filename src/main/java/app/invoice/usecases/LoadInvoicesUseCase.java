/*
 * Loads one page of invoices and attaches a payment account to each one by combining the invoice
 * repository flow with the internal accounts flow. loadInvoices feeds the latest value of each
 * flow into combine, which uses the two statuses to decide whether to emit loading, an error or a
 * merged success. On success, mergeResponses takes the primary account as the default.
 * mapInvoicesWithAccounts then matches each invoice's proposed debit account number against the
 * accounts, and the resulting list is copied back into the original response along with its
 * pagination and polling info.
 */
package app.invoice.usecases;

import account.balance.InternalAccountsUseCase;

import app.einvoice2.InvoiceRepository;

import status.Resource;

import strings.StringLookup;

import kotlin.Unit;
import kotlin.ResultKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.common.data.repository.core.Status;
import no.mivarex.minbank.models.dto.AccountDto;
import no.mivarex.minbank.models.dto.InvoiceDto;
import no.mivarex.minbank.models.dto.PaymentAccountDto;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import kotlin.jvm.internal.Intrinsics;

public final class LoadInvoicesUseCase {
    /**
     * flowOn applies this dispatcher to the invoice flow only. The accounts flow gets no flowOn
     * here.
     */
    private final CoroutineDispatcher dispatcher;
    private final InvoiceRepository invoiceRepository;
    private final InternalAccountsUseCase internalAccountsUseCase;

    // Suspend lambda that combines the invoices resource with the accounts resource.
    private final class CombineResourcesLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
        /**
         * Only state 0 is valid. create always returns a fresh instance at label 0, so calls made
         * through create never reach the exception branch.
         */
        int label;
        /**
         * L$0 holds the invoices resource and L$1 holds the accounts resource.
         */
        Object L$0;
        Object L$1;

        CombineResourcesLambda(Continuation continuation) {
            super(3, continuation);
        }

        @Override
        public Object invoke(Object obj, Object obj2, Object obj3) {
            // Argument order follows combine: first the invoices resource, then the accounts
            // resource, then the continuation.
            return create((Resource) obj, (Resource) obj2, (Continuation) obj3);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            if (this.label == 0) {
                ResultKt.throwOnFailure(obj);
                return LoadInvoicesUseCase.this.combine((Resource) this.L$0, (Resource) this.L$1);
            }
            throw new IllegalStateException(StringLookup.get(2786));
        }

        /**
         * Each call builds a new lambda and runs it immediately, so the arguments of one emission
         * are never stored on the template instance handed to combine.
         */
        public final Object create(Resource invoices, Resource accounts, Continuation continuation) {
            CombineResourcesLambda combineResourcesLambda = new CombineResourcesLambda(continuation);
            combineResourcesLambda.L$0 = invoices;
            combineResourcesLambda.L$1 = accounts;
            return combineResourcesLambda.invokeSuspend(Unit.INSTANCE);
        }
    }

    public LoadInvoicesUseCase(CoroutineDispatcher dispatcher, InvoiceRepository invoiceRepository, InternalAccountsUseCase internalAccountsUseCase) {
        Intrinsics.checkNotNullParameter(dispatcher, StringLookup.get(6949));
        Intrinsics.checkNotNullParameter(invoiceRepository, "invoiceRepository");
        Intrinsics.checkNotNullParameter(internalAccountsUseCase, "loadInternalAccountsUseCase");
        this.dispatcher = dispatcher;
        this.invoiceRepository = invoiceRepository;
        this.internalAccountsUseCase = internalAccountsUseCase;
    }

    /**
     * Linear scan that returns the first account whose isPrimary is exactly Boolean.TRUE. Accounts
     * where isPrimary is false or null are skipped, and an empty list or a list with no primary
     * yields null.
     */
    private final AccountDto findDefaultAccount(List accounts) {
        Object defaultAccount;
        Iterator it = accounts.iterator();
        while (true) {
            defaultAccount = null;
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (Intrinsics.areEqual(((AccountDto) next).isPrimary(), Boolean.TRUE)) {
                defaultAccount = next;
                break;
            }
        }
        return (AccountDto) defaultAccount;
    }

    /**
     * Returns null when the invoice list is null. Otherwise it returns a new list in the same
     * order, where each invoice is copied with a chosen payment account. Example: an invoice with
     * a customer id whose proposed debit number matches no account falls back to the default, and
     * the default is null when no account is primary.
     */
    private final List mapInvoicesWithAccounts(List list, Resource accountsResource, PaymentAccountDto defaultAccount) {
        ArrayList invoicesWithAccounts = null;
        if (list != null) {
            Iterable invoices = list;
            // Presizes the result to the number of invoices.
            invoicesWithAccounts = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(invoices, 10));
            for (InvoiceDto invoiceDto : (Iterable<InvoiceDto>) invoices) {
                // The accounts are read from the resource for every invoice, and each search
                // restarts at the first account, so the cost grows with invoices times accounts.
                List accounts = (List) accountsResource.getData();
                PaymentAccountDto matchedAccount;
                if (accounts != null) {
                    Object accountDto;
                    Iterator it = accounts.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            accountDto = null;
                            break;
                        }
                        accountDto = it.next();
                        // Matching is by exact account-number equality. A null proposed number
                        // matches an account whose number is also null.
                        if (Intrinsics.areEqual(((AccountDto) accountDto).getAccountNumber(), invoiceDto.getProposedDebitAccountNumber())) {
                            break;
                        }
                    }
                    AccountDto foundAccount = (AccountDto) accountDto;
                    if (foundAccount != null) {
                        matchedAccount = PaymentAccountDto.Factory.INSTANCE.fromAccount(foundAccount);
                    } else {
                        matchedAccount = null;
                    }
                } else {
                    matchedAccount = null;
                }
                // The matched account is used only for invoices with a customer id; otherwise the default account.
                invoicesWithAccounts.add(invoiceDto.copy(invoiceDto.getCustomerId(), invoiceDto.getCustomerName(), invoiceDto.getCreditAccountNumber(), invoiceDto.getEInvoiceType(), invoiceDto.getInvoiceReference(), invoiceDto.getCid(), invoiceDto.getAmount(), invoiceDto.getIssuerName(), invoiceDto.getCustomerRef(), invoiceDto.getDocumentType(), invoiceDto.getDueDate(), (matchedAccount != null && invoiceDto.getCustomerId() != null) ? matchedAccount : defaultAccount, invoiceDto.getEInvoiceId(), invoiceDto.getMinimumAmount(), invoiceDto.getProposedDebitAccountNumber(), invoiceDto.getApproveStatus()));
            }
        }
        return invoicesWithAccounts;
    }

    /**
     * Always returns success, even when an input was PARTIAL_SUCCESS, because combine checks both
     * statuses before calling it. If the invoices resource has no BaseResponse, the result is
     * success with null data.
     */
    private final Resource mergeResponses(Resource invoicesResource, Resource accountsResource) {
        AccountDto defaultAccount;
        PaymentAccountDto defaultPaymentAccount;
        List invoices;
        BaseResponse baseResponse = (BaseResponse) invoicesResource.getData();
        if (baseResponse != null) {
            invoices = (List) baseResponse.getData();
        } else {
            invoices = null;
        }
        List accounts = (List) accountsResource.getData();
        // If there are no accounts, or none is primary, the default stays null, and invoices
        // without a usable match get a null payment account.
        if (accounts != null && (defaultAccount = findDefaultAccount(accounts)) != null) {
            defaultPaymentAccount = PaymentAccountDto.Factory.INSTANCE.fromAccount(defaultAccount);
        } else {
            defaultPaymentAccount = null;
        }
        List invoicesWithAccounts = mapInvoicesWithAccounts(invoices, accountsResource, defaultPaymentAccount);
        Resource.Companion companion = Resource.Companion;
        BaseResponse baseResponse2 = (BaseResponse) invoicesResource.getData();
        BaseResponse mergedResponse = null;
        if (baseResponse2 != null) {
            // Only the data list is replaced. Pagination and polling info are carried over from
            // the original response.
            mergedResponse = baseResponse2.copy(invoicesWithAccounts, baseResponse2.getPagination(), baseResponse2.getPollingInfo());
        }
        return companion.success(mergedResponse);
    }

    /**
     * Bit 1 of mask defaults refresh to false and bit 8 defaults filter to null. page and pageSize
     * have no default and pass through unchanged. Example: mask 9 with refresh true and filter
     * TRUE calls loadInvoices(false, page, pageSize, null).
     */
    public static Flow loadInvoices$default(LoadInvoicesUseCase loadInvoicesUseCase, boolean refresh, int page, int pageSize, Boolean filter, int mask, Object marker) {
        if ((mask & 1) != 0) {
            refresh = false;
        }
        if ((mask & 8) != 0) {
            filter = null;
        }
        return loadInvoicesUseCase.loadInvoices(refresh, page, pageSize, filter);
    }

    /**
     * Decision order: if both statuses are SUCCESS or PARTIAL_SUCCESS, the result is merged.
     * Otherwise, either side LOADING gives loading. Otherwise, either side ERROR gives an error.
     * Any other mix gives a combined failure. Example: invoices LOADING with accounts ERROR yields
     * loading, because the loading check comes first.
     */
    private final Resource combine(Resource invoicesResource, Resource accountsResource) {
        Status status = invoicesResource.getStatus();
        Status success = Status.SUCCESS;
        if ((status == success || invoicesResource.getStatus() == Status.PARTIAL_SUCCESS) && (accountsResource.getStatus() == success || accountsResource.getStatus() == Status.PARTIAL_SUCCESS)) {
            return mergeResponses(invoicesResource, accountsResource);
        }
        if (!(invoicesResource.getStatus() == Status.LOADING || accountsResource.getStatus() == Status.LOADING)) {
            Status errorStatus = Status.ERROR;
            if (invoicesResource.getStatus() != errorStatus) {
                if (accountsResource.getStatus() != errorStatus) {
                    Resource.ErrorCode accountsError = accountsResource.getError();
                    String invoicesMessage = null;
                    String accountsMessage = accountsError != null ? accountsError.getMessage() : null;
                    Resource.ErrorCode invoicesError = invoicesResource.getError();
                    if (invoicesError != null) {
                        invoicesMessage = invoicesError.getMessage();
                    }
                    // The message joins the accounts message and the invoices message with a plus
                    // sign. A missing message becomes the text null through string concatenation,
                    // giving null+null when neither resource has an error.
                    Resource.ErrorCode.Failure combineFailed = new Resource.ErrorCode.Failure(new Throwable("Failed to combine"), accountsMessage + "+" + invoicesMessage, null, null, 12, null);
                    timber.log.Timber.Tree logger = timber.log.Timber.Forest;
                    // Logs the combined failure first, then the invoices error throwable, which
                    // may be null.
                    logger.e(combineFailed.getThrowable());
                    Resource.ErrorCode error3 = invoicesResource.getError();
                    logger.e(error3 != null ? error3.getThrowable() : null);
                    return Resource.Companion.error$default(Resource.Companion, combineFailed, null, 2, null);
                }
            }
            Resource.ErrorCode invoicesError = invoicesResource.getError();
            // The invoices error takes precedence. The accounts error is used only when the
            // invoices resource has none, and it may also be null.
            return Resource.Companion.error$default(Resource.Companion, invoicesError == null ? accountsResource.getError() : invoicesError, null, 2, null);
        }
        return Resource.Companion.loading$default(Resource.Companion, null, 1, null);
    }

    /**
     * Both sources receive refresh, so a refresh reloads invoices and accounts together. As with
     * kotlinx combine, nothing is emitted until both flows have emitted once. After that, each new
     * value from either side is recombined with the latest value from the other.
     */
    public final Flow<Resource<BaseResponse<List<InvoiceDto>>>> loadInvoices(boolean refresh, int page, int pageSize, Boolean filter) {
        // The null continuation only seeds the template lambda, and each combination runs in a
        // fresh instance built by create.
        return FlowKt.combine(FlowKt.flowOn(this.invoiceRepository.getInvoices(refresh, page, pageSize, filter), this.dispatcher), this.internalAccountsUseCase.loadAccounts(refresh), new CombineResourcesLambda(null));
    }
}
