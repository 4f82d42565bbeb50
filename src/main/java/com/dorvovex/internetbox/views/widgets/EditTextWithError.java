/*
 * Compound input field made of a title, an EditText and an error area, configured from three
 * styleable attributes. Construction inflates and binds the child views, fills the title, hint and
 * error text, and registers this view as the input's TextWatcher and focus listener before hiding
 * the error area. Text and focus events are forwarded to optional listeners set from outside.
 * Every text change also resets the error styling that showError applies.
 */
package com.dorvovex.internetbox.views.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;


/**
 * Custom view that encapsulates a standard edit text, a title, an error and its text.
 */
public class EditTextWithError extends LinearLayout implements TextWatcher, View.OnFocusChangeListener {

    /******************************************** DATA MEMBERS *********************************************/
    public TextWatcher textWatcher;
    public View.OnFocusChangeListener focusChangeListener;

    /******************************************** VIEWS *********************************************/
    public EditText input;

    public TextView title;

    public View error;

    public TextView errorText;

    /******************************************** CONSTRUCTOR *********************************************/
    public EditTextWithError(Context context) {
        super(context);
        init((AttributeSet) null);
    }

    public EditTextWithError(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public EditTextWithError(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /******************************************** CONSTRUCTOR HELPERS *********************************************/
    public final void init(AttributeSet attrs) {
        // Order matters: the later steps use child views that exist only after inflateLayout binds
        // them.
        inflateLayout();
        readAttributes(attrs);
        attachListeners();
        hideErrorIfNoText();
    }

    public final void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.custom_edit_text_with_error, this);
        ButterKnife.bind(this);
    }

    public final void readAttributes(AttributeSet attrs) {
        String inputHint = "";
        String errorTextS = "";
        String titleText = "";

        // Without attributes, as in the one-argument constructor, the title, hint and error text
        // are all set to empty strings.
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.EditTextWithError);
            // Indices within the EditTextWithError styleable: title, error text, input hint
            titleText = a.getString(2);
            errorTextS = a.getString(0);
            inputHint = a.getString(1);
            a.recycle();
        }

        title.setText(titleText);
        input.setHint(inputHint);
        errorText.setText(errorTextS);
    }

    public final void hideErrorIfNoText() {
        // Outside the layout editor isInEditMode is false, so the error area is always hidden;
        // only in the editor does a non-empty error text keep it visible.
        if (TextUtils.isEmpty(errorText.getText()) || !isInEditMode()) {
            error.setVisibility(GONE);
        }
    }

    public final void attachListeners() {
        input.addTextChangedListener(this);
        input.setOnFocusChangeListener(this);
    }

    /******************************************** VIEW METHODS *********************************************/
    public EditText getInput() {
        return input;
    }

    public String getText() {
        return input.getText().toString();
    }

    public void setText(String text) {
        // Because the text goes through the input, this also fires the watcher callbacks and
        // resetState.
        input.setText(text);
    }

    public void showError(String errorMessage) {
        // The error background and colour are applied even when the message is empty or null.
        input.setBackgroundResource(R.drawable.edit_text_border_error);
        input.setTextColor(AppHolder.getColor(R.color.mango));

        // An empty message keeps the previous error text, and the area is shown only if some text
        // exists.
        if (!TextUtils.isEmpty(errorMessage)) {
            errorText.setText(errorMessage);
        }

        if (!TextUtils.isEmpty(errorText.getText())) {
            error.setVisibility(VISIBLE);
        }
    }

    public void clearError() {
        // Passing null keeps the existing message, so this applies the error styling and shows the
        // previous text, if any.
        showError((String) null);
    }

    public void resetState() {
        // The error area is hidden only when it is visible; the background and text colour return
        // to their defaults either way.
        if (error.getVisibility() == VISIBLE) {
            hideErrorIfNoText();
        }
        input.setBackgroundResource(R.drawable.edit_text_background);
        input.setTextColor(AppHolder.getColor(R.color.black));

    }

    /******************************************** USER INTERACTION *********************************************/
    public void setTextWatcher(TextWatcher watcher) {
        textWatcher = watcher;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Forwarding is skipped while no external watcher is set.
        if (textWatcher != null) {
            textWatcher.beforeTextChanged(s, start, count, after);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (textWatcher != null) {
            textWatcher.onTextChanged(s, start, before, count);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (textWatcher != null) {
            textWatcher.afterTextChanged(s);
        }

        // Any edit, including a programmatic setText, runs resetState, so the error styling goes
        // away as soon as the text changes.
        resetState();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (focusChangeListener != null) {
            focusChangeListener.onFocusChange(v, hasFocus);
        }
    }

    public void setFocusChangeListener(View.OnFocusChangeListener focusChangeListener) {
        this.focusChangeListener = focusChangeListener;
    }
}
