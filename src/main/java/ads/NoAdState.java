/*
 * Field-less AdState subclass shared as the single INSTANCE.
 */
package ads;

public final class NoAdState extends AdState {

    public static final NoAdState INSTANCE = new NoAdState();
}
