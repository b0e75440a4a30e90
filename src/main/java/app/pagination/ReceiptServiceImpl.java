/*
 * Implements every ReceiptService call the same way. The method defines a local SuspendLambda that
 * gets a RetailApi from the ApiProvider, calls the matching RetailApi method, and returns its
 * result or the suspension marker. The method then passes RemoteResponseMapper.getResponse a
 * function-reference singleton, a block built with a null completion, and the caller's
 * continuation. The pre-signed upload and download calls first repackage their argument into
 * ReceiptUploadRequest or ReceiptDownloadRequest. The only shared state is the ApiProvider field,
 * which every block reads.
 */
package app.pagination;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import api.ApiProvider;

import app.accounts2.RetailApi;

import app.remote.response.RemoteResponseMapper;

import no.mivarex.minbank.models.aws.ReceiptDownloadRequest;
import no.mivarex.minbank.models.aws.ReceiptUploadRequest;
import no.mivarex.minbank.models.aws.TransactionShareRequest;

import strings.StringLookup;

/**
 * Implements [ReceiptService] by calling [RetailApi] through [RemoteResponseMapper].
 */
public final class ReceiptServiceImpl implements ReceiptService {

    /**
     * Set once in the constructor and read through getApiUncached each time a block starts.
     */
    private final ApiProvider apiClient;

    /**
     * The provider is stored without a null check, so a null provider fails only when a block
     * first runs.
     */
    public ReceiptServiceImpl(ApiProvider apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * Wraps file and mediaType into a request body and passes receiptId as the first argument of
     * RetailApi.uploadReceipt.
     */
    @Override
    public Object uploadReceipt(final String receiptId, final File file, final String mediaType, final Function1 progressChange, final Continuation $completion) {
        // Local classes capture the method's final parameters and the outer apiClient, so a block
        // holds its request inputs with no field of its own besides label.
        final class UploadReceiptBlock extends SuspendLambda implements Function1<Object, Object> {
      /**
       * Resume point of the state machine: 0 before the API call is started, 1 after it.
       */
      int label;

      UploadReceiptBlock(Continuation completion) {
        // Arity 1 means the block takes only a Continuation. The completion given here receives
        // the block's result when it finishes after suspending.
        super(1, completion);
      }

      @Override
      public Object invoke(Object completion) {
        return invoke((Continuation) completion);
      }

      @Override
      public final Object invokeSuspend(Object $result) {
        Object $result_ = $result;
        switch(this.label) {
          case 0:
              // On a fresh start $result is Unit, so this line throws only if the block was
              // started with a failure result.
              ResultKt.throwOnFailure($result_);
              // The API object is fetched inside the block, so it is obtained only when the block
              // actually runs.
              RetailApi it = (RetailApi)apiClient.getApiUncached(RetailApi.class);
              // Wraps file and mediaType into the RequestBody that RetailApi.uploadReceipt
              // expects, passing the 0 along as given.
              FileRequestBody requestBody = new FileRequestBody(file, 0, mediaType);
              // label is advanced before the call, so a resume after suspension enters case 1 and
              // does not send the request again.
              label = 1;
              $result_ = it.uploadReceipt(receiptId, requestBody, this);
              // When the call suspends, the marker is returned up the chain, and invokeSuspend
              // runs again later with the outcome.
              if ($result_ == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return IntrinsicsKt.getCOROUTINE_SUSPENDED();
              break;
          case 1:
              // On resume this rethrows the API call's failure. Otherwise $result already holds
              // the response and falls through to the return.
              ResultKt.throwOnFailure($result_);
              break;
          default:
              // Reached only if label is neither 0 nor 1. No code here assigns another value, and
              // the message comes from StringLookup.
              throw new IllegalStateException(StringLookup.get(1419));
        }
        // Holds either the value the API returned directly in case 0 or the value delivered on
        // resume.
        return $result_;
      }

      /**
       * invoke uses this to run a copy bound to the given continuation, so the instance built with
       * null in the outer method is never itself executed through invoke.
       */
      public final Continuation create(Continuation completion) {
        return new UploadReceiptBlock(completion);
      }

      public final Object invoke(Continuation completion) {
        // Starts the fresh copy with Unit as the initial result, which passes the failure check in
        // case 0.
        return ((UploadReceiptBlock) create(completion)).invokeSuspend(Unit.INSTANCE);
      }
    }
        // The block is built with a null completion, and the caller's continuation goes separately
        // to getResponse as $completion.
        return RemoteResponseMapper.INSTANCE.getResponse(UploadReceiptRef.INSTANCE, new UploadReceiptBlock(null), $completion);
    }

    /**
     * Forwards the paging arguments unchanged: pageSize may be null, while pageKey is a primitive
     * that is always present.
     */
    @Override
    public Object getAccountTransactionList(final String accountId, final String fromDate, final String toDate, final Integer pageSize, final int pageKey, final Continuation $completion) {
        // Captures all five paging inputs. They are read only in case 0, so a resume never repeats
        // the request.
        final class AccountTransactionListBlock extends SuspendLambda implements Function1<Object, Object> {
      int label;

      AccountTransactionListBlock(Continuation completion) {
        super(1, completion);
      }

      @Override
      public Object invoke(Object completion) {
        return invoke((Continuation) completion);
      }

      @Override
      public final Object invokeSuspend(Object $result) {
        Object $result_ = $result;
        switch(this.label) {
          case 0:
              ResultKt.throwOnFailure($result_);
              RetailApi it = (RetailApi)apiClient.getApiUncached(RetailApi.class);
              label = 1;
              // All five inputs come straight from the captured parameters, in the order RetailApi
              // takes them.
              $result_ = it.getAccountTransactionList(accountId, fromDate, toDate, pageSize, pageKey, this);
              if ($result_ == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return IntrinsicsKt.getCOROUTINE_SUSPENDED();
              break;
          case 1:
              ResultKt.throwOnFailure($result_);
              break;
          default:
              throw new IllegalStateException(StringLookup.get(1607));
        }
        return $result_;
      }

      public final Continuation create(Continuation completion) {
        return new AccountTransactionListBlock(completion);
      }

      public final Object invoke(Continuation completion) {
        return ((AccountTransactionListBlock) create(completion)).invokeSuspend(Unit.INSTANCE);
      }
    }
        // AccountTransactionListRef has the same seven-argument shape: the receiver, the five
        // inputs and the Continuation.
        return RemoteResponseMapper.INSTANCE.getResponse(AccountTransactionListRef.INSTANCE, new AccountTransactionListBlock(null), $completion);
    }

    /**
     * Converts the service's ReceiptPreSignRequest into the ReceiptUploadRequest that RetailApi
     * takes.
     */
    @Override
    public Object getPreSignedUploadReceiptUrl(final ReceiptPreSignRequest receiptPreSignRequest, final Continuation $completion) {
        final class PreSignedUploadUrlBlock extends SuspendLambda implements Function1<Object, Object> {
      int label;

      PreSignedUploadUrlBlock(Continuation completion) {
        super(1, completion);
      }

      @Override
      public Object invoke(Object completion) {
        return invoke((Continuation) completion);
      }

      @Override
      public final Object invokeSuspend(Object $result) {
        Object $result_ = $result;
        switch(this.label) {
          case 0:
              ResultKt.throwOnFailure($result_);
              RetailApi it = (RetailApi)apiClient.getApiUncached(RetailApi.class);
              // The fields are read inside the block, so a null receiptPreSignRequest throws
              // NullPointerException only when the block runs.
              String accountIdentifier = receiptPreSignRequest.getAccountIdentifier();
              String contentType = receiptPreSignRequest.getContentType();
              String transactionId = receiptPreSignRequest.getTransactionId();
              // ReceiptUploadRequest takes the account, then the content type, then the
              // transaction. All three are Strings, so a wrong order still compiles.
              ReceiptUploadRequest receiptUploadRequest = new ReceiptUploadRequest(accountIdentifier, contentType, transactionId);
              label = 1;
              $result_ = it.getPreSignedUploadReceiptUrl(receiptUploadRequest, this);
              if ($result_ == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return IntrinsicsKt.getCOROUTINE_SUSPENDED();
              break;
          case 1:
              ResultKt.throwOnFailure($result_);
              break;
          default:
              throw new IllegalStateException(StringLookup.get(1521));
        }
        return $result_;
      }

      public final Continuation create(Continuation completion) {
        return new PreSignedUploadUrlBlock(completion);
      }

      public final Object invoke(Continuation completion) {
        return ((PreSignedUploadUrlBlock) create(completion)).invokeSuspend(Unit.INSTANCE);
      }
    }
        // PreSignedUploadUrlRef is typed on ReceiptUploadRequest, the converted type that the
        // block sends.
        return RemoteResponseMapper.INSTANCE.getResponse(PreSignedUploadUrlRef.INSTANCE, new PreSignedUploadUrlBlock(null), $completion);
    }

    /**
     * Sends the caller's TransactionShareRequest to RetailApi unchanged, with no conversion step.
     */
    @Override
    public Object postTransactionShare(final TransactionShareRequest transactionShareRequest, final Continuation $completion) {
        final class PostTransactionShareBlock extends SuspendLambda implements Function1<Object, Object> {
      int label;

      PostTransactionShareBlock(Continuation completion) {
        super(1, completion);
      }

      @Override
      public Object invoke(Object completion) {
        return invoke((Continuation) completion);
      }

      @Override
      public final Object invokeSuspend(Object $result) {
        Object $result_ = $result;
        switch(this.label) {
          case 0:
              ResultKt.throwOnFailure($result_);
              RetailApi it = (RetailApi)apiClient.getApiUncached(RetailApi.class);
              // A plain local alias of the captured parameter, so the same object reaches the API.
              TransactionShareRequest transactionShareRequest_ = transactionShareRequest;
              label = 1;
              $result_ = it.postTransactionShare(transactionShareRequest_, this);
              if ($result_ == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return IntrinsicsKt.getCOROUTINE_SUSPENDED();
              break;
          case 1:
              ResultKt.throwOnFailure($result_);
              break;
          default:
              throw new IllegalStateException(StringLookup.get(1573));
        }
        return $result_;
      }

      public final Continuation create(Continuation completion) {
        return new PostTransactionShareBlock(completion);
      }

      public final Object invoke(Continuation completion) {
        return ((PostTransactionShareBlock) create(completion)).invokeSuspend(Unit.INSTANCE);
      }
    }
        return RemoteResponseMapper.INSTANCE.getResponse(PostTransactionShareRef.INSTANCE, new PostTransactionShareBlock(null), $completion);
    }

    /**
     * receiptKey goes as-is to RetailApi.deleteReceipt, with no check before the request.
     */
    @Override
    public Object deleteReceipt(final String receiptKey, final Continuation $completion) {
        final class DeleteReceiptBlock extends SuspendLambda implements Function1<Object, Object> {
      int label;

      DeleteReceiptBlock(Continuation completion) {
        super(1, completion);
      }

      @Override
      public Object invoke(Object completion) {
        return invoke((Continuation) completion);
      }

      @Override
      public final Object invokeSuspend(Object $result) {
        Object $result_ = $result;
        switch(this.label) {
          case 0:
              ResultKt.throwOnFailure($result_);
              // getApiUncached is called again for each block run, even within the same
              // ReceiptServiceImpl.
              RetailApi it = (RetailApi)apiClient.getApiUncached(RetailApi.class);
              label = 1;
              $result_ = it.deleteReceipt(receiptKey, this);
              if ($result_ == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return IntrinsicsKt.getCOROUTINE_SUSPENDED();
              break;
          case 1:
              ResultKt.throwOnFailure($result_);
              break;
          default:
              throw new IllegalStateException(StringLookup.get(1713));
        }
        return $result_;
      }

      public final Continuation create(Continuation completion) {
        return new DeleteReceiptBlock(completion);
      }

      public final Object invoke(Continuation completion) {
        return ((DeleteReceiptBlock) create(completion)).invokeSuspend(Unit.INSTANCE);
      }
    }
        return RemoteResponseMapper.INSTANCE.getResponse(DeleteReceiptRef.INSTANCE, new DeleteReceiptBlock(null), $completion);
    }

    /**
     * Same shape as deleteReceipt but calls RetailApi.downloadReceipt. The block returns the API
     * response without conversion.
     */
    @Override
    public Object downloadReceipt(final String receiptKey, final Continuation $completion) {
        final class DownloadReceiptBlock extends SuspendLambda implements Function1<Object, Object> {
      int label;

      DownloadReceiptBlock(Continuation completion) {
        super(1, completion);
      }

      @Override
      public Object invoke(Object completion) {
        return invoke((Continuation) completion);
      }

      @Override
      public final Object invokeSuspend(Object $result) {
        Object $result_ = $result;
        switch(this.label) {
          case 0:
              ResultKt.throwOnFailure($result_);
              RetailApi it = (RetailApi)apiClient.getApiUncached(RetailApi.class);
              label = 1;
              $result_ = it.downloadReceipt(receiptKey, this);
              if ($result_ == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return IntrinsicsKt.getCOROUTINE_SUSPENDED();
              break;
          case 1:
              ResultKt.throwOnFailure($result_);
              break;
          default:
              throw new IllegalStateException(StringLookup.get(1584));
        }
        return $result_;
      }

      public final Continuation create(Continuation completion) {
        return new DownloadReceiptBlock(completion);
      }

      public final Object invoke(Continuation completion) {
        return ((DownloadReceiptBlock) create(completion)).invokeSuspend(Unit.INSTANCE);
      }
    }
        return RemoteResponseMapper.INSTANCE.getResponse(DownloadReceiptRef.INSTANCE, new DownloadReceiptBlock(null), $completion);
    }

    /**
     * Converts ReceiptPreSignedDownloadUrlParameters into the ReceiptDownloadRequest that
     * RetailApi takes.
     */
    @Override
    public Object getPreSignedDownloadReceiptUrl(final ReceiptPreSignedDownloadUrlParameters receiptPreSignedDownloadUrlParameters, final Continuation $completion) {
        final class PreSignedDownloadUrlBlock extends SuspendLambda implements Function1<Object, Object> {
      int label;

      PreSignedDownloadUrlBlock(Continuation completion) {
        super(1, completion);
      }

      @Override
      public Object invoke(Object completion) {
        return invoke((Continuation) completion);
      }

      @Override
      public final Object invokeSuspend(Object $result) {
        Object $result_ = $result;
        switch(this.label) {
          case 0:
              ResultKt.throwOnFailure($result_);
              RetailApi it = (RetailApi)apiClient.getApiUncached(RetailApi.class);
              String domainReferenceId = receiptPreSignedDownloadUrlParameters.getDomainReferenceId();
              String receiptId = receiptPreSignedDownloadUrlParameters.getReceiptId();
              // The constructor takes the receipt id first and the domain reference second, the
              // reverse of the order the getters are read above. Both are Strings, so a swap still
              // compiles.
              ReceiptDownloadRequest receiptDownloadRequest = new ReceiptDownloadRequest(receiptId, domainReferenceId);
              label = 1;
              $result_ = it.getPreSignedDownloadReceiptUrl(receiptDownloadRequest, this);
              if ($result_ == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return IntrinsicsKt.getCOROUTINE_SUSPENDED();
              break;
          case 1:
              ResultKt.throwOnFailure($result_);
              break;
          default:
              throw new IllegalStateException(StringLookup.get(1501));
        }
        return $result_;
      }

      public final Continuation create(Continuation completion) {
        return new PreSignedDownloadUrlBlock(completion);
      }

      public final Object invoke(Continuation completion) {
        return ((PreSignedDownloadUrlBlock) create(completion)).invokeSuspend(Unit.INSTANCE);
      }
    }
        // PreSignedDownloadUrlRef names ReceiptDownloadRequest, the converted type, and not the
        // service-level parameter type.
        return RemoteResponseMapper.INSTANCE.getResponse(PreSignedDownloadUrlRef.INSTANCE, new PreSignedDownloadUrlBlock(null), $completion);
    }

    /**
     * Exposes four of the five String arguments that RetailApi.getAccountTransactionDetails takes.
     */
    @Override
    public Object getAccountTransactionDetails(final String accountId, final String transactionId, final String transactionKind, final String transactionType, final Continuation $completion) {
        final class AccountTransactionDetailsBlock extends SuspendLambda implements Function1<Object, Object> {
      int label;

      AccountTransactionDetailsBlock(Continuation completion) {
        super(1, completion);
      }

      @Override
      public Object invoke(Object completion) {
        return invoke((Continuation) completion);
      }

      @Override
      public final Object invokeSuspend(Object $result) {
        Object $result_ = $result;
        switch(this.label) {
          case 0:
              ResultKt.throwOnFailure($result_);
              RetailApi it = (RetailApi)apiClient.getApiUncached(RetailApi.class);
              label = 1;
              // The fifth argument, which AccountTransactionDetailsRef calls rootDomain, is always
              // null from this service.
              $result_ = it.getAccountTransactionDetails(accountId, transactionId, transactionKind, transactionType, null, this);
              if ($result_ == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return IntrinsicsKt.getCOROUTINE_SUSPENDED();
              break;
          case 1:
              ResultKt.throwOnFailure($result_);
              break;
          default:
              throw new IllegalStateException(StringLookup.get(1625));
        }
        return $result_;
      }

      public final Continuation create(Continuation completion) {
        return new AccountTransactionDetailsBlock(completion);
      }

      public final Object invoke(Continuation completion) {
        return ((AccountTransactionDetailsBlock) create(completion)).invokeSuspend(Unit.INSTANCE);
      }
    }
        // AccountTransactionDetailsRef keeps the full seven-argument shape, including the
        // rootDomain slot that this service fills with null.
        return RemoteResponseMapper.INSTANCE.getResponse(AccountTransactionDetailsRef.INSTANCE, new AccountTransactionDetailsBlock(null), $completion);
    }

    /**
     * Takes only the account id. Unlike getAccountTransactionList, it has no date or page
     * arguments.
     */
    @Override
    public Object getAccountTransactionListDynamic(final String accountId, final Continuation $completion) {
        final class AccountTransactionListDynamicBlock extends SuspendLambda implements Function1<Object, Object> {
      int label;

      AccountTransactionListDynamicBlock(Continuation completion) {
        super(1, completion);
      }

      @Override
      public Object invoke(Object completion) {
        return invoke((Continuation) completion);
      }

      @Override
      public final Object invokeSuspend(Object $result) {
        Object $result_ = $result;
        switch(this.label) {
          case 0:
              ResultKt.throwOnFailure($result_);
              RetailApi it = (RetailApi)apiClient.getApiUncached(RetailApi.class);
              label = 1;
              $result_ = it.getAccountTransactionListDynamic(accountId, this);
              if ($result_ == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return IntrinsicsKt.getCOROUTINE_SUSPENDED();
              break;
          case 1:
              ResultKt.throwOnFailure($result_);
              break;
          default:
              throw new IllegalStateException(StringLookup.get(1648));
        }
        return $result_;
      }

      public final Continuation create(Continuation completion) {
        return new AccountTransactionListDynamicBlock(completion);
      }

      public final Object invoke(Continuation completion) {
        return ((AccountTransactionListDynamicBlock) create(completion)).invokeSuspend(Unit.INSTANCE);
      }
    }
        return RemoteResponseMapper.INSTANCE.getResponse(AccountTransactionListDynamicRef.INSTANCE, new AccountTransactionListDynamicBlock(null), $completion);
    }

    /**
     * Asks RetailApi.getReceiptUploadStatus about receiptId. The block returns the API result
     * without conversion.
     */
    @Override
    public Object getReceiptUploadStatus(final String receiptId, final Continuation $completion) {
        final class ReceiptUploadStatusBlock extends SuspendLambda implements Function1<Object, Object> {
      int label;

      ReceiptUploadStatusBlock(Continuation completion) {
        super(1, completion);
      }

      @Override
      public Object invoke(Object completion) {
        return invoke((Continuation) completion);
      }

      @Override
      public final Object invokeSuspend(Object $result) {
        Object $result_ = $result;
        switch(this.label) {
          case 0:
              ResultKt.throwOnFailure($result_);
              RetailApi it = (RetailApi)apiClient.getApiUncached(RetailApi.class);
              label = 1;
              $result_ = it.getReceiptUploadStatus(receiptId, this);
              if ($result_ == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return IntrinsicsKt.getCOROUTINE_SUSPENDED();
              break;
          case 1:
              ResultKt.throwOnFailure($result_);
              break;
          default:
              throw new IllegalStateException(StringLookup.get(1548));
        }
        return $result_;
      }

      public final Continuation create(Continuation completion) {
        return new ReceiptUploadStatusBlock(completion);
      }

      public final Object invoke(Continuation completion) {
        return ((ReceiptUploadStatusBlock) create(completion)).invokeSuspend(Unit.INSTANCE);
      }
    }
        // ReceiptUploadStatusRef names the same RetailApi method that the block calls.
        return RemoteResponseMapper.INSTANCE.getResponse(ReceiptUploadStatusRef.INSTANCE, new ReceiptUploadStatusBlock(null), $completion);
    }
}
