package usecase

/**
 * The words a prompt may not contain, kept in SharedUiState.bannedWords; source is the list the
 * DI hands in.
 */
class GetBannedWords(private val source: suspend () -> List<String>) {
    suspend operator fun invoke(): List<String> = source()
}
