/*
 * A title bar that inflates its own layout, binds its child views and then sets the title, right
 * label and back icon from XML attributes. Every constructor goes through applyAttributes, and the
 * setters depend on it: toolbarTitle, backIcon and rightText stay null until ButterKnife.bind
 * fills them. Once built, callers can change the text, attach click handlers to the back icon and
 * right label, and show or hide the back icon.
 */
package com.dorvovex.internetbox.views.welcome;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;


public class WelcomeCustomTitle extends FrameLayout {

  public TextView toolbarTitle;
  public ImageView backIcon;
  public TextView rightText;

  //region Constructors
  public WelcomeCustomTitle(Context context) {
    super(context);
    applyAttributes(null);
  }

  public WelcomeCustomTitle(Context context, AttributeSet attrs) {
    super(context, attrs);
    applyAttributes(attrs);
  }

  public WelcomeCustomTitle(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    applyAttributes(attrs);
  }
  //endregion

  public final void applyAttributes(AttributeSet attributeSet) {
    // The layout is inflated with this view as the parent and attached to it, so its children are
    // present before bind looks them up by id.
    inflate(getContext(), R.layout.view_welcome_custom_title, this);
    // The setText, setRightText and setBackIconVisible calls below would throw
    // NullPointerException if bind had not filled the fields first.
    ButterKnife.bind(this);
    CharSequence tempText;
    if (attributeSet != null) {
      // defStyleAttr and defStyleRes are passed as 0, so the three-argument constructor's style
      // argument has no effect on these values.
      TypedArray ta = getContext().getTheme().obtainStyledAttributes(attributeSet, R.styleable.WelcomeCustomTitle, 0, 0);
      // attribute indices: 2 = title text, 0 = right text, 1 = back icon visibility
      if (ta.hasValue(2)) {
        tempText = ta.getText(2);
        setText(tempText);
      } else {
        // If an attribute is absent, the text is set to empty, which replaces any text the
        // inflated layout had.
        setText("");
      }
      if (ta.hasValue(0)) {
        tempText = ta.getText(0);
        setRightText(tempText);
      } else {
        setRightText("");
      }
      if (ta.hasValue(1)) {
        // If the attribute is present but not a boolean, getBoolean falls back to false, which
        // keeps the icon hidden.
        setBackIconVisible(ta.getBoolean(1, false));
      } else {
        setBackIconVisible(false);
      }
      // All three values are read before recycle, because the TypedArray can't be used after it is
      // returned.
      ta.recycle();
    } else {
      setText("");
      setRightText("");
      setBackIconVisible(false);
    }

  }

  public void setText(int textRes) {
    // The resource id is resolved to a string before the CharSequence overload runs. An unknown id
    // throws Resources.NotFoundException.
    setText(getContext().getString(textRes));
  }

  public void setText(CharSequence title) {
    toolbarTitle.setText(title);
  }

  public void setRightText(int textRes) {
    setRightText(getContext().getString(textRes));
  }

  public void setRightText(CharSequence labelText) {
    rightText.setText(labelText);
  }

  public void setBackClickListener(OnClickListener clickListener) {
    backIcon.setOnClickListener(clickListener);
  }

  public void setRightClickListener(OnClickListener clickListener) {
    rightText.setOnClickListener(clickListener);
  }

  public void setBackIconVisible(boolean visible) {
    // GONE also removes the icon from the layout, so the space it took is freed rather than left
    // blank.
    backIcon.setVisibility(visible ? VISIBLE : GONE);
  }
}
