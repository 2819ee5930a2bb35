package jalnelix.com.cascadeApp.model;

/**
 * Response of change_driver_status (no caller reads it).
 */
public class DriverOnLineOfflinePojo {
}
