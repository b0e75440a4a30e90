/*
 * Implements BalanceAndInvoiceApi by answering from data held in memory, with no network access.
 * getBalanceWidget first runs BalanceWidgetRepositoryRefresh under runBlocking, which holds the
 * calling thread for that coroutine's one-second delay, and then wraps the fixed widget list in an
 * already successful Call. postEInvoice completes at once with an empty successful response.
 */
package app.flow.screens;

import retrofit2.mock.Calls;

import app.accounts2.BalanceAndInvoiceApi;

import java.math.BigDecimal;
import java.util.List;

import kotlin.coroutines.Continuation;

import strings.StringLookup;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.common.data.entity.response.MoneyResponse;
import no.mivarex.minbank.models.aws.BalanceWidgetResponse;
import no.mivarex.minbank.models.aws.InvoicePaymentRequest;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.BuildersKt;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Response;

public final class BalanceWidgetRepository implements BalanceAndInvoiceApi {
    /**
     * Five fixed widgets are built once per repository instance; listOf keeps the written order,
     * so the ids come out as 0, 2, 1, 3, 4 rather than sorted.
     */
    private final List<BalanceWidgetResponse> balanceWidgets = CollectionsKt.listOf(new BalanceWidgetResponse[]{new BalanceWidgetResponse(0, StringLookup.get(8306), "CREDIT", new MoneyResponse("NOK", new BigDecimal("2302.64")), "gzpJruHKkxjrUOB6qnC0siIPUD4="), new BalanceWidgetResponse(2, "Sparekonto", "Debit", new MoneyResponse("NOK", new BigDecimal("9030.20")), "8fBoKl3RZdTr32JQ6a1+1xA361A="), new BalanceWidgetResponse(1, "Superkonto", "Debit", new MoneyResponse("NOK", new BigDecimal("100.20")), "69696969"), new BalanceWidgetResponse(3, "Konto++", "Debit", new MoneyResponse("NOK", new BigDecimal("20120000.20")), "1337"), new BalanceWidgetResponse(4, "Megakonto", "Debit", new MoneyResponse("NOK", new BigDecimal("1.20")), "1800")});

    @Override
    public Call getBalanceWidget() {
        try {
            // Blocks the current thread until the refresh coroutine finishes its 1000 ms delay, so
            // every call takes about a second before returning.
            BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, new BalanceWidgetRepositoryRefresh(null));
        } catch (InterruptedException e) {
            // runBlocking declares InterruptedException, which the API method cannot declare.
            throw new RuntimeException(e);
        }
        // Calls.response gives a Call that is already complete, so executing or enqueuing it
        // yields this success without a request, and the same list comes back each time.
        Call response = Calls.response(Response.success(new BaseResponse(this.balanceWidgets, null, null)));
        // Throws NullPointerException if the value were null, keeping the non-null return
        // contract.
        Intrinsics.checkNotNullExpressionValue(response, "response(...)");
        return response;
    }

    @Override
    public Object postEInvoice(InvoicePaymentRequest invoicePaymentRequest, Continuation continuation) {
        // The Response is returned directly instead of COROUTINE_SUSPENDED, so a suspending caller
        // resumes at once without waiting.
        Response response = Response.success(new BaseResponse(null, null, null));
        Intrinsics.checkNotNullExpressionValue(response, "success(...)");
        return response;
    }
}
