/*
 * Maps between account data and the hero-accounts settings list. AccountDto and HeroAccountDto
 * each become a selectable Account row with the ACCOUNT view type and default icon, and a row maps
 * back to a HeroConfigAccountRequest of account number and position. Every mapper rejects a null
 * input through Intrinsics before reading it.
 */
package no.mivarex.minbank.features.settings.frontpage.accounts;

import app.constants2.AttributeIdsF;
import no.mivarex.minbank.models.aws.HeroConfigAccountRequest;
import no.mivarex.minbank.models.dto.AccountDto;
import no.mivarex.minbank.models.dto.HeroAccountDto;

import strings.StringLookup;

import kotlin.jvm.internal.Intrinsics;

public abstract class HeroAccountsSettingsMappers {
    // The first and fifth constructor arguments (view type, icon) take the class's defaults.
    public static final HeroAccountsSettingsListItem.Account toSettingsListItem(AccountDto accountDto, boolean selected) {
        // Fails for a null account before any field is read.
        Intrinsics.checkNotNullParameter(accountDto, StringLookup.get(9297));
        // The position may be null here and passes through as-is.
        return new HeroAccountsSettingsListItem.Account(HeroAccountsSettingsListItem.ViewType.ACCOUNT, accountDto.getPosition(), Integer.valueOf(accountDto.getAccountType()), accountDto.getAccountNumber(), AttributeIdsF.defaultAccountIcon, accountDto.getName(), selected);
    }

    public static final HeroAccountsSettingsListItem.Account heroToSettingsListItem(HeroAccountDto heroAccountDto, boolean selected) {
        Intrinsics.checkNotNullParameter(heroAccountDto, "<this>");
        // Unlike the AccountDto mapper, the position here goes through Integer.valueOf, so this
        // row's position is never null.
        return new HeroAccountsSettingsListItem.Account(HeroAccountsSettingsListItem.ViewType.ACCOUNT, Integer.valueOf(heroAccountDto.getPosition()), Integer.valueOf(heroAccountDto.getAccountType()), heroAccountDto.getAccountNumber(), AttributeIdsF.defaultAccountIcon, heroAccountDto.getName(), selected);
    }

    public static final HeroConfigAccountRequest toHeroConfigRequest(HeroAccountsSettingsListItem.Account accountItem) {
        Intrinsics.checkNotNullParameter(accountItem, "<this>");
        String accountNumber = accountItem.getAccountNumber();
        Integer position = accountItem.getPosition();
        // A missing position becomes 0: a row at position 3 sends 3, and a row with a null
        // position sends 0.
        return new HeroConfigAccountRequest(accountNumber, position != null ? position.intValue() : 0);
    }
}
