package balance.prediction;

import app.accounts2.AccountsApi;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import no.mivarex.minbank.models.aws.HeroConfigRequest;

import strings.StringLookup;

/**
 * Function reference to AccountsApi.postRalriNex. Arity 3 counts the receiver, the
 * request and the continuation.
 */
final class PostRalriNexRef extends FunctionReferenceImpl implements Function3 {
    public static final PostRalriNexRef postFunction = new PostRalriNexRef();

    PostRalriNexRef(){
        // The signature string is the JVM descriptor of postRalriNex, including the
        // request's full class name. Keep the two in step.
        super(3, AccountsApi.class, StringLookup.get(12690),
                "postRalriNex(Lno/mivarex/minbank/models/aws/HeroConfigRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }


    public final Object postRalriNex(AccountsApi accountsApi, HeroConfigRequest heroConfigRequest, Continuation continuation) {
        return accountsApi.postRalriNex(heroConfigRequest, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        return postRalriNex((AccountsApi) obj, (HeroConfigRequest) obj2, (Continuation) obj3);
    }
}
