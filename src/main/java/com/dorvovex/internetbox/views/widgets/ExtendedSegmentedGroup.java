/*
 * SegmentedGroup that keeps its own reference to the checked-change listener in
 * checkedChangeListener while still registering it with the superclass, so other code can read the
 * listener currently in use.
 */
package com.dorvovex.internetbox.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

import info.hoang8f.android.segmented.SegmentedGroup;

public class ExtendedSegmentedGroup extends SegmentedGroup {

  /******************************************** DATA MEMBERS *********************************************/
  public RadioGroup.OnCheckedChangeListener checkedChangeListener;

  /******************************************** CONSTRUCTOR *********************************************/
  public ExtendedSegmentedGroup(Context context) {
    super(context);
  }

  public ExtendedSegmentedGroup(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener listener) {
    // Stored before delegating; passing null clears both.
    checkedChangeListener = listener;
    super.setOnCheckedChangeListener(listener);
  }
}
