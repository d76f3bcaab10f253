package dictation

import speech.result.SpeechToTextResult
import transcription.SpeechToTextCallback

/**
 * Hands each transcript snapshot of the recognizer to onResult.
 */
class DictationCallback(@JvmField val onResult: ((SpeechToTextResult) -> Unit)?) : SpeechToTextCallback
