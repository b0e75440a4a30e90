/*
 * Adds account names to direct-debit agreements by joining the agreement API's filtered agreements
 * flow with the internal accounts flow. observeCombined feeds both into combine, and its
 * CombineTransform sends each latest pair through the static combine bridge to
 * combineAccountsAndDebits. That step returns a success list of updated agreements, a loading
 * resource, or a logged error resource. The invalidate flag received by map reaches both source
 * flows, while only the agreements flow is moved onto the injected dispatcher.
 */
package galnonia;

import account.balance.InternalAccountsUseCase;

import app.agreement.api.AgreementApi;

import java.util.ArrayList;
import java.util.Collection;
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

import log.Logger;

import no.mivarex.common.data.repository.core.Status;
import no.mivarex.minbank.models.dto.AccountDto;
import no.mivarex.minbank.models.dto.DirectDebitDto;

import status.Resource;
import status.StatusUtils;

import strings.StringLookup;

import core.FlowUseCase;

public final class DirectDebitCombiner extends FlowUseCase {
  /**
   * Given to the superclass and also used by flowOn on the agreements flow.
   */
  private final CoroutineDispatcher dispatcher;
  private final AgreementApi agreementsRepository;
  private final InternalAccountsUseCase loadInternalAccountsUseCase;

  public DirectDebitCombiner(
      CoroutineDispatcher dispatcher,
      AgreementApi agreementsRepository,
      InternalAccountsUseCase loadInternalAccountsUseCase
  ) {
    super(dispatcher);
    Intrinsics.checkNotNullParameter(dispatcher, StringLookup.get(5521));
    Intrinsics.checkNotNullParameter(agreementsRepository, "agreementsRepository");
    Intrinsics.checkNotNullParameter(loadInternalAccountsUseCase, "loadInternalAccountsUseCase");
    this.dispatcher = dispatcher;
    this.agreementsRepository = agreementsRepository;
    this.loadInternalAccountsUseCase = loadInternalAccountsUseCase;
  }

  // Lets the coroutine transform below reach the private combine step.
  public static final Resource combine(DirectDebitCombiner combiner, Resource accounts, Resource agreements) {
    return combiner.combineAccountsAndDebits(accounts, agreements);
  }

  private final Resource combineAccountsAndDebits(Resource accounts, Resource agreements) {
    // Both statuses must pass StatusUtils.isSuccessful before merging; otherwise the else branch
    // chooses between loading and error.
    if (StatusUtils.isSuccessful(agreements.getStatus()) && StatusUtils.isSuccessful(accounts.getStatus())) {
      List directDebits = (List) agreements.getData();
      if (directDebits != null) {
        Iterable directDebitItems = directDebits;
        // Presized to the agreement count, or to 10 when the data is not a Collection.
        Collection updated = new ArrayList(CollectionsKt.collectionSizeOrDefault(directDebitItems, 10));
        for (Object item : directDebitItems) {
          DirectDebitDto directDebit = (DirectDebitDto) item;
          Object accountDto = null;
          List accountList = (List) accounts.getData();
            if (accountList != null) {
              Iterator accountIterator = accountList.iterator();
              // Ends either at the first account whose number equals the agreement's debit account
              // number, or with candidate null once the iterator runs out; continue skips accounts
              // that don't match. Duplicate numbers resolve to the first match.
              while (true) {
                Object candidate;
                if (accountIterator.hasNext()) {
                  candidate = accountIterator.next();
                  AccountDto account = (AccountDto) candidate;
                  if (!Intrinsics.areEqual(account.getAccountNumber(), directDebit.getDebitAccountNumber())) {
                    continue;
                  }
                } else {
                  candidate = null;
                }

                accountDto = candidate;
                break;
              }
            }

                   AccountDto matchedAccount = (AccountDto) accountDto;
          // Changes the agreement in place, setting the matched account's name, or null when
          // nothing matched or the account list is null. Example: debit number N with accounts [M,
          // N named "Savings"] sets "Savings".
          directDebit.setDebitAccountName(matchedAccount != null ? matchedAccount.getName() : null);
          updated.add(directDebit);
        }

        return Resource.Companion.success(updated);
      }

      // A successful agreements resource with null data yields an empty success list instead of an
      // error.
      return Resource.Companion.success(CollectionsKt.emptyList());
    } else {
      // Loading takes precedence: if either side is LOADING the result is loading, even when the
      // other side failed; an error is built only when neither is loading.
      if (agreements.getStatus() != Status.LOADING && accounts.getStatus() != Status.LOADING) {
        Resource.ErrorCode accountsError = accounts.getError();
        String accountsMessage = accountsError != null ? accountsError.getMessage() : null;
        Resource.ErrorCode agreementsError = agreements.getError();
        // Joins the accounts message and the agreements message with "+", and a missing side
        // appears as "null". Example: accounts failing with "offline" and agreements without an
        // error give "offline+null".
        String message = accountsMessage + "+" + (agreementsError != null ? agreementsError.getMessage() : null);
        Resource.ErrorCode.Failure failure = new Resource.ErrorCode.Failure(new Throwable("Failed to combine"), message, null, null, 12, null);
        Resource error = Resource.Companion.error$default(Resource.Companion, failure, null, 2, null);
        Logger logger = Logger.INSTANCE;
        // Logs the generic combine throwable first, then the agreements error's throwable, which
        // may be null; the accounts error's throwable is not logged.
        logger.logError(failure.getThrowable());
        Resource.ErrorCode agreementsErrorToLog = agreements.getError();
        logger.logError(agreementsErrorToLog != null ? agreementsErrorToLog.getThrowable() : null);
        return error;

      } else {
        return Resource.Companion.loading$default(Resource.Companion, null, 1, null);
      }

    }

  }

  @Override
  public Flow map(Object invalidate) {
    // A non-Boolean argument fails the cast, and a null argument throws when it is unboxed.
    return observeCombined((Boolean) invalidate);
  }

  public Flow observeCombined(final boolean invalidate) {
    // Suspending transform handed to combine: joins the latest agreements and accounts.
    final class CombineTransform extends SuspendLambda implements Function3<Object, Object, Object, Object> {
      /**
       * Only checked in invokeSuspend and never advanced, because the body never suspends.
       */
      int label;
      Object agreements;
      Object accounts;

      CombineTransform(Continuation continuation) {
        super(3, continuation);
      }

      @Override
      public Object invoke(Object agreements, Object accounts, Object continuation) {
        return invoke((Resource) agreements, (Resource) accounts, (Continuation) continuation);
      }

      @Override
      public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label != 0) {
          throw new IllegalStateException(StringLookup.get(2493));
        }
        ResultKt.throwOnFailure(result);
        Resource agreements = (Resource) this.agreements;
        Resource accounts = (Resource) this.accounts;
        // The arguments are reordered here: the flow supplies agreements first, but combine takes
        // accounts first.
        return DirectDebitCombiner.combine(DirectDebitCombiner.this, accounts, agreements);
      }

      /**
       * A new transform holds each emitted pair, so one emission never sees another's values.
       */
      public final Object invoke(Resource agreements, Resource accounts, Continuation continuation) {
        CombineTransform transform = new CombineTransform(continuation);
        transform.agreements = agreements;
        transform.accounts = accounts;
        return transform.invokeSuspend(Unit.INSTANCE);
      }
    }
    // combine emits nothing until both flows have produced a value, then recomputes on each new
    // value from either flow. The accounts flow keeps the context loadAccounts gives it.
    return FlowKt.combine(FlowKt.flowOn(this.agreementsRepository.getAgreementsFiltered(invalidate), this.dispatcher), this.loadInternalAccountsUseCase.loadAccounts(invalidate), new CombineTransform(null));
  }
}
