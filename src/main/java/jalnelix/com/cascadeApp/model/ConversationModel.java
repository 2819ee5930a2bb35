package jalnelix.com.cascadeApp.model;

/**
 * One chat message as Chat shows it: built from a ConversationModelClass.MessageDetail, or locally
 * for a message just sent.
 */
public class ConversationModel {

    private String id;
    private String senderId;
    private String reciverId;
    private String message;
    private String type;
    private String time;
    private String image;

    public ConversationModel(String id, String senderId, String reciverId, String message, String type, String time, String image) {
        this.id = id;
        this.senderId = senderId;
        this.reciverId = reciverId;
        this.message = message;
        this.type = type;
        this.time = time;
        this.image = image;
    }

    public String getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public String getTime() {
        return time;
    }

    public String getImage() {
        return image;
    }
}
