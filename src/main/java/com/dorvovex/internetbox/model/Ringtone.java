package com.dorvovex.internetbox.model;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A ringtone the app ships: the string id of its display name and the file name of its raw
 * resource.
 */
@Getter
@AllArgsConstructor
public class Ringtone {

    private final int nameId;

    private final String fileName;
}
