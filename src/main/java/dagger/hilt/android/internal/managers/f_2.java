package dagger.hilt.android.internal.managers;

/**
 * Entry-point marker of a generated component (the program's own code, kept in this package).
 */
public interface f_2 {
}
