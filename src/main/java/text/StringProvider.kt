package text

import com.microsoft.clarity.ClarityConfig

/**
 * The session-recording (Clarity) manager that the DI builds at index 1 and ImagineApp keeps as
 * clarityManager; IntercomClarityInitializer starts Clarity with its config. The project id is not
 * in the program, so it is left empty.
 */
class StringProvider {
    val config = ClarityConfig("")
}
