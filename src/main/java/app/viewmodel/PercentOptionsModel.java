/*
 * Holds a percent picker's selected index and enabled flag, and builds its 101 labels "0 %"
 * through "100 %".
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

public class PercentOptionsModel extends ViewModel {
    public Integer selectedIndex;
    public Boolean enabled;

    public PercentOptionsModel()
    {

    }

    public String[] getPercentOptions() {
        var options = new String[101];
        for (var i = 0; i < 101; i++) {
            options[i] = String.format("%d %s", i, "%");
        }
        return options;
    }

}
