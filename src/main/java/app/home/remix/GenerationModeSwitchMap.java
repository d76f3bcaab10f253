/*
 * Lookup table indexed by GenerationMode ordinal. Only TEXT_TO_IMAGE is set to 1, and the other
 * entries stay 0.
 */
package app.home.remix;

public abstract class GenerationModeSwitchMap {
  public static final int[] $SwitchMap$app$home$remix$GenerationMode;

  static {
    int[] map = new int[GenerationMode.values().length];
    try {
      map[GenerationMode.TEXT_TO_IMAGE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
      // Constant missing at runtime; leave unmapped.
    }
    $SwitchMap$app$home$remix$GenerationMode = map;
  }
}
