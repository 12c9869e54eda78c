/*
 * Builds the app's Retrofit ApiService through the NetworkModule factories and calls it over the
 * network to check sign-in and task listing. setUp passes the OkHttp client, the PROD v2 base URL
 * from UrlConfigMap and the Gson instance to the Retrofit factory, then asks the API factory for
 * the service. The test must sign in before it lists tasks, because getAllTask takes the session
 * key that a successful sign-in returns.
 */
package com.galdalin.driver.data.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import com.galdalin.driver.data.model.auth.LoginParameter;
import com.galdalin.driver.data.model.auth.SignInData;
import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver.data.model.tasks.TaskResponse;
import com.galdalin.driver.data.model.tasks.TaskType;
import com.galdalin.driver2.di.modules.NetworkModule;
import com.galdalin.driver2.di.modules.NetworkModule_ProvideApiFactory;
import com.galdalin.driver2.di.modules.NetworkModule_ProvideGsonFactory;
import com.galdalin.driver2.di.modules.NetworkModule_ProvideOkHttpClientFactory;
import com.galdalin.driver2.di.modules.NetworkModule_ProvideRetrofitFactory;
import com.galdalin.driver2.features.config.UrlConfigMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.galdalin.host.AppRunner;
import org.robolectric.annotation.Config;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.HttpException;

/** The app's ApiService, built as NetworkModule builds it for the PROD env (https), against the replacement. */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class ApiServiceTest {

    private ApiService api;

    @Before
    public void setUp() {
        NetworkModule module = new NetworkModule();
        // The base URL is given as a provider lambda, so UrlConfigMap is read only when the
        // factory's get() runs.
        Retrofit retrofit = NetworkModule_ProvideRetrofitFactory.create(module,
                NetworkModule_ProvideOkHttpClientFactory.create(module),
                () -> UrlConfigMap.getConfig().get("PROD").getV2(),
                NetworkModule_ProvideGsonFactory.create(module)).get();
        // Retrofit is already built here, so the provider lambda hands back that same instance.
        api = NetworkModule_ProvideApiFactory.create(module, () -> retrofit).get();
    }

    private LoginParameter login(String password) {
        // Every field except the password is fixed, so the two sign-in calls below differ only in
        // the credential.
        return LoginParameter.newBuilder().withUsername("+6281200000001").withPassword(password)
                .withLatitude("-6.2").withLongitude("106.8").withDeviceID("token").withDeviceTypeId(2).build();
    }

    @Test
    public void signsInAndListsTasks() {
        try {
            // toBlocking().first() makes the call synchronous, so an HTTP error is thrown here as
            // an HttpException instead of reaching an onError callback.
            api.signIn(login("wrong")).toBlocking().first();
            fail("a wrong password signs in");
        } catch (HttpException e) {
            // The test pins the status the server sends for a rejected password, which is 404.
            assertEquals(404, e.code());
        }

        SignInData session = api.signIn(login("budi1234")).toBlocking().first().getData();
        assertEquals("BUDI7001", session.getUser().getReferralCode());

        // The session key from the successful sign-in is the only credential the task call
        // receives.
        TaskResponse tasks = api.getAllTask(session.getLoginSessionKey()).toBlocking().first().getData();
        assertEquals(8, tasks.getRows().size());
        Task first = tasks.getRows().get(0);
        assertEquals(TaskType.PICKUP, first.getTaskType());
        assertFalse(first.getOrders().isEmpty());
        // A delta of 1e-9 makes this an exact coordinate check on the first row's address.
        assertEquals(-6.1754, first.getAddress().getLatitude(), 1e-9);
    }
}
