/*
 * Abstract BaseWelcomeScreenView subtype that adds no behaviour of its own; each constructor only
 * forwards to its matching super constructor, and the what-connection screen extends it.
 */
package com.dorvovex.internetbox.views.welcome;

import android.content.Context;
import android.util.AttributeSet;

public abstract class WelcomeModalView extends BaseWelcomeScreenView {

  /******************************************** CONSTRUCTOR *********************************************/

  public WelcomeModalView(Context context) {
    super(context);
  }

  public WelcomeModalView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public WelcomeModalView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
