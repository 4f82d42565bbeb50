/*
 * Binds an empty entry to the presenter and records what the view is asked to show. The view is a
 * dynamic proxy that keeps the second argument of every showSchedule call and returns null from
 * every method. The test expects exactly one call, and that call shows Monday.
 */
package app.allatia;

import static org.junit.Assert.assertEquals;

import com.dorvovex.internetbox.model.AllaTiaEntry;
import com.dorvovex.internetbox.model.ScheduleDay;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class AllaTiaPresenterTest {

    @Test
    public void aMissingDayIsShownAsMonday() {
        List<ScheduleDay> shown = new ArrayList<>();
        AllaTiaPresenter presenter = new AllaTiaPresenter();
        presenter.setView((AllaTiaView) Proxy.newProxyInstance(AllaTiaView.class.getClassLoader(),
                new Class<?>[]{AllaTiaView.class}, (proxy, method, args) -> {
                    if (method.getName().equals("showSchedule")) {
                        shown.add((ScheduleDay) args[1]);
                    }
                    return null;
                }));

        // An empty entry carries no day, so whatever showSchedule receives is the presenter's
        // fallback.
        presenter.bind(AllaTiaEntry.createEmptyAllaTiaEntry(), false, null);

        assertEquals(1, shown.size());
        assertEquals(ScheduleDay.MONDAY, shown.get(0));
    }
}
