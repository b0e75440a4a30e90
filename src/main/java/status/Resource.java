package status;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;
import no.mivarex.common.data.repository.core.Status;

/**
 * A loaded value with its status: the data when there is some, and the error code when the load
 * failed. The Companion and the {@code $default} forms are the ones the Java callers use.
 */
public final class Resource<T> {
    public static final Companion Companion = new Companion();
    public static final Companion companion = Companion;

    private final Status status;
    private final T data;
    private final ErrorCode error;

    public Resource(Status status, T data, ErrorCode error) {
        this.status = status;
        this.data = data;
        this.error = error;
    }

    public final Status getStatus() {
        return status;
    }

    public final T getData() {
        return data;
    }

    /** The status and data under the names the unsecured-loan form calls (InfoFragment). */
    public final Status status() {
        return status;
    }

    public final T data() {
        return data;
    }

    public final ErrorCode getError() {
        return error;
    }

    /** The same error code as {@link #getError()}. */
    public final ErrorCode getErrorCode() {
        return error;
    }

    /** The same error code as {@link #getError()}. */
    public final ErrorCode getMessage() {
        return error;
    }

    /**
     * The failure of an ERROR as the payment flow (PaymentFlowFragment) sorts it: a 403 with the
     * server's error type, a failed network/authorisation (the 401 the mapper reports as
     * NetworkFailure), a 4xx/5xx server answer with its error type and code, or an unknown error.
     * Null when there is no error or it is of another kind.
     */
    public final TypeFailure getFailure() {
        if (error instanceof ErrorCode.ApiError) {
            return new TypeFailure.ForbiddenFailureWithData(((ErrorCode.ApiError) error).getErrorType());
        } else if (error instanceof ErrorCode.NetworkFailure) {
            return new TypeFailure.NetworkFailure();
        } else if (error instanceof ErrorCode.BadRequestError) {
            return new TypeFailure.ServerFailure(((ErrorCode.BadRequestError) error).getErrorType(), error.getCode());
        } else if (error instanceof ErrorCode.ServerError) {
            return new TypeFailure.ServerFailure(null, error.getCode());
        } else if (error instanceof ErrorCode.UnknownError) {
            return new TypeFailure.UnknownFailure();
        }
        return null;
    }

    /** The kinds of failure that getFailure() returns. */
    public abstract static class TypeFailure {
        /** A failure whose error carries the server's message (the transfer overview shows it). */
        public abstract static class ErrorFailure extends TypeFailure {
        }

        public static final class ForbiddenFailureWithData extends ErrorFailure {
            private final String errorType;

            public ForbiddenFailureWithData(String errorType) {
                this.errorType = errorType;
            }

            public final String getErrorType() {
                return errorType;
            }
        }

        public static final class NetworkFailure extends TypeFailure {
        }

        public static final class ServerFailure extends TypeFailure {
            private final String errorType;
            private final String code;

            public ServerFailure(String errorType, String code) {
                this.errorType = errorType;
                this.code = code;
            }

            public final String getErrorType() {
                return errorType;
            }

            public final String getCode() {
                return code;
            }
        }

        public static final class UnknownFailure extends TypeFailure {
        }
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(Status.SUCCESS, data, null);
    }

    public static <T> Resource<T> partialSuccess(T data) {
        return new Resource<>(Status.PARTIAL_SUCCESS, data, null);
    }

    public static <T> Resource<T> error(ErrorCode error) {
        return new Resource<>(Status.ERROR, null, error);
    }

    public static <T> Resource<T> error(ErrorCode error, T data) {
        return new Resource<>(Status.ERROR, data, error);
    }

    public static <T> Resource<T> loading() {
        return new Resource<>(Status.LOADING, null, null);
    }

    public static <T> Resource<T> loading(T data) {
        return new Resource<>(Status.LOADING, data, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Resource)) {
            return false;
        }
        Resource<?> resource = (Resource<?>) other;
        return status == resource.status && Objects.equals(data, resource.data) && Objects.equals(error, resource.error);
    }

    @Override
    public int hashCode() {
        return Objects.hash(status, data, error);
    }

    @Override
    public String toString() {
        return "Resource(status=" + status + ", data=" + data + ", error=" + error + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public final <T> Resource<T> success(T data) {
            return Resource.success(data);
        }

        public final <T> Resource<T> partialSuccess(T data) {
            return Resource.partialSuccess(data);
        }

        public final <T> Resource<T> error(ErrorCode error, T data) {
            return Resource.error(error, data);
        }

        public final <T> Resource<T> loading(T data) {
            return Resource.loading(data);
        }

        /** data is null when bit 2 of the mask is set. */
        public static Resource error$default(Companion companion, ErrorCode error, Object data, int mask, Object marker) {
            return companion.error(error, (mask & 2) != 0 ? null : data);
        }

        /** data is null when bit 1 of the mask is set. */
        public static Resource loading$default(Companion companion, Object data, int mask, Object marker) {
            return companion.loading((mask & 1) != 0 ? null : data);
        }
    }

    /**
     * Why a load failed: the throwable behind it, the endpoint code that names the call and the
     * error code the server gave, when known.
     */
    public abstract static class ErrorCode {
        private final Throwable throwable;
        private final String endpointCode;
        private final String code;

        protected ErrorCode(Throwable throwable, String endpointCode, String code) {
            this.throwable = throwable;
            this.endpointCode = endpointCode;
            this.code = code;
        }

        public final Throwable getThrowable() {
            return throwable;
        }

        public final String getEndpointCode() {
            return endpointCode;
        }

        public final String getCode() {
            return code;
        }

        public String getMessage() {
            return throwable != null ? throwable.getMessage() : null;
        }

        public final String message() {
            return getMessage();
        }

        /** The type shown in the error format: the endpoint code. */
        public final String getType() {
            return endpointCode;
        }

        /** The value shown in the error format: the server's error code. */
        public final String getValue() {
            return code;
        }

        @Override
        public String toString() {
            return getClass().getSimpleName() + "(endpointCode=" + endpointCode + ", code=" + code + ", message=" + getMessage() + ")";
        }

        /** HTTP 401. */
        public static final class NetworkFailure extends ErrorCode {
            public NetworkFailure(Throwable throwable, String endpointCode, String code) {
                super(throwable, endpointCode, code);
            }
        }

        /** HTTP 403: the message is the error message, or the transaction id when the body has data. */
        public static final class ApiError extends ErrorCode {
            private final String message;
            private final String errorType;

            public ApiError(String endpointCode, String message, String errorType, String code) {
                super(null, endpointCode, code);
                this.message = message;
                this.errorType = errorType;
            }

            @Override
            public String getMessage() {
                return message;
            }

            public final String getErrorType() {
                return errorType;
            }
        }

        /** Another HTTP 4xx with an error type. */
        public static final class BadRequestError extends ErrorCode {
            private final String errorType;

            public BadRequestError(Throwable throwable, String endpointCode, String code, String errorType) {
                super(throwable, endpointCode, code);
                this.errorType = errorType;
            }

            public final String getErrorType() {
                return errorType;
            }
        }

        /** An error body that could not be read. */
        public static final class ParseError extends ErrorCode {
            public ParseError(Throwable throwable, String endpointCode, String code) {
                super(throwable, endpointCode, code);
            }
        }

        /** HTTP 5xx. */
        public static final class ServerError extends ErrorCode {
            public ServerError(Throwable throwable, String endpointCode, String code) {
                super(throwable, endpointCode, code);
            }
        }

        public static final class UnknownError extends ErrorCode {
            public UnknownError(Throwable throwable, String endpointCode, String code) {
                super(throwable, endpointCode, code);
            }

            public UnknownError(Throwable throwable, String endpointCode) {
                this(throwable, endpointCode, null);
            }
        }

        /** A success without the body the endpoint needs. */
        public static final class NullBody extends ErrorCode {
            private final String message;

            public NullBody(String endpointCode, String message) {
                super(null, endpointCode, null);
                this.message = message;
            }

            @Override
            public String getMessage() {
                return message;
            }
        }

        /** A failure found by the app itself, such as data that could not be combined. */
        public static final class ResourceException extends ErrorCode {
            public ResourceException(Throwable e) {
                super(e, null, null);
            }
        }

        /** Combined loads that failed; errorDisplayCode and errorKey stand as endpoint and error code. */
        public static final class Failure extends ErrorCode {
            private final String message;

            public Failure(Throwable exception, String message, String errorDisplayCode, String errorKey) {
                super(exception, errorDisplayCode, errorKey);
                this.message = message;
            }

            public Failure(Throwable exception, String message) {
                this(exception, message, null, null);
            }

            /** errorDisplayCode is null when bit 4 of the mask is set, errorKey when bit 8 is. */
            public Failure(Throwable exception, String message, String errorDisplayCode, String errorKey, int mask, DefaultConstructorMarker marker) {
                this(exception, message, (mask & 4) != 0 ? null : errorDisplayCode, (mask & 8) != 0 ? null : errorKey);
            }

            @Override
            public String getMessage() {
                return message != null ? message : super.getMessage();
            }
        }

        /** An error whose server message is checked by the screen. */
        public static final class ErrorWithMessage extends ErrorCode {
            private final String message;

            public ErrorWithMessage(String message) {
                super(null, null, null);
                this.message = message;
            }

            @Override
            public String getMessage() {
                return message;
            }
        }

        /** An error about one input field, named by its key. */
        public static final class InputFieldError extends ErrorCode {
            private final String fieldKey;

            public InputFieldError(String fieldKey) {
                super(null, null, null);
                this.fieldKey = fieldKey;
            }

            public final String getFieldKey() {
                return fieldKey;
            }
        }

        /** An error with the server's error code. */
        public static final class Detailed extends ErrorCode {
            public Detailed(String code) {
                super(null, null, code);
            }
        }

        /** A response error with the server's error code and message. */
        public static final class ResponseError extends ErrorCode {
            private final String message;

            public ResponseError(String code, String message) {
                super(null, null, code);
                this.message = message;
            }

            public final String errorCode() {
                return getCode();
            }

            @Override
            public String getMessage() {
                return message;
            }
        }
    }
}
