package app.camera.events.logitech;

import app.model2.ServicePlan;

// Case index per plan type ordinal; constants missing at runtime are skipped
public class PlanTypeMap {
  /**
   * Sized from values() at class load. Ordinals left unmapped stay 0, which matches no case.
   */
  public static final int[] planTypeIndices = new int[ServicePlan.values().length];

  static {
    // Each constant has its own try, so one missing constant leaves the others mapped.
    try {
      planTypeIndices[ServicePlan.PREMIUM.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      planTypeIndices[ServicePlan.BASIC.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      planTypeIndices[ServicePlan.FREE.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
  }
}
