/*
 * A no-argument callback whose body does nothing and returns Unit. TeaserMapper gives the single
 * instance as the action of every teaser caption it builds.
 */
package overview.teaser;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Action of the teaser caption; does nothing
final class ResponseIdentityLambda extends Lambda implements Function0 {
    public static final ResponseIdentityLambda INSTANCE = new ResponseIdentityLambda();

    ResponseIdentityLambda(){
        super(0);
    }

    public final void run(){
        return;
    }

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }

}
