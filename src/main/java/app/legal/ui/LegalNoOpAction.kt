/*
 * LegalItem's default handler ignores every event, so taps do nothing.
 */
package app.legal.ui

object LegalNoOpAction : Function1<LegalEvent, Unit> {

    override fun invoke(event: LegalEvent) {}
}
