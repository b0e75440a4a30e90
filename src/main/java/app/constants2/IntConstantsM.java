package app.constants2;

import strings.StringLookup;
import no.mivarex.minbank.R;

public abstract class IntConstantsM {
    public static int a;
    public static int b;
    public static int c;
    public static int d;

    static {
        // Non-final fields; any value other than 0 comes from initFields here.
        StringLookup.initFields(IntConstantsM.class, 104);
    }

    // Fields that callers name, each set from the app's R by the same name.
    public static int shakeSoundMedium = R.raw.shake_sound_medium;
    public static int shakeSoundStrong = R.raw.shake_sound_strong;
    public static int shakeSoundStrongest = R.raw.shake_sound_strongest;
    public static int shakeSoundWeak = R.raw.shake_sound_weak;
}
