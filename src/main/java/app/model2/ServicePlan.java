/*
 * Maps the three plan levels to fixed integer codes 31, 14 and 1.
 */
package app.model2;

public enum  ServicePlan {
    PREMIUM(31), BASIC(14), FREE(1);

    public int code;

    ServicePlan(int i) {
        code = i;
    }

    /**
     * Any code other than 31, 14 or 1 gives null, so callers must handle a missing plan.
     */
    public static ServicePlan fromCode(int code) {
        if (code == PREMIUM.code) {
            return PREMIUM;
        }
        if (code == BASIC.code) {
            return BASIC;
        }
        if (code == FREE.code) {
            return FREE;
        }
        return null;
    }
}
