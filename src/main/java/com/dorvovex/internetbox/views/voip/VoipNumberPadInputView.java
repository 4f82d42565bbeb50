/*
 * Shows a dialled number, inserting spaces as digits arrive and, when the text is wider than the
 * view, showing a leading ellipsis with the tail of the number. afterTextChanged drives both
 * steps. Every setText that does not begin with the ellipsis is kept in text, so getText returns
 * the full number while the screen shows the shortened one.
 */
package com.dorvovex.internetbox.views.voip;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.weldenor.commonutilityandroid.utils.TextViewUtils;

public class VoipNumberPadInputView extends AppCompatTextView implements TextWatcher {
    /**
     * The last non-ellipsized text set, or empty; getText prefers it over the displayed text.
     */
    public CharSequence text;
    /**
     * Guards against re-entry, because setText inside afterTextChanged fires the watcher again.
     */
    public boolean formatting;

    public VoipNumberPadInputView(Context context) {
        super(context);
        registerWatcher();
    }

    public VoipNumberPadInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        registerWatcher();
    }

    public VoipNumberPadInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        registerWatcher();
    }

    public final boolean isNotEllipsis(CharSequence text) {
        // Reads the first character, so the text must not be empty; setText checks the length
        // before calling this.
        return text.charAt(0) != '…';
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (formatting) return;
        formatting = true;
        String formatted = formatWithSpaces();

        // Only formatted text that is too wide is shortened; otherwise the spaced text already set
        // stays as it is.
        if (exceedsWidth(formatted)) {
            setText(ellipsizeNumber(formatted));
        }
        formatting = false;
    }

    public final boolean exceedsWidth(CharSequence text) {
        return TextViewUtils.getTextWidth(this, text) > getMeasuredWidth();
    }

    /**
     * Drops one more leading character per pass, prefixed with the ellipsis, until the text fits
     * or none are left. Example: "0123 456" gives "…123 456", then "…23 456", and so on. trim
     * removes a space exposed at the cut. Text of length one is returned unchanged.
     */
    public final CharSequence ellipsizeNumber(String formatted) {
        int length = formatted.length();
        if (length > 1) {
            String ellipsizedText;
            int i = 1;
            do {
                ellipsizedText = '…' + formatted.subSequence(i, length).toString().trim();
                i++;
            } while (i < length && exceedsWidth(ellipsizedText));
            return ellipsizedText;
        } else {
            return formatted;
        }
    }

    /**
     * Reads the full text through the getText override. A space is inserted before the last
     * character when the length calls for one; for example, "0123" at length 4 becomes "012 3".
     * Text already ending in a space is left alone.
     */
    public final String formatWithSpaces() {
        String text = getText().toString();
        if (!text.endsWith(" ")) {
            int length = text.length();
            if (needsSpaceAt(length)) {
                text = new StringBuilder(text).insert(length - 1, " ").toString();
                setText(text);
            }
        }
        return text;
    }

    public final void registerWatcher() {
        addTextChangedListener(this);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public CharSequence getText() {
        return !TextUtils.isEmpty(text) ? text : super.getText();
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // Empty text resets the stored copy; ellipsized text is shown but never stored.
        if (text.length() == 0 || isNotEllipsis(text)) {
            this.text = text;
        }
        super.setText(text, type);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public final boolean needsSpaceAt(int length) {
        // A space is due at lengths 4, 8, 11, 14, 17, and every further 3 characters.
        return length == 4 || length == 8 || (length >= 11 && (length - 11) % 3 == 0);
    }
}
