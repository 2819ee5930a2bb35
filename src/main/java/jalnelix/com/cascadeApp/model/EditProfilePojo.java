/*
 * Holds the reply to a profile edit request in the form Gson maps it from JSON: an envelope with
 * success, message and a nested details object whose keys describe one driver, a vehicle and a set
 * of document images with dates. Gson fills the private fields directly by reflection, using each
 * @SerializedName key, so the getters and setters take no part in parsing. Every value is typed as
 * String, including coordinates, seat counts and dates, so any parsing or checking falls to
 * whoever reads them.
 */
package jalnelix.com.cascadeApp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EditProfilePojo {

    /**
     * Typed as String, not boolean or int. Gson's String adapter still accepts other JSON scalars:
     * a JSON true becomes "true" and a JSON number such as 1 becomes "1". Callers must therefore
     * compare text, and the same server value read as a different JSON type would give a different
     * string.
     */
    @SerializedName("success")
    @Expose
    private String success;
    /**
     * Copied as sent and never checked here; it stays null when the key is missing or its value is
     * JSON null.
     */
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the response has no details key or sends it as JSON null. A chain such as
     * getDetails().getDriverEmail() would then throw NullPointerException, so callers should check
     * getDetails() first.
     */
    @SerializedName("details")
    @Expose
    private Details details;

    /**
     * Returns the raw text Gson stored; no conversion or default is applied.
     */
    public String getSuccess() {
        return success;
    }

    /**
     * Gson never calls this during parsing, because it writes the field directly. Validation added
     * here would therefore only affect values set by hand.
     */
    public void setSuccess(String success) {
        this.success = success;
    }

    /**
     * May be null, so guard before use in a way that cannot take null, such as calling
     * message.length().
     */
    public String getMessage() {
        return message;
    }

    /**
     * Accepts null without complaint; no other field is touched.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the same Details instance Gson created, not a copy, so changes made through its
     * setters are seen by every holder of this object.
     */
    public Details getDetails() {
        return details;
    }

    /**
     * Replaces the whole nested object; passing null clears it, after which getDetails() returns
     * null.
     */
    public void setDetails(Details details) {
        this.details = details;
    }

    /**
     * Declared as a non-static inner class, so Java code that builds one by hand needs an
     * enclosing instance, written as pojo.new Details(). Making it static would remove that need;
     * Gson reads the class the same way in both cases.
     */
    public class Details {

        /**
         * id and driver_id are mapped from two separate JSON keys and nothing here ties them
         * together; each can be present, absent or different on its own.
         */
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("driver_id")
        @Expose
        private String driverId;
        /**
         * First name and surname are stored apart. A display name must be joined by the caller,
         * and a null half would print as the text "null" if concatenated with +.
         */
        @SerializedName("driver_firstname")
        @Expose
        private String driverFirstname;
        @SerializedName("driver_surname")
        @Expose
        private String driverSurname;
        @SerializedName("driver_email")
        @Expose
        private String driverEmail;
        /**
         * Kept as text, so leading zeros and a leading plus sign survive exactly as the server
         * sent them. Converting to a number would lose them.
         */
        @SerializedName("driver_mob")
        @Expose
        private String driverMob;
        /**
         * An ordinary String field like the others. If this object is passed back to Gson's
         * toJson, the value is written out under the key password along with every other non-null
         * field.
         */
        @SerializedName("password")
        @Expose
        private String password;
        /**
         * The date text is stored unparsed and no format is enforced here. Two dates are only
         * comparable after parsing them, unless the server uses a fixed-width, year-first layout.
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
        /**
         * Held as a String, so a value with leading zeros keeps them. If the JSON sends it as a
         * number, those zeros would already be gone before Gson stores the text.
         */
        @SerializedName("otp")
        @Expose
        private String otp;
        @SerializedName("ni_number")
        @Expose
        private String niNumber;
        /**
         * Each image name has a companion _path key as a separate field, and nothing in this class
         * combines the two. The same pairing repeats for the vehicle photo, licence front and
         * back, insurance, pats, mot, enhance dbs, both pco items, both log book pages, safeguard
         * and first aid.
         */
        @SerializedName("driver_image")
        @Expose
        private String driverImage;
        @SerializedName("driver_image_path")
        @Expose
        private String driverImagePath;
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
         * A count held as text. A reader needing a number must convert it, for example
         * Integer.parseInt("4") gives 4, while a null or non-numeric value throws
         * NumberFormatException.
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
        @SerializedName("vehicle_photo_path")
        @Expose
        private String vehiclePhotoPath;
        @SerializedName("driver_licence_number")
        @Expose
        private String driverLicenceNumber;
        @SerializedName("dl_front_image")
        @Expose
        private String dlFrontImage;
        @SerializedName("dl_front_image_path")
        @Expose
        private String dlFrontImagePath;
        @SerializedName("dl_back_image")
        @Expose
        private String dlBackImage;
        @SerializedName("dl_back_image_path")
        @Expose
        private String dlBackImagePath;
        @SerializedName("insurance_image")
        @Expose
        private String insuranceImage;
        @SerializedName("insurance_image_path")
        @Expose
        private String insuranceImagePath;
        /**
         * The expiry and start dates in this group are plain strings with no parsing. Comparing
         * them with String.compareTo only orders them correctly when all share one zero-padded,
         * year-first layout. Otherwise "9" sorts after "10", because the first characters compared
         * are '9' and '1'.
         */
        @SerializedName("insurance_expiry_date")
        @Expose
        private String insuranceExpiryDate;
        @SerializedName("pats_image")
        @Expose
        private String patsImage;
        @SerializedName("pats_image_path")
        @Expose
        private String patsImagePath;
        @SerializedName("pats_start_date")
        @Expose
        private String patsStartDate;
        @SerializedName("pats_expiry_date")
        @Expose
        private String patsExpiryDate;
        @SerializedName("mot_image")
        @Expose
        private String motImage;
        @SerializedName("mot_image_path")
        @Expose
        private String motImagePath;
        @SerializedName("mot_start_date")
        @Expose
        private String motStartDate;
        @SerializedName("mot_expiry_date")
        @Expose
        private String motExpiryDate;
        @SerializedName("enhance_dbs_image")
        @Expose
        private String enhanceDbsImage;
        @SerializedName("enhance_dbs_image_path")
        @Expose
        private String enhanceDbsImagePath;
        @SerializedName("enhance_dbs_expiry_date")
        @Expose
        private String enhanceDbsExpiryDate;
        @SerializedName("pco_vehicle_licence_image")
        @Expose
        private String pcoVehicleLicenceImage;
        @SerializedName("pco_vehicle_licence_image_path")
        @Expose
        private String pcoVehicleLicenceImagePath;
        @SerializedName("pco_vehicle_licence_expiry_date")
        @Expose
        private String pcoVehicleLicenceExpiryDate;
        @SerializedName("pco_licence_image")
        @Expose
        private String pcoLicenceImage;
        @SerializedName("pco_licence_image_path")
        @Expose
        private String pcoLicenceImagePath;
        @SerializedName("pco_licence_expiry_date")
        @Expose
        private String pcoLicenceExpiryDate;
        @SerializedName("log_book_image_first")
        @Expose
        private String logBookImageFirst;
        @SerializedName("log_book_image_first_path")
        @Expose
        private String logBookImageFirstPath;
        @SerializedName("log_book_image_second")
        @Expose
        private String logBookImageSecond;
        @SerializedName("log_book_image_second_path")
        @Expose
        private String logBookImageSecondPath;
        @SerializedName("safeguard_image")
        @Expose
        private String safeguardImage;
        @SerializedName("safeguard_image_path")
        @Expose
        private String safeguardImagePath;
        @SerializedName("safeguard_start_date")
        @Expose
        private String safeguardStartDate;
        @SerializedName("safeguard_expiry_date")
        @Expose
        private String safeguardExpiryDate;
        @SerializedName("first_aid_image")
        @Expose
        private String firstAidImage;
        @SerializedName("first_aid_image_path")
        @Expose
        private String firstAidImagePath;
        @SerializedName("first_aid_start_date")
        @Expose
        private String firstAidStartDate;
        @SerializedName("first_aid_expiry_date")
        @Expose
        private String firstAidExpiryDate;
        /**
         * Mapped from the JSON key exactly as written. Renaming the Java field is harmless as long
         * as the annotation string is left unchanged, because Gson matches on the annotation, not
         * on the field name.
         */
        @SerializedName("registration_with_which_borough")
        @Expose
        private String registrationWithWhichBorough;
        /**
         * This and the following status fields are opaque text; the class defines no allowed
         * values, so any string the server sends is kept.
         */
        @SerializedName("vehicle_registered_status")
        @Expose
        private String vehicleRegisteredStatus;
        /**
         * The key string must match the JSON key character for character, so the annotation's
         * spelling should not be changed unless the server's key changes with it.
         */
        @SerializedName("number_verifcation_status")
        @Expose
        private String numberVerifcationStatus;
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
         * Latitude and longitude arrive as text. Using them as coordinates needs
         * Double.parseDouble, for example "51.5" gives 51.5, and a null value throws
         * NullPointerException from that call.
         */
        @SerializedName("driver_current_latitude")
        @Expose
        private String driverCurrentLatitude;
        @SerializedName("driver_current_longitude")
        @Expose
        private String driverCurrentLongitude;
        @SerializedName("refer_code")
        @Expose
        private String referCode;
        /**
         * Stored as delivered; no set of accepted device types is enforced.
         */
        @SerializedName("device_type")
        @Expose
        private String deviceType;
        @SerializedName("reg_id")
        @Expose
        private String regId;
        /**
         * created and updated are timestamps kept as unparsed text, with the same ordering caveats
         * as the document dates above.
         */
        @SerializedName("created")
        @Expose
        private String created;
        @SerializedName("updated")
        @Expose
        private String updated;

        /**
         * Like every accessor in Details, this returns the field as stored, null included. The
         * accessors are listed in a different order from the fields, which has no effect because
         * Gson works on fields rather than methods.
         */
        public String getId() {
            return id;
        }

        /**
         * Assigns without validation; any string, empty or null, is accepted.
         */
        public void setId(String id) {
            this.id = id;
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

        /**
         * Returns the stored value unchanged, whatever form the server sent it in.
         */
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

        public String getDriverImagePath() {
            return driverImagePath;
        }

        public void setDriverImagePath(String driverImagePath) {
            this.driverImagePath = driverImagePath;
        }

        /**
         * Returned exactly as received, with no trimming or case change, so an equality test
         * against user input may need normalising first.
         */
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

        /**
         * Still a String here; conversion to a number is left to the caller, as described for the
         * field.
         */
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

        public String getPatsImage() {
            return patsImage;
        }

        public void setPatsImage(String patsImage) {
            this.patsImage = patsImage;
        }

        /**
         * The date text is returned verbatim; parse it before doing any date arithmetic or expiry
         * check.
         */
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

        /**
         * Returns only the path part. The matching image name comes from its own getter, and
         * joining the two is left to the caller.
         */
        public String getVehiclePhotoPath() {
            return vehiclePhotoPath;
        }

        public void setVehiclePhotoPath(String vehiclePhotoPath) {
            this.vehiclePhotoPath = vehiclePhotoPath;
        }

        public String getDlFrontImagePath() {
            return dlFrontImagePath;
        }

        public void setDlFrontImagePath(String dlFrontImagePath) {
            this.dlFrontImagePath = dlFrontImagePath;
        }

        public String getDlBackImagePath() {
            return dlBackImagePath;
        }

        public void setDlBackImagePath(String dlBackImagePath) {
            this.dlBackImagePath = dlBackImagePath;
        }

        public String getInsuranceImagePath() {
            return insuranceImagePath;
        }

        public void setInsuranceImagePath(String insuranceImagePath) {
            this.insuranceImagePath = insuranceImagePath;
        }

        public String getPatsImagePath() {
            return patsImagePath;
        }

        public void setPatsImagePath(String patsImagePath) {
            this.patsImagePath = patsImagePath;
        }

        public String getMotImagePath() {
            return motImagePath;
        }

        public void setMotImagePath(String motImagePath) {
            this.motImagePath = motImagePath;
        }

        public String getEnhanceDbsImagePath() {
            return enhanceDbsImagePath;
        }

        public void setEnhanceDbsImagePath(String enhanceDbsImagePath) {
            this.enhanceDbsImagePath = enhanceDbsImagePath;
        }

        public String getPcoVehicleLicenceImagePath() {
            return pcoVehicleLicenceImagePath;
        }

        public void setPcoVehicleLicenceImagePath(String pcoVehicleLicenceImagePath) {
            this.pcoVehicleLicenceImagePath = pcoVehicleLicenceImagePath;
        }

        public String getPcoLicenceImagePath() {
            return pcoLicenceImagePath;
        }

        public void setPcoLicenceImagePath(String pcoLicenceImagePath) {
            this.pcoLicenceImagePath = pcoLicenceImagePath;
        }

        public String getLogBookImageFirstPath() {
            return logBookImageFirstPath;
        }

        public void setLogBookImageFirstPath(String logBookImageFirstPath) {
            this.logBookImageFirstPath = logBookImageFirstPath;
        }

        public String getLogBookImageSecondPath() {
            return logBookImageSecondPath;
        }

        public void setLogBookImageSecondPath(String logBookImageSecondPath) {
            this.logBookImageSecondPath = logBookImageSecondPath;
        }

        public String getSafeguardImagePath() {
            return safeguardImagePath;
        }

        public void setSafeguardImagePath(String safeguardImagePath) {
            this.safeguardImagePath = safeguardImagePath;
        }

        public String getFirstAidImagePath() {
            return firstAidImagePath;
        }

        public void setFirstAidImagePath(String firstAidImagePath) {
            this.firstAidImagePath = firstAidImagePath;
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

        /**
         * The method name follows the field's spelling; it is what callers compile against, so
         * renaming it also means updating every call site.
         */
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

        /**
         * The text returned is whatever the server sent; no state values are defined or checked
         * here.
         */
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

        /**
         * The returned string may be null or non-numeric, so parse it under a guard before
         * building a location from it.
         */
        public String getDriverCurrentLatitude() {
            return driverCurrentLatitude;
        }

        public void setDriverCurrentLatitude(String driverCurrentLatitude) {
            this.driverCurrentLatitude = driverCurrentLatitude;
        }

        /**
         * Same contract as the latitude getter. A pair where only one side parses should be
         * treated as having no usable location.
         */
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

        /**
         * Returned as stored; nothing here refreshes or checks it.
         */
        public String getRegId() {
            return regId;
        }

        public void setRegId(String regId) {
            this.regId = regId;
        }

        public String getCreated() {
            return created;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        /**
         * Unparsed timestamp text, null when the key was missing from the response.
         */
        public String getUpdated() {
            return updated;
        }

        /**
         * A direct assignment; it changes only this in-memory object and does not affect anything
         * the server holds.
         */
        public void setUpdated(String updated) {
            this.updated = updated;
        }
    }
}
