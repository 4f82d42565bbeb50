/*
 * Modal welcome screen whose content comes from the view_welcome_2_2_what_connection layout, which
 * every constructor inflates into the view. It supplies the base class with its title view id and
 * the string id used as its analytics path.
 */
package com.dorvovex.internetbox.views.welcome;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dorvovex.internetbox.R;

public class WhatConnectionView extends WelcomeModalView {


  /******************************************** CONSTRUCTOR *********************************************/
  public WhatConnectionView(Context context) {
    super(context);
    inflateContent();
  }

  public WhatConnectionView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inflateContent();
  }

  public WhatConnectionView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inflateContent();
  }

  /******************************************** CONSTRUCTOR HELPERS *********************************************/
  public final void inflateContent() {
    // Passing this as the root attaches the inflated content as children; the method is final, so
    // these constructor calls can never reach a subclass override.
    FrameLayout.inflate(getContext(), R.layout.view_welcome_2_2_what_connection, this);
  }

  /******************************************** OVERRIDES *********************************************/
  @Override
  public int getWelcomeCustomTitleId() {
    return R.id.welcome_title;
  }

  @Override
  public int getAnalyticsPath() {
    return R.string.analytics_IBInstallationStep_WhatConnection_Explanation;
  }
}
