/*
 * Binds rows of VoiceSkillsAdapter under Robolectric and reads each row's label and state text.
 * Rows follow a fixed order by skill type, TV before SPOTIFY, whatever the submission order. A
 * second submitSkills replaces earlier states but keeps rows of skills it leaves out.
 */
package app.voiceassistant.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.BaseApplication;

import java.util.Arrays;
import java.util.Collections;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = VoiceSkillsAdapterTest.App.class)
public class VoiceSkillsAdapterTest {

    /**
     * The application class the adapter's views are built under: an empty push token, and status
     * broadcasts that are dropped.
     */
    public static class App extends BaseApplication {
        @Override
        public String getPushNotificationToken() {
            return "";
        }

        @Override
        public void sendDeviceStatusBroadcast(Intent intent) {
        }
    }

    /**
     * Creates a fresh view holder of view type 0 for each call, binds the given position into it,
     * and returns the label text and then the state text.
     */
    private static String[] row(VoiceSkillsAdapter adapter, int position) {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        VoiceSkillsAdapter.SkillViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, position);
        return new String[] {
                ((TextView) holder.itemView.findViewById(R.id.list_item_label)).getText().toString(),
                ((TextView) holder.itemView.findViewById(R.id.list_item_state)).getText().toString()};
    }

    @Test
    public void skillsKeepTheirFixedOrderAndAPolledStateReplacesTheOldOne() {
        App app = (App) RuntimeEnvironment.getApplication();
        // From Java, the Kotlin click callback must return Unit.INSTANCE; the tests never click,
        // so it does nothing.
        VoiceSkillsAdapter adapter = new VoiceSkillsAdapter(skill -> Unit.INSTANCE);
        adapter.submitSkills(Arrays.asList(
                new VoiceAssistantSkill(VoiceAssistantType.SPOTIFY, true),
                new VoiceAssistantSkill(VoiceAssistantType.TV, null)));
        // Only TV is submitted now, with state false.
        adapter.submitSkills(Collections.singletonList(new VoiceAssistantSkill(VoiceAssistantType.TV, false)));

        assertEquals(2, adapter.getItemCount());
        assertEquals(app.getString(VoiceAssistantType.TV.getTitleRes()), row(adapter, 0)[0]);
        // A false state shows the "off" text.
        assertEquals(app.getString(R.string.off), row(adapter, 0)[1]);
        assertEquals(app.getString(VoiceAssistantType.SPOTIFY.getTitleRes()), row(adapter, 1)[0]);
        // SPOTIFY keeps its row, but its earlier true is gone, so its state text is empty.
        assertEquals("", row(adapter, 1)[1]);
    }
}
