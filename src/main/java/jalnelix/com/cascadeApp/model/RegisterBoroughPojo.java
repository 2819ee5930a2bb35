/*
 * Holds the borough list reply: a status, a text and a list of entries that each carry only a
 * name.
 */
package jalnelix.com.cascadeApp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of get_borough: the boroughs a driver can be registered with.
 */
public class RegisterBoroughPojo {

    @SerializedName("success")
    @Expose
    private String success;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Null when details is missing or null; an empty array gives an empty list.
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
     * Carries only a name, like DummyPojoRegisterBorough, but filled by Gson from the reply
     * instead of by hand.
     */
    public class Detail {

        @SerializedName("name")
        @Expose
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
