package app.valdatia;

import unnamed.ComposeHelpers;

public final class ValdaTiaTag {

  public final String tag;

  public ValdaTiaTag(String tag) {
    // The stored value is built from the ValdaTia prefix and the given tag, so callers never read
    // back their raw argument.
    this.tag = ComposeHelpers.join("ValdaTia", tag);
  }
}
