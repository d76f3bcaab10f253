package app.language2;

import kotlin.jvm.functions.Function1;

/**
 * Adds no members of its own; it only extends Function1 under a language-list name.
 */
public interface LanguageListFunction extends Function1 {
}
