/*
 * Wraps a Type, throwing NullPointerException on null, after passing it through j_2.g. It caches
 * the raw class from j_2.n and the processed type's hash. Equality delegates to j_2.j and text to
 * j_2.s.
 */
package reflect.typetoken;

import j$.util.Objects;

import java.lang.reflect.Type;

import app.task.j_2;

public final class TypeToken {

  public final Type type;
  public final Class rawType;
  public final int hash;

  public TypeToken(Type type) {
    this.type = j_2.g(Objects.requireNonNull(type));
    this.rawType = j_2.n(this.type);
    // The hash is computed once from the processed type, so hashCode just returns the stored
    // value.
    this.hash = this.type.hashCode();
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof TypeToken && j_2.j(this.type, ((TypeToken) other).type);
  }

  @Override
  public int hashCode() {
    return this.hash;
  }

  @Override
  public String toString() {
    return j_2.s(this.type);
  }
}
