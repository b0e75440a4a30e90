package app.pagination;

import java.io.File;

import app.flow.Flow2;

import kotlin.jvm.functions.Function1;

/**
 * Non-suspend entry points for receipt and transaction calls, returning flows.
 */
public interface ReceiptServiceAsync extends AccountPageFetcher {

    /**
     * These counterparts of ReceiptService have no Continuation parameter and each returns a
     * Flow2, so callers need not run inside a coroutine.
     */
    Flow2 deleteReceiptAsync(
            String receiptId);

    Flow2 uploadReceiptAsync(
            String receiptId,
            File file,
            String mediaType,
            Function1 progressChange);

    Flow2 downloadReceiptAsync(
            String receiptId);

    /**
     * This takes no pageSize or pageKey, unlike the suspend getAccountTransactionList.
     */
    Flow2 getAccountTransactionListAsync(
            String accountId,
            String fromDate,
            String toDate);

    Flow2 getAccountTransactionDetailsAsync(
            String accountId,
            String transactionId,
            String transactionKind,
            String transactionType);

    Flow2 getPreSignedDownloadReceiptUrlAsync(
            String receiptId,
            String domainReference);

    Flow2 getReceiptUploadStatusAsync(
            String receiptId);

    Flow2 postTransactionShareAsync(
            String accountId,
            String ssIds);
}
