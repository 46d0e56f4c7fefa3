package com.gc.androidbats.core.network.models.responses;

import app.analytics.AnalyticsBase;
import f.d.a.d.e.error.ErrorResponseException;
import f.d.a.d.e.error.ApiErrorException;
import f.d.a.d.e.error.OfflineException;
import f.d.a.d.e.error.UnauthorizedException;
import app.util.EventBus;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Field;

import timber.log.Timber;

/**
 * Base type for parsed API responses. Subclasses list their mandatory values in requiredFields(),
 * and callers run validate() before using any field.
 */
@SuppressWarnings("WeakerAccess")
public class BaseResponse {
    /**
     * Read once per class load. It separates the lines of the toString() dump.
     */
    private static final String newLineSeparator = System.getProperty("line.separator");

    /**
     * Set only when the payload carries an "error" object. While it is null, checkForError() lets
     * validation go on.
     */
    @SerializedName("error")
    public ErrorResponse errorResponse;

    /**
     * Turns a carried error into an exception. It returns normally only when errorResponse is
     * null, so any error object, known or not, stops validation.
     */
    private void checkForError() throws ErrorResponseException, UnauthorizedException {
        if (errorResponse == null) {
            return;
        }
        // An unknown or missing "type" value leaves this null. It is still thrown as a generic
        // error so that it is never treated as success.
        if (errorResponse.type == null) {
            Timber.e("Got null errorResponse.type with info %s", this.errorResponse.message);
            throw new ErrorResponseException(this.errorResponse.type, this.errorResponse.message);
        }
        switch (errorResponse.type) {
            case NOT_AUTHORIZED:
                // Posts the event before throwing, so listeners hear about the auth failure even
                // if the caller swallows the exception.
                EventBus.getInstance().post(new AnalyticsBase());
                throw new UnauthorizedException();
            default:
                // Every type except NOT_AUTHORIZED ends up here, including DATA, FAIL and
                // FORBIDDEN.
                Timber.w("Received unhandled error type in response: %s, message: %s",
                        errorResponse.type,
                        errorResponse.message);
                throw new ErrorResponseException(errorResponse.type, errorResponse.message);
        }
    }

    /**
     * Returns the values that must be present after parsing. {@link #validate()} fails with an
     * ApiErrorException if any of them is null.
     *
     * @return The values being checked
     */
    protected Object[] requiredFields() {
        // The default is empty, so a subclass that does not override this only gets the error
        // check.
        return new Object[]{};
    }

    /**
     * Lists only the fields declared by the concrete class, not inherited ones such as
     * errorResponse. Fields that reflection cannot read are left out quietly.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(this.getClass().getSimpleName());
        builder.append(newLineSeparator);

        for (Field field : this.getClass().getDeclaredFields()) {
            try {
                builder.append(field.getName());
                builder.append(": ");
                builder.append(field.get(this));
                builder.append(newLineSeparator);
            } catch (IllegalAccessException e) {
                // Nothing to do
            }
        }

        return builder.toString();
    }

    /**
     * Validates the response from the API. It first checks for an error in the response and then
     * that all fields returned by {@link #requiredFields()} are set.
     *
     * @throws ErrorResponseException if the response carries an error
     * @throws UnauthorizedException  if the error is an authorization error
     * @throws ApiErrorException      if required fields are missing
     */
    public void validate() throws ErrorResponseException, ApiErrorException, OfflineException, UnauthorizedException {

        // Runs before the required-field check, so a server error is reported as itself and not as
        // missing fields.
        checkForError();

        Object[] fields;
        try {
            // Overrides may dereference nested objects that are null. The resulting
            // NullPointerException is reported as an ApiErrorException.
            fields = requiredFields();
        } catch (NullPointerException e) {
            throw new ApiErrorException(e);
        }
        // Only direct null entries fail. Empty strings or empty lists pass.
        for (Object field : fields) {
            if (field == null) {
                throw new ApiErrorException("Missing fields in " + toString());
            }
        }
    }
}
