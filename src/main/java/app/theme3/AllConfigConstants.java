/*
 * Gathers the shared INSTANCE of each config constant into one fixed list, which getConstants
 * hands out. The entries come from remote-config value classes, constant types from a common
 * library and the app's flag and toggle classes. Their order is the order of the array literal,
 * not grouped by type or key. Some constants declared in this package are absent from the array
 * and so never returned here: MaxPaymentAmount's neighbours PagingLimitSetting, MaxInvoiceForwards
 * and FlagDirectContactPayments, and every QuasaLio threshold and image setting. Code that walks
 * this list sees only the listed entries.
 */
package app.theme3;

import java.util.List;

import no.mivarex.common.remoteconfig.values.constant.ConstantMortgageBluExample;
import no.mivarex.common.remoteconfig.values.constant.ConstantSeasonalTheming;
import no.mivarex.common.remoteconfig.values.constant.ConstantTermsAndConditionsLink;

import app.core.ConfigConstant;

import app.remoteconfig2.BankIdCustomerPath;
import app.remoteconfig2.LongConstant15;
import app.remoteconfig2.LongConstant1A;
import app.remoteconfig2.LongConstant1B;
import app.remoteconfig2.LongConstant2;
import app.remoteconfig2.LongConstant2750;
import app.remoteconfig2.InternationalPaymentFee;
import app.remoteconfig2.MaxPaymentAmount;
import app.remoteconfig2.LongConstant3A;
import app.remoteconfig2.LongConstant3B;
import app.remoteconfig2.LongConstant400;
import app.remoteconfig2.MaxPollingAttempts;
import app.remoteconfig2.LongConstant5B;
import app.remoteconfig2.LongConstant7776000;
import app.remoteconfig2.LongConstant80700;
import app.remoteconfig2.LongConstant864000;
import app.remoteconfig2.LongConstant10B;
import app.remoteconfig2.ReIdentificationPath;
import app.remoteconfig2.SupportPhoneNumber;
import app.remoteconfig2.LaanekassenName;
import app.remoteconfig2.BooleanFalseFlag;
import app.remoteconfig2.PlayStoreUrl;
import app.remoteconfig2.BlockAppMaintenance;
import app.remoteconfig2.MinPlatformVersion;
import app.remoteconfig2.AppVersion;

import app.flags.FlagAOn;
import app.flags.FlagA0On;
import app.flags.FlagA1Off;
import app.flags.FlagA2Off;
import app.flags.FlagA3On;
import app.flags.FlagA4On;
import app.flags.FlagA5On;
import app.flags.FlagBOn;
import app.flags.FlagB0Off;
import app.flags.FlagB1Off;
import app.flags.FlagB2Off;
import app.flags.FlagB3On;
import app.flags.FlagB4Off;
import app.flags.FlagB5On;
import app.flags.FlagCOn;
import app.flags.FlagC0Off;
import app.flags.FlagC1On;
import app.flags.FlagC2On;
import app.flags.FlagC3Off;
import app.flags.FlagC4Off;
import app.flags.FlagC5On;
import app.flags.FlagDOn;
import app.flags.FlagD0On;
import app.flags.FlagD1On;
import app.flags.FlagD2Off;
import app.flags.FlagD3Off;
import app.flags.FlagD4Off;
import app.flags.FlagD5On;
import app.flags.FlagEOn;
import app.flags.FlagE0On;
import app.flags.FlagE1Off;
import app.flags.FlagE3On;
import app.flags.FlagE4Off;
import app.flags.FlagE5On;
import app.flags.FlagFOn;
import app.flags.FlagF0On;
import app.flags.FlagF1Off;
import app.flags.FlagF3On;
import app.flags.FlagF4On;
import app.flags.FlagF5Off;
import app.flags.FlagGOn;
import app.flags.FlagG0On;
import app.flags.FlagG1Off;
import app.flags.FlagG2Off;
import app.flags.FlagG3On;
import app.flags.FlagG4On;
import app.flags.FlagG5On;
import app.flags.FlagH0On;
import app.flags.FlagH1On;
import app.flags.FlagH2On;
import app.flags.FlagH3On;
import app.flags.FlagSettingH;
import app.flags.FlagSettingH4;
import app.flags.FlagSettingH5;
import app.flags.FlagSettingI;
import app.flags.FlagSettingI0;
import app.flags.FlagSettingI1;
import app.flags.FlagSettingI2;
import app.flags.FlagSettingI3;
import app.flags.FlagSettingI4;
import app.flags.FlagSettingI5;
import app.flags.FlagSettingJ0;
import app.flags.FlagSettingJ1;
import app.flags.FlagSettingJ2;
import app.flags.FlagSettingJ3;
import app.flags.FlagSettingJ4;
import app.flags.FlagSettingJ5;
import app.flags.FlagSettingK;
import app.flags.FlagSettingK0;
import app.flags.FlagSettingK1;
import app.flags.FlagSettingK2;
import app.flags.FlagSettingK3;
import app.flags.FlagSettingK4;
import app.flags.FlagSettingK5;
import app.flags.FlagSettingL;
import app.flags.FlagSettingL0;
import app.flags.FlagSettingL1;
import app.flags.FlagSettingL2;
import app.flags.FlagSettingL3;
import app.flags.FlagSettingL4;
import app.flags.FlagSettingM;
import app.flags.FlagSettingM0;
import app.flags.FlagSettingM1;
import app.flags.FlagSettingM2;
import app.flags.FlagSettingM3;
import app.flags.FlagSettingM4;
import app.flags.FlagSettingN;
import app.flags.FlagSettingN0;
import app.flags.FlagSettingN1;
import app.flags.FlagSettingN2;
import app.flags.FlagSettingN3;
import app.flags.FlagSettingN4;
import app.flags.FlagSettingO;
import app.flags.FlagSettingO0;
import app.flags.FlagSettingO1;
import app.flags.FlagSettingO2;
import app.flags.FlagSettingO3;
import app.flags.FlagSettingO4;
import app.flags.FlagSettingP;
import app.flags.FlagSettingP0;
import app.flags.FlagSettingP1;
import app.flags.FlagSettingP2;
import app.flags.FlagSettingP3;
import app.flags.FlagSettingP4;
import app.flags.FlagSettingQ;
import app.flags.FlagSettingQ0;
import app.flags.FlagSettingQ1;
import app.flags.FlagSettingQ2;
import app.flags.FlagSettingQ3;
import app.flags.FlagSettingQ4;
import app.flags.FlagSettingR;
import app.flags.FlagSettingR0;
import app.flags.FlagSettingR1;
import app.flags.FlagSettingR2;
import app.flags.FlagSettingR3;
import app.flags.FlagSettingR4;
import app.flags.FlagSettingS;
import app.flags.FlagSettingS1;
import app.flags.FlagSettingS2;
import app.flags.FlagSettingS3;
import app.flags.FlagSettingS4;
import app.flags.FlagSettingT;
import app.flags.FlagSettingT1;
import app.flags.FlagSettingT2;
import app.flags.FlagSettingT3;
import app.flags.FlagSettingT4;
import app.flags.FlagSettingU;
import app.flags.FlagSettingU0;
import app.flags.FlagSettingU1;
import app.flags.FlagSettingU2;
import app.flags.FlagSettingU3;
import app.flags.FlagSettingU4;
import app.flags.FlagSettingV;
import app.flags.FlagSettingV0;
import app.flags.FlagSettingV1;
import app.flags.FlagSettingV2;
import app.flags.FlagSettingV3;
import app.flags.ToggleV42;
import app.flags.ToggleW;
import app.flags.ToggleW0;
import app.flags.ToggleW1;
import app.flags.ToggleW3;
import app.flags.ToggleW4;
import app.flags.ToggleX;
import app.flags.ToggleX0;
import app.flags.ToggleX1;
import app.flags.ToggleX2;
import app.flags.ToggleX3;
import app.flags.ToggleX4;
import app.flags.ToggleY;
import app.flags.ToggleY0;
import app.flags.ToggleY1;
import app.flags.ToggleY2;
import app.flags.ToggleY3;
import app.flags.ToggleY4;
import app.flags.ToggleZ;
import app.flags.ToggleZ0;
import app.flags.ToggleZ1;
import app.flags.ToggleZ2;
import app.flags.ToggleZ3;
import app.flags.ToggleZ4;

/**
 * Holds no state of its own; every member is static, and the abstract modifier only keeps the
 * class from being instantiated.
 */
public abstract class AllConfigConstants {
    /**
     * Built once when the class is initialised. A config constant not listed in this array is
     * never returned by getConstants, so each new constant needs its INSTANCE added here. Every
     * entry is the shared INSTANCE of its class, so the list holds those same objects.
     */
    private static final List<ConfigConstant> constants = kotlin.collections.CollectionsKt.listOf(new ConfigConstant[]{
           LongConstant15.INSTANCE, LongConstant80700.INSTANCE, LongConstant2750.INSTANCE, LongConstant10B.INSTANCE, LongConstant2.INSTANCE, LongConstant1A.INSTANCE, LongConstant1B.INSTANCE, SupportPhoneNumber.INSTANCE, LongConstant3B.INSTANCE, InternationalPaymentFee.INSTANCE, LaanekassenName.INSTANCE, MaxPaymentAmount.INSTANCE, ConstantMortgageBluExample.INSTANCE, BankIdCustomerPath.INSTANCE, MaxPollingAttempts.INSTANCE, ReIdentificationPath.INSTANCE, ConstantSeasonalTheming.INSTANCE, ConstantTermsAndConditionsLink.INSTANCE, LongConstant400.INSTANCE, LongConstant5B.INSTANCE, LongConstant3A.INSTANCE,
           FlagBOn.INSTANCE, FlagCOn.INSTANCE, FlagDOn.INSTANCE, FlagSettingH.INSTANCE, FlagGOn.INSTANCE, FlagEOn.INSTANCE, FlagFOn.INSTANCE, FlagSettingI.INSTANCE, FlagSettingK.INSTANCE, FlagSettingL.INSTANCE, FlagSettingM.INSTANCE, FlagSettingN.INSTANCE, FlagSettingQ.INSTANCE, FlagSettingP.INSTANCE, FlagSettingR.INSTANCE, FlagSettingS.INSTANCE, FlagSettingT.INSTANCE, FlagSettingU.INSTANCE, ToggleW.INSTANCE,
           FlagSettingV.INSTANCE, ToggleY.INSTANCE, ToggleX.INSTANCE, ToggleZ.INSTANCE, FlagA0On.INSTANCE, FlagB0Off.INSTANCE, FlagC0Off.INSTANCE, FlagD0On.INSTANCE, FlagE0On.INSTANCE, FlagF0On.INSTANCE, FlagG0On.INSTANCE, FlagH0On.INSTANCE,
           FlagSettingI0.INSTANCE, FlagSettingJ0.INSTANCE, FlagB1Off.INSTANCE, FlagSettingK0.INSTANCE, FlagSettingL0.INSTANCE, FlagSettingM0.INSTANCE, FlagSettingN0.INSTANCE, FlagSettingQ0.INSTANCE, FlagSettingO0.INSTANCE, FlagSettingP0.INSTANCE, FlagSettingR0.INSTANCE, FlagSettingU0.INSTANCE,
           FlagSettingV0.INSTANCE, ToggleW0.INSTANCE, ToggleX0.INSTANCE, ToggleY0.INSTANCE, FlagSettingO.INSTANCE, ToggleZ0.INSTANCE, FlagSettingR3.INSTANCE, FlagA1Off.INSTANCE, FlagC1On.INSTANCE, FlagD1On.INSTANCE, FlagF1Off.INSTANCE, FlagG1Off.INSTANCE, FlagE1Off.INSTANCE,
           FlagH1On.INSTANCE, FlagSettingI1.INSTANCE, FlagSettingJ1.INSTANCE, FlagSettingK1.INSTANCE, FlagSettingL1.INSTANCE, FlagSettingM1.INSTANCE, FlagSettingN1.INSTANCE, FlagSettingO1.INSTANCE, FlagSettingP1.INSTANCE, FlagSettingQ1.INSTANCE, FlagSettingR1.INSTANCE, FlagSettingS1.INSTANCE, FlagSettingT1.INSTANCE,
           FlagSettingU1.INSTANCE, FlagSettingV1.INSTANCE, ToggleW1.INSTANCE, ToggleX1.INSTANCE, ToggleY1.INSTANCE, ToggleZ1.INSTANCE, FlagA2Off.INSTANCE, FlagB2Off.INSTANCE, FlagC2On.INSTANCE, FlagD2Off.INSTANCE, FlagG2Off.INSTANCE, FlagH2On.INSTANCE, FlagSettingI2.INSTANCE,
           FlagSettingJ2.INSTANCE, FlagSettingK2.INSTANCE, FlagSettingL2.INSTANCE, FlagSettingM2.INSTANCE, FlagSettingN2.INSTANCE, FlagSettingO2.INSTANCE, FlagSettingP2.INSTANCE, FlagSettingQ2.INSTANCE, FlagSettingR2.INSTANCE, FlagSettingS2.INSTANCE, FlagSettingT2.INSTANCE, FlagSettingU2.INSTANCE, FlagSettingV2.INSTANCE,
           ToggleX2.INSTANCE, ToggleZ2.INSTANCE, FlagA3On.INSTANCE, ToggleY2.INSTANCE, FlagB3On.INSTANCE, FlagC3Off.INSTANCE, FlagD3Off.INSTANCE, FlagE3On.INSTANCE, FlagF3On.INSTANCE, FlagG3On.INSTANCE, FlagH3On.INSTANCE, FlagSettingI3.INSTANCE, FlagSettingJ3.INSTANCE,
           FlagSettingK3.INSTANCE, FlagSettingL3.INSTANCE, FlagSettingM3.INSTANCE, FlagSettingN3.INSTANCE, FlagSettingO3.INSTANCE, FlagSettingP3.INSTANCE, FlagSettingQ3.INSTANCE, FlagSettingS3.INSTANCE, FlagSettingT3.INSTANCE, FlagSettingU3.INSTANCE, FlagSettingV3.INSTANCE, ToggleW3.INSTANCE, ToggleX3.INSTANCE,
           ToggleY3.INSTANCE, ToggleZ3.INSTANCE, FlagB4Off.INSTANCE, FlagD4Off.INSTANCE, FlagC4Off.INSTANCE, FlagF4On.INSTANCE, FlagG4On.INSTANCE, FlagSettingH4.INSTANCE, FlagSettingI4.INSTANCE, FlagSettingJ4.INSTANCE, FlagSettingK4.INSTANCE, FlagSettingL4.INSTANCE, FlagSettingM4.INSTANCE,
           FlagSettingN4.INSTANCE, FlagSettingO4.INSTANCE, FlagSettingP4.INSTANCE, FlagSettingQ4.INSTANCE, FlagSettingR4.INSTANCE, FlagSettingS4.INSTANCE, FlagSettingT4.INSTANCE, FlagSettingU4.INSTANCE, ToggleV42.INSTANCE, ToggleW4.INSTANCE, ToggleX4.INSTANCE, ToggleY4.INSTANCE, ToggleZ4.INSTANCE,
           FlagA5On.INSTANCE, FlagB5On.INSTANCE, FlagC5On.INSTANCE, FlagD5On.INSTANCE, FlagE5On.INSTANCE, FlagF5Off.INSTANCE, FlagG5On.INSTANCE, FlagSettingH5.INSTANCE, FlagSettingI5.INSTANCE, FlagSettingJ5.INSTANCE, FlagSettingK5.INSTANCE, BooleanFalseFlag.INSTANCE, PlayStoreUrl.INSTANCE,
           BlockAppMaintenance.INSTANCE, LongConstant7776000.INSTANCE, LongConstant864000.INSTANCE, MinPlatformVersion.INSTANCE, FlagAOn.INSTANCE, AppVersion.INSTANCE, FlagE4Off.INSTANCE, FlagA4On.INSTANCE
});

    /**
     * Returns the same list object on every call, so all callers share it.
     */
    public static final List<ConfigConstant> getConstants() {
        // The list is built in the static initializer, which reads the INSTANCE field of each
        // listed class. So if nothing else has touched those classes, the first call here
        // initialises every one of them. That runs their constructors, such as MaxPaymentAmount
        // with 300000L and MinPlatformVersion with its minimum of 24 and its four texts.
        return constants;
    }
}
