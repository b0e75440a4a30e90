/*
 * Declares Flow-returning counterparts of the ReceiptService calls, each wrapping its outcome in a
 * Resource, and inherits AccountPageFetcher's members as well.
 */
package app.pagination;

import java.io.File;

import java.io.InputStream;

import kotlinx.coroutines.flow.Flow;
import no.mivarex.minbank.models.dto.ReceiptDownloadPreSignDto;
import no.mivarex.minbank.models.dto.ReceiptPreSignDto;
import no.mivarex.minbank.models.dto.ReceiptUploadStatusDto;
import status.Resource;

import kotlin.jvm.functions.Function1;

/**
 * Non-suspend entry points for receipt and transaction calls, returning flows.
 */
public interface ReceiptServiceAsync extends AccountPageFetcher {

    /**
     * These counterparts of ReceiptService have no Continuation parameter and each returns a
     * Flow, so callers need not run inside a coroutine.
     */
    Flow<Resource<?>> deleteReceiptAsync(
            String receiptId);

    Flow<Resource<?>> uploadReceiptAsync(
            String receiptId,
            File file,
            String mediaType,
            Function1 progressChange);

    /**
     * Unlike the delete and upload flows, the download flow is typed to carry an InputStream.
     */
    Flow<Resource<InputStream>> downloadReceiptAsync(
            String receiptId);

    /**
     * Takes as separate Strings the transaction id, account identifier and content type that
     * ReceiptServiceImpl reads from a ReceiptPreSignRequest.
     */
    Flow<Resource<ReceiptPreSignDto>> getPreSignedUploadReceiptUrlAsync(
            String transactionId,
            String accountIdentifier,
            String contentType);

    Flow<Resource<?>> getAccountTransactionDetailsAsync(
            String accountId,
            String transactionId,
            String transactionKind,
            String transactionType);

    /**
     * receiptId and domainReference match the two values that ReceiptServiceImpl reads from
     * ReceiptPreSignedDownloadUrlParameters.
     */
    Flow<Resource<ReceiptDownloadPreSignDto>> getPreSignedDownloadReceiptUrlAsync(
            String receiptId,
            String domainReference);

    Flow<Resource<ReceiptUploadStatusDto>> getReceiptUploadStatusAsync(
            String receiptId);

    /**
     * Takes plain Strings rather than the TransactionShareRequest that
     * ReceiptService.postTransactionShare accepts.
     */
    Flow<Resource<String>> postTransactionShareAsync(
            String accountId,
            String ssIds);
}
