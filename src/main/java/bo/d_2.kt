package bo

/**
 * Written from its one caller, premium.dialog.ValueLambda (kind 1): a holder whose A() lists its
 * items, one of which that lambda reads by index.
 */
interface d_2 {
    fun A(): Array<out Any?>
}
