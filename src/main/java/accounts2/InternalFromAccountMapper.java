/*
 * Converts an internal swiped account into a payment account for a transfer, on demand.
 * swipeTransfer puts it in the payment data state, which calls it with a PaymentAccountDto.Factory
 * that builds the DTO from the captured account.
 */
package accounts2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import no.mivarex.minbank.models.dto.AccountWithBalance;
import no.mivarex.minbank.models.dto.PaymentAccountDto;

final class InternalFromAccountMapper extends Lambda implements Function1 {
    final AccountWithBalance $fromAccount;

    InternalFromAccountMapper(AccountWithBalance accountWithBalance) {
        super(1);
        this.$fromAccount = accountWithBalance;
    }

    public final PaymentAccountDto createPaymentAccount(PaymentAccountDto.Factory factory) {
        return factory.fromAccountWithBalance(this.$fromAccount);
    }

    @Override
    public Object invoke(Object obj) {
        return createPaymentAccount((PaymentAccountDto.Factory) obj);
    }
}
