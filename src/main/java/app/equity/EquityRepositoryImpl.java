/*
 * Exposes equity accounts, holdings and fund returns as Flows. Each method pairs a suspend lambda
 * that queries the EquityDataSource with the mapper that turns the raw base response into a DTO,
 * and passes both to RemoteResponseMapper.remoteFlow$default. The data source, such as
 * EquityRemoteSource, is held once and read by every lambda via getDataSource. The lambdas follow
 * the same two-state label machine as the remote source: label 0 issues the call and label 1 takes
 * the resumed result. The accounts and holdings mappers throw when the payload is missing, while
 * the fund returns mapper yields null.
 */
package app.equity;

import kotlinx.coroutines.flow.Flow;

import app.remote.response.RemoteResponseMapper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class EquityRepositoryImpl implements EquityRepository {
   /**
    * Injected once, and the null check in the constructor rejects a missing source up front.
    */
   private final EquityDataSource dataSource;

   public EquityRepositoryImpl(EquityDataSource dataSource) {
      Intrinsics.checkNotNullParameter(dataSource, StringLookup.get(8419));
      this.dataSource = dataSource;
   }

   /**
    * A static accessor letting the local lambda classes read the private field of the outer
    * instance.
    */
   public static final EquityDataSource getDataSource(EquityRepositoryImpl $this) {
      return $this.dataSource;
   }

   @Override
   public Flow equityHoldingsFlow(boolean refresh) {
      final class HoldingsLambda extends SuspendLambda implements Function1<Object, Object> {
         int label;

         HoldingsLambda(Continuation completion) {
            super(1, completion);
         }

         @Override
         public Object invoke(Object continuation) {
            return invoke((Continuation)continuation);
         }

         @Override
         public final Object invokeSuspend(Object $result) {
            // When the data source suspends, the sentinel is returned unchanged, and the data
            // source later resumes this continuation into case 1.
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            switch(this.label) {
            case 0:
               ResultKt.throwOnFailure($result);
               EquityDataSource source = EquityRepositoryImpl.getDataSource(EquityRepositoryImpl.this);
               // Must be set before the call so that a resumption lands in case 1 rather than
               // requesting the holdings again.
               this.label = 1;
               $result = source.getEquityHoldings((Continuation)this);
               if ($result == suspended) {
                  return suspended;
               }
               break;
            case 1:
               ResultKt.throwOnFailure($result);
               break;
            default:
               // Any label besides 0 and 1 means the lambda was resumed in a state it never
               // enters.
               throw new IllegalStateException(StringLookup.get(302));
            }

            return $result;
         }

         public final Continuation create(Continuation completion) {
            return new HoldingsLambda(completion);
         }

         public final Object invoke(Continuation continuation) {
            // Every invocation runs on a fresh copy from create, so the label always starts at 0
            // however often the lambda is triggered.
            return ((HoldingsLambda)create(continuation)).invokeSuspend(Unit.INSTANCE);
         }
      }

      // Mapping is left to EquityHoldingsMapper, so this lambda returns the unmapped result from
      // the data source.
      return RemoteResponseMapper.remoteFlow$default(RemoteResponseMapper.instance, false, null, (Function1)(new HoldingsLambda(null)),
            (Function1)EquityHoldingsMapper.INSTANCE, null, 19, null);
   }

   @Override
   public Flow fundReturnsFlow(boolean refresh, String fundId) {
      final class FundReturnsLambda extends SuspendLambda implements Function1<Object, Object> {
         int label;

         FundReturnsLambda(Continuation completion) {
            super(1, completion);
         }

         @Override
         public Object invoke(Object continuation) {
            return invoke((Continuation)continuation);
         }

         @Override
         public final Object invokeSuspend(Object $result) {
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            switch(this.label) {
            case 0:
               ResultKt.throwOnFailure($result);
               EquityDataSource source = EquityRepositoryImpl.getDataSource(EquityRepositoryImpl.this);
               // fundId is captured from fundReturnsFlow's argument, so every run of this lambda
               // asks for that same fund.
               String id = fundId;
               this.label = 1;
               $result = source.getFundReturns(id, (Continuation)this);
               if ($result == suspended) {
                  return suspended;
               }
               break;
            case 1:
               ResultKt.throwOnFailure($result);
               break;
            default:
               throw new IllegalStateException(StringLookup.get(328));
            }

            return $result;
         }

         public final Continuation create(Continuation completion) {
            return new FundReturnsLambda(completion);
         }

         public final Object invoke(Continuation continuation) {
            return ((FundReturnsLambda)create(continuation)).invokeSuspend(Unit.INSTANCE);
         }
      }

      // FundReturnsMapper returns null for a response without data instead of throwing, unlike the
      // two equity mappers.
      return RemoteResponseMapper.remoteFlow$default(RemoteResponseMapper.instance, false, null, (Function1)(new FundReturnsLambda(null)),
            (Function1)FundReturnsMapper.INSTANCE, null, 19, null);
   }

   @Override
   public Flow equityAccountsFlow(boolean refresh) {
      final class AccountsLambda extends SuspendLambda implements Function1<Object, Object> {
         int label;

         AccountsLambda(Continuation completion) {
            super(1, completion);
         }

         @Override
         public Object invoke(Object continuation) {
            return invoke((Continuation)continuation);
         }

         @Override
         public final Object invokeSuspend(Object $result) {
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            switch(this.label) {
            case 0:
               ResultKt.throwOnFailure($result);
               EquityDataSource source = EquityRepositoryImpl.getDataSource(EquityRepositoryImpl.this);
               this.label = 1;
               // The result is the raw response from the data source, and EquityAccountsMapper,
               // passed below, is the step that converts it.
               $result = source.getEquityAccountsWithHoldings((Continuation)this);
               if ($result == suspended) {
                  return suspended;
               }
               break;
            case 1:
               ResultKt.throwOnFailure($result);
               break;
            default:
               // The same guard as the other lambdas, with its own message from StringLookup.
               throw new IllegalStateException(StringLookup.get(282));
            }

            return $result;
         }

         public final Continuation create(Continuation completion) {
            return new AccountsLambda(completion);
         }

         public final Object invoke(Continuation continuation) {
            return ((AccountsLambda)create(continuation)).invokeSuspend(Unit.INSTANCE);
         }
      }

      return RemoteResponseMapper.remoteFlow$default(RemoteResponseMapper.instance, false, null, (Function1)(new AccountsLambda(null)),
            (Function1)EquityAccountsMapper.INSTANCE, null, 19, null);
   }
}
