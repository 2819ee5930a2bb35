package jalnelix.com.cascadeApp.model;

/**
 * Response of get_driver_status (no caller reads it).
 */
public class CheckOnlineOfflinePojo {
}
