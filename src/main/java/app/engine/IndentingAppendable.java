/*
 * atLineStart carries across calls, so two spaces are written at the very start and before the
 * first character after each newline.
 */
package app.engine;

import java.io.IOException;

/** Writes to the delegate, prefixing every new line with two spaces. */
public final class IndentingAppendable implements Appendable {

    public final Appendable delegate;

    public boolean atLineStart = true;

    public IndentingAppendable(Appendable appendable) {
        this.delegate = appendable;
    }

    @Override
    public final Appendable append(char c) throws IOException {
        if (this.atLineStart) {
            this.atLineStart = false;
            this.delegate.append("  ");
        }
        this.atLineStart = c == '\n';
        this.delegate.append(c);
        return this;
    }

    @Override
    public final Appendable append(CharSequence charSequence, int i, int i2) throws IOException {
        if (charSequence == null) {
            charSequence = "";
        }
        // An empty range writes no indent unless the whole sequence is empty, so a null or empty
        // append at line start still emits the two spaces.
        if (this.atLineStart && (i < i2 || charSequence.length() == 0)) {
            this.atLineStart = false;
            this.delegate.append("  ");
        }
        if (i < i2) {
            // Only the range's last character sets the next state: appending ab and a newline over
            // 0 to 3 at line start writes two spaces, ab and the newline, leaving atLineStart
            // true; a newline mid-range gets no indent.
            this.atLineStart = charSequence.charAt(i2 - 1) == '\n';
        }
        this.delegate.append(charSequence, i, i2);
        return this;
    }

    @Override
    public final Appendable append(CharSequence charSequence) throws IOException {
        if (charSequence == null) {
            charSequence = "";
        }
        append(charSequence, 0, charSequence.length());
        return this;
    }
}
