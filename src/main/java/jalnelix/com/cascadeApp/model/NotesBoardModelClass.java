/*
 * Holds the notice board reply: a status, a text and the list of notices, each notice with its
 * text, a start and end date and a status.
 */
package jalnelix.com.cascadeApp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of getDricerNoticeBoard: the driver's notices.
 */
public class NotesBoardModelClass {

    @SerializedName("success")
    @Expose
    private String success;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Null when the details key is missing or null, empty for an empty array; check before
     * iterating.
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

    public List<Detail> getDetails() {
        return details;
    }

    public void setDetails(List<Detail> details) {
        this.details = details;
    }

    /**
     * One notice; Gson fills its four string fields by the keys start_date, end_date, notice and
     * status.
     */
    public class Detail {

        @SerializedName("notice")
        @Expose
        private String notice;

        /**
         * Dates stay raw text; nothing here parses or compares them, so ordering or filtering by
         * date is up to the caller.
         */
        @SerializedName("start_date")
        @Expose
        private String startDate;

        @SerializedName("end_date")
        @Expose
        private String endDate;

        /**
         * The status as text; no values are checked or mapped here.
         */
        @SerializedName("status")
        @Expose
        private String status;

        public String getNotice() {
            return notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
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

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
