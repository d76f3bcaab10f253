package app.billing;

/**
 * A billing call's answer: SuccessResult with its data, or ErrorResult with the store's code and
 * message.
 */
public abstract class BillingResponse {
}
