/*
 * Fourteen preset style constants, PresetA to PresetN, each a separate HomeSection instance with
 * no fields of its own.
 */
package app.home.remix;

import app.home.sections.HomeSection;

public final class StyleOption extends HomeSection {
  /**
   * The mode lists reuse these instances, so a preset that appears in two lists is the same object
   * in both.
   */
  public static final StyleOption PresetA = new StyleOption();
  public static final StyleOption PresetB = new StyleOption();
  public static final StyleOption PresetC = new StyleOption();
  public static final StyleOption PresetD = new StyleOption();
  public static final StyleOption PresetE = new StyleOption();
  public static final StyleOption PresetF = new StyleOption();
  public static final StyleOption PresetG = new StyleOption();
  public static final StyleOption PresetH = new StyleOption();
  public static final StyleOption PresetI = new StyleOption();
  public static final StyleOption PresetJ = new StyleOption();
  public static final StyleOption PresetK = new StyleOption();
  public static final StyleOption PresetL = new StyleOption();
  public static final StyleOption PresetM = new StyleOption();
  public static final StyleOption PresetN = new StyleOption();
}
