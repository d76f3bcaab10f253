package period

import app.compose.ComposeHelper

/**
 * The package type (1 weekly, 2 yearly, 3 lifetime) of a store product id; 0 for a product that is
 * none of the three.
 */
object PeriodUnits {
    @JvmStatic
    fun toUnit(productId: String): Int = (1..3).firstOrNull { ComposeHelper.getProductId(it) == productId } ?: 0
}
