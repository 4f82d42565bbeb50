package app.home.cards;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.BaseActivity;
import com.weldenor.commonutilityandroid.app.AppHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.sync.redis.RedisDeviceSync;
import app.viewmodel.DeviceViewModel;

@RunWith(RobolectricTestRunner.class)
@Config(application = HomeControllerTest.App.class)
public class HomeControllerTest {

    /** The app's application class, not started: only the holder and the device sync the presenter reads. */
    public static class App extends InternetBoxApplication {
        @Override
        public void onCreate() {
            AppHolder.INSTANCE.init(this);
            deviceManager = new RedisDeviceSync();
            dataCoordinator = deviceManager;
        }
    }

    /** The screen hosting the live tab. */
    public static class Host extends BaseActivity {
    }

    @Test
    public void presenterShowsAVisibleItemAndHidesAnInvisibleOne() {
        List<String> calls = new ArrayList<>();
        LiveViewPresenter presenter = new LiveViewPresenter(new LiveViewCallbacks() {
            @Override
            public DeviceViewModel getViewModel() {
                return null;
            }

            @Override
            public void showListItem(ListItemType listItemId) {
                calls.add("show " + listItemId);
            }

            @Override
            public void hideListItem(ListItemType listItemId) {
                calls.add("hide " + listItemId);
            }
        });

        presenter.setItemVisible(ListItemType.WLAN_STATUS, true);
        presenter.setItemVisible(ListItemType.WLAN_STATUS, false);

        assertEquals(Arrays.asList("show WLAN_STATUS", "hide WLAN_STATUS"), calls);
    }

    @Test
    public void shownRowIsAddedAndHiddenRowIsRemoved() {
        Host host = Robolectric.buildActivity(Host.class).get();
        host.setTheme(R.style.AppTheme);
        ((App) RuntimeEnvironment.getApplication()).setCurrentContext(host);
        HomeController controller = new HomeController(host);
        controller.inflateYourself();
        ViewGroup rows = controller.findViewById(R.id.view_container);

        controller.showListItem(ListItemType.WLAN_STATUS);
        assertEquals(1, rows.getChildCount());
        controller.hideListItem(ListItemType.WLAN_STATUS);
        assertEquals(0, rows.getChildCount());
    }
}
