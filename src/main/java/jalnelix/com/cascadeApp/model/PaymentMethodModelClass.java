package jalnelix.com.cascadeApp.model;

/**
 * Response of driver_payment_acceptance (no caller reads it).
 */
public class PaymentMethodModelClass {
}
