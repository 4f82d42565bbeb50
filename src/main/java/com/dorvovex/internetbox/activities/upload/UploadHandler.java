package com.dorvovex.internetbox.activities.upload;

/**
 * Callbacks that receive an upload's progress in bytes and its final outcome, each call carrying
 * the upload id, name and path.
 */
public interface UploadHandler {
	public void onUploadComplete(long id,String name,String path,String diskname, String url);
	public void onUploadProgress(long id,String name,String path,long uploaded);
	public void onUploadError(long id,String name,String path, String url);
}
