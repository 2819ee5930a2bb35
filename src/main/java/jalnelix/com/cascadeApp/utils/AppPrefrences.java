/*
 * Stores the driver's session and profile strings, last known coordinates and a multi-route model
 * in one private SharedPreferences file named Cascade, with a shared instance handed out by init.
 * Each setter opens an editor, puts one key and calls apply, which updates the in-memory map at
 * once and writes to disk in the background, so a getter called right afterwards sees the new
 * value. Every string getter falls back to an empty string for a missing key. The multi-route
 * model is kept as Gson JSON under the key from AppConstant, and three detail fields live only in
 * this object.
 */
package jalnelix.com.cascadeApp.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import jalnelix.com.cascadeApp.model.multiRootModelClass;

public class AppPrefrences {
    /**
     * Created on the first init call; later calls return it and ignore the context they are given.
     */
    private static AppPrefrences appPreferences;
    private SharedPreferences sharedPreferences;
    String telDetail;
    String addressDetail, desDetail;

    /**
     * The constructor is public, so extra instances can exist. They share stored values but not
     * the in-memory addressDetail, telDetail and desDetail fields.
     */
    public AppPrefrences(Context context) {
        this.sharedPreferences = context.getSharedPreferences("Cascade", Context.MODE_PRIVATE);
    }

    /**
     * Only the SharedPreferences handle is kept, so the context from the first call is not stored
     * in this object.
     */
    public static AppPrefrences init(Context context) {
        if (null == appPreferences)
            appPreferences = new AppPrefrences(context);
        return appPreferences;
    }


    /**
     * token, user_id and driver_id are separate keys, and each setter writes only its own. Passing
     * null removes the key, because putString with null acts like remove.
     */
    public void settoken(String token) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("token", token);
        editor.apply();
    }

    /**
     * An empty result means the token was never set or was removed; callers cannot tell a saved
     * empty string from a missing key.
     */
    public String getToken() {
        String token = sharedPreferences.getString("token", "");
        return token;
    }

    public void setuserid(String userid) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("user_id", userid);
        editor.apply();
    }

    public String getuserid() {
        String userid = sharedPreferences.getString("user_id", "");
        return userid;
    }
    public void setDriverId(String driverId) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("driver_id", driverId);
        editor.apply();
    }

    public String getDriverId() {
        String driver_id = sharedPreferences.getString("driver_id", "");
        return driver_id;
    }
    public void setJobId(String jobId) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("job_id", jobId);
        editor.apply();
    }

    public String getJobId() {
        String job_id = sharedPreferences.getString("job_id", "");
        return job_id;
    }
    public void setDriverImage(String Image) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("driver_image", Image);
        editor.apply();
    }

    public String getDriverImage() {
        String image = sharedPreferences.getString("driver_image", "");
        return image;
    }

    public void setDriverFirstName(String first_name) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("first_name", first_name);
        editor.apply();
    }

    public String getDriverFirstName() {
        String first_name = sharedPreferences.getString("first_name", "");
        return first_name;
    }

    public void setVehicleBrand(String brand) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("vehicle_brand", brand);
        editor.apply();
    }

    public String getVehicleBrand() {
        String brand = sharedPreferences.getString("vehicle_brand", "");
        return brand;
    }

    public void setVehicleModel(String model) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("vehicle_model", model);
        editor.apply();
    }

    public String getVehicleModel() {
        String model = sharedPreferences.getString("vehicle_model", "");
        return model;
    }

    public void setDriverEmail(String email) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("driver_email", email);
        editor.apply();
    }

    public String getDriverEmail() {
        String email = sharedPreferences.getString("driver_email", "");
        return email;
    }

    public void setDriverLastName(String last_name) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("last_name", last_name);
        editor.apply();
    }

    public String getDriverLastName() {
        String last_name = sharedPreferences.getString("last_name", "");
        return last_name;
    }

    /**
     * Latitude and longitude are written by two separate setters. A reader between the two calls
     * can see the new latitude paired with the old longitude.
     */
    public void setCurrentLat(String lat) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("latitude", lat);
        editor.apply();
    }

    public String getCurrentLat() {
        String lat = sharedPreferences.getString("latitude", "");
        return lat;
    }


    public void setDOB(String dob) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("dob", dob);
        editor.apply();
    }

    public String getDOB() {
        String dob = sharedPreferences.getString("dob", "");
        return dob;
    }

    public void setAddress(String address) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("address", address);
        editor.apply();
    }

    public String getAddress() {
        String address = sharedPreferences.getString("address", "");
        return address;
    }
    public void setMobile(String mobile) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("mobile", mobile);
        editor.apply();
    }

    public String getMobile() {
        String mobile = sharedPreferences.getString("mobile", "");
        return mobile;
    }

    public void setCurrentLong(String lon) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("longitude", lon);
        editor.apply();
    }

    public String getCurrentLong() {
        String lon = sharedPreferences.getString("longitude", "");
        return lon;
    }

    /**
     * Kept under firebase_token, separate from the key that settoken writes.
     */
    public void setFirebaseToken(String firebaseToken) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("firebase_token", firebaseToken);
        editor.apply();
    }

    public String getFirebaseToken() {
        String firebaseToken = sharedPreferences.getString("firebase_token", "");
        return firebaseToken;
    }
    public void setImageWithoutLink(String image_without_link) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("image_without_link", image_without_link);
        editor.apply();
    }

    public String getImageWithoutLink() {
        String image_without_link = sharedPreferences.getString("image_without_link", "");
        return image_without_link;
    }

    public void setIMEI(String IMEI) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("IMEI", IMEI);
        editor.apply();
    }

    public String getIMEI() {
        String IMEI = sharedPreferences.getString("IMEI", "");
        return IMEI;
    }

    /**
     * Serializes the whole model with Gson; a null model is written as the JSON text null.
     */
    public void setMultirootDetail(multiRootModelClass model) {
        Gson gson = new Gson();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        String json = gson.toJson(model);
        editor.putString(AppConstant.MultiRoot_DETAIL, json);
        editor.apply();
    }

    /**
     * With nothing stored, the empty default makes Gson return null, and stored JSON null also
     * yields null, so callers must handle a null model.
     */
    public multiRootModelClass getMultirootDetail() {
        Gson gson = new Gson();
        String json = sharedPreferences.getString(AppConstant.MultiRoot_DETAIL, "");
        return gson.fromJson(json, multiRootModelClass.class);
    }

    /**
     * This and the next pairs live in memory only. They are lost when the process ends and are
     * visible only through this same instance.
     */
    public String getAddressDetail() {

        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getTelDetail() {
        return telDetail;
    }

    public void setTelDetail(String telDetail) {
        this.telDetail = telDetail;
    }

    public String getDesDetail() {
        return desDetail;

    }

    public void setDesDetail(String desDetail) {
        this.desDetail = desDetail;
    }

}
