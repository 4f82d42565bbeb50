/*
 * Binds a switchable row that shows the chosen favourite's name and reports clicks to the item's
 * FavouriteActionListener. bindView stores the item and its listener before the superclass binds,
 * and updateContent refreshes the option text from the stored action.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder.actions;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.actions.ActionFavouriteItem;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;

public class VHFavouriteItemAction extends VHSwitchableAnimatedItemAction {
  public ActionFavouriteItem.FavouriteActionListener favouriteListener;

  public TextView option;

  public ActionFavouriteItem action;

  public VHFavouriteItemAction(View favouriteView) {
    super(favouriteView);
  }

  public static VHFavouriteItemAction create(ViewGroup parent) {
    LayoutInflater layoutInflater = AppHolder.getLayoutInflater();
    View view = layoutInflater.inflate(R.layout.view_action_favourite, parent, false);
    return new VHFavouriteItemAction(VHSwitchableAnimatedItemAction.wrapWithSwitch(view, parent));
  }

  @Override
  public void bindView(int position, AbstractRecyclerItem item) {
    // Set first so that updateOptionText, which reads action, sees this item if the superclass
    // binding calls updateContent.
    action = (ActionFavouriteItem) item;
    favouriteListener = action.getFavouriteActionListener();

    super.bindView(position, item);
  }

  @Override
  public void updateContent() {
    super.updateContent();
    updateOptionText();
  }

  public final void updateOptionText() {
    String selectText = AppHolder.getString(R.string.SelectMusic);
    // A null or empty favourite name falls back to the SelectMusic string.
    String selectedText = !TextUtils.isEmpty(action.getFavoriteName()) ? action.getFavoriteName() : selectText;
    option.setText(selectedText);
  }

  public void onFavoriteClicked() {
    // Clicks are ignored when the item supplied no listener.
    if (favouriteListener != null) {
      favouriteListener.onFavouriteClick();
    }
  }
}
