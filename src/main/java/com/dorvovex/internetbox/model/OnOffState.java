/*
 * Three-way state where NONE stands apart from both ON and OFF.
 */
package com.dorvovex.internetbox.model;

public enum OnOffState {

    NONE,

    ON,

    OFF
}
