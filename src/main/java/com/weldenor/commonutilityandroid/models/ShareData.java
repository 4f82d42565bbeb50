package com.weldenor.commonutilityandroid.models;

/**
 * What is handed to another app through the share chooser: a text and, optionally, a file.
 */
public class ShareData {

    /**
     * Matches any share target, since a file may be attached to the text.
     */
    private static final String ANY_TYPE = "*/*";

    private final String shareDescription;

    public ShareData(String shareDescription) {
        this.shareDescription = shareDescription;
    }

    public String getShareDescription() {
        return shareDescription;
    }

    public String getAttachmentType() {
        return ANY_TYPE;
    }
}
