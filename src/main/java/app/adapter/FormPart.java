/*
 * Holds one form entry: a key, a value of any type and a headers object. equals and hashCode both
 * use all three fields, so two entries with the same contents count as equal in collections.
 */
package app.adapter;

import xl.p_2;

public final class FormPart {
    public final String key;
    public final Object value;
    public final p_2 headers;

    public FormPart(String key, Object value, p_2 headers) {
        bd.b_2.A(value, "value");
        this.key = key;
        this.value = value;
        this.headers = headers;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FormPart)) {
            return false;
        }
        FormPart formPart = (FormPart) other;
        if (!bd.b_2.i(this.key, formPart.key)) {
            return false;
        }
        if (!bd.b_2.i(this.value, formPart.value)) {
            return false;
        }
        return bd.b_2.i(this.headers, formPart.headers);
    }

    public final int hashCode() {
        // Works out to key*961 + value*31 + headers, using the same three fields that equals
        // compares.
        return this.headers.hashCode() + ((this.value.hashCode() + (this.key.hashCode() * 31)) * 31);
    }

    public final String toString() {
        return "FormPart(key=" + this.key + ", value=" + this.value + ", headers=" + this.headers + ")";
    }
}
