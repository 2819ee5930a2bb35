/*
 * Holds the parsed form of a profile response. Gson fills a GetProfilePojo from a JSON object with
 * the keys success, message and details, and fills the nested Details object from the value under
 * details. Each field is bound to its JSON key by @SerializedName, so Java field names can change
 * freely but the quoted key strings must match the server's keys exactly. There is no logic beyond
 * plain getters and setters, so no call order is needed. Keys missing from the response leave the
 * matching field null, including the two Integer counters, so readers must check before use.
 */
package jalnelix.com.cascadeApp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Top-level response wrapper. It declares no constructor, so Gson and callers get the implicit
 * no-argument one, and every field starts null until parsing or a setter fills it.
 */
public class GetProfilePojo {

    @SerializedName("success")
    @Expose
    private String success;
    /**
     * Free text from the server. It stays null when the key is absent or holds JSON null.
     */
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the response has no details key or has JSON null there. An object value is turned
     * into a Details instance, and only the keys Details declares are read; any other keys inside
     * it are ignored.
     */
    @SerializedName("details")
    @Expose
    private Details details;

    /**
     * Returns the raw text, possibly null. Put a constant string on the left of equals when
     * testing it, so a missing key gives false instead of a NullPointerException.
     */
    public String getSuccess() {
        return success;
    }

    /**
     * Stores the value as given, with no check that it matches anything the server uses.
     */
    public void setSuccess(String success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the same Details object Gson built, not a copy. Changes made through its setters are
     * therefore seen by every holder of this GetProfilePojo.
     */
    public Details getDetails() {
        return details;
    }

    /**
     * Replaces the reference. Passing null clears it, after which getDetails returns null.
     */
    public void setDetails(Details details) {
        this.details = details;
    }

    /**
     * A non-static inner class, so code building one directly must write outer.new Details() with
     * an existing GetProfilePojo, and each instance carries a hidden reference to that outer
     * object. Nearly every field is a String, so dates, statuses, coordinates, seat counts and
     * identifiers all arrive as raw text, and whoever reads them must parse them. Only
     * totalEarning and trips are numeric.
     */
    public class Details {

        /**
         * Stored separately from driverId below. The two keys are filled independently, and
         * nothing here ties their values together or checks that they agree.
         */
        @SerializedName("id")
        @Expose
        private String id;
        /**
         * Text, not a number, so an identifier with leading zeros keeps them. Gson also accepts a
         * JSON number for this key and stores its text form.
         */
        @SerializedName("driver_id")
        @Expose
        private String driverId;
        /**
         * The first name and surname come from separate keys, and nothing here joins them. A
         * display name must be built by the caller, handling either part being null.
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
         * Kept as text, so a leading plus sign, spaces or leading zeros survive exactly as sent.
         */
        @SerializedName("driver_mob")
        @Expose
        private String driverMob;
        /**
         * Stored exactly as the response sends it. The getter and setter pass the value through
         * unchanged.
         */
        @SerializedName("password")
        @Expose
        private String password;
        /**
         * Text in whatever date format the server uses. No date parsing or validation happens in
         * this class.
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
         * A String, so a value such as "0123" keeps its leading zero, which an int field would
         * drop.
         */
        @SerializedName("otp")
        @Expose
        private String otp;
        @SerializedName("ni_number")
        @Expose
        private String niNumber;
        /**
         * The image and image_path keys are separate fields filled independently. This class never
         * combines them, so a caller needing both must read each and handle either being null.
         */
        @SerializedName("driver_image")
        @Expose
        private String driverImage;
        @SerializedName("driver_image_path")
        @Expose
        private String driverImagePath;
        /**
         * From here to vehicle_photo the vehicle keys are plain text. Make, model, colour, seats
         * and type are not converted to numbers or enums.
         */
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
         * The seat count arrives as text. Integer.parseInt turns "4" into 4, but throws
         * NumberFormatException for null, "" or non-digits, so callers must guard that conversion.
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
        /**
         * Kept as text so letters, digits and any spacing are preserved as sent.
         */
        @SerializedName("driver_licence_number")
        @Expose
        private String driverLicenceNumber;
        /**
         * Front and back are separate keys, with path companions declared further down. Either
         * side can be present without the other.
         */
        @SerializedName("dl_front_image")
        @Expose
        private String dlFrontImage;
        @SerializedName("dl_back_image")
        @Expose
        private String dlBackImage;
        @SerializedName("insurance_image")
        @Expose
        private String insuranceImage;
        @SerializedName("pats_image")
        @Expose
        private String patsImage;
        /**
         * Dates throughout Details, including the start and expiry pairs for mot, first aid,
         * safeguard and pats, are raw text. Comparing them as strings only orders them correctly
         * if the server's format puts the year first and pads fields. Otherwise, parse them with a
         * formatter matching that format before comparing.
         */
        @SerializedName("insurance_expiry_date")
        @Expose
        private String insuranceExpiryDate;
        @SerializedName("mot_image")
        @Expose
        private String motImage;
        /**
         * Start and expiry are stored as independent fields. Nothing here checks that the start
         * comes before the expiry or that both are present.
         */
        @SerializedName("mot_start_date")
        @Expose
        private String motStartDate;
        @SerializedName("mot_expiry_date")
        @Expose
        private String motExpiryDate;
        /**
         * The image and its expiry date are separate keys. Note that enhance_dbs has no start_date
         * key here, unlike mot, first_aid, safeguard and pats.
         */
        @SerializedName("enhance_dbs_image")
        @Expose
        private String enhanceDbsImage;
        @SerializedName("enhance_dbs_expiry_date")
        @Expose
        private String enhanceDbsExpiryDate;
        /**
         * The pco_vehicle_licence and pco_licence keys are distinct pairs of image and expiry
         * date. Mixing up these similarly named fields silently reads the wrong document.
         */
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
         * Two log book image keys, first and second. Each has its own path key further down, and
         * any of the four may be null independently.
         */
        @SerializedName("log_book_image_first")
        @Expose
        private String logBookImageFirst;
        @SerializedName("log_book_image_second")
        @Expose
        private String logBookImageSecond;
        /**
         * The safeguard and first_aid image keys are declared here, but their start and expiry
         * dates come a few fields later. Field order has no effect on parsing, since Gson matches
         * by key.
         */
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
        @SerializedName("pats_start_date")
        @Expose
        private String patsStartDate;
        @SerializedName("pats_expiry_date")
        @Expose
        private String patsExpiryDate;
        /**
         * From here to first_aid_image_path, each *_path key pairs with an image key declared
         * above, for example dl_front_image_path with dl_front_image. Gson fills them
         * independently, so one may be null while the other is set.
         */
        @SerializedName("vehicle_photo_path")
        @Expose
        private String vehiclePhotoPath;
        @SerializedName("dl_front_image_path")
        @Expose
        private String dlFrontImagePath;
        @SerializedName("dl_back_image_path")
        @Expose
        private String dlBackImagePath;
        @SerializedName("insurance_image_path")
        @Expose
        private String insuranceImagePath;
        @SerializedName("pats_image_path")
        @Expose
        private String patsImagePath;
        @SerializedName("mot_image_path")
        @Expose
        private String motImagePath;
        @SerializedName("enhance_dbs_image_path")
        @Expose
        private String enhanceDbsImagePath;
        @SerializedName("pco_vehicle_licence_image_path")
        @Expose
        private String pcoVehicleLicenceImagePath;
        @SerializedName("pco_licence_image_path")
        @Expose
        private String pcoLicenceImagePath;
        @SerializedName("log_book_image_first_path")
        @Expose
        private String logBookImageFirstPath;
        @SerializedName("log_book_image_second_path")
        @Expose
        private String logBookImageSecondPath;
        @SerializedName("safeguard_image_path")
        @Expose
        private String safeguardImagePath;
        @SerializedName("first_aid_image_path")
        @Expose
        private String firstAidImagePath;
        /**
         * Text as sent. No list of allowed values is enforced here.
         */
        @SerializedName("registration_with_which_borough")
        @Expose
        private String registrationWithWhichBorough;
        /**
         * Status values stay as text, so code that branches on them must match the server's exact
         * strings. A null status means the key was absent, not a negative answer.
         */
        @SerializedName("vehicle_registered_status")
        @Expose
        private String vehicleRegisteredStatus;
        @SerializedName("number_verifcation_status")
        @Expose
        private String numberVerifcationStatus;
        @SerializedName("driver_documentation_status")
        @Expose
        private String driverDocumentationStatus;
        /**
         * Read once when the response is parsed. It changes only if code calls the setter, so it
         * can go stale after later changes on the server.
         */
        @SerializedName("driver_online_status")
        @Expose
        private String driverOnlineStatus;
        /**
         * The address text and the coordinates below are independent fields. Nothing here keeps
         * them consistent with each other.
         */
        @SerializedName("driver_current_address")
        @Expose
        private String driverCurrentAddress;
        /**
         * Coordinates are text. Double.parseDouble("51.5") gives 51.5, but a null value throws
         * NullPointerException and non-numeric text throws NumberFormatException, so check before
         * converting.
         */
        @SerializedName("driver_current_latitude")
        @Expose
        private String driverCurrentLatitude;
        @SerializedName("driver_current_longitude")
        @Expose
        private String driverCurrentLongitude;
        /**
         * Text as sent. No format or length is enforced.
         */
        @SerializedName("refer_code")
        @Expose
        private String referCode;
        /**
         * deviceType and regId are plain strings with no validation. An empty string and null are
         * both possible and mean different things to Gson: the key is present but empty, or it is
         * absent.
         */
        @SerializedName("device_type")
        @Expose
        private String deviceType;
        @SerializedName("reg_id")
        @Expose
        private String regId;
        /**
         * Created and updated timestamps are text in the server's format. They are never parsed or
         * compared here.
         */
        @SerializedName("created")
        @Expose
        private String created;
        @SerializedName("updated")
        @Expose
        private String updated;
        /**
         * A boxed Integer, so a missing key leaves null, and unboxing it, as in int e =
         * getTotalEarning(), throws NullPointerException. Gson reads a quoted number such as "250"
         * into 250, but a fractional value like 12.5 or non-numeric text makes parsing of the
         * whole response fail with JsonSyntaxException.
         */
        @SerializedName("total_earning")
        @Expose
        private Integer totalEarning;
        /**
         * Follows the same rules as totalEarning. A JSON value of 0 gives Integer 0, which is
         * distinct from null for an absent key.
         */
        @SerializedName("trips")
        @Expose
        private Integer trips;

        /**
         * The getters and setters below are plain field access with no validation or copying, and
         * a setter accepts null and empty values alike. Gson writes fields directly by reflection
         * and does not call these setters, so logic added to them would not run during parsing.
         */
        public String getId() {
            return id;
        }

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
         * Returns the stored text as is. There is no masking or transformation.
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

        /**
         * Returns only the path field. The matching driverImage value must be read separately
         * through getDriverImage.
         */
        public String getDriverImagePath() {
            return driverImagePath;
        }

        public void setDriverImagePath(String driverImagePath) {
            this.driverImagePath = driverImagePath;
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

        /**
         * Returns text. Convert it with Integer.parseInt only after checking for null and empty.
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
         * Returns the unparsed date string, or null if the key was missing.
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

        /**
         * Returns the start date as raw text. Read it together with getMotExpiryDate to form a
         * range, checking both for null.
         */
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
         * Returns the path companion of vehiclePhoto. The two can differ in presence, so test each
         * one.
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

        /**
         * Returns text. Convert it with Double.parseDouble only after a null check.
         */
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

        /**
         * Returns the creation value exactly as the server sent it.
         */
        public String getCreated() {
            return created;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public String getUpdated() {
            return updated;
        }

        public void setUpdated(String updated) {
            this.updated = updated;
        }

        /**
         * Returns the boxed value itself, possibly null. Compare with null before doing
         * arithmetic, or unboxing will throw.
         */
        public Integer getTotalEarning() {
            return totalEarning;
        }

        /**
         * Accepts null, which makes later unboxing of getTotalEarning throw NullPointerException.
         */
        public void setTotalEarning(Integer totalEarning) {
            this.totalEarning = totalEarning;
        }

        /**
         * Returns the boxed count, possibly null when the key was absent.
         */
        public Integer getTrips() {
            return trips;
        }

        /**
         * Stores the given Integer. Null is allowed and carries the same unboxing risk as
         * totalEarning.
         */
        public void setTrips(Integer trips) {
            this.trips = trips;
        }
    }

}
