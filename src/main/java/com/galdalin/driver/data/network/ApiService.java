/*
 * Declares the driver app's HTTP calls for Retrofit. Each method returns an RxJava Observable that
 * runs the request when subscribed and emits the converted response. Every method except signIn
 * and getDirection sends the session key as the LoginSessionKey query parameter. Methods marked
 * FormUrlEncoded send their Field values as form pairs. The others send a Body object through the
 * configured converter or send no body.
 */
package com.galdalin.driver.data.network;

import com.galdalin.driver.data.model.analytic.ActionChooseAnalyticParameter;
import com.galdalin.driver.data.model.analytic.ActionChooseAnalyticResponse;
import com.galdalin.driver.data.model.auth.LoginParameter;
import com.galdalin.driver.data.model.auth.SignInData;
import com.galdalin.driver.data.model.auth.SignOutResponse;
import com.galdalin.driver.data.model.changepass.ChangePassResponse;
import com.galdalin.driver.data.model.cod.DropCashResponse;
import com.galdalin.driver.data.model.cod.VaNumberResponse;
import com.galdalin.driver.data.model.commons.ApiResponse;
import com.galdalin.driver.data.model.commons.DefaultResponse;
import com.galdalin.driver.data.model.commons.ListResponse;
import com.galdalin.driver.data.model.commons.SuccessResponse;
import com.galdalin.driver.data.model.directions.Direction;
import com.galdalin.driver.data.model.driver.DriverAvailability;
import com.galdalin.driver.data.model.driver.DriverCurrentLocation;
import com.galdalin.driver.data.model.driver.SetDriverAvailabilityParam;
import com.galdalin.driver.data.model.forgotpass.RecoverPasswordResponse;
import com.galdalin.driver.data.model.historyorder.HistoryOrder;
import com.galdalin.driver.data.model.historyorder.HistoryOrderResponse;
import com.galdalin.driver.data.model.orderproof.OrderProofParameter;
import com.galdalin.driver.data.model.orderproof.pickup.OrderProofPickupParameter;
import com.galdalin.driver.data.model.orders.TaskCountReason;
import com.galdalin.driver.data.model.pickup.PickupStatusParam;
import com.galdalin.driver.data.model.reports.ReportBulkParameter;
import com.galdalin.driver.data.model.reports.ReportBulkResponse;
import com.galdalin.driver.data.model.reports.ReportPickupParameter;
import com.galdalin.driver.data.model.tasks.Task;
import com.galdalin.driver.data.model.tasks.TaskResponse;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit endpoints used by the driver app.
 */
public interface ApiService {
  /**
   * FormUrlEncoded is needed because Retrofit accepts Field parameters only on form-encoded
   * requests. The session key goes in the URL query, and both passwords go in the form body.
   */
  @FormUrlEncoded
  @POST("user/change-password")
  Observable<ApiResponse<ChangePassResponse>> changePassword(@Query("LoginSessionKey") String loginSessionKey,
                                                             @Field("oldPassword") String oldPassword,
                                                             @Field("newPassword") String newPassword);

  /**
   * Sends the delivery proof as the request body; pickUpTask uses the same parameter type for
   * pickups.
   */
  @POST("tasks/deliver")
  Observable<ApiResponse<DefaultResponse>> deliverTask(@Query("LoginSessionKey") String loginSessionKey,
                                                       @Body OrderProofParameter param);

  /**
   * The payload is a TaskResponse, so the task list arrives under "rows" with its size under
   * "count".
   */
  @GET("tasks")
  Observable<ApiResponse<TaskResponse>> getAllTask(@Query("LoginSessionKey") String loginSessionKey);

  /**
   * Retrofit substitutes id into the {proofId} path segment, URL-encoded.
   */
  @GET("tasks/history/{proofId}")
  Observable<ApiResponse<HistoryOrder>> getHistoryDetail(@Path("proofId") int id,
                                                         @Query("LoginSessionKey") String loginSessionKey);

  /**
   * Pages through history by offset and limit. The Java parameter taskType is sent under the query
   * name "tripType", and a null orderKey is left out of the URL by Retrofit.
   */
  @GET("tasks/history")
  Observable<ApiResponse<HistoryOrderResponse>> getOrderHistory(@Query("LoginSessionKey") String loginSessionKey,
                                                   @Query("offset") int offset,
                                                   @Query("limit") int limit,
                                                   @Query("orderKey") String orderKey,
                                                   @Query("tripType") int taskType);

  /**
   * Unlike the history call, the id here is a String path value, and isActive is sent as the text
   * "true" or "false".
   */
  @GET("tasks/{taskId}")
  Observable<ApiResponse<Task>> getTaskDetail(@Path("taskId") String taskId,
                                          @Query("LoginSessionKey") String loginSessionKey,
                                          @Query("taskType") String taskType,
                                          @Query("isTaskActive") boolean isActive);

  @GET("tasks/count")
  Observable<ApiResponse<TaskCountReason>> getTaskCount(@Query("LoginSessionKey") String loginSessionKey);

  /**
   * Declared as a bare DropCashResponse rather than inside ApiResponse, so the JSON is converted
   * straight into that type.
   */
  @GET("cod/no-payment")
  Observable<DropCashResponse> getListCODPay(@Query("LoginSessionKey") String loginSessionKey);

  /**
   * A POST with no body, so the session key is the only input; the payload is a list of
   * VaNumberResponse.
   */
  @POST("cod/generate-virtual-account")
  Observable<ApiResponse<List<VaNumberResponse>>> getVirtualAccountNumber(@Query("LoginSessionKey") String loginSessionKey);

  @POST("tasks/pickup")
  Observable<ApiResponse<DefaultResponse>> pickUpTask(@Query("LoginSessionKey") String loginSessionKey,
                                                      @Body OrderProofParameter param);

  /**
   * Takes OrderProofPickupParameter instead of the OrderProofParameter used by pickUpTask.
   */
  @POST("tasks/scan-pickup-first-leg")
  Observable<ApiResponse<DefaultResponse>> pickupFirstLeg(@Query("LoginSessionKey") String loginSessionKey,
                                                          @Body OrderProofPickupParameter param);

  /**
   * Form-encoded like changePassword, sending the recovery type, value and country code as form
   * fields.
   */
  @FormUrlEncoded
  @POST("user/recover-password")
  Observable<ApiResponse<RecoverPasswordResponse>> recoverPassword(@Query("LoginSessionKey") String loginSessionKey,
                                                                   @Field("type") String type,
                                                                   @Field("value") String value,
                                                                   @Field("countryCode") String countryCode);

  /**
   * Reports one pickup attempt; reportAttemptBulk below sends several, and its result comes back
   * in a ListResponse instead.
   */
  @POST("orders/pickup-attempt")
  Observable<ApiResponse<SuccessResponse>> reportPickupAttempt(@Query("LoginSessionKey") String loginSessionKey,
                                                      @Body ReportPickupParameter reportRequest);

  @POST("orders/bulk-attempt")
  Observable<ListResponse<ReportBulkResponse>> reportAttemptBulk(@Query("LoginSessionKey") String loginSessionKey,
                                                                 @Body ReportBulkParameter request);

  /**
   * Posts which action the driver chose, as an ActionChooseAnalyticParameter body.
   */
  @POST("task-completions/log-task")
  Observable<ApiResponse<ActionChooseAnalyticResponse>> sendActionChooseData(@Query("LoginSessionKey") String loginSessionKey,
                                                                @Body ActionChooseAnalyticParameter request);

  /**
   * Declared with the raw ApiResponse type, so no payload type is given to the converter;
   * arriveAtPickup follows the same pattern.
   */
  @POST("tasks/start-pickup")
  Observable<ApiResponse> startPickup(@Query("LoginSessionKey") String loginSessionKey,
                                      @Body PickupStatusParam request);

  /**
   * Reads the driver's availability from the same path that setAvailability posts to; the HTTP
   * method picks the operation.
   */
  @GET("user/availability")
  Observable<ApiResponse<DriverAvailability>> getAvailability(@Query("LoginSessionKey") String loginSessionKey);

  @POST("user/availability")
  Observable<ApiResponse<DriverAvailability>> setAvailability(@Query("LoginSessionKey") String loginSessionKey,
                                                              @Body SetDriverAvailabilityParam request);

  @POST("tasks/arrived-at-pickup")
  Observable<ApiResponse> arriveAtPickup(@Query("LoginSessionKey") String loginSessionKey,
                                         @Body PickupStatusParam request);

  /**
   * An absolute URL, so Retrofit sends this request to that host instead of the base URL. origin
   * and destination are sent as plain query strings.
   */
  @GET("https://maps.googleapis.com/maps/api/directions/json")
  Observable<Direction> getDirection(@Query("origin") String origin,
                                     @Query("destination") String destination);

  /**
   * Sends the credentials as a JSON body via LoginParameter; the session key used by later calls
   * is not yet available here.
   */
  @POST("sign-in")
  Observable<ApiResponse<SignInData>> signIn(@Body LoginParameter param);

  @POST("sign-out")
  Observable<ApiResponse<SignOutResponse>> signOut(@Query("LoginSessionKey") String loginSessionKey);

  /**
   * Latitude and longitude travel as form fields, written out from the double values.
   */
  @FormUrlEncoded
  @POST("current-location")
  Observable<ApiResponse<DriverCurrentLocation>> updateCurrentLocation(@Query("LoginSessionKey") String loginSessionKey,
                                                                       @Field("latitude") double latitude,
                                                                       @Field("longitude") double longitude);

  /**
   * Registers the device identifier for this session as the form field "deviceID".
   */
  @FormUrlEncoded
  @POST("update-device-id")
  Observable<ApiResponse<DefaultResponse>> updateDeviceId(@Query("LoginSessionKey") String loginSessionKey,
                                                          @Field("deviceID") String deviceID);
}
