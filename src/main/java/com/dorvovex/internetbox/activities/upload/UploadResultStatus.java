package com.dorvovex.internetbox.activities.upload;

/**
 * Outcome values returned by the upload task and handled in its onPostExecute.
 */
public enum UploadResultStatus {

	OK, ERROR, SUSPENDED
}
