/*
 * Checked exception that wraps a failed server DefaultResponse and derives its message and
 * auth-failure state from that response's error and message fields.
 */
package com.galdalin.driver.data.model.exceptions;

import com.galdalin.driver.data.model.commons.DefaultResponse;
import com.galdalin.driver.data.model.commons.Error;
import com.galdalin.driver.data.utils.Strings;

public class NetworkErrorException extends Exception {

    private DefaultResponse response;

    public NetworkErrorException(DefaultResponse response) {
        this.response = response;
    }

    public DefaultResponse getResponse() {
        return response;
    }

    /**
     * Prefers the nested error's message; otherwise falls back to the response's own message,
     * which may itself be null.
     */
    @Override
    public String getMessage() {
        return response.getError() != null ? response.getError().getMessage() :
                (response.getMessage() != null ?
                        response.getMessage() : null);
    }

    /**
     * A null response gives false. Example: an error with code 403 whose message contains
     * LoginSessionKey gives true even when response.authFailed() is false.
     */
    public boolean authFailed() {
        boolean isFailed = false;
        if (response != null) {
            Error error = response.getError();
            isFailed = response.authFailed() || (error != null && !Strings.isEmpty
                    (error.getMessage()) && error.getMessage()
                    .contains("LoginSessionKey") && error.getCode() == 403);
        }
        return isFailed;
    }
}
