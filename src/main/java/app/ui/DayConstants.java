package app.ui;

import lib.core.base.BaseConstants;

/**
 * Seven days, matching the length of TimeFormatUtils.WEEK_DAYS.
 */
public class DayConstants extends BaseConstants
{
    public static final int DAY_COUNT = 7;
}
