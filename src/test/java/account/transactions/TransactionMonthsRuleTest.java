/*
 * Checks that the paging source for an account's transactions groups an already loaded page by
 * month, newest month first, with a month header before each month's transactions. The server
 * fetcher returns empty flows, so everything shown comes from the preloaded list, and the callback
 * collects whatever loadInitial reports.
 */
package account.transactions;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;

import app.pagination.AccountPageFetcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import no.mivarex.common.data.dto.MoneyDto;
import no.mivarex.minbank.models.aws.AccountTransactionProviderDetails;
import no.mivarex.minbank.models.aws.TransactionDisplayType;
import no.mivarex.minbank.models.aws.TransactionStatus;
import no.mivarex.minbank.models.dto.AccountTransactionDto;
import no.mivarex.minbank.models.dto.TransactionDateItem;
import no.mivarex.minbank.models.dto.TransactionItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The account's transaction list: a page spanning two months lists the newest month first, each under its header. */
@RunWith(RobolectricTestRunner.class)
public class TransactionMonthsRuleTest {
    @Test
    public void aPageOfTwoMonthsListsTheNewestMonthFirst() {
        // Listed oldest first, February then March, so the expected order shows the source
        // reorders by month rather than keeping input order.
        List<Object> loaded = new ArrayList<>(List.of(transaction("t1", LocalDate.of(2024, 2, 20)),
                transaction("t2", LocalDate.of(2024, 3, 7))));
        // Any page request yields no items, so no extra data can reach the result.
        AccountPageFetcher noServer = new AccountPageFetcher() {
            @Override
            public Flow<?> getProviderPage(String accountIdentifier, String providerType, String providerId, Integer page, int pageSize) {
                return FlowKt.emptyFlow();
            }

            @Override
            public Flow<?> getNextPage(String nextUrl) {
                return FlowKt.emptyFlow();
            }
        };
        // Unconfined dispatchers run the loading on the calling thread, so the results are
        // collected before the assertions run.
        TransactionPagingSource source = new TransactionPagingSource(noServer, new AccountInfoDto("12345678903", null, null),
                new MutableLiveData(), new MutableLiveData(), loaded, new ArrayList<>(),
                CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()), Dispatchers.getUnconfined(), 0, 0, null);

        List<Object> shown = new ArrayList<>();
        // Both onResult overloads add to the same list, so the check holds whichever one the
        // source calls; 20 is the requested load size and false turns placeholders off.
        source.loadInitial(new PageKeyedDataSource.LoadInitialParams<>(20, false), new PageKeyedDataSource.LoadInitialCallback() {
            @Override
            public void onResult(List data, int position, int totalCount, Object previousPageKey, Object nextPageKey) {
                shown.addAll(data);
            }

            @Override
            public void onResult(List data, Object previousPageKey, Object nextPageKey) {
                shown.addAll(data);
            }
        });

        // Two transactions in two months give two headers plus two rows: March header, t2 (7
        // March), February header, t1 (20 February).
        assertEquals(4, shown.size());
        assertEquals(YearMonth.of(2024, 3), ((TransactionDateItem) shown.get(0)).getTransactionYearMonth());
        assertEquals("t2", ((TransactionItem) shown.get(1)).getAccountTransactionDto().getTransactionId());
        assertEquals(YearMonth.of(2024, 2), ((TransactionDateItem) shown.get(2)).getTransactionYearMonth());
        assertEquals("t1", ((TransactionItem) shown.get(3)).getAccountTransactionDto().getTransactionId());
    }

    /**
     * Only id and date vary; the rest, a booked debit-card amount of -100 NOK, is fixed so the
     * grouping depends on the date alone.
     */
    private static AccountTransactionDto transaction(String id, LocalDate date) {
        return new AccountTransactionDto("12345678903", null, new MoneyDto("NOK", new BigDecimal("-100")), date, "Shop",
                TransactionDisplayType.DEBIT_CARD, TransactionStatus.BOOKED,
                new AccountTransactionProviderDetails("provider", "type"), id, null, null, null);
    }
}
