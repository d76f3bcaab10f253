package events

/** A navigation request that a screen hands to the nav host's handler. */
interface NavEvent
