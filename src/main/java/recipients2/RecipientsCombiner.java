/*
 * Builds a flow of recipient lists in which each recipient carries the bank identifier whose ids
 * contain the last four characters of its account number. recipientsFlow runs the fee-estimate
 * flow and the recipients flow on the injected dispatcher and combines their latest values through
 * CombineLambda into combineResources. combineResources reduces the two Resource statuses to one:
 * success with merged data only when both succeed, otherwise loading, then error, then a generic
 * error. mergeRecipients and matchesBank do the pairing by copying each recipient together with
 * its matched identifier.
 */
package recipients2;

import app.payment2.InstantPaymentFeeApi;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import no.mivarex.common.data.repository.core.Status;
import no.mivarex.minbank.models.dto.BankIdentifierDto;
import no.mivarex.minbank.models.dto.RecipientDto;

import kotlin.text.StringsKt;

import recipients.RecipientRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import status.Resource;

import strings.StringLookup;

import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

public final class RecipientsCombiner {
    /**
     * Used as the dispatcher that both upstream flows are moved onto through flowOn.
     */
    private final CoroutineDispatcher paymentRepository;
    private final InstantPaymentFeeApi paymentUtilsRepository;
    private final RecipientRepository recipientsRepository;

    public RecipientsCombiner(CoroutineDispatcher paymentRepository, InstantPaymentFeeApi paymentUtilsRepository, RecipientRepository recipientsRepository) {
        Intrinsics.checkNotNullParameter(paymentRepository, StringLookup.get(11239));
        Intrinsics.checkNotNullParameter(paymentUtilsRepository, "paymentUtilsRepository");
        Intrinsics.checkNotNullParameter(recipientsRepository, "recipientsRepository");
        this.paymentRepository = paymentRepository;
        this.paymentUtilsRepository = paymentUtilsRepository;
        this.recipientsRepository = recipientsRepository;
    }

    /**
     * Default-argument bridge: bit 1 of defaultsMask replaces forceRefresh with false, and obj is
     * ignored.
     */
    public static Flow recipientsFlow$default(RecipientsCombiner recipientsCombiner, boolean forceRefresh, int defaultsMask, Object obj) {
        if ((defaultsMask & 1) != 0) {
            forceRefresh = false;
        }
        return recipientsCombiner.recipientsFlow(forceRefresh);
    }

    /**
     * kotlinx combine emits only after both flows have produced a value, then again whenever
     * either one does, each time pairing their latest values. The fee-estimate values come first
     * and are read as bank identifier lists. forceRefresh reaches only the fee estimate; the
     * recipients call passes mask 1, so its first argument takes the repository's default rather
     * than the false written here.
     */
    public final Flow recipientsFlow(boolean forceRefresh) {
        return FlowKt.combine(FlowKt.flowOn(this.paymentUtilsRepository.fetchFeeEstimate(forceRefresh), this.paymentRepository), FlowKt.flowOn(RecipientRepository.RecipientRepositoryDefaults.getRecipients$default(this.recipientsRepository, false, 1, null), this.paymentRepository), new CombineLambda(null));
    }

    /**
     * Checks run in priority order. For example, SUCCESS with LOADING yields loading,
     * PARTIAL_SUCCESS with ERROR yields error, and LOADING with ERROR yields loading because the
     * loading check comes first. Null data on a successful side becomes an empty list, so two
     * successes without data give a success holding an empty list.
     */
    private final Resource<List<RecipientDto>> combineResources(Resource<? extends List<BankIdentifierDto>> availablePaymentMethods, Resource<? extends List<RecipientDto>> recipients) {
        Resource<List<RecipientDto>> result;
        if (isSuccess(availablePaymentMethods.getStatus()) && isSuccess(recipients.getStatus())) {
            result = Resource.Companion.success(mergeRecipients(availablePaymentMethods.getData() == null ? kotlin.collections.CollectionsKt.emptyList() : availablePaymentMethods.getData(), recipients.getData() == null ? kotlin.collections.CollectionsKt.emptyList() : recipients.getData()));
        } else if (availablePaymentMethods.getStatus() == Status.LOADING || recipients.getStatus() == Status.LOADING) {
            result = Resource.Companion.loading$default(Resource.Companion, null, 1, null);
        } else if (availablePaymentMethods.getStatus() == Status.ERROR || recipients.getStatus() == Status.ERROR) {
            // Prefers the payment-methods error and falls back to the recipients error when that
            // is null.
            result = Resource.Companion.error$default(Resource.Companion, availablePaymentMethods.getError() == null ? recipients.getError() : availablePaymentMethods.getError(), null, 2, null);
        } else {
            // Reached only for status combinations that none of the checks above cover.
            result = Resource.Companion.error$default(Resource.Companion, new Resource.ErrorCode.ResourceException(new Exception("Failed to combine recipients")), null, 2, null);
        }
        return result;
    }

    /**
     * PARTIAL_SUCCESS counts as success, so partly loaded data is still merged.
     */
    private final boolean isSuccess(Status status) {
        return status == Status.SUCCESS || status == Status.PARTIAL_SUCCESS;
    }

    // Pairs each recipient with the first matching bank identifier, or null when none matches
    private final List<RecipientDto> mergeRecipients(List<BankIdentifierDto> availablePaymentMethods, List<RecipientDto> recipients) {
        // The result has one entry per recipient, in the same order, and the true passed last is
        // set on every copy.
        List<RecipientDto> list = recipients;
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
        for (RecipientDto recipient : list) {
            BankIdentifierDto bank = null;
            for (BankIdentifierDto candidate : availablePaymentMethods) {
                if (matchesBank(candidate, recipient)) {
                    bank = candidate;
                    break;
                }
            }
            arrayList.add(recipient.copy(recipient.getName(), recipient.getAccountNumber(), recipient.getId(), recipient.getRecipientId(), recipient.getPaymentRules(), recipient.getPaymentRulesFetched(), bank, true));
        }
        return arrayList;
    }

    // Matches on the last four characters of the recipient's account number
    private final boolean matchesBank(BankIdentifierDto bankIdentifier, RecipientDto recipient) {
        // takeLast does not throw for short strings, so an account number shorter than four
        // characters is compared whole; e.g. account 12345678901 is looked up as 8901.
        return bankIdentifier.getIds().contains(StringsKt.takeLast(recipient.getAccountNumber(), 4).toString());
    }

    /**
     * Transform for combine. It never suspends and never advances label, so invokeSuspend computes
     * the result in a single step.
     */
    final class CombineLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
        int label;
        Object first;
        Object second;

        CombineLambda(Continuation continuation) {
            super(3, continuation);
        }

        @Override
        public Object invoke(Object first, Object second, Object continuation) {
            // Casts both values to Resource; a value of any other type fails here with
            // ClassCastException.
            return createAndInvoke((Resource) first, (Resource) second, (Continuation) continuation);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
            if (this.label != 0) {
                throw new IllegalStateException(StringLookup.get(234));
            }
            ResultKt.throwOnFailure(result);
            return RecipientsCombiner.this.combineResources((Resource) this.first, (Resource) this.second);
        }

        /**
         * A fresh instance per call holds that emission's pair, so repeated combine calls never
         * share first and second.
         */
        public final Object createAndInvoke(Resource first, Resource second, Continuation continuation) {
            CombineLambda lambda = new CombineLambda(continuation);
            lambda.first = first;
            lambda.second = second;
            return lambda.invokeSuspend(Unit.INSTANCE);
        }
    }
}
