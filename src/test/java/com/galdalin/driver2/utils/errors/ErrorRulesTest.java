/*
 * Checks how ErrorFactory turns retrofit HttpExceptions into the message shown, and how
 * SessionErrorHandler decides whether an error signs the driver out. http wraps a JSON-typed error
 * body, and shown converts it and reads its message. signsOut logs a profile in, hands the handler
 * a NetworkErrorException built from the body, and reports whether LoginActivity was started.
 */
package com.galdalin.driver2.utils.errors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.galdalin.driver.data.model.auth.SignInData;
import com.galdalin.driver.data.model.commons.DefaultResponse;
import com.galdalin.driver.data.model.exceptions.NetworkErrorException;
import com.galdalin.driver.data.storages.preferences.UserStore;
import com.galdalin.driver2.DriverApp;
import com.galdalin.driver2.features.auth.LoginActivity;
import com.galdalin.driver2.utils.errors.parts.SessionErrorHandler;
import com.galdalin.host.AppRunner;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

@RunWith(AppRunner.class)
public class ErrorRulesTest {

    @Test
    public void anHttpErrorBodyBecomesTheShownMessage() {
        // The message nested under "error" is shown rather than the top-level "Message"; a body
        // with only top-level lower-case code and message is read as well.
        assertEquals("Old password is wrong", shown(400,
                "{\"ResponseCode\":\"400\",\"error\":{\"code\":400,\"message\":\"Old password is wrong\"},\"Message\":\"Bad request\"}"));
        assertEquals("Top-level words", shown(400, "{\"code\":\"400\",\"message\":\"Top-level words\"}"));

        // A non-JSON body and a non-HTTP exception come back as the very same instance,
        // unconverted, and a null throwable has a null message.
        HttpException notJson = http(502, "<html>Bad gateway</html>");
        assertSame(notJson, ErrorFactory.convertToNetworkExceptionIfPossible(notJson));
        IOException io = new IOException("reset");
        assertSame(io, ErrorFactory.convertToNetworkExceptionIfPossible(io));
        assertNull(ErrorFactory.getThrowableMessage(null));
    }

    @Test
    public void onlyASessionFailureSignsOut() {
        SessionErrorHandler session = new SessionErrorHandler(DriverApp.component().driverAppStore());
        // A raw HttpException is skipped by the session handler; only converted
        // NetworkErrorExceptions are judged.
        assertTrue(session.isSkipHandler(http(403, "{}"), null));

        // Only the 403 carrying the session-key message and the "Session expired" message sign
        // out; a 403 with another message, the key message under 401 and a 500 that names the key
        // all keep the driver signed in.
        assertFalse(signsOut(session, "{\"error\":{\"code\":403,\"message\":\"Not your task\"}}"));
        assertFalse(signsOut(session, "{\"error\":{\"code\":401,\"message\":\"Invalid LoginSessionKey\"}}"));
        assertFalse(signsOut(session, "{\"ResponseCode\":\"500\",\"Message\":\"LoginSessionKey store down\"}"));
        assertTrue(signsOut(session, "{\"error\":{\"code\":403,\"message\":\"Invalid LoginSessionKey: signed out\"}}"));
        assertTrue(signsOut(session, "{\"ResponseCode\":\"502\",\"Message\":\"Session expired\"}"));
    }

    /** Signs a driver in locally, lets the handler see the error body, and tells whether it signed out. */
    private static boolean signsOut(SessionErrorHandler session, String body) {
        UserStore users = DriverApp.component().userStore();
        // Stores a profile with a session key so every call starts logged in, whatever the
        // previous call did.
        users.setUserProfile(new Gson().fromJson("{\"LoginSessionKey\":\"k1\",\"User\":{\"FirstName\":\"Budi\"}}",
                SignInData.class));
        session.handleError(new NetworkErrorException(new Gson().fromJson(body, DefaultResponse.class)), null);
        // getNextStartedActivity removes the intent it returns, so each call sees only what its
        // own handleError started, and the assertion ties that start to the store reporting logged
        // out.
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        boolean restarted = next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName());
        assertEquals(restarted, !users.isLoggedIn());
        return restarted;
    }

    private static String shown(int code, String body) {
        return ErrorFactory.getThrowableMessage(ErrorFactory.convertToNetworkExceptionIfPossible(http(code, body)));
    }

    private static HttpException http(int code, String body) {
        return new HttpException(Response.error(code, ResponseBody.create(MediaType.parse("application/json"), body)));
    }
}
