package app.legal.ui

/**
 * The legal links. Their handler opens them by ordinal (app.ui.dialogs.PermissionActionHandler:
 * the first, second and third legal link), so the order stays.
 */
enum class LegalEvent {
    PRIVACY_POLICY,
    TERMS_OF_USE,
    EULA,
}
