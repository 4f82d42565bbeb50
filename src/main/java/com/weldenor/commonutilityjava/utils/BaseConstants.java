/*
 * Declares an empty public class with no constants or methods.
 */
package com.weldenor.commonutilityjava.utils;

public class BaseConstants
    {
    }
