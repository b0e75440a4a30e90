/*
 * Adapts each ReceiptService operation into a Kotlin Flow by pairing a one-shot suspending call
 * body with a stateless mapper singleton and handing both to RemoteResponseMapper.remoteFlow. Each
 * public method declares a local SuspendLambda class that captures the method's arguments, reaches
 * the service through getService and makes exactly one service call. The mapper's parameter type
 * shows what the call yields: a BaseResponse in most cases, an InputStream for downloads. Results
 * are passed on unchanged for uploads and downloads, reduced to bare data for deletes, turned into
 * DTOs for details, shares, pre-sign and status lookups, and rebuilt with DTO lists and the
 * original pagination for transaction pages. The service reference is the only shared state and is
 * never reassigned.
 */
package app.pagination;

import app.remote.response.RemoteResponseMapper;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import no.mivarex.minbank.models.aws.TransactionShareRequest;

import org.jetbrains.annotations.NotNull;

import strings.StringLookup;

/**
 * Implementation of the [ReceiptServiceAsync] interface.
 * Serves as a repository layer for handling receipt- and transaction-related operations via remote service calls.
 *
 * @param service The underlying [ReceiptService] responsible for making network requests.
 */
public final class ReceiptRepositoryImpl implements ReceiptServiceAsync {
    /**
     * Set once in the constructor and read by every call body through getService.
     */
    private final ReceiptService service;

    public ReceiptRepositoryImpl(
            @NotNull ReceiptService service) {
        // The @NotNull annotation is not checked here, so a null service is stored and only fails
        // once a call body dereferences it.
        this.service = service;
    }

    /**
     * Static accessor the local call classes use to reach the service; it takes the repository
     * explicitly, and since it is public, code outside the class can also call it.
     */
    public static final ReceiptService getService(ReceiptRepositoryImpl repository) {
        return repository.service;
    }

    /**
     * Uploads a receipt to the specified pre-signed URL.
     *
     * @param signedUrl The pre-signed URL for the upload destination.
     * @param receiptContent The file to be uploaded.
     * @param fileName The name of the file.
     * @param requestBodyDecorator Callback handed on to the service with the upload.
     * @return A flow emitting the response of the upload operation.
     */
    @Override
    public kotlinx.coroutines.flow.Flow uploadReceiptAsync(@NotNull String signedUrl, @NotNull File receiptContent, String fileName, Function1 requestBodyDecorator) {
        // Coroutine body for one upload; it captures signedUrl, receiptContent, fileName and
        // requestBodyDecorator from the enclosing call and hands them to uploadReceipt unchanged.
        final class UploadReceiptCall extends SuspendLambda implements Function1<Object, Object> {
            /**
             * Resume point of the state machine: 0 before the service call, 1 once the call has
             * suspended and the body is resumed with its outcome.
             */
            int label;

            UploadReceiptCall(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object completion) {
                return invoke((Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object $result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                // Case 0 starts the work, case 1 finishes it after a resume, and any other label
                // means the body was resumed after it had already completed.
                switch (this.label) {
                    case 0:
                        // A failure passed in as the first result is rethrown before the service
                        // is touched.
                        ResultKt.throwOnFailure($result);
                        ReceiptService object = getService(ReceiptRepositoryImpl.this);
                        // The label is advanced before the call so that a resume after suspension
                        // lands in case 1 instead of uploading a second time.
                        this.label = 1;
                        Object response = object.uploadReceipt(signedUrl, receiptContent, fileName, requestBodyDecorator, this);
                        // A suspending call returns the COROUTINE_SUSPENDED marker, which must be
                        // returned unchanged so the caller waits for the resume instead of
                        // treating the marker as a response.
                        if (response == suspended) {
                            return suspended;
                        }
                        // The call finished without suspending, so its response is the body's
                        // result at once.
                        return response;
                    case 1:
                        ResultKt.throwOnFailure($result);
                        // On resume the service's outcome arrives as $result; a failure was
                        // rethrown on the line above, and a success is returned as the response.
                        return $result;
                    default:
                        // Reached only if the body is resumed again after it has finished.
                        throw new IllegalStateException(StringLookup.lookup(9000));
                }
            }

            @Override
            public final Continuation create(Continuation<?> completion) {
                // Creates a fresh body bound to the given continuation, so each run starts with
                // its own label at 0.
                return new UploadReceiptCall(completion);
            }

            public final Object invoke(Continuation completion) {
                // Each invocation copies this instance through create and starts the copy with
                // Unit as the first result, so the instance built in the enclosing method keeps
                // its label at 0 and can be invoked again.
                return ((UploadReceiptCall) create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // PassThroughMapper hands the upload response on unchanged. Every method here passes the
        // same default arguments and differs only in the call body and the mapper.
        return RemoteResponseMapper.INSTANCE.remoteFlow(true, null, new UploadReceiptCall(null), PassThroughMapper.INSTANCE, null);
    }

    /**
     * Downloads a receipt from the specified pre-signed URL.
     *
     * @param signedUrl The pre-signed URL for the download source.
     * @return A flow emitting the result of the download operation as an [InputStream].
     */
    @Override
    public kotlinx.coroutines.flow.Flow downloadReceiptAsync(@NotNull String signedUrl) {
        // Coroutine body for a download; it captures signedUrl and follows the same two-state
        // pattern as the upload body.
        final class DownloadReceiptCall extends SuspendLambda implements Function1<Object, Object> {
            int label;

            DownloadReceiptCall(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object completion) {
                return invoke((Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object $result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                switch (this.label) {
                    case 0:
                        ResultKt.throwOnFailure($result);
                        ReceiptService object = getService(ReceiptRepositoryImpl.this);
                        this.label = 1;
                        // The URL is passed on untouched; the service resolves it to the receipt
                        // content.
                        Object response = object.downloadReceipt(signedUrl, this);
                        if (response == suspended) {
                            return suspended;
                        }
                        return response;
                    case 1:
                        ResultKt.throwOnFailure($result);
                        // A successful resume returns the service's result, which
                        // StreamIdentityMapper expects to be an InputStream.
                        return $result;
                    default:
                        throw new IllegalStateException(StringLookup.lookup(9148));
                }
            }

            @Override
            public final Continuation create(Continuation<?> completion) {
                return new DownloadReceiptCall(completion);
            }

            public final Object invoke(Continuation completion) {
                return ((DownloadReceiptCall) create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // StreamIdentityMapper expects an InputStream, so this flow's value is the raw stream
        // rather than a BaseResponse, and no mapper step reads or closes it.
        return RemoteResponseMapper.INSTANCE.remoteFlow(true, null, new DownloadReceiptCall(null), StreamIdentityMapper.INSTANCE, null);
    }

    /**
     * Deletes the receipt with the given domain reference ID.
     *
     * @param domainReferenceId The domain reference ID of the receipt to delete.
     * @return A flow emitting the data of the delete response.
     */
    @Override
    public kotlinx.coroutines.flow.Flow deleteReceiptAsync(@NotNull String domainReferenceId) {
        // Coroutine body for a delete; it captures domainReferenceId and makes one deleteReceipt
        // call with it.
        final class DeleteReceiptCall extends SuspendLambda implements Function1<Object, Object> {
            int label;

            DeleteReceiptCall(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object completion) {
                return invoke((Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object $result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                switch (this.label) {
                    case 0:
                        ResultKt.throwOnFailure($result);
                        ReceiptService object = getService(ReceiptRepositoryImpl.this);
                        this.label = 1;
                        // The ID is sent as given; it is not checked for being empty.
                        Object response = object.deleteReceipt(domainReferenceId, this);
                        if (response == suspended) {
                            return suspended;
                        }
                        return response;
                    case 1:
                        ResultKt.throwOnFailure($result);
                        return $result;
                    default:
                        throw new IllegalStateException(StringLookup.lookup(9134));
                }
            }

            @Override
            public final Continuation create(Continuation<?> completion) {
                return new DeleteReceiptCall(completion);
            }

            public final Object invoke(Continuation completion) {
                return ((DeleteReceiptCall) create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // ReceiptBodyMapper strips the response to its data, so this flow carries an untyped value
        // that is null when the delete response has no body data.
        return RemoteResponseMapper.INSTANCE.remoteFlow(true, null, new DeleteReceiptCall(null), ReceiptBodyMapper.INSTANCE, null);
    }

    /**
     * Requests a share of the given transaction.
     *
     * @param transactionId The ID of the transaction to share.
     * @param accountIdentifier The account the transaction belongs to.
     * @return A flow emitting the share result.
     */
    @Override
    public kotlinx.coroutines.flow.Flow postTransactionShareAsync(@NotNull String transactionId, @NotNull String accountIdentifier) {
        // Coroutine body for a transaction share; it captures the transaction and account
        // identifiers and posts them as one request.
        final class TransactionShareCall extends SuspendLambda implements Function1<Object, Object> {
            int label;

            TransactionShareCall(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object completion) {
                return invoke((Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object $result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                switch (this.label) {
                    case 0:
                        ResultKt.throwOnFailure($result);
                        ReceiptService object = getService(ReceiptRepositoryImpl.this);
                        // The request is built inside case 0, so every run of a fresh copy sends a
                        // new TransactionShareRequest built from the captured arguments.
                        TransactionShareRequest request = new TransactionShareRequest(transactionId, accountIdentifier);
                        this.label = 1;
                        // Only this call can suspend; if it does, the body resumes in case 1 with
                        // the share response.
                        Object it = object.postTransactionShare(request, this);
                        if (it == suspended) {
                            return suspended;
                        }
                        return it;
                    case 1:
                        ResultKt.throwOnFailure($result);
                        return $result;
                    default:
                        throw new IllegalStateException(StringLookup.lookup(8983));
                }
            }

            @Override
            public final Continuation create(Continuation<?> completion) {
                return new TransactionShareCall(completion);
            }

            public final Object invoke(Continuation completion) {
                return ((TransactionShareCall) create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // ShareMapper keeps only the URL of the share response as a TransactionShareDto, or yields
        // null when the response has no data.
        return RemoteResponseMapper.INSTANCE.remoteFlow(true, null, new TransactionShareCall(null), ShareMapper.INSTANCE, null);
    }

    /**
     * Gets the account transaction details.
     *
     * @param transactionId The ID of the transaction.
     * @param accountIdentifier The account the transaction belongs to.
     * @return A Flow emitting the transaction details for the specified transaction.
     */
    @Override
    public kotlinx.coroutines.flow.Flow getAccountTransactionDetailsAsync(@NotNull String transactionId, @NotNull String accountIdentifier, String transactionMapper, String toDate) {
        // Coroutine body for the detail lookup; it captures all four arguments and hands them to
        // getAccountTransactionDetails in the same order.
        final class TransactionDetailsCall extends SuspendLambda implements Function1<Object, Object> {
            int label;

            TransactionDetailsCall(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object completion) {
                return invoke((Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object $result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                switch (this.label) {
                    case 0:
                        ResultKt.throwOnFailure($result);
                        ReceiptService object = getService(ReceiptRepositoryImpl.this);
                        this.label = 1;
                        // transactionMapper and toDate lack @NotNull and are forwarded without
                        // checks, so null values reach the service unchanged.
                        Object it = object.getAccountTransactionDetails(transactionId, accountIdentifier, transactionMapper, toDate, this);
                        if (it == suspended) {
                            return suspended;
                        }
                        return it;
                    case 1:
                        ResultKt.throwOnFailure($result);
                        return $result;
                    default:
                        throw new IllegalStateException(StringLookup.lookup(9048));
                }
            }

            @Override
            public final Continuation create(Continuation<?> completion) {
                return new TransactionDetailsCall(completion);
            }

            public final Object invoke(Continuation completion) {
                return ((TransactionDetailsCall) create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // TransactionDetailMapper turns the response data into an AccountTransactionDetailDto, or
        // null when the response carries no data.
        return RemoteResponseMapper.INSTANCE.remoteFlow(true, null, new TransactionDetailsCall(null), TransactionDetailMapper.INSTANCE, null);
    }

    /**
     * Gets the next page of the transaction list from the given URL.
     *
     * @param nextUrl The URL of the next page.
     * @return A Flow emitting the next page response.
     */
    @Override
    public kotlinx.coroutines.flow.Flow getNextPage(@NotNull String nextUrl) {
        // Coroutine body for a follow-up page; it captures only nextUrl.
        final class NextPageCall extends SuspendLambda implements Function1<Object, Object> {
            int label;

            NextPageCall(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object completion) {
                return invoke((Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object $result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                switch (this.label) {
                    case 0:
                        ResultKt.throwOnFailure($result);
                        ReceiptService object = getService(ReceiptRepositoryImpl.this);
                        this.label = 1;
                        // The whole page request comes from nextUrl; no account, date or page-size
                        // arguments are sent, so paging relies on the URL the caller passes.
                        Object it = object.getAccountTransactionListDynamic(nextUrl, this);
                        if (it == suspended) {
                            return suspended;
                        }
                        return it;
                    case 1:
                        ResultKt.throwOnFailure($result);
                        return $result;
                    default:
                        throw new IllegalStateException(StringLookup.lookup(9090));
                }
            }

            @Override
            public final Continuation create(Continuation<?> completion) {
                return new NextPageCall(completion);
            }

            public final Object invoke(Continuation completion) {
                return ((NextPageCall) create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // TransactionsPageMapper converts the transaction list to DTOs while copying pagination
        // and polling info into a new BaseResponse, so the emitted page still carries what a
        // caller needs to request the next one.
        return RemoteResponseMapper.INSTANCE.remoteFlow(true, null, new NextPageCall(null), TransactionsPageMapper.INSTANCE, null);
    }

    /**
     * Fetches the pre-signed download URL of a receipt.
     *
     * @param domainReferenceId The domain reference ID of the receipt.
     * @param receiptId The ID of the receipt.
     * @return A Flow emitting the pre-sign response.
     */
    @Override
    public kotlinx.coroutines.flow.Flow getPreSignedDownloadReceiptUrlAsync(@NotNull String domainReferenceId, @NotNull String receiptId) {
        // Coroutine body for the pre-signed download URL; it captures domainReferenceId and
        // receiptId.
        final class DownloadPreSignCall extends SuspendLambda implements Function1<Object, Object> {
            int label;

            DownloadPreSignCall(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object completion) {
                return invoke((Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object $result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                switch (this.label) {
                    case 0:
                        ResultKt.throwOnFailure($result);
                        ReceiptService object = getService(ReceiptRepositoryImpl.this);
                        // Both identifiers are wrapped into one parameters object inside case 0,
                        // so each run builds its own.
                        ReceiptPreSignedDownloadUrlParameters it = new ReceiptPreSignedDownloadUrlParameters(domainReferenceId, receiptId);
                        this.label = 1;
                        // If this call suspends, the body later resumes in case 1 and returns the
                        // pre-sign response from there.
                        Object url = object.getPreSignedDownloadReceiptUrl(it, this);
                        if (url == suspended) {
                            return suspended;
                        }
                        return url;
                    case 1:
                        ResultKt.throwOnFailure($result);
                        return $result;
                    default:
                        throw new IllegalStateException(StringLookup.lookup(9177));
                }
            }

            @Override
            public final Continuation create(Continuation<?> completion) {
                return new DownloadPreSignCall(completion);
            }

            public final Object invoke(Continuation completion) {
                return ((DownloadPreSignCall) create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // DownloadPreSignMapper converts the ReceiptPreSignResponse data into a
        // ReceiptDownloadPreSignDto, or yields null when the response has no data.
        return RemoteResponseMapper.INSTANCE.remoteFlow(true, null, new DownloadPreSignCall(null), DownloadPreSignMapper.INSTANCE, null);
    }

    /**
     * Fetches the receipt upload status.
     *
     * @param url The URL to poll for the upload status.
     * @return A Flow emitting the receipt upload status response.
     */
    @Override
    public kotlinx.coroutines.flow.Flow getReceiptUploadStatusAsync(@NotNull String url) {
        // Coroutine body for one upload status check; it captures url and queries it once per run,
        // so repeated polling means invoking the flow again.
        final class UploadStatusCall extends SuspendLambda implements Function1<Object, Object> {
            int label;

            UploadStatusCall(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object completion) {
                return invoke((Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object $result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                switch (this.label) {
                    case 0:
                        ResultKt.throwOnFailure($result);
                        ReceiptService object = getService(ReceiptRepositoryImpl.this);
                        this.label = 1;
                        // The status URL is passed as given; the service resolves it to the
                        // polling response.
                        Object it = object.getReceiptUploadStatus(url, this);
                        if (it == suspended) {
                            return suspended;
                        }
                        return it;
                    case 1:
                        ResultKt.throwOnFailure($result);
                        return $result;
                    default:
                        throw new IllegalStateException(StringLookup.lookup(9119));
                }
            }

            @Override
            public final Continuation create(Continuation<?> completion) {
                return new UploadStatusCall(completion);
            }

            public final Object invoke(Continuation completion) {
                return ((UploadStatusCall) create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // UploadStatusMapper hands both the polling data and the response's polling info to the
        // DTO conversion, so the status DTO can carry the polling details.
        return RemoteResponseMapper.INSTANCE.remoteFlow(true, null, new UploadStatusCall(null), UploadStatusMapper.INSTANCE, null);
    }

    /**
     * Fetches the pre-signed upload URL for a receipt of a transaction.
     *
     * @param transactionId The ID of the transaction.
     * @param accountIdentifier The account the transaction belongs to.
     * @param contentType The content type of the receipt.
     * @return A Flow emitting the pre-sign response.
     */
    @Override
    public kotlinx.coroutines.flow.Flow getPreSignedUploadReceiptUrlAsync(@NotNull String transactionId, @NotNull String accountIdentifier, @NotNull String contentType) {
        // Coroutine body for the pre-signed upload URL; it captures transactionId,
        // accountIdentifier and contentType.
        final class UploadPreSignCall extends SuspendLambda implements Function1<Object, Object> {
            int label;

            UploadPreSignCall(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object completion) {
                return invoke((Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object $result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                switch (this.label) {
                    case 0:
                        ResultKt.throwOnFailure($result);
                        ReceiptService object = getService(ReceiptRepositoryImpl.this);
                        // The three values go into one ReceiptPreSignRequest in this order, built
                        // anew on each run.
                        ReceiptPreSignRequest parameters = new ReceiptPreSignRequest(transactionId, accountIdentifier, contentType);
                        this.label = 1;
                        Object it = object.getPreSignedUploadReceiptUrl(parameters, this);
                        if (it == suspended) {
                            return suspended;
                        }
                        return it;
                    case 1:
                        ResultKt.throwOnFailure($result);
                        return $result;
                    default:
                        throw new IllegalStateException(StringLookup.lookup(9067));
                }
            }

            @Override
            public final Continuation create(Continuation<?> completion) {
                return new UploadPreSignCall(completion);
            }

            public final Object invoke(Continuation completion) {
                return ((UploadPreSignCall) create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // PreSignMapper passes the whole response to toReceiptPreSignDto rather than unwrapping
        // its data first.
        return RemoteResponseMapper.INSTANCE.remoteFlow(true, null, new UploadPreSignCall(null), PreSignMapper.INSTANCE, null);
    }

    /**
     * Fetches a page of the account transaction list.
     */
    @Override
    public kotlinx.coroutines.flow.Flow getProviderPage(@NotNull String accountIdentifier, String fromDate, String toDate, Integer page, int itemsPerPage) {
        // Coroutine body for the first transaction page; it captures account, date range, page
        // number and page size.
        final class ProviderPageCall extends SuspendLambda implements Function1<Object, Object> {
            int label;

            ProviderPageCall(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object completion) {
                return invoke((Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object $result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                switch (this.label) {
                    case 0:
                        ResultKt.throwOnFailure($result);
                        ReceiptService object = getService(ReceiptRepositoryImpl.this);
                        this.label = 1;
                        // page is a nullable Integer and goes to the service as is, so a null page
                        // is not defaulted here; itemsPerPage is a primitive int and always has a
                        // value, zero included.
                        Object it = object.getAccountTransactionList(accountIdentifier, fromDate, toDate, page, itemsPerPage, this);
                        if (it == suspended) {
                            return suspended;
                        }
                        return it;
                    case 1:
                        ResultKt.throwOnFailure($result);
                        return $result;
                    default:
                        throw new IllegalStateException(StringLookup.lookup(9162));
                }
            }

            @Override
            public final Continuation create(Continuation<?> completion) {
                return new ProviderPageCall(completion);
            }

            public final Object invoke(Continuation completion) {
                return ((ProviderPageCall) create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // TransactionsResponseMapper keeps pagination and polling info while converting the
        // transaction list to DTOs, so the result matches the shape getNextPage emits for later
        // pages.
        return RemoteResponseMapper.INSTANCE.remoteFlow(true, null, new ProviderPageCall(null), TransactionsResponseMapper.INSTANCE, null);
    }
}
