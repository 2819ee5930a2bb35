/*
 * Holds a chat reply: a status, a text and the list of messages, each mapped by Gson from its JSON
 * key.
 */
package jalnelix.com.cascadeApp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of driverConversationMessage: the messages between a driver and the office, oldest first.
 */
public class ConversationModelClass {

    @SerializedName("success")
    @Expose
    private String success;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Stays null when message_details is missing or null in the reply, so check it before
     * iterating; an empty JSON array gives an empty list.
     */
    @SerializedName("message_details")
    @Expose
    private List<MessageDetail> messageDetails = null;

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

    public List<MessageDetail> getMessageDetails() {
        return messageDetails;
    }

    public void setMessageDetails(List<MessageDetail> messageDetails) {
        this.messageDetails = messageDetails;
    }

    /**
     * One element of message_details. Its seven fields match, in order, the seven constructor
     * parameters of ConversationModel.
     */
    public class MessageDetail {

        @SerializedName("id")
        @Expose
        private String id;

        @SerializedName("sender_id")
        @Expose
        private String senderId;

        /**
         * The JSON key must stay spelled exactly as the reply sends it; the Java field name can
         * change freely, but changing this string stops the mapping and leaves the field null.
         */
        @SerializedName("reciver_id")
        @Expose
        private String reciverId;

        @SerializedName("message")
        @Expose
        private String message;

        @SerializedName("type")
        @Expose
        private String type;

        /**
         * The raw text from the reply; nothing here parses it, so any date handling happens in the
         * caller.
         */
        @SerializedName("time")
        @Expose
        private String time;

        /**
         * The only key whose name differs from the field's; null when a message carries no
         * admin_image.
         */
        @SerializedName("admin_image")
        @Expose
        private String adminImage;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSenderId() {
            return senderId;
        }

        public void setSenderId(String senderId) {
            this.senderId = senderId;
        }

        public String getReciverId() {
            return reciverId;
        }

        public void setReciverId(String reciverId) {
            this.reciverId = reciverId;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getAdminImage() {
            return adminImage;
        }

        public void setAdminImage(String adminImage) {
            this.adminImage = adminImage;
        }
    }
}
