/*
 * Turns runtime exceptions into JSON error responses. An exception that already carries a response
 * passes through. Any other gets its status from status(), and only server errors are logged.
 * Statuses are chosen by exception class in a fixed order, defaulting to 500.
 */
package org.apache.polaris.service.exception;

import jakarta.ws.rs.WebApplicationException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.ext.ExceptionMapper;
import jakarta.ws.rs.ext.Provider;
import org.apache.iceberg.exceptions.AlreadyExistsException;
import org.apache.iceberg.exceptions.BadRequestException;
import org.apache.iceberg.exceptions.CommitFailedException;
import org.apache.iceberg.exceptions.CommitStateUnknownException;
import org.apache.iceberg.exceptions.ForbiddenException;
import org.apache.iceberg.exceptions.NamespaceNotEmptyException;
import org.apache.iceberg.exceptions.NoSuchNamespaceException;
import org.apache.iceberg.exceptions.NoSuchTableException;
import org.apache.iceberg.exceptions.NoSuchViewException;
import org.apache.iceberg.exceptions.NotAuthorizedException;
import org.apache.iceberg.exceptions.NotFoundException;
import org.apache.iceberg.exceptions.ServiceUnavailableException;
import org.apache.iceberg.exceptions.ValidationException;
import org.apache.iceberg.rest.responses.ErrorResponse;
import org.apache.polaris.core.persistence.ConcurrentEntityUpdateException;
import org.apache.polaris.core.persistence.EntityAlreadyExistsException;
import org.apache.polaris.core.persistence.EntityNotEmptyException;
import org.jboss.logging.Logger;

/** Answers a failed call with the Iceberg REST protocol's error response and status. */
@Provider
public class IcebergExceptionMapper implements ExceptionMapper<RuntimeException> {

    private static final Logger LOGGER = Logger.getLogger(IcebergExceptionMapper.class);

    @Override
    public Response toResponse(RuntimeException exception) {
        // The exception's own response is returned as is, with no logging or error body from this
        // mapper.
        if (exception instanceof WebApplicationException webException) {
            return webException.getResponse();
        }
        int status = status(exception);
        // Only 5xx statuses are logged with their stack trace; client errors such as 404 or 409
        // are answered silently.
        if (status >= 500) {
            LOGGER.error("Unhandled exception", exception);
        }
        // The error type is the simple class name, e.g. CommitFailedException, and the message is
        // the exception's own.
        ErrorResponse error = ErrorResponse.builder()
                .responseCode(status)
                .withType(exception.getClass().getSimpleName())
                .withMessage(exception.getMessage())
                .build();
        return Response.status(status).entity(error).type(MediaType.APPLICATION_JSON_TYPE).build();
    }

    /**
     * The first match in this order wins, and subclasses match too: NumberFormatException, being
     * an IllegalArgumentException, gives 400. policyPath's NotFoundException gives 404,
     * dropPolicy's CommitFailedException 409 and ReservedProperties' IllegalArgumentException 400.
     * UnresolvableRealmContextException matches nothing and gives 500.
     */
    static int status(RuntimeException exception) {
        if (exception instanceof NoSuchNamespaceException
                || exception instanceof NoSuchTableException
                || exception instanceof NoSuchViewException
                || exception instanceof NotFoundException) {
            return 404;
        }
        if (exception instanceof AlreadyExistsException
                || exception instanceof EntityAlreadyExistsException
                || exception instanceof NamespaceNotEmptyException
                || exception instanceof EntityNotEmptyException
                || exception instanceof CommitFailedException
                || exception instanceof ConcurrentEntityUpdateException) {
            return 409;
        }
        if (exception instanceof ForbiddenException) {
            return 403;
        }
        if (exception instanceof NotAuthorizedException) {
            return 401;
        }
        if (exception instanceof BadRequestException
                || exception instanceof ValidationException
                || exception instanceof IllegalArgumentException) {
            return 400;
        }
        // Unsupported operations get 406 rather than a 5xx, so they are not logged.
        if (exception instanceof UnsupportedOperationException) {
            return 406;
        }
        if (exception instanceof ServiceUnavailableException) {
            return 503;
        }
        if (exception instanceof CommitStateUnknownException) {
            return 504;
        }
        return 500;
    }
}
