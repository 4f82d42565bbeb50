package app.allatia;

import com.dorvovex.internetbox.model.ScheduleDay;
import com.dorvovex.internetbox.model.AllaTiaEntry;

/**
 * Driven by AllaTiaPresenter, which drops its reference to the view on release.
 */
public interface AllaTiaView {
    void showSchedule(boolean allDays, ScheduleDay day);
    void showTimeForm(AllaTiaEntry.TimeForm timeForm);
    void setDayEnabled(boolean enabled);
    void setEnabled(boolean enabled);
    void finish();
    void setLoading(boolean loading);
    void onLoadError();
    void onSaveError();
}
