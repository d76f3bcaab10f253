/*
 * Singleton parameterless event named SettingsPanel_Unlock_Premium_IAP, selected by screen code 3.
 */
package app.analytics2;

public final class UnlockPremiumIapEvent extends SettingsScreenEvent {
    public static final UnlockPremiumIapEvent INSTANCE = new UnlockPremiumIapEvent();

    public UnlockPremiumIapEvent() {
        super("Unlock_Premium_IAP", 3, 0);
    }
}
