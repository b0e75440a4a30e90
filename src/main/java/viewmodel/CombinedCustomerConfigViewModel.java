/*
 * Joins the customer details flow with the remote config's state into one flow of Resource values.
 * A callbackFlow built in the constructor first fetches the remote config, then forwards its state
 * through StatusCollector as true for success and false for error. combinedStatusFlow combines
 * that boolean stream with the repository's customer flow, which runs on the given dispatcher, and
 * combineStatus decides the merged status for each pair of latest values. getConfig hands
 * forceRefresh to the inherited mapWithScheduler, and map turns a Boolean into combinedStatusFlow.
 */
package viewmodel;

import app.core.ConfigRepository;
import app.customer.CustomerDetailsAndConfigUseCase;
import app.customer.CustomerService;
import app.mapping2.ObjectMapper;

import kotlin.KotlinNothingValueException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

import no.mivarex.common.data.repository.core.Status;
import no.mivarex.minbank.models.dto.CustomerDetailsDto;

import status.Resource;

import strings.StringLookup;

public final class CombinedCustomerConfigViewModel extends ObjectMapper implements CustomerDetailsAndConfigUseCase {
   /**
    * Despite its name, this is a coroutine dispatcher: it is passed to the base class and applied
    * with flowOn to the customer flow.
    */
   private final CoroutineDispatcher scope;
   private final CustomerService repository;
   private final ConfigRepository remoteConfigService;
   /**
    * Cold flow of booleans from the config callbackFlow. callbackFlow runs its block once per
    * collection, so each collector starts its own fetch.
    */
   private final Flow combinedState;

   public CombinedCustomerConfigViewModel(CoroutineDispatcher scope, CustomerService repository, ConfigRepository remoteConfigService) {
      super(scope);
      Intrinsics.checkNotNullParameter(scope, StringLookup.get(3882));
      Intrinsics.checkNotNullParameter(repository, "repository");
      Intrinsics.checkNotNullParameter(remoteConfigService, "remoteConfigService");
      this.scope = scope;
      this.repository = repository;
      this.remoteConfigService = remoteConfigService;

      // Fetches the remote config, then forwards its state as true/false into the flow
      final class ConfigStateProducer extends SuspendLambda implements Function2<Object, Object, Object> {
         /**
          * State-machine step: 0 before the fetch, 1 after fetchConfig suspends, 2 while
          * collecting the config state.
          */
         int label;
         /**
          * Holds the ProducerScope across suspension. It is cleared before collection, because
          * StatusCollector keeps its own reference.
          */
         private Object producer;

         ConfigStateProducer(Continuation continuation) {
            super(2, continuation);
         }

         @Override
         public Object invoke(Object producer, Object continuation) {
            return invoke((ProducerScope) producer, (Continuation) continuation);
         }

         @Override
         public final Continuation create(Object producer, Continuation continuation) {
            ConfigStateProducer block = new ConfigStateProducer(continuation);
            block.producer = producer;
            return block;
         }

         @Override
         public final Object invokeSuspend(Object result) {
            // This marker is what a suspending call returns when it has not finished; returning it
            // hands control back until the block is resumed.
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            int label = this.label;
            resumed: {
               ProducerScope producer;
               if (label != 0) {
                  if (label != 1) {
                     if (label != 2) {
                        // Any label other than 0, 1 or 2 means the block was resumed in an invalid
                        // state.
                        throw new IllegalStateException(StringLookup.get(11130));
                     }
                     // Resumed after collection ended: rethrows any failure; otherwise control
                     // falls through to the final throw.
                     ResultKt.throwOnFailure(result);
                     break resumed;
                  }
                  producer = (ProducerScope) this.producer;
                  ResultKt.throwOnFailure(result);
               } else {
                  ResultKt.throwOnFailure(result);
                  producer = (ProducerScope) this.producer;
                  // Label 0: starts the remote config fetch, saving the producer first so it can
                  // be restored if fetchConfig suspends.
                  ConfigRepository service = getRemoteConfigService(CombinedCustomerConfigViewModel.this);
                  this.producer = producer;
                  this.label = 1;
                  if (service.fetchConfig(this) == suspended) {
                     return suspended;
                  }
               }
               // Reached after the fetch, whether it finished at once or resumed later. The
               // config's state flow is then collected, and each state is sent to the producer
               // through StatusCollector.
               StateFlow configState = getRemoteConfigService(CombinedCustomerConfigViewModel.this).getConfigState();
               StatusCollector collector = new StatusCollector(producer);
               this.producer = null;
               this.label = 2;
               if (configState.collect(collector, this) == suspended) {
                  return suspended;
               }
            }
            // Collecting a StateFlow never completes normally
            throw new KotlinNothingValueException();
         }

         public final Object invoke(ProducerScope producer, Continuation continuation) {
            return ((ConfigStateProducer) create(producer, continuation)).invokeSuspend(Unit.INSTANCE);
         }
      }
      // The block passed here is only a template; callbackFlow's create makes a fresh copy with
      // the real continuation and producer for each collection.
      this.combinedState = FlowKt.callbackFlow(new ConfigStateProducer(null));
   }

   /**
    * Static accessor that lets the inner coroutine block read the private remoteConfigService
    * field.
    */
   public static final ConfigRepository getRemoteConfigService(CombinedCustomerConfigViewModel viewModel) {
      return viewModel.remoteConfigService;
   }

   /**
    * Static bridge from the combine lambda to the private combineStatus.
    */
   public static final Resource combineWithConfig(CombinedCustomerConfigViewModel viewModel, Resource resource, boolean isConfigSuccess) {
      return viewModel.combineStatus(resource, isConfigSuccess);
   }

   private final boolean isSuccessStatus(Status status) {
      // PARTIAL_SUCCESS counts as success when combining.
      return status == Status.SUCCESS || status == Status.PARTIAL_SUCCESS;
   }

   /**
    * Rules in order. Customer success or partial success with config success gives success with
    * the customer data. Customer loading gives loading whatever the config says. Any other
    * non-error customer status with config success gives a new combine error. Everything else
    * returns the customer's own error. For example, customer SUCCESS with config false returns an
    * error carrying resource.getError() from a successful resource.
    */
   private final Resource combineStatus(Resource resource, boolean isConfigSuccess) {
      if (this.isSuccessStatus(resource.getStatus()) && isConfigSuccess) {
         return Resource.Companion.success(resource.getData());
      }
      if (resource.getStatus() == Status.LOADING) {
         // loading$default with mask 1 leaves the data argument at its default.
         return Resource.Companion.loading$default(Resource.Companion, null, 1, null);
      }
      if (resource.getStatus() != Status.ERROR && isConfigSuccess) {
         // error$default with mask 2 leaves the second argument at its default; the same applies
         // below.
         return Resource.Companion.error$default(Resource.Companion, new Resource.ErrorCode.ResourceException(new Exception("Failed to combine Customer details and Firebase config")), null, 2, null);
      }
      return Resource.Companion.error$default(Resource.Companion, resource.getError(), null, 2, null);
   }

   /** The main screen's start: the customer, refreshed when forceRefresh is set, joined with the remote config's state. */
   @Override
   public Flow<Resource<CustomerDetailsDto>> getConfig(boolean forceRefresh) {
      return this.mapWithScheduler(forceRefresh);
   }

   @Override
   public Flow map(Object source) {
      // The base class passes its value as Object; it is unboxed here and must be a Boolean, or
      // the cast throws.
      return this.combinedStatusFlow((Boolean) source);
   }

   /**
    * The argument is passed on to repository.observeCustomer. flowOn moves only that customer flow
    * onto the dispatcher; combinedState is left as it is.
    */
   public Flow combinedStatusFlow(boolean isConfigSuccess) {
      final class CustomerConfigCombiner extends SuspendLambda implements Function3<Object, Object, Object, Object> {
         int label;
         Object resource;
         boolean withConfig;

         CustomerConfigCombiner(Continuation continuation) {
            super(3, continuation);
         }

         @Override
         public Object invoke(Object resource, Object withConfig, Object continuation) {
            return invoke((Resource) resource, ((Boolean) withConfig).booleanValue(), (Continuation) continuation);
         }

         @Override
         public final Object invokeSuspend(Object result) {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            if (this.label != 0) {
               // This block never suspends, so 0 is the only valid label.
               throw new IllegalStateException(StringLookup.get(10691));
            }
            ResultKt.throwOnFailure(result);
            Resource resource = (Resource) this.resource;
            boolean withConfig = this.withConfig;
            return combineWithConfig(CombinedCustomerConfigViewModel.this, resource, withConfig);
         }

         public final Object invoke(Resource resource, boolean withConfig, Continuation continuation) {
            CustomerConfigCombiner block = new CustomerConfigCombiner(continuation);
            block.resource = resource;
            block.withConfig = withConfig;
            return block.invokeSuspend(Unit.INSTANCE);
         }
      }
      // combine waits for a first value from both flows, then emits a merged Resource whenever
      // either side emits, paired with the other side's latest value. Nothing is emitted until the
      // config flow has sent true or false.
      return FlowKt.combine(FlowKt.flowOn(this.repository.observeCustomer(isConfigSuccess), this.scope), this.combinedState, new CustomerConfigCombiner(null));
   }
}
