/*
 * Lets the user pick up to maxSelection scenes for the scenes home-screen widget. onCreate loads
 * every scene and the saved favourite ids and builds a SceneAdapter whose list starts with a
 * header entry, followed by one SceneItem per scene. SceneItem is marked checked when its id is
 * among the favourites. Each checkbox click recounts the checked items, updates the "n/max" title
 * and locks or unlocks the unchecked rows. Done writes the checked ids back under the same key and
 * asks the widget provider to redraw, while back leaves the stored favourites untouched.
 */
package com.dorvovex.internetbox.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.DividerItemDecoration;

import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.BaseActivity;
import com.dorvovex.internetbox.model.home.items.AbstractHomeItem;
import com.dorvovex.internetbox.model.home.items.HomeViewType;
import com.dorvovex.internetbox.widget.scenes.ScenesWidgetProvider;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.utils.AndroidUtils;

import app.automation.scene.Scene;
import app.data.AppDataManager;
import app.ui.AppAccessor;
import app.ui.RulesUtils;

import java.util.ArrayList;
import java.util.List;

public class WidgetSelectFavoriteScenesActivity extends BaseActivity {
	
	public RecyclerView recyclerView;
	
	/**
	 * Selection limit, also shown in the title and passed into the header text.
	 */
	public int maxSelection = 4;
	
	/**
	 * The Done action reads the selection from the adapter set in onCreate, stores it and
	 * refreshes the widget before closing.
	 */
	@Override public void onRightActionClicked() {
		TrackingHelper.trackAction(getString(R.string.analytics_FavoriteScenesDone));
		SceneAdapter adapter = (SceneAdapter) recyclerView.getAdapter();
		AppDataManager.getInstance().setFavourites("sceneWidgetFavourites", adapter.getCheckedSceneIds());
		AndroidUtils.triggerAppWidgetUpdate(ScenesWidgetProvider.class);
		finish();
	}
	
	public void updateTitle(int selectedCount) {
		// With 2 checked and a limit of 4 this gives "2/4 " followed by the Selected string.
		setTitle(String.format("%d/%d %s", selectedCount, maxSelection, getString(R.string.Selected)));
	}
	
	@Override public void onBackPressed() {
		super.onBackPressed();
		// Only records the cancel event; nothing is saved, so the previous favourites remain in
		// place.
		TrackingHelper.trackAction(getString(R.string.analytics_FavoriteScenesCancel));
	}
	
	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_widget_select_fav_scenes);
		List<Scene> scenelist = AppAccessor.getNetworkService().getScenes();
		List<String> favorites = AppDataManager.getInstance().getFavourites("sceneWidgetFavourites");
		
		// The adapter takes on both lists: it marks favourites as checked and may lock rows before
		// the first bind.
		SceneAdapter adapter = new SceneAdapter(scenelist, favorites);
		
		recyclerView.setAdapter(adapter);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.setHasFixedSize(true);
		recyclerView.addItemDecoration(new DividerItemDecoration(getApplicationContext(), RecyclerView.VERTICAL));
		// Same format as updateTitle, filled from the favourites already checked on entry.
		setTitle(String.format("%d/%d %s", adapter.getCheckedCount(), maxSelection, getString(R.string.Selected)));
	}
	
	@Override public void onDestroy() {
		super.onDestroy();
	}
	
	@Override public String getRightActionTitle() {
		return getString(R.string.Done);
	}
	
	@Override public boolean isRightActionEnabled() {
		return true;
	}
	
	@Override public boolean hasRightAction() {
		return true;
	}
	
	@Override public boolean isRightActionGrey() {
		return false;
	}
	
	class HeaderViewHolder extends RecyclerView.ViewHolder {
		
		public TextView text;
		
		public HeaderViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
	
	class SceneViewHolder extends RecyclerView.ViewHolder {
		
		public ConstraintLayout parent;
		
		public ImageView icon;
		
		public TextView title;
		
		public CheckBox checkBox;
		
		public ImageView overlay;
		
		public SceneViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
	
	/**
	 * items index equals adapter position; index 0 holds a SceneItem with a null scene that stands
	 * for the header row.
	 */
	private class SceneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
		
		public List<SceneItem> items = new ArrayList<>();
		
		public SceneAdapter(List<Scene> scenelist, List<String> favorites) {
			// A null scene list leaves items empty, so neither a header nor any rows are shown.
			if (scenelist == null) return;
			// position 0 is the header row
			items.add(new SceneItem(null));
			
			int checked = 0;
			for (Scene scene : scenelist) {
				SceneItem item = new SceneItem(scene);
				for (String favoriteId : favorites) {
					if (favoriteId.equals(item.getSceneId())) {
						item.setChecked(true);
						checked++;
					}
				}
				items.add(item);
			}
			
			// limit already reached: lock the unchecked items
			if (checked >= maxSelection) {
				for (SceneItem item : items) {
					if (!item.isChecked()) {
						item.setEnabled(false);
					}
				}
			}
		}
		
		@Override
		public int getItemCount() {
			return items.size();
		}
		
		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder _holder, int position) {
			
			if (_holder instanceof HeaderViewHolder) {
				HeaderViewHolder holder = (HeaderViewHolder) _holder;
				holder.text.setText(getString(R.string.FavouriteScenesDescription, maxSelection));
			} else if (_holder instanceof SceneViewHolder) {
				SceneViewHolder holder = (SceneViewHolder) _holder;
				// Works because items keeps the header at index 0, aligned with the header
				// position.
				SceneItem item = items.get(position);
				Scene scene = item.getScene();
				holder.icon.setImageResource(RulesUtils.getIconResId(scene.getIcon()));
				holder.title.setText(scene.getName());
				// A disabled row shows the overlay and also has its checkbox disabled.
				holder.overlay.setVisibility(item.isEnabled() ? View.GONE : View.VISIBLE);
				holder.checkBox.setChecked(item.isChecked());
				holder.checkBox.setEnabled(item.isEnabled());
				
				holder.checkBox.setOnClickListener(v -> {
					// The checkbox has already toggled itself when this runs, so its new state is
					// copied into the item.
					item.setChecked(holder.checkBox.isChecked());
					int checkedCount = getCheckedCount();
					updateTitle(checkedCount);
					// At exactly the limit the unchecked rows are locked; any lower count unlocks
					// every row. notifyDataSetChanged then rebinds all rows so the overlays and
					// checkbox states match.
					if (checkedCount == maxSelection) {
						for (SceneItem scenewItem : items) {
							if (!scenewItem.isChecked()) {
								scenewItem.setEnabled(false);
							}
						}
						notifyDataSetChanged();
					} else {
						for (SceneItem model : items) {
							model.setEnabled(true);
						}
						notifyDataSetChanged();
					}
				});
				
				holder.parent.setOnClickListener(v -> {
					// Tapping a locked row does nothing; otherwise it acts as a click on the
					// checkbox and goes through the same limit logic.
					if (item.isEnabled()) {
						TrackingHelper.trackAction(getString(R.string.analytics_SelectSingleEntity));
						holder.checkBox.performClick();
					}
				});
			}
		}
		
		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
			RecyclerView.ViewHolder viewHolder = null;
			// View type 0 comes only from position 0, see getItemViewType.
			if (i == 0) {
				View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_home_grid_footer, viewGroup, false);
				viewHolder = new HeaderViewHolder(itemView);
			} else {
				View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_home_scene, viewGroup, false);
				// Reuses the home scene row layout but hides its dots view and shows the checkbox
				// instead.
				itemView.findViewById(R.id.view_home_scene_dots).setVisibility(View.GONE);
				itemView.findViewById(R.id.view_home_scene_checkbox).setVisibility(View.VISIBLE);
				viewHolder = new SceneViewHolder(itemView);
			}
			return viewHolder;
		}
		
		public int getCheckedCount() {
			int count = 0;
			for (SceneItem item : items) {
				if (item.isChecked()) {
					count++;
				}
			}
			return count;
		}
		
		public List<String> getCheckedSceneIds() {
			// The header entry is never checked, so getSceneId is never called on its null scene.
			List<String> ids = new ArrayList<>();
			for (SceneItem item : items) {
				if (item.isChecked()) {
					ids.add(item.getSceneId());
				}
			}
			return ids;
		}
		
		@Override public int getItemViewType(int position) {
			// Position 0 maps to the header type 0; every other position maps to scene type 1.
			if (position > 0) {
				return 1;
			}
			return 0;
		}
	}
	
	class SceneItem extends AbstractHomeItem {
		
		public Scene scene;
		public boolean enabled;
		public boolean checked;
		
		public SceneItem(Scene scene) {
			super(HomeViewType.Scene);
			this.scene = scene;
			// Items start enabled and unchecked; the adapter changes both after building them.
			enabled = true;
		}
		
		@Override public int getSizeInColumns() {
			return 1;
		}
		
		public String getSceneId() {
			// Dereferences scene, so this must not be called on the header item.
			return scene.getSceneId();
		}
		
		public Scene getScene() {
			return scene;
		}
		
		public boolean isChecked() {
			return checked;
		}
		
		public boolean isEnabled() {
			return enabled;
		}
		
		public void setChecked(boolean checked) {
			this.checked = checked;
		}
		
		public void setEnabled(boolean enabled) {
			this.enabled = enabled;
		}
	}
}
