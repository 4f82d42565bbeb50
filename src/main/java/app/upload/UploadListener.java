package app.upload;

/**
 * Notified by the upload task about progress, success result or error
 * 
 */
public interface UploadListener {
	
	
	/**
	 * The path argument receives the upload's base URL. uploadedBytes is the running total.
	 */
	public void onSuccess(long recordId, String ownerId, String targetId, String sourceName, String path);
	public void onError(long recordId, String ownerId, String targetId, String sourceName,String path);
	public void onProgress(long recordId, String ownerId, String targetId, String sourceName, long uploadedBytes);
	 
	

}
