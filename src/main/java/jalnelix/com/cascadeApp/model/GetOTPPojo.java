/*
 * Gson-mapped reply that carries a status, a text and the freshly issued one-time code as a
 * number.
 */
package jalnelix.com.cascadeApp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of send_driver_otp_verification: the new one-time code.
 */
public class GetOTPPojo {

    @SerializedName("success")
    @Expose
    private String success;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * An int, unlike RegisterPojo's string otp: Gson accepts 4821 or "4821", leaves 0 when the key
     * is missing, and throws JsonSyntaxException on text that is not a number.
     */
    @SerializedName("otp")
    @Expose
    private int otp;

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

    public int getOtp() {
        return otp;
    }

    public void setOtp(int otp) {
        this.otp = otp;
    }
}
