package app.language2;

import ln.k_2;

/**
 * Adds no members of its own; it only extends k_2 under a language-list name.
 */
public interface LanguageListFunction extends k_2 {
}
