package model

/** How the prompt is written: the simple field or the custom one (app/bottomsheet/PresetStateEmitter). */
enum class PromptMode { SIMPLE, CUSTOM }
