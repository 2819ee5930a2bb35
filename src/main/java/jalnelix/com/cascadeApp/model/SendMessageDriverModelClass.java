/*
 * Gson-mapped reply to sending a chat message, holding a status and a text.
 */
package jalnelix.com.cascadeApp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of sendDriverMessage.
 */
public class SendMessageDriverModelClass {

    /**
     * Text; Gson writes a JSON true here as "true", and a missing key leaves it null.
     */
    @SerializedName("success")
    @Expose
    private String success;

    @SerializedName("message")
    @Expose
    private String message;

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
}
