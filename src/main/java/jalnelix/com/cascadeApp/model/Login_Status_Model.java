package jalnelix.com.cascadeApp.model;

/**
 * Response of login_status (no caller reads it).
 */
public class Login_Status_Model {
}
