/*
 * Holder for two callback interfaces: a three-way rating choice and a positive or negative button
 * click.
 */
package com.dorvovex.internetbox.interfaces;

public class AppRatingListener {

    public interface RateListener{
        void onRate();
        void onRemindLater();
        void onDecline();
    }

    /**
     * Listener for button event
     */
    public interface ButtonListener{
        void onPositiveClick();
        void onNegativeClick();
    }
}
