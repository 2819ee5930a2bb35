package jalnelix.com.cascadeApp.model;

/**
 * Response of driverSocialLogin: the same fields as driver_register's, the new driver's id and
 * one-time code.
 */
public class SocialLoginModelClass extends RegisterPojo {
}
