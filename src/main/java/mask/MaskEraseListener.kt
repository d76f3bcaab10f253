package mask

/**
 * Listener that the draw/erase brush of the masking screen reports to (the masking view model).
 */
interface MaskEraseListener
