/*
 * Declares the receipt and transaction operations as Java-visible suspend functions. Each takes a
 * trailing Continuation and returns Object, which holds either the result or the coroutine
 * suspension marker. ReceiptServiceImpl implements them by forwarding to RetailApi, and it
 * converts the two pre-sign request types along the way.
 */
package app.pagination;

import java.io.File;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import no.mivarex.minbank.models.aws.TransactionShareRequest;

/**
 * Coroutine service for receipt/transaction document operations.
 *
 * Declares all server calls for receipts, transaction details, and sharing.
 */
public interface ReceiptService {

    Object uploadReceipt(
            String receiptId,
            File file,
            String mediaType,
            Function1 progressChange,
            Continuation continuation);

    /**
     * pageSize is a nullable boxed Integer, while pageKey is a primitive int and cannot be null.
     */
    Object getAccountTransactionList(
            String accountId,
            String fromDate,
            String toDate,
            Integer pageSize,
            int pageKey,
            Continuation continuation);

    Object getPreSignedUploadReceiptUrl(
            ReceiptPreSignRequest receiptPreSignRequest,
            Continuation continuation);

    Object postTransactionShare(
            TransactionShareRequest transactionShareRequest,
            Continuation continuation);

    Object deleteReceipt(String receiptKey, Continuation continuation);

    Object downloadReceipt(String receiptKey, Continuation continuation);

    Object getPreSignedDownloadReceiptUrl(
            ReceiptPreSignedDownloadUrlParameters receiptPreSignedDownloadUrlParameters,
            Continuation continuation);

    /**
     * Takes four Strings. The implementation supplies null for the fifth String argument that
     * RetailApi expects.
     */
    Object getAccountTransactionDetails(
            String accountId,
            String transactionId,
            String transactionKind,
            String transactionType,
            Continuation continuation);

    Object getAccountTransactionListDynamic(
            String accountId,
            Continuation continuation);

    Object getReceiptUploadStatus(
            String receiptId,
            Continuation continuation);
}
