package app.callbacks;

public final class CallsFilter {

  /**
   * Always reports that there are no calls.
   */
  public static boolean hasCalls(CallListView view) {
    return false;
  }
}
