package app.model

/** A value the feedback sink (app.data.FlowValueProcessor) takes; nothing in the app builds one yet. */
interface FlowValue
