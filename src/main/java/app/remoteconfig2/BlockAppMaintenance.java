/*
 * Supplies one shared ConfigConstant tagged CONSTANT_BLOCK_APP whose value is a
 * ConfigResponse.ConstantBlockApp built in place. The value holds the string WARNING, two actions,
 * a false flag, and bilingual title and message texts about planned maintenance that stops
 * BankID-based payments overnight. The private constructor means INSTANCE is the only object of
 * this class.
 */
package app.remoteconfig2;

import no.mivarex.common.data.entity.response.remoteconfig.ConfigResponse;

import strings.StringLookup;
import app.core.ConfigConstant;

public final class BlockAppMaintenance extends ConfigConstant {
  public static final BlockAppMaintenance INSTANCE = new BlockAppMaintenance();

  /**
   * Each LocalisedString pairs English text first with Norwegian second, as the literals show,
   * except the title, whose first text comes from StringLookup entry 4340. The second action
   * passes null where the first passes a link, so it carries only a label.
   */
  private BlockAppMaintenance() {
    super(ConfigResponse.ConstantBlockApp.class, "CONSTANT_BLOCK_APP",
        new ConfigResponse.ConstantBlockApp(
            "WARNING",
            new ConfigResponse.ConstantBlockApp.Action(
                true,
                new ConfigResponse.LocalisedString("Go to bank.example", "Gå til bank.example"),
                new ConfigResponse.LocalisedString("https://m.bank.example", "https://m.bank.example")
                ),
            new ConfigResponse.ConstantBlockApp.Action(
                true,
                new ConfigResponse.LocalisedString("Continue", "Fortsett"),
                null
                ),
            false,
            new ConfigResponse.LocalisedString(
                StringLookup.lookup(4340), "Planlagt vedlikehold"
            ), new ConfigResponse.LocalisedString(
            "BankID and BankID on mobile will not work from 00:01 to 08:00. Due to that our payment services will not be available during this period.",
            "BankID og BankID på mobil vil ikke fungere i natt fra kl 00:01-08:00, derfor er våre betalingstjenester ikke tilgjengelig i denne perioden"
            )
        )
    );
  }
}
