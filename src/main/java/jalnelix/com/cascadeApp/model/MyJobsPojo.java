/*
 * Holds one decoded JSON reply: a top-level object with the keys "success", "message" and
 * "details", where "details" is an array of objects mapped onto the inner Detail class. Gson fills
 * the fields directly by reflection through the @SerializedName keys, so the getters and setters
 * are never part of the decoding path and only serve callers afterwards. Every value, including
 * ones that look numeric or date-like, is kept as a String, and no method here parses, validates
 * or cross-checks anything. A key missing from the payload, or sent as JSON null, leaves the
 * matching field null.
 */
package jalnelix.com.cascadeApp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyJobsPojo {
    /**
     * Stored as text rather than a boolean, so callers must compare strings. Gson's String adapter
     * also accepts a bare JSON true or number here and stores its text form, such as "true" or
     * "1".
     */
    @SerializedName("success")
    @Expose
    private String success;
    /**
     * Passed through unchanged from the payload and null when the reply omits it, so any display
     * code needs its own fallback.
     */
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * The explicit null initializer matches the default, so it changes nothing. Gson replaces it
     * only when "details" is present: an empty array gives an empty list, while an absent key or
     * JSON null keeps it null, and callers iterating it must guard for that.
     */
    @SerializedName("details")
    @Expose
    private List<Detail> details = null;

    public String getSuccess() {
        return success;
    }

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
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this object's contents.
     */
    public List<Detail> getDetails() {
        return details;
    }

    /**
     * Keeps the caller's reference as is, with no null check and no copy, so later changes to that
     * list show through getDetails.
     */
    public void setDetails(List<Detail> details) {
        this.details = details;
    }



    /**
     * A non-static inner class, so building one in code needs an enclosing instance, as in
     * jobs.new Detail(). Gson creates the elements of the details array itself when decoding.
     */
    public class Detail {

        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("driver_id")
        @Expose
        private String driverId;
        @SerializedName("admin")
        @Expose
        private String admin;
        @SerializedName("passenger_no")
        @Expose
        private String passengerNo;
        @SerializedName("account_number")
        @Expose
        private String accountNumber;
        /**
         * Kept as raw text with no date parsing, so any ordering or formatting is left to callers,
         * and the format is whatever the server sends.
         */
        @SerializedName("date")
        @Expose
        private String date;
        @SerializedName("dis_status")
        @Expose
        private String disStatus;
        /**
         * The field name follows the key with its underscore removed, and the accessor pair
         * capitalises the second letter as getDTimes and setDTimes. Those accessor names play no
         * part in Gson's mapping.
         */
        @SerializedName("d_times")
        @Expose
        private String dTimes;
        @SerializedName("d_fire")
        @Expose
        private String dFire;
        @SerializedName("pick_up_address")
        @Expose
        private String pickUpAddress;
        @SerializedName("p_postcode")
        @Expose
        private String pPostcode;
        @SerializedName("p_multistop")
        @Expose
        private String pMultistop;
        @SerializedName("m_name")
        @Expose
        private String mName;
        @SerializedName("m_no")
        @Expose
        private String mNo;
        @SerializedName("destination_address")
        @Expose
        private String destinationAddress;
        @SerializedName("d_postcode")
        @Expose
        private String dPostcode;
        @SerializedName("d_email_address")
        @Expose
        private String dEmailAddress;
        @SerializedName("vehicle_type")
        @Expose
        private String vehicleType;
        @SerializedName("driver_type")
        @Expose
        private String driverType;
        @SerializedName("d_account_number")
        @Expose
        private String dAccountNumber;
        @SerializedName("d_account_name")
        @Expose
        private String dAccountName;
        @SerializedName("d_account_type")
        @Expose
        private String dAccountType;
        /**
         * Held as a String, so callers that need arithmetic must parse it themselves. Passing a
         * null here to Double.parseDouble throws a NullPointerException, so the absent-key case
         * has to be handled before any conversion.
         */
        @SerializedName("total_charge")
        @Expose
        private String totalCharge;
        @SerializedName("account_notes")
        @Expose
        private String accountNotes;
        @SerializedName("driver_notes")
        @Expose
        private String driverNotes;
        @SerializedName("staff_notes")
        @Expose
        private String staffNotes;
        @SerializedName("attributes")
        @Expose
        private String attributes;
        @SerializedName("template_name")
        @Expose
        private String templateName;
        @SerializedName("status")
        @Expose
        private String status;
        @SerializedName("days")
        @Expose
        private String days;
        @SerializedName("tem_times")
        @Expose
        private String temTimes;
        @SerializedName("times")
        @Expose
        private String times;
        /**
         * startDate and endDate are independent strings. Nothing here ensures that both are
         * present or that the start comes before the end.
         */
        @SerializedName("start_date")
        @Expose
        private String startDate;
        @SerializedName("end_date")
        @Expose
        private String endDate;
        /**
         * Stored separately from startDate and endDate, and this class enforces no combination of
         * the three values.
         */
        @SerializedName("forever_chk")
        @Expose
        private String foreverChk;
        @SerializedName("ride")
        @Expose
        private String ride;
        @SerializedName("cal_type")
        @Expose
        private String calType;
        @SerializedName("current")
        @Expose
        private String current;
        @SerializedName("driver_acceptance")
        @Expose
        private String driverAcceptance;
        @SerializedName("driver_job_status")
        @Expose
        private String driverJobStatus;
        /**
         * Gson matches this key character for character, so the field and its accessors keep the
         * key's exact spelling. A payload that spells the key differently leaves the field null
         * without any error.
         */
        @SerializedName("reminder_notifcation")
        @Expose
        private String reminderNotifcation;
        @SerializedName("end_trip")
        @Expose
        private String endTrip;
        @SerializedName("payment_method")
        @Expose
        private String paymentMethod;
        @SerializedName("reason_note")
        @Expose
        private String reasonNote;
        @SerializedName("updated")
        @Expose
        private String updated;
        @SerializedName("driver_address")
        @Expose
        private String driverAddress;
        /**
         * Text rather than a number, so any unit or precision is whatever the payload carries, and
         * sorting by it as a string compares characters, not magnitudes: "10" sorts before "9".
         */
        @SerializedName("distance")
        @Expose
        private String distance;
        @SerializedName("driver_name")
        @Expose
        private String driverName;

        /**
         * Each accessor from here to the end of the class reads or writes its field directly, with
         * no conversion, trimming or validation. Null is accepted and returned as is.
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

        public String getAdmin() {
            return admin;
        }

        public void setAdmin(String admin) {
            this.admin = admin;
        }

        public String getPassengerNo() {
            return passengerNo;
        }

        public void setPassengerNo(String passengerNo) {
            this.passengerNo = passengerNo;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getDisStatus() {
            return disStatus;
        }

        public void setDisStatus(String disStatus) {
            this.disStatus = disStatus;
        }

        public String getDTimes() {
            return dTimes;
        }

        public void setDTimes(String dTimes) {
            this.dTimes = dTimes;
        }

        public String getDFire() {
            return dFire;
        }

        public void setDFire(String dFire) {
            this.dFire = dFire;
        }

        public String getPickUpAddress() {
            return pickUpAddress;
        }

        public void setPickUpAddress(String pickUpAddress) {
            this.pickUpAddress = pickUpAddress;
        }

        public String getPPostcode() {
            return pPostcode;
        }

        public void setPPostcode(String pPostcode) {
            this.pPostcode = pPostcode;
        }

        public String getPMultistop() {
            return pMultistop;
        }

        public void setPMultistop(String pMultistop) {
            this.pMultistop = pMultistop;
        }

        /**
         * mName and mNo are filled from the keys "m_name" and "m_no" respectively. They are
         * separate values with no link enforced between them.
         */
        public String getMName() {
            return mName;
        }

        public void setMName(String mName) {
            this.mName = mName;
        }

        public String getMNo() {
            return mNo;
        }

        public void setMNo(String mNo) {
            this.mNo = mNo;
        }

        public String getDestinationAddress() {
            return destinationAddress;
        }

        public void setDestinationAddress(String destinationAddress) {
            this.destinationAddress = destinationAddress;
        }

        public String getDPostcode() {
            return dPostcode;
        }

        public void setDPostcode(String dPostcode) {
            this.dPostcode = dPostcode;
        }

        public String getDEmailAddress() {
            return dEmailAddress;
        }

        public void setDEmailAddress(String dEmailAddress) {
            this.dEmailAddress = dEmailAddress;
        }

        public String getVehicleType() {
            return vehicleType;
        }

        public void setVehicleType(String vehicleType) {
            this.vehicleType = vehicleType;
        }

        public String getDriverType() {
            return driverType;
        }

        public void setDriverType(String driverType) {
            this.driverType = driverType;
        }

        public String getDAccountNumber() {
            return dAccountNumber;
        }

        public void setDAccountNumber(String dAccountNumber) {
            this.dAccountNumber = dAccountNumber;
        }

        public String getDAccountName() {
            return dAccountName;
        }

        public void setDAccountName(String dAccountName) {
            this.dAccountName = dAccountName;
        }

        public String getDAccountType() {
            return dAccountType;
        }

        public void setDAccountType(String dAccountType) {
            this.dAccountType = dAccountType;
        }

        public String getTotalCharge() {
            return totalCharge;
        }

        public void setTotalCharge(String totalCharge) {
            this.totalCharge = totalCharge;
        }

        public String getAccountNotes() {
            return accountNotes;
        }

        public void setAccountNotes(String accountNotes) {
            this.accountNotes = accountNotes;
        }

        public String getDriverNotes() {
            return driverNotes;
        }

        public void setDriverNotes(String driverNotes) {
            this.driverNotes = driverNotes;
        }

        public String getStaffNotes() {
            return staffNotes;
        }

        public void setStaffNotes(String staffNotes) {
            this.staffNotes = staffNotes;
        }

        public String getAttributes() {
            return attributes;
        }

        public void setAttributes(String attributes) {
            this.attributes = attributes;
        }

        public String getTemplateName() {
            return templateName;
        }

        public void setTemplateName(String templateName) {
            this.templateName = templateName;
        }

        /**
         * The Detail record carries several status-like strings, read from "status", "dis_status"
         * and "driver_job_status". Each is stored separately, and none is derived from the others.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getDays() {
            return days;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public String getTemTimes() {
            return temTimes;
        }

        public void setTemTimes(String temTimes) {
            this.temTimes = temTimes;
        }

        public String getTimes() {
            return times;
        }

        public void setTimes(String times) {
            this.times = times;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getForeverChk() {
            return foreverChk;
        }

        public void setForeverChk(String foreverChk) {
            this.foreverChk = foreverChk;
        }

        public String getRide() {
            return ride;
        }

        public void setRide(String ride) {
            this.ride = ride;
        }

        public String getCalType() {
            return calType;
        }

        public void setCalType(String calType) {
            this.calType = calType;
        }

        public String getCurrent() {
            return current;
        }

        public void setCurrent(String current) {
            this.current = current;
        }

        public String getDriverAcceptance() {
            return driverAcceptance;
        }

        public void setDriverAcceptance(String driverAcceptance) {
            this.driverAcceptance = driverAcceptance;
        }

        public String getDriverJobStatus() {
            return driverJobStatus;
        }

        public void setDriverJobStatus(String driverJobStatus) {
            this.driverJobStatus = driverJobStatus;
        }

        /**
         * Named after the field, which mirrors the JSON key as written, so renaming these methods
         * leaves decoding unaffected.
         */
        public String getReminderNotifcation() {
            return reminderNotifcation;
        }

        public void setReminderNotifcation(String reminderNotifcation) {
            this.reminderNotifcation = reminderNotifcation;
        }

        public String getEndTrip() {
            return endTrip;
        }

        public void setEndTrip(String endTrip) {
            this.endTrip = endTrip;
        }

        public String getPaymentMethod() {
            return paymentMethod;
        }

        public void setPaymentMethod(String paymentMethod) {
            this.paymentMethod = paymentMethod;
        }

        public String getReasonNote() {
            return reasonNote;
        }

        public void setReasonNote(String reasonNote) {
            this.reasonNote = reasonNote;
        }

        public String getUpdated() {
            return updated;
        }

        public void setUpdated(String updated) {
            this.updated = updated;
        }

        public String getDriverAddress() {
            return driverAddress;
        }

        public void setDriverAddress(String driverAddress) {
            this.driverAddress = driverAddress;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getDriverName() {
            return driverName;
        }

        /**
         * The last setter, like all the others, overwrites the field unconditionally, so setting
         * null here erases a value that Gson read earlier.
         */
        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

    }
}
