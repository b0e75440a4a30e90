/*
 * Predicate that picks cached subscriptions by the pair of subscription id and account identifier;
 * the repository hands it to removeAll when it drops a hidden subscription from the cache.
 */
package app.mobilebank.subscriptions;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import no.mivarex.minbank.models.dto.SubscriptionDto;

import strings.StringLookup;

final class SubscriptionMatcher extends Lambda implements Function1 {
    final String $accountIdentifier;
    final int $subscriptionId;

    SubscriptionMatcher(int subscriptionId, String accountIdentifier) {
        super(1);
        this.$subscriptionId = subscriptionId;
        this.$accountIdentifier = accountIdentifier;
    }

    public final Boolean invoke(SubscriptionDto subscriptionDto) {
        Intrinsics.checkNotNullParameter(subscriptionDto, StringLookup.get(9387));
        // Both fields must match: with id 7 and account "A", an entry (7, "A") is removed while
        // (7, "B") and (8, "A") stay; areEqual is a null-tolerant equals.
        return Boolean.valueOf(subscriptionDto.getSubscriptionId() == this.$subscriptionId && Intrinsics.areEqual(subscriptionDto.getAccountIdentifier(), this.$accountIdentifier));
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((SubscriptionDto) obj);
    }
}
