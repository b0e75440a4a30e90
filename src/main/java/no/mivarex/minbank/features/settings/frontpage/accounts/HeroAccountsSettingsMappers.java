package no.mivarex.minbank.features.settings.frontpage.accounts;

import no.mivarex.minbank.models.aws.HeroConfigAccountRequest;
import no.mivarex.minbank.models.dto.AccountDto;
import no.mivarex.minbank.models.dto.HeroAccountDto;

import strings.StringLookup;

import kotlin.jvm.internal.Intrinsics;

public abstract class HeroAccountsSettingsMappers {
    // 17 marks the first and fifth constructor arguments as defaulted.
    public static final HeroAccountsSettingsListItem.AccountItem toSettingsListItem(AccountDto accountDto, boolean selected) {
        Intrinsics.checkNotNullParameter(accountDto, StringLookup.get(9297));
        // 17 is binary 10001. Bit 0 covers the leading null and bit 4 covers the 0. The position
        // may be null here and passes through as-is.
        return new HeroAccountsSettingsListItem.AccountItem(null, accountDto.getPosition(), Integer.valueOf(accountDto.getAccountType()), accountDto.getAccountNumber(), 0, accountDto.getName(), selected, 17, null);
    }

    public static final HeroAccountsSettingsListItem.AccountItem heroToSettingsListItem(HeroAccountDto heroAccountDto, boolean selected) {
        Intrinsics.checkNotNullParameter(heroAccountDto, "<this>");
        // Position is a primitive on HeroAccountDto, so it is boxed and is never null here.
        return new HeroAccountsSettingsListItem.AccountItem(null, Integer.valueOf(heroAccountDto.getPosition()), Integer.valueOf(heroAccountDto.getAccountType()), heroAccountDto.getAccountNumber(), 0, heroAccountDto.getName(), selected, 17, null);
    }

    public static final HeroConfigAccountRequest toHeroConfigRequest(HeroAccountsSettingsListItem.AccountItem accountItem) {
        Intrinsics.checkNotNullParameter(accountItem, "<this>");
        String accountNumber = accountItem.getAccountNumber();
        Integer position = accountItem.getPosition();
        // A missing position is sent as 0. For example, position null gives 0 and position 3 gives
        // 3.
        return new HeroConfigAccountRequest(accountNumber, position != null ? position.intValue() : 0);
    }
}
