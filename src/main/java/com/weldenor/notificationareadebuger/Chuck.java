/*
 * Provides an init entry point whose body is empty.
 */
package com.weldenor.notificationareadebuger;

public class Chuck {
    public static void init() {
    }
}
