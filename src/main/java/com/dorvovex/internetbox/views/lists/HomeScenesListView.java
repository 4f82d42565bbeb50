/*
 * Shows the home scenes inside the shared scenes/rules list base. It loads scenes from the network
 * service into items, supplies the empty-state strings and a locale-specific Lottie animation, and
 * decorates the recycler with a footer, row spacing and a top margin. The adapter reports the
 * start and end of its own work through UpdateLimiter's callbacks, and updateView skips refreshes
 * while any such work is pending. Selecting the page starts the placeholder animation, and
 * unselecting it resets the animation.
 */
package com.dorvovex.internetbox.views.lists;

import android.view.ViewGroup;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.adapters.decorators.RowSpaceItemDecoration;
import com.dorvovex.internetbox.controller.haengine.HAEngineController;
import com.dorvovex.internetbox.model.home.items.HomeSceneItem;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.Utils;
import com.dorvovex.internetbox.views.grids.listeners.RecyclerItemTouchListener;
import com.dorvovex.internetbox.views.lists.recycler.adapter.HomeScenesAdapter;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerAdapter;
import com.weldenor.commonutilityandroid.recyclers.StickyFooterRecyclerItemDecoration;

import app.automation.scene.Scene;
import app.sync.redis.RedisDeviceSync;
import app.ui.AppAccessor;

import java.util.List;
import java.util.Observer;

public class HomeScenesListView extends HomeScenesRulesListView implements Observer {
    
    /**
     * Asset paths for the empty-state animation; getLottieAnimationPath picks one by locale.
     */
    private final String englishAnimationPath = "animations/empty_state_scenes_en.json";
    private final String germanAnimationPath = "animations/empty_state_scenes_de.json";
    /**
     * Shared between createAdapter, which gives the adapter its begin and end callbacks, and
     * updateView, which asks it whether to refresh.
     */
    private final UpdateLimiter updateLimiter = new UpdateLimiter();

    // Counts pending updates; the view is only refreshed when none are pending.
    class UpdateLimiter {
        
        /**
         * Number of updates that have begun but not yet ended; starts at 0.
         */
        private int pendingCount;

        public boolean canUpdate() {
            return pendingCount == 0;
        }

        void beginUpdate() {
            pendingCount++;
        }

        void endUpdate() {
            // Clamped at zero so an extra end call cannot push the count negative and block
            // canUpdate for good, e.g. 1 → end → 0 → end → stays 0.
            pendingCount = pendingCount > 0 ? pendingCount - 1 : 0;
        }
    }

    @Override
    protected int getEmptyViewTitleResId() {
        return R.string.list_item_home_scenes_no_scenes_created_top;
    }

    @Override
    protected int getEmptyViewDescriptionResId() {
        return R.string.list_item_home_scenes_no_scenes_created;
    }

    @Override
    protected int getCreateFirstSceneRuleButtonTitle() {
        return R.string.btn_create_scene_rule_first_scenes;
    }

    @Override
    protected int getCreateFirstSceneRuleAnalyticsString() {
        return R.string.scene_create_first_event;
    }

    @Override
    protected int getCreateNewSceneRuleAnalyticsString() {
        return R.string.scene_create_event;
    }

    @Override
    protected int getAddButtonItemTitle() {
        return R.string.scene_add_btn;
    }

    @Override
    protected Class<?> getNewSceneRuleActivityClass() {
        return null;
    }

    @Override
    protected AbstractRecyclerAdapter createAdapter() {
        // The method references let the adapter mark its own changes, so updateView ignores
        // refresh requests until every begun update has ended.
        return new HomeScenesAdapter(items, updateLimiter::beginUpdate, updateLimiter::endUpdate);
    }

    @Override
    protected void setupRecyclerView() {
        super.setupRecyclerView();
        // Added after the base setup so the listener is attached to the recycler the base class
        // configured.
        recyclerView.addOnItemTouchListener(new RecyclerItemTouchListener());
    }

    @Override
    public void addStickyFooter() {
        // The dimension is cast from float to int, dropping any fraction; the same value sets the
        // footer line margin, the row spacing and the recycler's top margin.
        int itemDecorationLineMargin = (int) getResources().getDimension(R.dimen.embeddedContentLeftPadding);
        StickyFooterRecyclerItemDecoration footerDecoration = new StickyFooterRecyclerItemDecoration(itemDecorationLineMargin);
        recyclerView.addItemDecoration(footerDecoration);
        setupRecyclerEdgesAndSpacing(itemDecorationLineMargin);
    }

    private void setupRecyclerEdgesAndSpacing(int itemDecorationLineMargin) {
        setupRecyclerItemsSpacing(itemDecorationLineMargin);
        setupRecyclerEdges(itemDecorationLineMargin);
    }

    private void setupRecyclerItemsSpacing(int itemDecorationLineMargin) {
        // recycler view items margins :
        RowSpaceItemDecoration itemDecoration = new RowSpaceItemDecoration(itemDecorationLineMargin);
        recyclerView.addItemDecoration(itemDecoration);
    }

    private void setupRecyclerEdges(int itemDecorationLineMargin) {
        // recycler view outer margins :
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
        // Only the top margin is kept; left, right and bottom are reset to 0. The cast requires
        // the parent to use MarginLayoutParams, otherwise it throws ClassCastException.
        lp.setMargins(0, itemDecorationLineMargin, 0, 0);
        // Setting the params back makes the view apply the changed margin.
        recyclerView.setLayoutParams(lp);
    }

    @Override
    protected void updateView(String itemId) {
        // While the adapter has a pending update, the refresh for this item is dropped, not
        // deferred.
        if (updateLimiter.canUpdate())
            super.updateView(itemId);
    }

    @Override
    protected void loadItems() {
        List<Scene> scenes = AppAccessor.getNetworkService().getScenes();
        for (int i = 0; i < scenes.size(); i++) {
            Scene scene = scenes.get(i);
            // Broken scenes are logged with their raw JSON and left out of the list.
            if (scene.isBroken()) {
                Log.w("<ENCODED>dUOL4H8XrJe32GTdN5LMH05GMBWEhyDj080YUjP0+Ak=</ENCODED>", scene.getRawJSON());
            } else {
                // i is the position in the full scene list, so skipped scenes leave gaps: scenes
                // [A, broken B, C] give items with indices 0 and 2.
                HomeSceneItem item = new HomeSceneItem(scene, i);
                items.add(item);
            }
        }
    }

    @Override
    protected RedisDeviceSync.EventType getUpdateEvent() {
        // Returned to the base class as the sync event type this list is tied to.
        return RedisDeviceSync.EventType.SCENES_LOADED;
    }

    @Override
    protected String getLottieAnimationPath() {
        // Any locale that is not German falls back to the English animation.
        boolean isGermanLocale = Utils.isGermanLocale();
        return isGermanLocale ? germanAnimationPath : englishAnimationPath;
    }

    @Override
    public void onPageSelected() {
        super.onPageSelected();
        // Runs after the base handling; onPageUnselected undoes it by resetting the placeholder
        // animation.
        scheduleAnimationStart();
    }

    @Override
    public void onPageUnselected() {
        super.onPageUnselected();
        resetPlaceholderAnimation();
    }
}
