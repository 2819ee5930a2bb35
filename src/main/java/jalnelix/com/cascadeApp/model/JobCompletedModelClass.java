/*
 * Holds a JSON reply made of a success value, a message and one nested details object, mapped by
 * Gson from the keys named in each @SerializedName annotation. The nested object becomes a Details
 * instance whose fields are all plain text, whatever JSON type the server sends. No method here
 * does more than read or write a single field, so the class enforces no rules of its own. Any key
 * missing from the reply, or sent as JSON null, leaves its field null.
 */
package jalnelix.com.cascadeApp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson creates this object reflectively and writes the fields directly rather than through the
 * setters. Any logic added to a setter would therefore not run while a reply is being parsed.
 */
public class JobCompletedModelClass {


    /**
     * Typed as String rather than boolean, so Gson's string adapter stores a JSON true as "true"
     * and a JSON 1 as "1". Code that tests this value must compare text.
     */
    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Filled from the nested details object; stays null when that key is absent, so callers must
     * check it before reading any job field.
     */
    @SerializedName("details")
    @Expose
    private Details details;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    /**
     * Returns the message text exactly as received; nothing here trims it, and it is null when the
     * reply omitted the key.
     */
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the held instance itself rather than a copy, so changes made through its setters are
     * seen by every holder of this reply.
     */
    public Details getDetails() {
        return details;
    }

    /**
     * Accepts null without a check, which makes getDetails return null afterwards.
     */
    public void setDetails(Details details) {
        this.details = details;
    }

    /**
     * Declared as a non-static inner class, so each instance is tied to an enclosing
     * JobCompletedModelClass. Code that builds one by hand must write reply.new Details() rather
     * than new Details() from outside.
     */
    public class Details {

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
         * Dates and times in this class are kept as raw text, with no parsing or format check
         * anywhere in it.
         */
        @SerializedName("date")
        @Expose
        private String date;
        @SerializedName("dis_status")
        @Expose
        private String disStatus;
        /**
         * Accessors derived from this field's name are getDTimes and setDTimes, with the letter
         * after the prefix capitalized. The pPostcode, mName and dAccount fields follow the same
         * pattern.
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
         * Stored as text, so a JSON number 12.5 arrives as "12.5" and any arithmetic needs an
         * explicit parse first.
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
        /**
         * Kept as a single String like every other field here. If the server sends a JSON array or
         * object under this key, Gson's string adapter fails with a JsonSyntaxException and the
         * whole reply is not parsed.
         */
        @SerializedName("attributes")
        @Expose
        private String attributes;
        @SerializedName("template_name")
        @Expose
        private String templateName;
        /**
         * The keys dis_status, status, driver_acceptance and driver_job_status are stored
         * separately. This class neither combines them nor defines which values they may hold.
         */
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
        @SerializedName("start_date")
        @Expose
        private String startDate;
        @SerializedName("end_date")
        @Expose
        private String endDate;
        /**
         * Stored independently of start_date and end_date; nothing here relates these three values
         * or checks them against each other.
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
        @SerializedName("driver_acceptance")
        @Expose
        private String driverAcceptance;
        @SerializedName("driver_job_status")
        @Expose
        private String driverJobStatus;
        @SerializedName("reminder_notifcation")
        @Expose
        private String reminderNotifcation;
        @SerializedName("payment_method")
        @Expose
        private String paymentMethod;
        @SerializedName("reason_note")
        @Expose
        private String reasonNote;
        @SerializedName("driver_address")
        @Expose
        private String driverAddress;
        @SerializedName("distance")
        @Expose
        private String distance;
        @SerializedName("created")
        @Expose
        private String created;
        @SerializedName("end_trip")
        @Expose
        private String endTrip;
        /**
         * The keys sml, med and lge are three unrelated String fields, and nothing here totals
         * them or checks that they are numeric.
         */
        @SerializedName("sml")
        @Expose
        private String sml;
        @SerializedName("med")
        @Expose
        private String med;
        @SerializedName("lge")
        @Expose
        private String lge;
        @SerializedName("baby_seat")
        @Expose
        private String babySeat;
        @SerializedName("priorty")
        @Expose
        private String priorty;
        @SerializedName("flight")
        @Expose
        private String flight;
        @SerializedName("arrive")
        @Expose
        private String arrive;
        @SerializedName("waiting")
        @Expose
        private String waiting;
        /**
         * Last mapped key; a new key added to the reply needs its own annotated field and
         * accessors here, or Gson ignores it.
         */
        @SerializedName("updated")
        @Expose
        private String updated;
        /**
         * The accessors below follow one pattern: each getter returns its field unchanged, and
         * each setter overwrites it with no check. Null or empty text is accepted and stored as
         * given.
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

        /**
         * Returns the same text Gson stored, or null when the reply omitted d_times.
         */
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

        /**
         * Returns the charge as text. A caller needing a number can use new BigDecimal("12.50"),
         * which keeps both decimal places; null or non-numeric text throws when parsed.
         */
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

        /**
         * Returns the raw date text. Comparing two such values as strings orders them correctly
         * only if the server uses a fixed-width, year-first format.
         */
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

        /**
         * Returns the ride value as received; this class attaches no meaning to it and does not
         * convert it.
         */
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

        public String getReminderNotifcation() {
            return reminderNotifcation;
        }

        public void setReminderNotifcation(String reminderNotifcation) {
            this.reminderNotifcation = reminderNotifcation;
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

        public String getDriverAddress() {
            return driverAddress;
        }

        public void setDriverAddress(String driverAddress) {
            this.driverAddress = driverAddress;
        }

        /**
         * Returns the distance as text. For example, Double.parseDouble("4.2") gives 4.2, while a
         * null value throws NullPointerException and "4.2 km" throws NumberFormatException.
         */
        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getCreated() {
            return created;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public String getEndTrip() {
            return endTrip;
        }

        public void setEndTrip(String endTrip) {
            this.endTrip = endTrip;
        }

        public String getSml() {
            return sml;
        }

        public void setSml(String sml) {
            this.sml = sml;
        }

        public String getMed() {
            return med;
        }

        public void setMed(String med) {
            this.med = med;
        }

        public String getLge() {
            return lge;
        }

        public void setLge(String lge) {
            this.lge = lge;
        }

        public String getBabySeat() {
            return babySeat;
        }

        public void setBabySeat(String babySeat) {
            this.babySeat = babySeat;
        }

        /**
         * The getter name keeps the spelling of the field and of its JSON key.
         */
        public String getPriorty() {
            return priorty;
        }

        public void setPriorty(String priorty) {
            this.priorty = priorty;
        }

        public String getFlight() {
            return flight;
        }

        public void setFlight(String flight) {
            this.flight = flight;
        }

        public String getArrive() {
            return arrive;
        }

        public void setArrive(String arrive) {
            this.arrive = arrive;
        }

        public String getWaiting() {
            return waiting;
        }

        public void setWaiting(String waiting) {
            this.waiting = waiting;
        }

        /**
         * Like every getter in Details, returns the stored text or null, and never a default
         * value.
         */
        public String getUpdated() {
            return updated;
        }

        /**
         * Changes only this object. If it is later serialized with a default Gson, the new value
         * is written under the key updated, and null fields are left out of the output.
         */
        public void setUpdated(String updated) {
            this.updated = updated;
        }
    }
}
