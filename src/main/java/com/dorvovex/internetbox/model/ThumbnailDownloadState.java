/*
 * Declares three constants, OFF, ON and DONE, with no behaviour.
 */
package com.dorvovex.internetbox.model;

public enum ThumbnailDownloadState {
	OFF, ON, DONE
}
