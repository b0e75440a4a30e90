package vh;

// Function without arguments that always returns null.
final class x_2$e extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    /**
     * One shared instance; x_2.f() returns this same object every call.
     */
    public static final x_2$e q = new x_2$e();

    x_2$e() {
        super(0);
    }

    @Override
    public final Void invoke() {
        return null;
    }
}
