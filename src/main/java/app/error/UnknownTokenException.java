/*
 * Exception carrying a token and a module name. toString reports both, while getMessage returns
 * the first constructor argument.
 */
package app.error;

public final class UnknownTokenException extends Exception {

    public final String module;

    public final String token;

    public UnknownTokenException(String str, String str2, String str3) {
        super(str);
        this.token = str2;
        this.module = str3;
    }

    @Override
    public final String toString() {
        return "Unknown SkPicture token '" + this.token + "' in module '" + this.module + "'.";
    }
}
