package app.upload;

/**
 * Status of uploading file. Returned by file uploading procedure
 * 
 *
 */
public enum UploadStatus{OK, ERROR, SUSPENDED}
