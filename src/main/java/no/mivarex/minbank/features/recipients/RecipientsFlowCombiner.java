/*
 * Builds one flow of recipient list states. Domestic recipients from RecipientsCombiner are always
 * combined with a second source: the international repository when the flag is on, or a one-shot
 * empty success when it is off. Both sources run on the injected dispatcher via flowOn. Each pair
 * of latest states goes through RecipientStatesCombiner into combineRecipientStates, which picks
 * one overall status. On success, mergeRecipientLists turns the DTOs into RecipientItem rows
 * carrying the selection callbacks.
 */
package no.mivarex.minbank.features.recipients;

import flags.InternationalRecipientsFlag;

import app.brirozo.RecipientRepository;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.coroutines.Continuation;

import no.mivarex.common.data.repository.core.Status;
import no.mivarex.minbank.models.dto.RecipientDto;
import no.mivarex.minbank.models.dto.brirozo.InternationalRecipientsItemDto;

import recipients2.RecipientsCombiner;

import kotlinx.coroutines.CoroutineDispatcher;

import status.Resource;
import status.StatusUtils;

import app.store.ItemStateStore;

import strings.StringLookup;

import kotlinx.coroutines.flow.FlowKt;

import kotlin.jvm.internal.Intrinsics;

public final class RecipientsFlowCombiner {
  /**
   * Dispatcher passed to flowOn for both upstream flows.
   */
  private final CoroutineDispatcher scope;

  private final RecipientsCombiner loadRecipientsUseCase;

  private final RecipientRepository internationalRecipientsRepository;

  private final ItemStateStore featureTogglingService;

  public RecipientsFlowCombiner(CoroutineDispatcher scope,
      RecipientsCombiner loadRecipientsUseCase, RecipientRepository internationalRecipientsRepository,
      ItemStateStore featureTogglingService) {
    // Each check throws at construction when its argument is null.
    Intrinsics.checkNotNullParameter(scope, StringLookup.lookup(8567));
    Intrinsics.checkNotNullParameter(loadRecipientsUseCase, "loadRecipientsUseCase");
    Intrinsics.checkNotNullParameter(internationalRecipientsRepository, "internationalRecipientsRepository");
    Intrinsics.checkNotNullParameter(featureTogglingService, "featureTogglingService");
    this.scope = scope;
    this.loadRecipientsUseCase = loadRecipientsUseCase;
    this.internationalRecipientsRepository = internationalRecipientsRepository;
    this.featureTogglingService = featureTogglingService;
  }

  public final kotlinx.coroutines.flow.Flow recipientsFlow(final boolean fetch,
      final kotlin.jvm.functions.Function1 onDomesticRecipientSelected,
      final kotlin.jvm.functions.Function1 onInternationalRecipientSelected) {
    Intrinsics.checkNotNullParameter(onDomesticRecipientSelected, "onDomesticRecipientSelected");
    Intrinsics.checkNotNullParameter(onInternationalRecipientSelected, "onInternationalRecipientSelected");
    // Read once per recipientsFlow call, so changing the flag only affects flows built afterwards;
    // a flow already returned keeps its source.
    boolean isBriroZoEnabled = this.featureTogglingService.load(InternationalRecipientsFlag.INSTANCE);

    // Suspend lambda given to combine: merges the latest domestic and international states.
    final class RecipientStatesCombiner extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
      int label;

      /**
       * p$0 and p$1 hold the domestic and international states for one invocation; each combine
       * call gets its own instance, so they are never shared.
       */
      Object p$0;

      Object p$1;

      RecipientStatesCombiner(Continuation continuation) {
        super(3, continuation);
      }

      @Override
      public Object invoke(Object domesticState, Object internationalState, Object cont) {
        return invoke((Resource) domesticState, (Resource) internationalState, (Continuation) cont);
      }

      @Override
      public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // The body never suspends, so label stays 0; any other value means an invalid resume.
        if (label != 0) {
          throw new IllegalStateException(StringLookup.lookup(14761));
        }
        kotlin.ResultKt.throwOnFailure(result);
        Resource domesticState = (Resource) this.p$0;
        Resource internationalState = (Resource) this.p$1;
        return combineRecipientStates(domesticState, internationalState, onDomesticRecipientSelected, onInternationalRecipientSelected);
      }

      /**
       * Entry point used by combine for every new pair: it builds a fresh instance and runs the
       * body synchronously, returning the combined Resource directly.
       */
      public final Object invoke(Resource domesticState, Resource internationalState, Continuation cont) {
        RecipientStatesCombiner combinedResources = new RecipientStatesCombiner(cont);
        combinedResources.p$0 = domesticState;
        combinedResources.p$1 = internationalState;
        return combinedResources.invokeSuspend(kotlin.Unit.INSTANCE);
      }
    }

    kotlinx.coroutines.flow.Flow domesticRecipients = loadRecipientsUseCase.recipientsFlow(fetch);
    kotlinx.coroutines.flow.Flow domesticRecipientsFlow = FlowKt.flowOn(domesticRecipients, scope);
    if (isBriroZoEnabled) {
      kotlinx.coroutines.flow.Flow internationalRecipients = internationalRecipientsRepository.getRecipients();
      kotlinx.coroutines.flow.Flow internationalRecipientsFlow = FlowKt.flowOn(internationalRecipients, scope);
      // combine waits until both flows have emitted once, then re-emits on every new value from
      // either side, paired with the latest value of the other.
      return FlowKt.combine(domesticRecipientsFlow, internationalRecipientsFlow, new RecipientStatesCombiner(null));
    } else {
      // International recipients are switched off: pair the domestic flow with a single empty list.
      kotlinx.coroutines.flow.Flow emptyInternationalFlow = FlowKt.flowOn(FlowKt.flow(new InitialRecipientsEmitter(null)), scope);
      // The empty source emits once and completes, so from then on each domestic emission is
      // paired with that same empty success.
      return FlowKt.combine(domesticRecipientsFlow, emptyInternationalFlow, new RecipientStatesCombiner(null));
    }
  }

  private final Resource<List<RecipientItem>> combineRecipientStates(Resource<List<RecipientDto>> domesticState, Resource<List<InternationalRecipientsItemDto>> internationalState, final kotlin.jvm.functions.Function1 onDomesticRecipientSelected, final kotlin.jvm.functions.Function1 onInternationalRecipientSelected) {
    // Precedence: success only when both succeed; otherwise LOADING on either side wins, then
    // ERROR, then a generic failure. For example, domestic ERROR with international LOADING yields
    // loading, not error.
    if (StatusUtils.isSuccessful(domesticState.getStatus()) && StatusUtils.isSuccessful(internationalState.getStatus())) {
      List domesticRecipients = domesticState.getData();
      // Null data on success is replaced with CollectionsKt.emptyList(), so the merge never iterates null.
      if (domesticRecipients == null) {
        domesticRecipients = kotlin.collections.CollectionsKt.emptyList();
      }
      List internationalRecipients = internationalState.getData();
      if (internationalRecipients == null) {
        internationalRecipients = kotlin.collections.CollectionsKt.emptyList();
      }
      List list = mergeRecipientLists(domesticRecipients, internationalRecipients, onDomesticRecipientSelected, onInternationalRecipientSelected);
      return Resource.companion.success(list);
    } else if (domesticState.getStatus() == Status.LOADING || internationalState.getStatus() == Status.LOADING) {
      // Loading with its optional argument left at its default.
      return Resource.Companion.loading$default(Resource.companion, null, 1, null);
    } else if (domesticState.getStatus() == Status.ERROR || internationalState.getStatus() == Status.ERROR) {
      // The domestic error code takes priority; if it is null the international one is used, and
      // that may also be null.
      Resource.ErrorCode errorCode = domesticState.getError();
      if (errorCode == null) {
        errorCode = internationalState.getError();
      }
      return Resource.Companion.error$default(Resource.companion, errorCode, null, 2, null);
    } else {
      // Reached for any other pairing of statuses that is neither both successful, nor loading,
      // nor error on either side.
      return Resource.Companion.error$default(Resource.companion, new Resource.ErrorCode.ResourceException(new Exception("Failed to combine recipients")), null, 2, null);
    }
  }

  private final List<RecipientItem> mergeRecipientLists(List<RecipientDto> domesticRecipients, List<InternationalRecipientsItemDto> internationalRecipients, kotlin.jvm.functions.Function1 onDomesticRecipientSelected, kotlin.jvm.functions.Function1 onInternationalRecipientSelected) {
    // collectionSizeOrDefault presizes with the list size, or 10 for an iterable that is not a
    // Collection.
    Collection domesticItems = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(domesticRecipients, 10));
    for (RecipientDto recipient : domesticRecipients) {
      domesticItems.add(new RecipientItem.DomesticRecipientItem(recipient, onDomesticRecipientSelected));
    }
    Collection internationalItems = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(internationalRecipients, 10));
    for (InternationalRecipientsItemDto recipient : internationalRecipients) {
      internationalItems.add(new RecipientItem.InternationalRecipientItem(recipient, onInternationalRecipientSelected));
    }
    // plus returns a new list with domestic items first, then international: 2 domestic and 1
    // international give 3 rows with the international one last.
    return kotlin.collections.CollectionsKt.plus(domesticItems, internationalItems);
  }
}
