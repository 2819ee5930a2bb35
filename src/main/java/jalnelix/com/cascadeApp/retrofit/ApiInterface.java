/*
 * Declares the driver app's HTTP calls as a Retrofit service: Retrofit builds the implementation
 * at runtime, and each method returns a Call that sends nothing until the caller runs execute or
 * enqueue. Most calls post form fields under the backend's key names and return a model object
 * decoded by the instance's converter. The registration, profile-edit and document calls send
 * multipart bodies that include files instead. Every path, including the two maps paths, is
 * resolved against the base URL of the Retrofit instance that creates this service.
 */
package jalnelix.com.cascadeApp.retrofit;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import jalnelix.com.cascadeApp.directionApi.DirectionPojo;
import jalnelix.com.cascadeApp.model.AddDriverVehicleDetailPojo;
import jalnelix.com.cascadeApp.model.CheckOnlineOfflinePojo;
import jalnelix.com.cascadeApp.model.CheckSoicalModelClass;
import jalnelix.com.cascadeApp.model.CompleteJobModelClass;
import jalnelix.com.cascadeApp.model.ContactUsPojo;
import jalnelix.com.cascadeApp.model.ConversationModelClass;
import jalnelix.com.cascadeApp.model.DeleteAccountPojo;
import jalnelix.com.cascadeApp.model.DriverAcceptanceModelClass;
import jalnelix.com.cascadeApp.model.DriverOnLineOfflinePojo;
import jalnelix.com.cascadeApp.model.EditProfilePojo;
import jalnelix.com.cascadeApp.model.GetOTPPojo;
import jalnelix.com.cascadeApp.model.GetProfilePojo;
import jalnelix.com.cascadeApp.model.GetVehiclesPojo;
import jalnelix.com.cascadeApp.model.JobCompletedModelClass;
import jalnelix.com.cascadeApp.model.LoginPojo;
import jalnelix.com.cascadeApp.model.Login_Status_Model;
import jalnelix.com.cascadeApp.model.MyJobsPojo;
import jalnelix.com.cascadeApp.model.NotesBoardModelClass;
import jalnelix.com.cascadeApp.model.PaymentMethodModelClass;
import jalnelix.com.cascadeApp.model.RefrralCodeModelClass;
import jalnelix.com.cascadeApp.model.RegisterBoroughPojo;
import jalnelix.com.cascadeApp.model.RegisterPojo;
import jalnelix.com.cascadeApp.model.ResetPasswordPojo;
import jalnelix.com.cascadeApp.model.SendMessageDriverModelClass;
import jalnelix.com.cascadeApp.model.SocialLoginModelClass;
import jalnelix.com.cascadeApp.model.UpdateDriverDocumentModelClass;
import jalnelix.com.cascadeApp.model.VerifyOTPPojo;
import jalnelix.com.cascadeApp.model.chatStatusModelClass;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

public interface ApiInterface {

    @FormUrlEncoded
    @POST("driver_login")
    Call<LoginPojo> login(@Field("driver_email") String driver_email, @Field("password") String password,
                          @Field("device_type") String device_type, @Field("driver_device_imei_number") String driver_device_imei_number,
                          @Field("reg_id") String reg_id);

    /**
     * Multipart sign-in where the unnamed first part must be a MultipartBody.Part that carries its
     * own form name and file. Each named RequestBody goes out with the content type it was built
     * with, and a null argument drops that part. Unlike register, it has social_id and no
     * password.
     */
    @Multipart
    @POST("driverSocialLogin")
    Call<SocialLoginModelClass> socialLogin(@Part MultipartBody.Part file,
                                            @Part("social_id") RequestBody social_id,
                                            @Part("driver_firstname") RequestBody driver_firstname,
                                            @Part("driver_surname") RequestBody driver_surname,
                                            @Part("driver_email") RequestBody driver_email,
                                            @Part("driver_mob") RequestBody driver_mob,
                                            @Part("driver_dob") RequestBody driver_dob,
                                            @Part("postcode") RequestBody postcode,
                                            @Part("driver_address") RequestBody driver_address,
                                            @Part("town") RequestBody town,
                                            @Part("device_type") RequestBody device_type,
                                            @Part("driver_device_imei_number") RequestBody driver_device_imei_number,
                                            @Part("reg_id") RequestBody reg_id);


    /**
     * The second argument is the device's IMEI, sent under the key driver_device_imei_number, and
     * this request has no separate token field.
     */
    @FormUrlEncoded
    @POST("checkUserSocialLogin")
    Call<CheckSoicalModelClass> checkSoicalMethod(@Field("social_id") String social_id,
                                                  @Field("driver_device_imei_number") String driver_device_imei_number,
                                                  @Field("device_type") String device_type,
                                                  @Field("reg_id") String reg_id);

    /**
     * Sends only the email, with no driver id or token.
     */
    @FormUrlEncoded
    @POST("reset_driver_password")
    Call<ResetPasswordPojo> resetPassword(@Field("driver_email") String driver_email);

    /**
     * The phone number goes under driver_number here, while the register, social login and
     * profile-edit calls use driver_mob.
     */
    @FormUrlEncoded
    @POST("contact_us")
    Call<ContactUsPojo> contactUs(@Field("driver_firstname") String driver_firstname, @Field("driver_surname") String driver_surname,
                                  @Field("driver_email") String driver_email, @Field("driver_number") String driver_number,
                                  @Field("message") String message);

    /**
     * Like socialLogin but with a password part and a driver_image text part next to the unnamed
     * file part. The caller builds every RequestBody, so each text value's media type is chosen
     * there.
     */
    @Multipart
    @POST("driver_register")
    Call<RegisterPojo> register(@Part MultipartBody.Part file,
                                @Part("driver_image") RequestBody driver_image,
                                @Part("driver_firstname") RequestBody driver_firstname,
                                @Part("driver_surname") RequestBody driver_surname,
                                @Part("driver_email") RequestBody driver_email,
                                @Part("driver_mob") RequestBody driver_mob,
                                @Part("driver_dob") RequestBody driver_dob,
                                @Part("postcode") RequestBody postcode,
                                @Part("driver_address") RequestBody driver_address,
                                @Part("town") RequestBody town,
                                @Part("password") RequestBody password,
                                @Part("device_type") RequestBody device_type,
                                @Part("driver_device_imei_number") RequestBody driver_device_imei_number,
                                @Part("reg_id") RequestBody reg_id);


    /**
     * Uses the same id key that verifyOTP sends along with the code.
     */
    @FormUrlEncoded
    @POST("send_driver_otp_verification")
    Call<GetOTPPojo> getOTPwithField(@Field("id") String id);

    @FormUrlEncoded
    @POST("driver_match_otp_verification")
    Call<VerifyOTPPojo> verifyOTP(@Field("id") String id, @Field("otp") String otp);

    /**
     * Parameterless GET; the whole response body is decoded into RegisterBoroughPojo, and
     * getVehicle works the same way for vehicles.
     */
    @GET("get_borough")
    Call<RegisterBoroughPojo> registerBorough();

    @GET("get_vehicles")
    Call<GetVehiclesPojo> getVehicle();

    /**
     * The driver goes under the key id here, as in the OTP, profile, status, delete, referral and
     * login_status calls. Job, chat and notice calls use driver_id instead, and sending under the
     * wrong key reaches the server as a missing field.
     */
    @FormUrlEncoded
    @POST("get_driver_profile")
    Call<GetProfilePojo> getProfile(@Field("id") String id);

    /**
     * Multipart edit with the picture as the unnamed first part. It has no password, postcode or
     * town parts, so those values are not sent by this call.
     */
    @Multipart
    @POST("edit_driver_profile")
    Call<EditProfilePojo> editProifle(@Part MultipartBody.Part file,
                                      @Part("id") RequestBody id,
                                      @Part("driver_firstname") RequestBody driver_firstname,
                                      @Part("driver_surname") RequestBody driver_surname,
                                      @Part("driver_email") RequestBody driver_email,
                                      @Part("driver_dob") RequestBody driver_dob,
                                      @Part("driver_mob") RequestBody driver_mob,
                                      @Part("driver_address") RequestBody driver_address);


    /**
     * Latitude and longitude travel as strings, the same form in which AppPrefrences stores them,
     * together with the address and the new active_status.
     */
    @FormUrlEncoded
    @POST("change_driver_status")
    Call<DriverOnLineOfflinePojo> driverOnlineOffline(@Field("id") String id,
                                                      @Field("active_status") String active_status,
                                                      @Field("driver_current_latitude") String driver_current_latitude,
                                                      @Field("driver_current_longitude") String driver_current_longitude,
                                                      @Field("driver_current_address") String driver_current_address);

    /**
     * Only the id is sent, under the same key that driverOnlineOffline uses.
     */
    @FormUrlEncoded
    @POST("get_driver_status")
    Call<CheckOnlineOfflinePojo> checkStatusOnlineOffline(@Field("id") String id);


    /**
     * Filters by date as well as driver. The date is passed as an unparsed string, so its format
     * is whatever the caller and backend agree on.
     */
    @FormUrlEncoded
    @POST("get_driver_assign_jobs")
    Call<MyJobsPojo> assignJob(@Field("date") String date, @Field("driver_id") String driver_id);


    /**
     * acceptance and reason_note are free strings, so the server decides which values mean accept
     * or decline. A null reason_note is omitted from the body.
     */
    @FormUrlEncoded
    @POST("driver_acceptance")
    Call<DriverAcceptanceModelClass> getDriverAcceptance(@Field("driver_id") String driver_id, @Field("job_id") String job_id,
                                                         @Field("acceptance") String acceptance, @Field("reason_note") String reason_note);

    /**
     * Shares driver_id, job_id and acceptance with getDriverAcceptance but adds end_trip and posts
     * to a different endpoint with a different reply type.
     */
    @FormUrlEncoded
    @POST("driver_job_status")
    Call<JobCompletedModelClass> getJobStatus(@Field("driver_id") String driver_id, @Field("job_id") String job_id,
                                              @Field("acceptance") String acceptance, @Field("end_trip") String end_trip);


    /**
     * Keyed by user_id rather than driver_id. The amount is a string, so any number formatting
     * happens in the caller.
     */
    @FormUrlEncoded
    @POST("driver_payment_acceptance")
    Call<PaymentMethodModelClass> getPaymentStatus(@Field("job_id") String job_id, @Field("payment_method") String payment_method,
                                                   @Field("user_id") String user_id, @Field("amount") String amount,
                                                   @Field("token") String token);


    /**
     * Parts go into the body in parameter order: the id, ten unnamed file parts, the vehicle,
     * licence and date text parts, then three more file parts. Each unnamed part carries its own
     * form name, and a null file argument is left out, so a caller can skip an upload.
     */
    @Multipart
    @POST("add_drivers_vehicle_details")
    Call<AddDriverVehicleDetailPojo> addDriverVehDetails(@Part("id") RequestBody driver_id,
                                                         @Part MultipartBody.Part file1,
                                                         @Part MultipartBody.Part file2,
                                                         @Part MultipartBody.Part file3,
                                                         @Part MultipartBody.Part file4,
                                                         @Part MultipartBody.Part file5,
                                                         @Part MultipartBody.Part file6,
                                                         @Part MultipartBody.Part file7,
                                                         @Part MultipartBody.Part file8,
                                                         @Part MultipartBody.Part file9,
                                                         @Part MultipartBody.Part file10,
                                                         @Part("vehicle_registration_number") RequestBody vehicle_registration_number,
                                                         @Part("vehicle_make") RequestBody vehicle_make,
                                                         @Part("vehicle_model") RequestBody vehicle_model,
                                                         @Part("vehicle_color") RequestBody vehicle_color,
                                                         @Part("vehicle_seats") RequestBody vehicle_seats,
                                                         @Part("vehicle_type") RequestBody vehicle_type,
                                                         @Part("driver_licence_number") RequestBody driver_licence_number,
                                                         @Part("insurance_expiry_date") RequestBody insurance_expiry_date,
                                                         @Part("mot_start_date") RequestBody mot_start_date,
                                                         @Part("mot_expiry_date") RequestBody mot_expiry_date,
                                                         @Part("enhance_dbs_expiry_date") RequestBody enhance_dbs_expiry_date,
                                                         @Part("pco_vehicle_licence_expiry_date") RequestBody pco_vehicle_licence_expiry_date,
                                                         @Part("pco_licence_expiry_date") RequestBody pco_licence_expiry_date,
                                                         @Part("first_aid_start_date") RequestBody first_aid_start_date,
                                                         @Part("first_aid_expiry_date") RequestBody first_aid_expiry_date,
                                                         @Part("safeguard_start_date") RequestBody safeguard_start_date,
                                                         @Part("safeguard_expiry_date") RequestBody safeguard_expiry_date,
                                                         @Part("pats_start_date") RequestBody pats_start_date,
                                                         @Part("pats_expiry_date") RequestBody pats_expiry_date,
                                                         @Part("registration_with_which_borough") RequestBody registration_with_which_borough,
                                                         @Part("ni_number") RequestBody ni_number,
                                                         @Part MultipartBody.Part file11,
                                                         @Part MultipartBody.Part file12,
                                                         @Part MultipartBody.Part file13);


    /**
     * The map supplies every query parameter. Retrofit appends each entry, encoded, after the
     * path's trailing question mark, and the reply is parsed into DirectionPojo.
     */
    @GET("maps/api/directions/json?")
    Call<DirectionPojo> getPolyLine(@QueryMap Map<String, String> options);

    /**
     * Declared as POST with all data in the query string and no body. The raw Map return type
     * leaves the reply as generic key-value data rather than a model class.
     */
    @POST("maps/api/geocode/json?")
    Call<Map> placedata(@QueryMap HashMap<String, String> options);


    /**
     * Eleven unnamed file parts followed by ten date parts. It repeats the date keys of
     * addDriverVehDetails except the two pats dates, and it has no vehicle, licence-number,
     * borough or ni_number parts.
     */
    @Multipart
    @POST("update_driver_documents")
    Call<UpdateDriverDocumentModelClass> updateDriverDocumentMethod(@Part("id") RequestBody driver_id,
                                                                    @Part MultipartBody.Part file1,
                                                                    @Part MultipartBody.Part file2,
                                                                    @Part MultipartBody.Part file3,
                                                                    @Part MultipartBody.Part file4,
                                                                    @Part MultipartBody.Part file5,
                                                                    @Part MultipartBody.Part file6,
                                                                    @Part MultipartBody.Part file7,
                                                                    @Part MultipartBody.Part file8,
                                                                    @Part MultipartBody.Part file9,
                                                                    @Part MultipartBody.Part file10,
                                                                    @Part MultipartBody.Part file11,
                                                                    @Part("first_aid_start_date") RequestBody first_aid_start_date,
                                                                    @Part("first_aid_expiry_date") RequestBody first_aid_expiry_date,
                                                                    @Part("safeguard_start_date") RequestBody safeguard_start_date,
                                                                    @Part("safeguard_expiry_date") RequestBody safeguard_expiry_date,
                                                                    @Part("insurance_expiry_date") RequestBody insurance_expiry_date,
                                                                    @Part("mot_start_date") RequestBody mot_start_date,
                                                                    @Part("mot_expiry_date") RequestBody mot_expiry_date,
                                                                    @Part("enhance_dbs_expiry_date") RequestBody enhance_dbs_expiry_date,
                                                                    @Part("pco_vehicle_licence_expiry_date") RequestBody pco_vehicle_licence_expiry_date,
                                                                    @Part("pco_licence_expiry_date") RequestBody pco_licence_expiry_date);

    /**
     * sender_id and reciver_id are spelled as the backend expects, and type travels with the
     * message text.
     */
    @FormUrlEncoded
    @POST("sendDriverMessage")
    Call<SendMessageDriverModelClass> sendDriverMessageMethod(@Field("sender_id") String sender_id,
                                                              @Field("reciver_id") String reciver_id,
                                                              @Field("type") String type,
                                                              @Field("message") String message);

    /**
     * Uses the same sender_id and reciver_id pair as sendDriverMessageMethod.
     */
    @FormUrlEncoded
    @POST("driverConversationMessage")
    Call<ConversationModelClass> driverConversationMethod(@Field("sender_id") String sender_id,
                                                          @Field("reciver_id") String reciver_id);

    /**
     * The status value is posted under a key that has the same name as the path.
     */
    @FormUrlEncoded
    @POST("chatOnlineStatus")
    Call<chatStatusModelClass> chatStatusMethod(@Field("chatOnlineStatus") String chatOnlineStatus,
                                                @Field("driver_id") String driver_id);

    @FormUrlEncoded
    @POST("delete_driver_account")
    Call<DeleteAccountPojo> deleteAccount(@Field("id") String id);

    /**
     * The path must match the server's route exactly, spelling included.
     */
    @FormUrlEncoded
    @POST("getDricerNoticeBoard")
    Call<NotesBoardModelClass> notesBoardMethod(@Field("driver_id") String driver_id);

    @FormUrlEncoded
    @POST("driver_refer_code")
    Call<RefrralCodeModelClass> getReferCode(@Field("id") String id);

    /**
     * Unlike assignJob, this call sends no date, only driver_id.
     */
    @FormUrlEncoded
    @POST("get_driver_completed_jobs")
    Call<CompleteJobModelClass> completeJob(@Field("driver_id") String driver_id);
    @FormUrlEncoded
    @POST("login_status")
    Call<Login_Status_Model> login_status(@Field("id") String id);
}
