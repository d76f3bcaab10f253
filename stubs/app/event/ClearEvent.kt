// Stand-in for Google datatransport's event Priority (under a relocated name, not on the pom), as
// app/event/Event.java holds it and compares it.
package app.event

class ClearEvent
