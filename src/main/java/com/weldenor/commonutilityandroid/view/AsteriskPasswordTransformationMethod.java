/*
 * Password transformation that shows the text as the same number of asterisks, so cursor positions
 * and selections map one to one onto the source.
 */
package com.weldenor.commonutilityandroid.view;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

/**
 * Hides a password behind asterisks instead of the platform's dots.
 */
public class AsteriskPasswordTransformationMethod extends PasswordTransformationMethod {

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new AsteriskCharSequence(source);
    }

    private static class AsteriskCharSequence implements CharSequence {

        private final CharSequence source;

        AsteriskCharSequence(CharSequence source) {
            this.source = source;
        }

        @Override
        public char charAt(int index) {
            return '*';
        }

        @Override
        public int length() {
            return source.length();
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            // The part is cut from the source, so its length follows the source while every char
            // stays an asterisk.
            return new AsteriskCharSequence(source.subSequence(start, end));
        }
    }
}
