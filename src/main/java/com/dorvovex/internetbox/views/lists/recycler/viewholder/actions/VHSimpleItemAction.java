/*
 * Shows a selectable action row with a title, a right icon, an optional left icon and a check
 * mark. bindView stores the RVActionSimpleItem and calls bindContent, which fills the views and
 * then has applySelected tint them by selection state. onSelectListener reports a tap to the
 * item's select listener and then to analytics.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder.actions;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.actions.RVActionSimpleItem;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;

public class VHSimpleItemAction extends VHBaseActionItem {

  public ImageView check;
  public TextView title;
  public ImageView iconRight;
  public ImageView iconLeft;

  public RVActionSimpleItem item;

  public VHSimpleItemAction(View parent) {
    super(parent);
  }

  public static VHSimpleItemAction create(ViewGroup parent) {
    View view = AppHolder.getLayoutInflater().inflate(R.layout.view_action_simple, parent, false);
    return new VHSimpleItemAction(view);
  }

  @Override
  public void bindView(int position, AbstractRecyclerItem item) {
    super.bindView(position, item);

    this.item = (RVActionSimpleItem) item;
    bindContent();
  }

  /**
   * The select listener runs before tracking, and a null or empty analytics string skips tracking.
   */
  public void onSelectListener() {
    if (item.getActionSelectListener() != null) {
      item.getActionSelectListener().selectItemAction(item);
    }

    if (!TextUtils.isEmpty(item.getAnalyticsInfo())) {
      TrackingHelper.trackAction(item.getAnalyticsInfo());
    }
  }

  public void bindContent() {
    title.setText(item.getTitle());
    iconRight.setImageResource(item.getIconRight());
    // Visibility is set before applySelected because that method only tints iconLeft when it is
    // visible; a null left icon hides the view with GONE.
    iconLeft.setVisibility(item.getIconLeft() == null ? View.GONE : View.VISIBLE);
    if (item.getIconLeft() != null) {
      iconLeft.setImageResource(item.getIconLeft());
    }

    applySelected(item.getSelected());
  }

  public final void applySelected(boolean selected) {
    // When selected, the check shows and the title and both icons turn jade green. When
    // unselected, the check is INVISIBLE so it keeps its space, the title is main gray, the right
    // icon light gray and the left icon black.
    check.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
    title.setTextColor(selected ? AppHolder.getColor(R.color.jade_green) : AppHolder.getColor(R.color.main_gray_color));
    iconRight .setColorFilter(selected ? AppHolder.getColor(R.color.jade_green) : AppHolder.getColor(R.color.main_lightgray_color));
    if (iconLeft.getVisibility() == View.VISIBLE) {
      iconLeft.setColorFilter(selected ? AppHolder.getColor(R.color.jade_green) : AppHolder.getColor(R.color.black));
    }
  }
}
