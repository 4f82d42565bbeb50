/*
 * Wraps an EditText and a leading ImageView, inflated from a layout and bound by ButterKnife, into
 * one input field with a normal look and an error look. Construction inflates and binds the
 * children first, then applies the XML hint, input type and icon, then registers the widget as its
 * own text watcher. Every edit is forwarded to the optional outside watcher and then restores the
 * normal look, so a style set by showErrorStyle lasts only until the text next changes.
 */
package com.dorvovex.internetbox.views.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.utils.TypefaceUtils;

import app.ui.ImageUtils;

public class QBeeEditText extends ConstraintLayout implements TextWatcher {

    /**
     * Optional outside listener that gets all three watcher callbacks when non-null; it can be
     * swapped at any time because the widget itself stays the registered watcher.
     */
    public TextWatcher textWatcher;
    public ImageView icon;
    public EditText input;

    public QBeeEditText(Context context) {
        super(context);
        init(null);
    }

    public QBeeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public QBeeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Order matters: readAttributes and addTextListener use input and icon, which stay null until
     * inflateLayout has bound them.
     */
    public final void init(AttributeSet attrs) {
        inflateLayout();
        readAttributes(attrs);
        addTextListener();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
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

    /**
     * The outside watcher sees the change first; resetting the style afterwards is what clears the
     * error look as soon as the text is edited.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (textWatcher != null) {
            textWatcher.afterTextChanged(s);
        }
        applyNormalStyle();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The container's enabled flag does not reach its children, so the inner field is switched
        // too.
        this.input.setEnabled(enabled);
    }

    public void setText(String text) {
        input.setText(text);
    }

    public void setHint(int resId) {
        input.setHint(AppHolder.getString(resId));
    }

    /**
     * The listener is attached to the inner EditText, so focus changes of the container itself are
     * not reported.
     */
    @Override
    public void setOnFocusChangeListener(View.OnFocusChangeListener listener){
        input.setOnFocusChangeListener(listener);
    }

    public String getText() {
        return input.getText().toString();
    }

    public final void readAttributes(AttributeSet attrs) {
        String hint = "";
        int inputType = InputType.TYPE_CLASS_TEXT;
        int drawable = 0;
        if (attrs != null) {
            // Indexes 0, 1 and 2 follow the QbeeEditText styleable's attribute order; with no
            // attributes the defaults are an empty hint, plain text input and no icon.
            TypedArray styledAttributes = getContext().obtainStyledAttributes(attrs, R.styleable.QbeeEditText);
            hint = styledAttributes.getString(0);
            inputType = styledAttributes.getInt(1, inputType);
            drawable = styledAttributes.getResourceId(2, drawable);
            styledAttributes.recycle();
        }

        input.setHint(hint);
        input.setInputType(inputType);
        // Only the exact pair of text class and password variation gets the custom font; any extra
        // input flag fails this check.
        if (inputType == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD))
            input.setTypeface(TypefaceUtils.getTypeface(R.font.the_sans_b4_semilight));
        // A resource id of 0 means no icon was given, so the ImageView keeps what the layout set.
        if (drawable != 0) {
            ImageUtils.setTintColor(icon, R.color.navy_blue);
            icon.setImageResource(drawable);
        }

        applyNormalStyle();
    }

    public final void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.qbee_edit_text, this);
        ButterKnife.bind(this);
    }

    public final void addTextListener() {
        input.addTextChangedListener(this);
    }

    public void showErrorStyle() {
        input.setBackgroundResource(R.drawable.qbee_edit_text_border_error);
        input.setTextColor(AppHolder.getColor(R.color.pinkish_red));
        ImageUtils.setTintColor(icon, R.color.pinkish_red);
    }

    public void applyNormalStyle() {
        input.setBackgroundResource(R.drawable.qbee_edit_text_border);
        input.setTextColor(AppHolder.getColor(R.color.black));
        ImageUtils.setTintColor(icon, R.color.navy_blue);
    }

}
