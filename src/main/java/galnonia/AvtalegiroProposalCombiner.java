/*
 * Joins a stream of Avtalegiro proposals with the user's internal accounts, so that each proposal
 * carries details of its debit account. observeCombined combines the agreement API's
 * direct-debit-agreements flow, moved onto the injected dispatcher, with the accounts flow from
 * InternalAccountsUseCase. On each new pair, CombineTransform calls combineAccountsAndProposals
 * through the static combine bridge. That step returns a success list, a loading resource, or a
 * logged error resource whose message joins the messages of both sources. map is the FlowUseCase
 * entry point and expects a Boolean invalidate flag.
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
import no.mivarex.minbank.models.dto.AvtalegiroProposalDto;
import no.mivarex.minbank.models.dto.PaymentAccountDto;

import status.Resource;

import strings.StringLookup;

import core.FlowUseCase;

public final class AvtalegiroProposalCombiner extends FlowUseCase {
  /**
   * Given to the superclass and also used by flowOn, but flowOn applies it only to the agreements
   * flow.
   */
  private final CoroutineDispatcher dispatcher;
  private final AgreementApi agreementsRepository;
  private final InternalAccountsUseCase loadInternalAccountsUseCase;

  public AvtalegiroProposalCombiner(
      CoroutineDispatcher dispatcher,
      AgreementApi agreementsRepository,
      InternalAccountsUseCase loadInternalAccountsUseCase
  ) {
    super(dispatcher);
    Intrinsics.checkNotNullParameter(dispatcher, StringLookup.get(5514));
    Intrinsics.checkNotNullParameter(agreementsRepository, "agreementsRepository");
    Intrinsics.checkNotNullParameter(loadInternalAccountsUseCase, "loadInternalAccountsUseCase");
    this.dispatcher = dispatcher;
    this.agreementsRepository = agreementsRepository;
    this.loadInternalAccountsUseCase = loadInternalAccountsUseCase;
  }

  // Lets the coroutine transform below reach the private combine step.
  public static final Resource combine(AvtalegiroProposalCombiner combiner, Resource accounts, Resource agreements) {
    return combiner.combineAccountsAndProposals(accounts, agreements);
  }

  private final Resource combineAccountsAndProposals(Resource accounts, Resource agreements) {
    // Proposals must be SUCCESS, while accounts may also be PARTIAL_SUCCESS, so proposals still
    // come through when only some accounts loaded; any proposal whose account is missing gets a
    // null debit account.
    if (agreements.getStatus() == Status.SUCCESS && (accounts.getStatus() == Status.SUCCESS || accounts.getStatus() == Status.PARTIAL_SUCCESS)) {
      List agreementsList = (List) agreements.getData();
      if (agreementsList != null) {
        Iterable proposals = agreementsList;
        // Presized to the proposal count, or to 10 when the data is not a Collection.
        Collection updated = new ArrayList(CollectionsKt.collectionSizeOrDefault(proposals, 10));

        // For each proposal, a linear scan takes the first account whose number equals the
        // proposal's debit account number. Cost is proposals times accounts, and duplicate account
        // numbers resolve to the first match.
        for (Object item : proposals) {
          AvtalegiroProposalDto proposal = (AvtalegiroProposalDto) item;
          Object accountDto = null;
          List accountList = (List) accounts.getData();
          if (accountList != null) {
            Iterator accountIterator = accountList.iterator();
            while (accountIterator.hasNext()) {
              Object candidate = accountIterator.next();
              AccountDto account = (AccountDto) candidate;
              if (Intrinsics.areEqual(account.getAccountNumber(), proposal.getDebitAccountNumber())) {
                accountDto = candidate;
                break;
              }
            }
          }

          // Changes the proposal object in place. A matched account becomes a PaymentAccountDto;
          // no match, or a null account list, gives null. Example: debit number X with accounts
          // [A, X] converts the second account.
          proposal.setDebitAccountDto(((AccountDto) accountDto) != null ? PaymentAccountDto.Factory.INSTANCE.fromAccount((AccountDto) accountDto) : null);
          updated.add(proposal);
        }

        return Resource.Companion.success(updated);
      }

      // A successful proposal resource with null data yields an empty success list instead of an
      // error.
      return Resource.Companion.success(CollectionsKt.<AvtalegiroProposalDto>emptyList());
    } else {
      // Reached when either side is not ready for merging. Loading takes precedence: agreements
      // ERROR with accounts LOADING gives a loading resource, and an error is built only when
      // neither side is LOADING.
      if (agreements.getStatus() != Status.LOADING && accounts.getStatus() != Status.LOADING) {
        Resource.ErrorCode accountsError = accounts.getError();
        String accountsMessage = accountsError != null ? accountsError.getMessage() : null;
        Resource.ErrorCode agreementsError = agreements.getError();
        // Accounts' message, then "+", then agreements' message, with a missing side rendered as
        // "null". Example: accounts ERROR with message "timeout" and agreements SUCCESS with no
        // error give "timeout+null".
        String message = accountsMessage + "+" + (agreementsError != null ? agreementsError.getMessage() : null);
        Resource.ErrorCode.Failure failure = new Resource.ErrorCode.Failure(new Throwable("Failed to combine"), message, null, null, 12, null);
        Resource error = Resource.Companion.error$default(Resource.Companion, failure, null, 2, null);
        Logger logger = Logger.INSTANCE;
        // Logs the generic combine throwable, then the agreements error's throwable, which may be
        // null; the accounts error's throwable is not logged here.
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
    // A non-Boolean argument fails the cast, and a null argument throws when it is unboxed to
    // boolean.
    return observeCombined((Boolean) invalidate);
  }

  public Flow observeCombined(final boolean invalidate) {
    // Suspending transform handed to combine: joins the latest proposals and accounts.
    final class CombineTransform extends SuspendLambda implements Function3<Object, Object, Object, Object> {
      /**
       * The body never suspends, so label is only checked here and never advanced.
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
          throw new IllegalStateException(StringLookup.get(5373));
        }
        ResultKt.throwOnFailure(result);
        Resource agreements = (Resource) this.agreements;
        Resource accounts = (Resource) this.accounts;
        // The order swaps at this point: the flow supplies agreements first, but combine takes
        // accounts first.
        return AvtalegiroProposalCombiner.combine(AvtalegiroProposalCombiner.this, accounts, agreements);
      }

      /**
       * Each emitted pair gets a new transform instance holding those two values, so emissions
       * share no state.
       */
      public final Object invoke(Resource agreements, Resource accounts, Continuation continuation) {
        CombineTransform transform = new CombineTransform(continuation);
        transform.agreements = agreements;
        transform.accounts = accounts;
        return transform.invokeSuspend(Unit.INSTANCE);
      }
    }
    // combine waits until both flows have emitted once, then runs the transform again for each new
    // value from either flow. invalidate reaches only loadAccounts; the agreements flow is
    // obtained without it.
    return FlowKt.combine(FlowKt.flowOn(this.agreementsRepository.getDirectDebitAgreements(), this.dispatcher), this.loadInternalAccountsUseCase.loadAccounts(invalidate), new CombineTransform(null));
  }
}
