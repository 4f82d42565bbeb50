/*
 * Butter Knife binding for AbstractTutorialActivity. The constructor looks up the view pager, dot
 * layout and two buttons in source and assigns them to the activity's fields. It also attaches one
 * page change listener and two click listeners, each built around this binding and the activity.
 * The raw views are kept in fields so that unbind can detach exactly those listeners after
 * clearing the activity's fields.
 */
package com.dorvovex.internetbox.activities.tutorials;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

import app.tutorial.PageChangeListener;
import app.tutorial.TutorialNextClickListener;
import app.tutorial.TutorialSkipClickListener;

public class AbstractTutorialActivity_ViewBinding implements Unbinder {
    public AbstractTutorialActivity target;

    public AbstractTutorialActivity_ViewBinding(AbstractTutorialActivity target, View source) {
        this.target = target;

        View view;
        // The same view is both the viewPager field and the source of page change events, so it is
        // found once and then cast.
        view = Utils.findRequiredView(source, R.id.view_pager, "field 'viewPager' and method 'viewPagerOnPageChange'");
        target.viewPager = Utils.castView(view, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        pageChangeView = view;
        pageChangeListener = new PageChangeListener(this, target);
        ((ViewPager) view).addOnPageChangeListener(pageChangeListener);
        target.dotsLayout = Utils.findRequiredViewAsType(source, R.id.layoutDots, "field 'dotsLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'btnNextOnClick'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        nextButtonView = view;
        view.setOnClickListener(new TutorialNextClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_skip, "field 'btnSkip' and method 'btnSkipOnClick'");
        target.btnSkip = Utils.castView(view, R.id.btn_skip, "field 'btnSkip'", Button.class);
        skipButtonView = view;
        view.setOnClickListener(new TutorialSkipClickListener(this, target));
    }

    @Override
    public void unbind() {
        AbstractTutorialActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.dotsLayout = null;
        target.btnNext = null;
        target.btnSkip = null;

        ((ViewPager) pageChangeView).removeOnPageChangeListener(pageChangeListener);
        // The page listener is removed from the stored view before the references are dropped, and
        // both buttons lose their click listeners the same way.
        pageChangeListener = null;
        pageChangeView = null;
        nextButtonView.setOnClickListener(null);
        nextButtonView = null;
        skipButtonView.setOnClickListener(null);
        skipButtonView = null;
    }

    public View pageChangeView;
    public ViewPager.OnPageChangeListener pageChangeListener;
    public View nextButtonView;
    public View skipButtonView;
}
