/*
 * Fills the scenes tab with HomeSceneItem rows sorted by name and holds back refreshes while scene
 * actions are pending. loadItems adds every intact scene with its index in getScenes. The adapter
 * gets the counter's increment and decrement as callbacks, and updateView reaches the base view
 * only when the counter is zero. addStickyFooter sets the list's top margin, item spacing and an
 * optional footer, and setupRecyclerView adds a swipe listener.
 */
package app.home.sections;

import android.view.ViewGroup;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.home.items.HomeSceneItem;
import com.dorvovex.internetbox.views.lists.HomeScenesRulesListView;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerAdapter;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.StickyFooterRecyclerItemDecoration;

import app.automation.scene.Scene;
import app.home.device.callbacks.SwipeTouchListener;
import app.home.recycler.adapters.HomeSceneAdapter;
import app.phones.decoration.BottomSpacingDecoration;
import app.sync.redis.RedisDeviceSync;
import app.ui.AppAccessor;
import app.ui.MediaUtils;

import java.text.Collator;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Observer;

public class ScenesListView extends HomeScenesRulesListView implements Observer {

    public final String englishAnimationPath = "animations/empty_state_scenes_en.json"; //NON-NLS
    public final String germanAnimationPath = "animations/empty_state_scenes_de.json"; //NON-NLS
    /**
     * Shared with the adapter through method references; a non-zero count blocks updateView.
     */
    public final PendingCounter counter = new PendingCounter();

    private void setupRecyclerEdges(int spacing) {

        // Assumes the recycler's parent gives it margin layout params; only the top margin is set,
        // to the spacing.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
        lp.setMargins(0, spacing, 0, 0);
        recyclerView.setLayoutParams(lp);
    }

    private void setupRecyclerEdgesAndSpacing(int spacing) {

        setupRecyclerItemsSpacing(spacing);
        setupRecyclerEdges(spacing);
    }

    private void setupRecyclerItemsSpacing(int spacing) {

        // Each call adds another decoration, so this should run once per recycler.
        recyclerView.addItemDecoration(new BottomSpacingDecoration(spacing));
    }

    @Override
    public void onItemsBuilt() {

        // Only pairs of scene rows are compared, by scene name with a Collator for the default
        // locale; any other pair compares as equal.
        Collections.sort(items, new Comparator<AbstractRecyclerItem>() {
            @Override
            public int compare(final AbstractRecyclerItem o1, final AbstractRecyclerItem o2) {
                if (o1 instanceof HomeSceneItem && o2 instanceof HomeSceneItem) {
                    final HomeSceneItem p1 = (HomeSceneItem) o1;
                    final HomeSceneItem p2 = (HomeSceneItem) o2;
                    return Collator.getInstance().compare(p1.getScene().getName(), p2.getScene().getName());
                }
                return 0;
            }
        });
    }

    @Override
    public AbstractRecyclerAdapter createAdapter() {
        // The adapter decides when to call increment and decrement; this view only reads the
        // count.
        return new HomeSceneAdapter(items,  counter::increment, counter::decrement) ;
    }

    @Override
    public void loadItems() {

        final List<Scene> scenes = AppAccessor.getNetworkService().getScenes();
        // The index is the position in the full getScenes list, so broken scenes leave gaps in the
        // indices the rows carry.
        for (int index = 0; index < scenes.size(); ++index) {

            Scene scene = scenes.get(index);

            if (scene.isBroken()) {
                // Broken scenes are logged with their raw JSON and get no row.
                Log.w("<ENCODED>ZOr4mA5ObtyMLxJuyHzUZFI+7wOYzCaKJaj+BK+J/Ek=</ENCODED>", scene.getRawJSON()); //NON-NLS
            } else {
                items.add(new HomeSceneItem(scene, index));
            }
        }
    }

    @Override
    public int getAddButtonItemTitle() {
       return R.string.CreateNewScene;
   }

    @Override
    public void setupRecyclerView() {
        super.setupRecyclerView();
        // Added after the base setup, alongside whatever listeners it installs.
        recyclerView.addOnItemTouchListener(new SwipeTouchListener());
    }

    @Override
    public void addStickyFooter() {
        // The dimension in pixels is truncated to an int, for example 12.75 becomes 12.
        int rowVerticalSpace = (int) getResources().getDimension(R.dimen.item_row_vertical_space);

        // The sticky footer decoration is added only when MediaUtils.isEnabled is false; the
        // spacing below applies in both cases.
        if (!MediaUtils.isEnabled()) {
            recyclerView.addItemDecoration(new StickyFooterRecyclerItemDecoration(rowVerticalSpace));
        }

        setupRecyclerEdgesAndSpacing(rowVerticalSpace);
    }

    @Override
    public String getLottieAnimationPath() {
       if (MediaUtils.isGermanLocale()) {
            return germanAnimationPath;
        } else {
            return englishAnimationPath;
        }
    }

    @Override
    public Class<?> getNewSceneRuleActivityClass() {
       // Null: this tab names no new-item activity.
       return null;
    }

    @Override
    public RedisDeviceSync.EventType getUpdateEvent() {
        return RedisDeviceSync.EventType.SCENES_LOADED;
    }

    @Override
    public void onPageSelected() {
        super.onPageSelected();

        scheduleAnimationStart();
    }

    @Override
    public void onPageUnselected() {
        super.onPageUnselected();

        resetPlaceholderAnimation();
    }

    @Override
    public void updateView(String str) {
        // Updates that arrive while actions are pending are dropped, not queued. After one
        // increment, updates are ignored until the matching decrement.
        if (counter.isEmpty()) {
            super.updateView(str);
        }
    }

    @Override
    public int getCreateNewSceneRuleAnalyticsString() {
        return R.string.analytics_CreateNewScene;
    }

    @Override
    public int getCreateFirstSceneRuleAnalyticsString() {
        return R.string.analytics_CreateFirstScene;
    }

    @Override
    public int getEmptyViewTitleResId() {
        return R.string.NoScenesTitle;
    }

    @Override
    public int getEmptyViewDescriptionResId() {
        return R.string.NoScenesDescription;
    }

    @Override
    public int getCreateFirstSceneRuleButtonTitle() {
        return R.string.CreateFirstScene;
    }

    /**
     * Counts pending actions without going below zero. From 0, decrement keeps 0 and increment
     * gives 1, so isEmpty becomes false.
     */
    class PendingCounter {

        public int count;

        public boolean isEmpty() {
            return count == 0;
        }

        public void decrement() {
            count = count > 0 ? count - 1 : 0;
        }

        public void increment() {
            count++;
        }
    }
}
