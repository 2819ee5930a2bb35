/*
 * Holds the parsed form of a JSON reply that has a top-level success flag, a message and a nested
 * details object. Gson fills the fields by reflection, using the key named in each @SerializedName
 * annotation. The outer object owns one Details instance, reached through getDetails, which
 * carries a flat record of driver, vehicle, document and device fields. Every value is kept as a
 * String exactly as it arrived, including dates, coordinates, seat counts and status flags, so any
 * parsing or comparison is left to the caller. Neither class has logic beyond plain getters and
 * setters, and nothing here validates a field or links one field to another.
 */
package jalnelix.com.cascadeApp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckSoicalModelClass {

    /**
     * Typed as String rather than boolean, so callers test it by string comparison. Gson's String
     * adapter turns a JSON true into "true" and a JSON 1 into "1". If the key is absent, the field
     * stays null.
     */
    @SerializedName("success")
    @Expose
    private String success;
    /**
     * Free text from the reply; this class never reads or interprets it.
     */
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Parsed into the inner Details type. If the reply has no details key or sends null, this
     * stays null, so callers must check it before calling any Details getter.
     */
    @SerializedName("details")
    @Expose
    private Details details;

    /**
     * Returns the raw string, so comparisons must match the form the server sends. For example,
     * {"success":"1"} gives "1" and {"success":true} gives "true", and these two values are not
     * equal as strings.
     */
    public String getSuccess() {
        return success;
    }

    /**
     * Accepts any string, including null; no check ties it to the contents of message or details.
     */
    public void setSuccess(String success) {
        this.success = success;
    }

    /**
     * Returns null when the reply carried no message key, not an empty string.
     */
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the stored reference rather than a copy, so changes made through its setters are
     * seen by every holder of this object.
     */
    public Details getDetails() {
        return details;
    }

    /**
     * Replaces the reference; passing null is accepted and makes getDetails return null
     * afterwards.
     */
    public void setDetails(Details details) {
        this.details = details;
    }

    /**
     * Declared as an inner, non-static class, so constructing one by hand needs an enclosing
     * instance, written outer.new Details(). Every field is a String that starts as null until it
     * is parsed or set.
     */
    public class Details {

        /**
         * id, social_id and driver_id are three separate keys kept side by side. Nothing here ties
         * them together, so the callers decide which one identifies the record.
         */
        @SerializedName("id")
        @Expose
        private String id;
        /**
         * Unlike the snake_case keys around it, this key is camelCase, and the annotation value
         * must keep that exact spelling for Gson to match it.
         */
        @SerializedName("chatOnlineStatus")
        @Expose
        private String chatOnlineStatus;
        @SerializedName("social_id")
        @Expose
        private String socialId;
        @SerializedName("driver_id")
        @Expose
        private String driverId;
        @SerializedName("driver_firstname")
        @Expose
        private String driverFirstname;
        @SerializedName("driver_surname")
        @Expose
        private String driverSurname;
        @SerializedName("driver_device_imei_number")
        @Expose
        private String driverDeviceImeiNumber;
        @SerializedName("driver_email")
        @Expose
        private String driverEmail;
        @SerializedName("driver_mob")
        @Expose
        private String driverMob;
        /**
         * password and otp are mapped like every other field. Whatever the reply carries for them
         * is held in memory, and it would be written out again if this object were serialized with
         * Gson.
         */
        @SerializedName("password")
        @Expose
        private String password;
        /**
         * Dates arrive as plain strings with no format enforced here. Code that compares or
         * displays them must parse them itself and handle null or empty text.
         */
        @SerializedName("driver_dob")
        @Expose
        private String driverDob;
        @SerializedName("driver_address")
        @Expose
        private String driverAddress;
        @SerializedName("town")
        @Expose
        private String town;
        @SerializedName("postcode")
        @Expose
        private String postcode;
        @SerializedName("otp")
        @Expose
        private String otp;
        @SerializedName("ni_number")
        @Expose
        private String niNumber;
        /**
         * Image fields hold whatever string the server sends; this class does not turn them into
         * files or loadable resources.
         */
        @SerializedName("driver_image")
        @Expose
        private String driverImage;
        @SerializedName("vehicle_registration_number")
        @Expose
        private String vehicleRegistrationNumber;
        @SerializedName("vehicle_make")
        @Expose
        private String vehicleMake;
        @SerializedName("vehicle_model")
        @Expose
        private String vehicleModel;
        @SerializedName("vehicle_color")
        @Expose
        private String vehicleColor;
        /**
         * A seat count sent as the JSON number 4 is stored as "4". It must be converted with
         * something like Integer.parseInt, which throws NumberFormatException on null or
         * non-numeric text.
         */
        @SerializedName("vehicle_seats")
        @Expose
        private String vehicleSeats;
        @SerializedName("vehicle_type")
        @Expose
        private String vehicleType;
        @SerializedName("vehicle_photo")
        @Expose
        private String vehiclePhoto;
        @SerializedName("driver_licence_number")
        @Expose
        private String driverLicenceNumber;
        @SerializedName("dl_front_image")
        @Expose
        private String dlFrontImage;
        @SerializedName("dl_back_image")
        @Expose
        private String dlBackImage;
        @SerializedName("insurance_image")
        @Expose
        private String insuranceImage;
        /**
         * Each document has an image field paired with an expiry date, and for some documents a
         * start date as well. The fields are independent strings, so a record can carry an image
         * with no date, or a date with no image.
         */
        @SerializedName("insurance_expiry_date")
        @Expose
        private String insuranceExpiryDate;
        @SerializedName("mot_image")
        @Expose
        private String motImage;
        @SerializedName("mot_start_date")
        @Expose
        private String motStartDate;
        @SerializedName("mot_expiry_date")
        @Expose
        private String motExpiryDate;
        @SerializedName("enhance_dbs_image")
        @Expose
        private String enhanceDbsImage;
        @SerializedName("enhance_dbs_expiry_date")
        @Expose
        private String enhanceDbsExpiryDate;
        @SerializedName("pco_vehicle_licence_image")
        @Expose
        private String pcoVehicleLicenceImage;
        @SerializedName("pco_vehicle_licence_expiry_date")
        @Expose
        private String pcoVehicleLicenceExpiryDate;
        @SerializedName("pco_licence_image")
        @Expose
        private String pcoLicenceImage;
        @SerializedName("pco_licence_expiry_date")
        @Expose
        private String pcoLicenceExpiryDate;
        /**
         * The two log book images use separate keys, and either may be present without the other.
         */
        @SerializedName("log_book_image_first")
        @Expose
        private String logBookImageFirst;
        @SerializedName("log_book_image_second")
        @Expose
        private String logBookImageSecond;
        @SerializedName("safeguard_image")
        @Expose
        private String safeguardImage;
        @SerializedName("first_aid_image")
        @Expose
        private String firstAidImage;
        @SerializedName("first_aid_start_date")
        @Expose
        private String firstAidStartDate;
        @SerializedName("first_aid_expiry_date")
        @Expose
        private String firstAidExpiryDate;
        @SerializedName("safeguard_start_date")
        @Expose
        private String safeguardStartDate;
        @SerializedName("safeguard_expiry_date")
        @Expose
        private String safeguardExpiryDate;
        @SerializedName("pats_image")
        @Expose
        private String patsImage;
        @SerializedName("pats_start_date")
        @Expose
        private String patsStartDate;
        @SerializedName("pats_expiry_date")
        @Expose
        private String patsExpiryDate;
        @SerializedName("registration_with_which_borough")
        @Expose
        private String registrationWithWhichBorough;
        @SerializedName("vehicle_registered_status")
        @Expose
        private String vehicleRegisteredStatus;
        /**
         * The annotation value must match the key exactly as the server spells it. The Java field
         * name and accessors can be renamed freely, because Gson matches on the annotation and not
         * on the field name.
         */
        @SerializedName("number_verifcation_status")
        @Expose
        private String numberVerifcationStatus;
        /**
         * These status fields hold whatever code the server uses, as text. None is an enum or
         * boolean, so an unexpected value passes through unchanged.
         */
        @SerializedName("driver_documentation_status")
        @Expose
        private String driverDocumentationStatus;
        @SerializedName("driver_online_status")
        @Expose
        private String driverOnlineStatus;
        @SerializedName("driver_current_address")
        @Expose
        private String driverCurrentAddress;
        /**
         * Coordinates are strings, so Double.parseDouble is needed before use. It turns "51.5"
         * into 51.5, throws NullPointerException on null and throws NumberFormatException on
         * non-numeric text.
         */
        @SerializedName("driver_current_latitude")
        @Expose
        private String driverCurrentLatitude;
        @SerializedName("driver_current_longitude")
        @Expose
        private String driverCurrentLongitude;
        /**
         * Stored as received; nothing here checks its form or length.
         */
        @SerializedName("refer_code")
        @Expose
        private String referCode;
        @SerializedName("device_type")
        @Expose
        private String deviceType;
        /**
         * Kept independently of deviceType; the class does not check that the two agree.
         */
        @SerializedName("reg_id")
        @Expose
        private String regId;
        @SerializedName("login_status")
        @Expose
        private String loginStatus;
        /**
         * created and updated are left as text, with no time zone or format applied.
         */
        @SerializedName("created")
        @Expose
        private String created;
        @SerializedName("updated")
        @Expose
        private String updated;

        /**
         * Like every getter in Details, returns the field as stored with no default, so an absent
         * key yields null rather than an empty string.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getChatOnlineStatus() {
            return chatOnlineStatus;
        }

        public void setChatOnlineStatus(String chatOnlineStatus) {
            this.chatOnlineStatus = chatOnlineStatus;
        }

        public String getSocialId() {
            return socialId;
        }

        public void setSocialId(String socialId) {
            this.socialId = socialId;
        }

        public String getDriverId() {
            return driverId;
        }

        public void setDriverId(String driverId) {
            this.driverId = driverId;
        }

        public String getDriverFirstname() {
            return driverFirstname;
        }

        public void setDriverFirstname(String driverFirstname) {
            this.driverFirstname = driverFirstname;
        }

        public String getDriverSurname() {
            return driverSurname;
        }

        public void setDriverSurname(String driverSurname) {
            this.driverSurname = driverSurname;
        }

        public String getDriverDeviceImeiNumber() {
            return driverDeviceImeiNumber;
        }

        public void setDriverDeviceImeiNumber(String driverDeviceImeiNumber) {
            this.driverDeviceImeiNumber = driverDeviceImeiNumber;
        }

        public String getDriverEmail() {
            return driverEmail;
        }

        public void setDriverEmail(String driverEmail) {
            this.driverEmail = driverEmail;
        }

        public String getDriverMob() {
            return driverMob;
        }

        public void setDriverMob(String driverMob) {
            this.driverMob = driverMob;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getDriverDob() {
            return driverDob;
        }

        public void setDriverDob(String driverDob) {
            this.driverDob = driverDob;
        }

        public String getDriverAddress() {
            return driverAddress;
        }

        public void setDriverAddress(String driverAddress) {
            this.driverAddress = driverAddress;
        }

        public String getTown() {
            return town;
        }

        public void setTown(String town) {
            this.town = town;
        }

        public String getPostcode() {
            return postcode;
        }

        public void setPostcode(String postcode) {
            this.postcode = postcode;
        }

        public String getOtp() {
            return otp;
        }

        public void setOtp(String otp) {
            this.otp = otp;
        }

        public String getNiNumber() {
            return niNumber;
        }

        public void setNiNumber(String niNumber) {
            this.niNumber = niNumber;
        }

        public String getDriverImage() {
            return driverImage;
        }

        public void setDriverImage(String driverImage) {
            this.driverImage = driverImage;
        }

        public String getVehicleRegistrationNumber() {
            return vehicleRegistrationNumber;
        }

        public void setVehicleRegistrationNumber(String vehicleRegistrationNumber) {
            this.vehicleRegistrationNumber = vehicleRegistrationNumber;
        }

        public String getVehicleMake() {
            return vehicleMake;
        }

        public void setVehicleMake(String vehicleMake) {
            this.vehicleMake = vehicleMake;
        }

        public String getVehicleModel() {
            return vehicleModel;
        }

        public void setVehicleModel(String vehicleModel) {
            this.vehicleModel = vehicleModel;
        }

        public String getVehicleColor() {
            return vehicleColor;
        }

        public void setVehicleColor(String vehicleColor) {
            this.vehicleColor = vehicleColor;
        }

        public String getVehicleSeats() {
            return vehicleSeats;
        }

        public void setVehicleSeats(String vehicleSeats) {
            this.vehicleSeats = vehicleSeats;
        }

        public String getVehicleType() {
            return vehicleType;
        }

        public void setVehicleType(String vehicleType) {
            this.vehicleType = vehicleType;
        }

        public String getVehiclePhoto() {
            return vehiclePhoto;
        }

        public void setVehiclePhoto(String vehiclePhoto) {
            this.vehiclePhoto = vehiclePhoto;
        }

        public String getDriverLicenceNumber() {
            return driverLicenceNumber;
        }

        public void setDriverLicenceNumber(String driverLicenceNumber) {
            this.driverLicenceNumber = driverLicenceNumber;
        }

        public String getDlFrontImage() {
            return dlFrontImage;
        }

        public void setDlFrontImage(String dlFrontImage) {
            this.dlFrontImage = dlFrontImage;
        }

        public String getDlBackImage() {
            return dlBackImage;
        }

        public void setDlBackImage(String dlBackImage) {
            this.dlBackImage = dlBackImage;
        }

        public String getInsuranceImage() {
            return insuranceImage;
        }

        public void setInsuranceImage(String insuranceImage) {
            this.insuranceImage = insuranceImage;
        }

        /**
         * This accessor pair sits among the insurance accessors rather than beside the other pats
         * fields. Method order has no effect on Gson, which maps fields only.
         */
        public String getPatsImage() {
            return patsImage;
        }

        public void setPatsImage(String patsImage) {
            this.patsImage = patsImage;
        }

        public String getInsuranceExpiryDate() {
            return insuranceExpiryDate;
        }

        public void setInsuranceExpiryDate(String insuranceExpiryDate) {
            this.insuranceExpiryDate = insuranceExpiryDate;
        }

        public String getMotImage() {
            return motImage;
        }

        public void setMotImage(String motImage) {
            this.motImage = motImage;
        }

        public String getMotStartDate() {
            return motStartDate;
        }

        public void setMotStartDate(String motStartDate) {
            this.motStartDate = motStartDate;
        }

        public String getMotExpiryDate() {
            return motExpiryDate;
        }

        public void setMotExpiryDate(String motExpiryDate) {
            this.motExpiryDate = motExpiryDate;
        }

        public String getEnhanceDbsImage() {
            return enhanceDbsImage;
        }

        public void setEnhanceDbsImage(String enhanceDbsImage) {
            this.enhanceDbsImage = enhanceDbsImage;
        }

        public String getEnhanceDbsExpiryDate() {
            return enhanceDbsExpiryDate;
        }

        public void setEnhanceDbsExpiryDate(String enhanceDbsExpiryDate) {
            this.enhanceDbsExpiryDate = enhanceDbsExpiryDate;
        }

        public String getPcoVehicleLicenceImage() {
            return pcoVehicleLicenceImage;
        }

        public void setPcoVehicleLicenceImage(String pcoVehicleLicenceImage) {
            this.pcoVehicleLicenceImage = pcoVehicleLicenceImage;
        }

        public String getPcoVehicleLicenceExpiryDate() {
            return pcoVehicleLicenceExpiryDate;
        }

        public void setPcoVehicleLicenceExpiryDate(String pcoVehicleLicenceExpiryDate) {
            this.pcoVehicleLicenceExpiryDate = pcoVehicleLicenceExpiryDate;
        }

        public String getPcoLicenceImage() {
            return pcoLicenceImage;
        }

        public void setPcoLicenceImage(String pcoLicenceImage) {
            this.pcoLicenceImage = pcoLicenceImage;
        }

        public String getPcoLicenceExpiryDate() {
            return pcoLicenceExpiryDate;
        }

        public void setPcoLicenceExpiryDate(String pcoLicenceExpiryDate) {
            this.pcoLicenceExpiryDate = pcoLicenceExpiryDate;
        }

        public String getLogBookImageFirst() {
            return logBookImageFirst;
        }

        public void setLogBookImageFirst(String logBookImageFirst) {
            this.logBookImageFirst = logBookImageFirst;
        }

        public String getLogBookImageSecond() {
            return logBookImageSecond;
        }

        public void setLogBookImageSecond(String logBookImageSecond) {
            this.logBookImageSecond = logBookImageSecond;
        }

        public String getSafeguardImage() {
            return safeguardImage;
        }

        public void setSafeguardImage(String safeguardImage) {
            this.safeguardImage = safeguardImage;
        }

        public String getFirstAidImage() {
            return firstAidImage;
        }

        public void setFirstAidImage(String firstAidImage) {
            this.firstAidImage = firstAidImage;
        }

        public String getFirstAidStartDate() {
            return firstAidStartDate;
        }

        public void setFirstAidStartDate(String firstAidStartDate) {
            this.firstAidStartDate = firstAidStartDate;
        }

        public String getFirstAidExpiryDate() {
            return firstAidExpiryDate;
        }

        public void setFirstAidExpiryDate(String firstAidExpiryDate) {
            this.firstAidExpiryDate = firstAidExpiryDate;
        }

        public String getSafeguardStartDate() {
            return safeguardStartDate;
        }

        public void setSafeguardStartDate(String safeguardStartDate) {
            this.safeguardStartDate = safeguardStartDate;
        }

        public String getSafeguardExpiryDate() {
            return safeguardExpiryDate;
        }

        public void setSafeguardExpiryDate(String safeguardExpiryDate) {
            this.safeguardExpiryDate = safeguardExpiryDate;
        }

        public String getPatsStartDate() {
            return patsStartDate;
        }

        public void setPatsStartDate(String patsStartDate) {
            this.patsStartDate = patsStartDate;
        }

        public String getPatsExpiryDate() {
            return patsExpiryDate;
        }

        public void setPatsExpiryDate(String patsExpiryDate) {
            this.patsExpiryDate = patsExpiryDate;
        }

        public String getRegistrationWithWhichBorough() {
            return registrationWithWhichBorough;
        }

        public void setRegistrationWithWhichBorough(String registrationWithWhichBorough) {
            this.registrationWithWhichBorough = registrationWithWhichBorough;
        }

        public String getVehicleRegisteredStatus() {
            return vehicleRegisteredStatus;
        }

        public void setVehicleRegisteredStatus(String vehicleRegisteredStatus) {
            this.vehicleRegisteredStatus = vehicleRegisteredStatus;
        }

        public String getNumberVerifcationStatus() {
            return numberVerifcationStatus;
        }

        public void setNumberVerifcationStatus(String numberVerifcationStatus) {
            this.numberVerifcationStatus = numberVerifcationStatus;
        }

        public String getDriverDocumentationStatus() {
            return driverDocumentationStatus;
        }

        public void setDriverDocumentationStatus(String driverDocumentationStatus) {
            this.driverDocumentationStatus = driverDocumentationStatus;
        }

        public String getDriverOnlineStatus() {
            return driverOnlineStatus;
        }

        public void setDriverOnlineStatus(String driverOnlineStatus) {
            this.driverOnlineStatus = driverOnlineStatus;
        }

        public String getDriverCurrentAddress() {
            return driverCurrentAddress;
        }

        public void setDriverCurrentAddress(String driverCurrentAddress) {
            this.driverCurrentAddress = driverCurrentAddress;
        }

        public String getDriverCurrentLatitude() {
            return driverCurrentLatitude;
        }

        public void setDriverCurrentLatitude(String driverCurrentLatitude) {
            this.driverCurrentLatitude = driverCurrentLatitude;
        }

        public String getDriverCurrentLongitude() {
            return driverCurrentLongitude;
        }

        public void setDriverCurrentLongitude(String driverCurrentLongitude) {
            this.driverCurrentLongitude = driverCurrentLongitude;
        }

        public String getReferCode() {
            return referCode;
        }

        public void setReferCode(String referCode) {
            this.referCode = referCode;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public String getRegId() {
            return regId;
        }

        public void setRegId(String regId) {
            this.regId = regId;
        }

        public String getLoginStatus() {
            return loginStatus;
        }

        public void setLoginStatus(String loginStatus) {
            this.loginStatus = loginStatus;
        }

        public String getCreated() {
            return created;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public String getUpdated() {
            return updated;
        }

        /**
         * Setters change only this in-memory object; nothing here sends the new value anywhere or
         * updates the enclosing object's fields.
         */
        public void setUpdated(String updated) {
            this.updated = updated;
        }
    }
}
