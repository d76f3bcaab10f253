/*
 * Holds one SharedInstanceFactory as an implicitly static constant shared by every user.
 */
package app.shared;

import v4.SharedInstanceFactory;

public interface SharedInstances2 {
    SharedInstanceFactory defaultBridge = new SharedInstanceFactory();
}
