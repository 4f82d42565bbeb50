/*
 * Header layout that reads a title, description, additional description and icon flag from XML
 * attributes, then inflates a data-binding layout into itself and hands this view to it.
 * Attributes are read before inflation, so the binding is given this view only after the fields
 * hold their values.
 */
package com.dorvovex.internetbox.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvovex.internetbox.R;
import app.ui.binding.IdleStateHeaderBaseBinding;

public class IdleStateHeaderView extends ConstraintLayout {
    public IdleStateHeaderBaseBinding binding;
    public String title;
    public String description;
    public String additionalDescription;
    public boolean showIcon;

    /**
     * Without attributes readAttributes is skipped, so the three strings stay null rather than
     * empty and showIcon stays false.
     */
    public IdleStateHeaderView(Context context) {
        super(context);

        init();
    }

    /**
     * Reads the attributes before inflating, because the binding receives this view as soon as it
     * is created.
     */
    public final void setAttributes(AttributeSet attrs) {
        readAttributes(attrs);

        init();
    }

    public final void init() {
        inflateBinding();
    }

    public boolean isShowIcon() {
        return showIcon;
    }

    public String getAdditionalDescription() {
        return additionalDescription;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The strings are reset to empty before the null check, so a null attrs gives empty strings.
     * Each string is overwritten only when its attribute is present. showIcon defaults to false
     * when read, and is left unchanged when attrs is null.
     */
    public final void readAttributes(AttributeSet attrs) {
        title = "";
        description = "";
        additionalDescription = "";

        if (attrs == null) return;

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.IdleStateHeaderView);

        // Indices 2, 1, 0 and 3 must follow the order of R.styleable.IdleStateHeaderView.
        String title = typedArray.getString(2);
        if (title != null) this.title = title;

        String description = typedArray.getString(1);
        if (description != null) this.description = description;

        String additionalDescription = typedArray.getString(0);
        if (additionalDescription != null) this.additionalDescription = additionalDescription;

        this.showIcon = typedArray.getBoolean(3, false);

        // Returns the TypedArray after the last read; it must not be used afterwards.
        typedArray.recycle();
    }

    public IdleStateHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setAttributes(attrs);
    }

    /**
     * Inflates with attachToRoot true, so the layout's views become children of this
     * ConstraintLayout, then passes this view to the binding.
     */
    public final void inflateBinding() {
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        binding  = IdleStateHeaderBaseBinding.inflate(inflater, this, true);

        binding.setIdleStateHeader(this);
    }


    public IdleStateHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setAttributes(attrs);
    }
}
