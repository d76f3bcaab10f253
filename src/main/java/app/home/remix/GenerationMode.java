/*
 * Three generation modes. Their declaration order fixes the ordinals that other code switches on.
 */
package app.home.remix;

public enum GenerationMode {
  TEXT_TO_IMAGE,
  IMAGE_REMIX,
  IN_PAINTING;
}
