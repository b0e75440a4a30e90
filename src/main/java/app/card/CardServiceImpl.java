/*
 * Implements CardService by running each card operation against the CardsApi that the injected
 * ApiProvider supplies. Each public method builds a small local coroutine body that captures its
 * arguments, fetches CardsApi, calls one endpoint and returns that endpoint's raw result. The
 * method then passes the body, the function reference for the same endpoint and the caller's
 * continuation to RemoteResponseMapper.getResponse2, and returns whatever that call yields. The
 * bodies share only the apiClient field, which they reach through the static getApiClient
 * accessor; apart from that, each keeps only its own label.
 */
package app.card;

import kotlin.ResultKt;
import kotlin.Unit;

import app.accounts2.CardsApi;

import api.ApiProvider;

import app.remote.response.RemoteResponseMapper;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import no.mivarex.minbank.models.aws.CardOrderStatusRequest;
import no.mivarex.minbank.models.aws.CardReorderAction;
import no.mivarex.minbank.models.aws.CardReorderReasonCode;
import no.mivarex.minbank.models.aws.CardReorderRequest;
import no.mivarex.minbank.models.aws.CardUsageLimitRequest;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class CardServiceImpl implements CardService {

    /**
     * Source of CardsApi instances; every body run calls getApi on it again instead of keeping a
     * client in a field.
     */
    private final ApiProvider apiClient;

    /**
     * Kotlin's parameter check rejects a null provider here, so the bodies can dereference
     * apiClient without checking it themselves.
     */
    public CardServiceImpl(ApiProvider apiClient) {
        Intrinsics.checkNotNullParameter(apiClient, StringLookup.get(6788));
        this.apiClient = apiClient;
    }

    /**
     * Static accessor the local body classes use to read the private apiClient of their enclosing
     * instance; it reads the field directly.
     */
    public static final ApiProvider getApiClient(CardServiceImpl cardServiceImpl) {
        return cardServiceImpl.apiClient;
    }

    @Override
    public Object reorderCard(CardReorderAction cardReorderAction, CardReorderReasonCode cardReorderReasonCode, String cardId, Continuation continuation) {
        // Coroutine body for the reorder request; cardReorderAction, cardReorderReasonCode and
        // cardId are captured from the enclosing call, so every run of it posts the same request.
        final class ReorderCardBody extends SuspendLambda implements Function1<Object, Object> {
            /**
             * Progress of the two-step machine in invokeSuspend; the shown code only ever sets it
             * to 0 or 1.
             */
            int label;


		ReorderCardBody(Continuation continuation) {
                // Arity 1, because the only argument is the continuation. The instance built with
                // null in reorderCard has no completion of its own, and invoke makes a bound copy
                // through create.
                super(1, continuation);
		}

            @Override
            public Object invoke(Object argument) {
                // Untyped Function1 entry; it casts the argument to Continuation, so any other
                // type fails with ClassCastException.
                return invoke((Continuation) argument);
            }

            public final Continuation create(Continuation continuation) {
                // Returns a new body bound to the given continuation with label at 0, so each run
                // starts from the first step and runs never share progress.
                return new ReorderCardBody(continuation);
		}

            public final Object invoke(Continuation continuation) {
                // Starts the run on the fresh copy with Unit as the initial result, so the
                // throwOnFailure in step 0 has no failure to rethrow.
                return ((ReorderCardBody) create(continuation)).invokeSuspend(Unit.INSTANCE);
		}

            // label 0 starts the call, label 1 resumes with its result
            @Override
            public final Object invokeSuspend(Object $result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                switch (this.label) {
                    case 0:
                        ResultKt.throwOnFailure($result);
                        // CardsApi is looked up through the provider on every run rather than once
                        // per service.
                        CardsApi client = (CardsApi) getApiClient(CardServiceImpl.this).getApi(CardsApi.class);
                        // Action and reason go into the request body, while cardId travels
                        // separately as the first argument of postCardAction.
                        CardReorderRequest cardReorderRequest = new CardReorderRequest(cardReorderAction, cardReorderReasonCode);
					// The label is advanced before the call so that, if postCardAction suspends
					// and later resumes this body, execution enters step 1 instead of posting the
					// request a second time.
					this.label = 1;
                        $result = client.postCardAction(cardId, cardReorderRequest, this);
                        // On suspension the marker is handed up so the caller suspends too, and
                        // the outcome arrives through a later invokeSuspend. An immediate value
                        // falls through to the return.
                        if ($result == suspended) {
						return suspended;
					}
                        break;
                    case 1:
                        // On resume, $result holds postCardAction's outcome; a failure is rethrown
                        // here and a success is returned unchanged.
                        ResultKt.throwOnFailure($result);
                        break;
                    default:
                        // Any label other than 0 or 1 fails with IllegalStateException.
                        throw new IllegalStateException(StringLookup.get(4658));
			}
                return $result;
		}
	}
        // Hands getResponse2 the PostCardActionCall reference, the unbound body and the caller's
        // continuation, and returns the result as is.
        return RemoteResponseMapper.INSTANCE.getResponse2(PostCardActionCall.INSTANCE, new ReorderCardBody(null), continuation);
    }


    @Override
    public Object getUsageLimit(String cardId, Continuation continuation) {
        // Same two-step body as in reorderCard, but it reads the limit for the captured cardId
        // with getCardUsageLimit and sends no request object.
        final class GetUsageLimitBody extends SuspendLambda implements Function1<Object, Object> {
            int label;


		GetUsageLimitBody(Continuation continuation) {
                super(1, continuation);
		}

            @Override
            public Object invoke(Object argument) {
                return invoke((Continuation) argument);
            }

            public final Continuation create(Continuation continuation) {
                return new GetUsageLimitBody(continuation);
		}

            public final Object invoke(Continuation continuation) {
                return ((GetUsageLimitBody) create(continuation)).invokeSuspend(Unit.INSTANCE);
		}

            @Override
            public final Object invokeSuspend(Object $result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                switch (this.label) {
                    case 0:
                        ResultKt.throwOnFailure($result);
                        CardsApi client = (CardsApi) getApiClient(CardServiceImpl.this).getApi(CardsApi.class);
                        // Set before the call for the same reason as in reorderCard: a resumed run
                        // must skip straight to returning the result.
                        this.label = 1;
                        $result = client.getCardUsageLimit(cardId, this);
                        if ($result == suspended) {
						return suspended;
					}
                        break;
                    case 1:
                        ResultKt.throwOnFailure($result);
                        break;
                    default:
                        throw new IllegalStateException(StringLookup.get(4585));
			}
                return $result;
		}
	}
        // Paired with UsageLimitCall, the reference to the same CardsApi method this body calls.
        return RemoteResponseMapper.INSTANCE.getResponse2(UsageLimitCall.INSTANCE, new GetUsageLimitBody(null), continuation);
    }


    @Override
    public Object putUsageLimit(String cardId, CardUsageLimitRequest cardUsageLimitRequest, Continuation continuation) {
        // Body that writes the captured cardUsageLimitRequest for cardId through
        // putCardUsageLimit, passing the request on as given without checking it.
        final class PutUsageLimitBody extends SuspendLambda implements Function1<Object, Object> {
            int label;


		PutUsageLimitBody(Continuation continuation) {
                super(1, continuation);
		}

            @Override
            public Object invoke(Object argument) {
                return invoke((Continuation) argument);
            }

            public final Continuation create(Continuation continuation) {
                return new PutUsageLimitBody(continuation);
		}

            public final Object invoke(Continuation continuation) {
                return ((PutUsageLimitBody) create(continuation)).invokeSuspend(Unit.INSTANCE);
		}

            @Override
            public final Object invokeSuspend(Object $result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                switch (this.label) {
                    case 0:
                        ResultKt.throwOnFailure($result);
                        CardsApi api = (CardsApi) getApiClient(CardServiceImpl.this).getApi(CardsApi.class);
                        CardUsageLimitRequest request = cardUsageLimitRequest;
                        this.label = 1;
                        $result = api.putCardUsageLimit(cardId, request, this);
                        if ($result == suspended) {
						return suspended;
					}
                        break;
                    case 1:
                        ResultKt.throwOnFailure($result);
                        break;
                    default:
                        throw new IllegalStateException(StringLookup.get(4669));
			}
                return $result;
		}
	}
        // Paired with PutUsageLimitCall, whose invoke casts the same card id and request before
        // calling putCardUsageLimit.
        return RemoteResponseMapper.INSTANCE.getResponse2(PutUsageLimitCall.INSTANCE, new PutUsageLimitBody(null), continuation);
    }


    @Override
    public Object getOrderStatus(CardOrderStatusRequest cardOrderStatusRequest, Continuation continuation) {
        // Body that asks for order status with only the captured request; unlike the other card
        // calls, it sends no separate cardId.
        final class GetOrderStatusBody extends SuspendLambda implements Function1<Object, Object> {
            int label;


		GetOrderStatusBody(Continuation continuation) {
                super(1, continuation);
		}

            @Override
            public Object invoke(Object argument) {
                return invoke((Continuation) argument);
            }

            public final Continuation create(Continuation continuation) {
                return new GetOrderStatusBody(continuation);
		}

            public final Object invoke(Continuation continuation) {
                return ((GetOrderStatusBody) create(continuation)).invokeSuspend(Unit.INSTANCE);
		}

            @Override
            public final Object invokeSuspend(Object $result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                switch (this.label) {
                    case 0:
                        ResultKt.throwOnFailure($result);
                        CardsApi client = (CardsApi) getApiClient(CardServiceImpl.this).getApi(CardsApi.class);
                        CardOrderStatusRequest request = cardOrderStatusRequest;
                        this.label = 1;
                        $result = client.getCardOrderStatus(request, this);
                        if ($result == suspended) {
						return suspended;
					}
                        break;
                    case 1:
                        ResultKt.throwOnFailure($result);
                        break;
                    default:
                        throw new IllegalStateException(StringLookup.get(4619));
			}
                return $result;
		}
	}
        // Paired with OrderStatusCall, the reference to getCardOrderStatus.
        return RemoteResponseMapper.INSTANCE.getResponse2(OrderStatusCall.INSTANCE, new GetOrderStatusBody(null), continuation);
    }

    @Override
    public Object getCards(boolean flag, Continuation continuation) {
        // Body that lists cards, forwarding the captured flag unchanged to CardsApi.getCards.
        final class GetCardsBody extends SuspendLambda implements Function1<Object, Object> {
            int label;


		GetCardsBody(Continuation continuation) {
                super(1, continuation);
		}

            @Override
            public Object invoke(Object argument) {
                return invoke((Continuation) argument);
            }

            public final Continuation create(Continuation continuation) {
                return new GetCardsBody(continuation);
		}


            public final Object invoke(Continuation continuation) {
                return ((GetCardsBody) create(continuation)).invokeSuspend(Unit.INSTANCE);
		}


		@Override
            public final Object invokeSuspend(Object $result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                switch (this.label) {
                    case 0:
                        ResultKt.throwOnFailure($result);
                        CardsApi client = (CardsApi) getApiClient(CardServiceImpl.this).getApi(CardsApi.class);
                        boolean value = flag;
                        this.label = 1;
                        $result = client.getCards(value, this);
                        if ($result == suspended) {
						return suspended;
					}
                        break;
                    case 1:
                        ResultKt.throwOnFailure($result);
                        break;
                    default:
                        throw new IllegalStateException(StringLookup.get(4598));
			}
                return $result;
		}
	}
        // Paired with CardsCall, whose invoke unboxes the flag from a Boolean.
        return RemoteResponseMapper.INSTANCE.getResponse2(CardsCall.INSTANCE, new GetCardsBody(null), continuation);
    }
}
