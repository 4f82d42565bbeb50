package app.ui;

import com.weldenor.commonutilityjava.utils.BaseConstants;

/**
 * Seven days, matching the length of TimeFormatUtils.WEEK_DAYS.
 */
public class DayConstants extends BaseConstants
{
    public static final int DAY_COUNT = 7;

    /**
     * Trailing digits two phone numbers must share before they are compared in full.
     */
    public static final int CONTACT_MATCH_LENGTH = 3;
}
