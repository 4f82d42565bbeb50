/*
 * Uploads a local file to a server in sequential POST chunks, preceded by a create request when
 * nothing has been uploaded yet, and reports progress and the outcome to an UploadListener. The
 * constructor builds the create and write URIs and chooses between creating and resuming.
 * doInBackground then sends each chunk on a fresh connection from openConnection, whose offset
 * parameter is the shared uploadedBytes counter. onPostExecute deletes the local file before
 * calling onSuccess or onError.
 */
package app.upload;

import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.tasks.MyAsyncTask;
import com.weldenor.commonutilityandroid.utils.BaseUtils;

import app.api.InternetBoxConfig;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.BasicResponseHandler;
import org.json.JSONObject;

/**
 * The async task that uploads a file chunk by chunk
 * 
 *
 */
@Deprecated
public class FileUploadTask extends MyAsyncTask<String, Long, UploadStatus> {
	
	
	public String targetId;
	public long recordId;
	public String baseUrl;
	public URI createUri;
	public URI writeUri;
	public UploadListener listener;
	public String filePath="";
	public String ownerId="";
	public String sourceName;
	/**
	 * Byte position the server already holds. doInBackground advances it by each read and
	 * openConnection sends it as the offset, so a positive starting value resumes an earlier
	 * upload.
	 */
	public long uploadedBytes=0;
	public int chunkSize;
	/**
	 * Size of the next chunk, recomputed after each read; zero means nothing remains.
	 */
	public int currentChunkSize;
	public OutputStream outputStream;// request body of the current chunk
	public InputStream inputStream; // the file being uploaded
	/**
	 * True only when the constructor got no uploaded bytes, which makes doInBackground send the
	 * create request first.
	 */
	public boolean creating;
 

	public FileUploadTask(long recordId, String baseUrl, String filePathAndName, String ownerId, String targetId, 
			String name, UploadListener listener, long uploadedBytes,long fileSize, int chunkSize ) {
	
		this.baseUrl=baseUrl;
		this.recordId=recordId;
		this.filePath=filePathAndName;
		this.sourceName=name;
		this.listener=listener;
		this.ownerId=ownerId;
		this.targetId=targetId;
		this.chunkSize=chunkSize;
		this.currentChunkSize = this.chunkSize;
		// A malformed base URL is only logged, leaving writeUri (and createUri for a new upload)
		// null, so the first request in doInBackground fails and the task returns ERROR.
		try {
			if (uploadedBytes>0){
				this.uploadedBytes = uploadedBytes;
				this.creating = false;
			}else{
				this.uploadedBytes = 0;
				this.createUri = new URL(this.baseUrl+"?action=create").toURI();	
				this.creating=true;
				Log.i(this, "<ENCODED>x5Lb7untwn5glcknAZFAAxlZOWYpCiHuqK0Taa981Wg=</ENCODED>" + createUri.toASCIIString());				
			}
			
			this.writeUri = new URL(baseUrl+"?action=write&flags=1").toURI();		
			
			
		} catch (MalformedURLException e) {
			Log.d(this, "<ENCODED>VsaoP+Ik5d47D0ljSDgXPcJeKTOGcli7H1sCYxfoevJ2IUY9XS62W/9+/sJjITxT</ENCODED>", e.getMessage());			
		} catch (URISyntaxException e) {
			Log.d(this, "<ENCODED>VsaoP+Ik5d47D0ljSDgXPcJeKTOGcli7H1sCYxfoevJ2IUY9XS62W/9+/sJjITxT</ENCODED>", e.getMessage());			
		}

	}
 
	 
	@Override
	public UploadStatus doInBackground(String... tdata) {
		
		try{
			
				if (creating){ //a new upload first sends a create request
					// create the file
					BasicResponseHandler responseHandler = new BasicResponseHandler();
					HttpGet httpPost = new HttpGet(createUri);
					HttpClient httpClient = InternetBoxConfig.createHttpClient(false, true);
					String responseString = httpClient.execute(httpPost, responseHandler);
					if (responseString == null) {
						Log.w(FileUploadTask.this, "<ENCODED>90Q1ga4qHao0GYv/vaqVfaKyHEjSRxQZ/88Hgo4UScWig0lDM8hy5uKCKHSyGlPc</ENCODED>");
						return UploadStatus.ERROR;
					} else {
						JSONObject json = new JSONObject(responseString);
						// The server reports its own result in the hc field; any other value,
						// including a missing field, stops the upload.
						if (!json.optString("hc").equals("200")) {
							return UploadStatus.ERROR;
						}
					}
				}
	
				//now upload the bytes, one chunk per connection, starting at uploadedBytes
				HttpURLConnection conn = openConnection();
				
				conn.connect();
	
				// buffer of one chunk
				File uploadFile = new File(filePath);
				long totalBytes = uploadFile.length();
				inputStream = new FileInputStream(uploadFile);
				outputStream = new DataOutputStream(conn.getOutputStream());
				byte[] buffer = new byte[chunkSize];
				
				if (uploadedBytes>0){
					inputStream.skip(uploadedBytes);
				}
				
				// Each pass sends one chunk: read up to chunkSize bytes, write them to the current
				// connection, read the reply, then open a connection for the next offset.
				while (!isCancelled() && uploadedBytes<totalBytes) {
					//read a chunk from file and write to output stream  
					Log.d(FileUploadTask.this, "<ENCODED>0QtNbTJva+FFhCmiZK2zn1VB4TxxAweZJ/RdPRfbyCQ=</ENCODED>");
	
					if (!isCancelled()) {
						int bytesRead = inputStream.read(buffer);
						if (bytesRead != -1) {
							uploadedBytes+=bytesRead;
							if (!isCancelled()) {
								Log.d(FileUploadTask.this, "<ENCODED>mggDeSx05wluvdZCaS6U2n3/oY04BkPqRMqZMr+5q7U=</ENCODED>", bytesRead);
								outputStream.write(buffer, 0, bytesRead);
							}
						}
					}
					
					// With chunkSize 1000 and a 2500-byte file, this gives 1000 after the first
					// read (uploadedBytes 1000), 500 after the second (2000) and 0 after the third
					// (2500).
					if (uploadedBytes+chunkSize<totalBytes){
						currentChunkSize=chunkSize;
					}else{
						currentChunkSize=(int)(totalBytes-uploadedBytes);
					}
					
					 
					//the chunk succeeded if a response line starting with "hc has the value 200
					boolean success=false;
					// Responses from the server
					String str;
					BufferedReader reader = null;
					try {
						reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
						while ((str = reader.readLine()) != null) {
							if (str.trim().startsWith("\"hc") && !success) { 
								// A reply line such as "hc":<tab>200 marks success. Lines are
								// checked until one yields 200, and the split only works with a
								// colon followed by a tab.
								success = str.trim().split(":\t")[1].trim().equals("200");
							}
	
						}
						
						// flush the stream
						outputStream.flush();
					} finally {
						try {
							if (reader != null) {
								reader.close();
							}
						} finally {
							conn.disconnect();
						}
					}
					if(!success){
						return UploadStatus.ERROR;
					}
					
					//send notification about progress
					this.publishProgress(uploadedBytes);
				
					//create new connection to upload next chunk

					conn = openConnection();
			
					// The new connection already carries the updated offset; its request body is
					// opened only while bytes remain, so nothing is sent after the last chunk.
					if (!isCancelled() && currentChunkSize>0){
						outputStream = new DataOutputStream(conn.getOutputStream());
					}
				
				}
				if (isCancelled()) {
					Log.d(FileUploadTask.this, "<ENCODED>sXpUpemCjH8y0+qr/nWAhiZW778zxImEndofCkDEbGiLr/Z0c9dVXQiH36crFHmC</ENCODED>");
				} 
					
				Log.d(FileUploadTask.this, "<ENCODED>OWqnDsSsv7T0gDxdLZxq/O4xv7Mgb4V6S+gGo9MnVhkl+af+P/d8TCpd0vfLggS4</ENCODED>");
				
		} catch (Exception e) {

			Log.w(FileUploadTask.this, "<ENCODED>ZFhwaehDcNtb2akJKa9JmwNwk1ermuKM+hbamU0r8dU=</ENCODED>", e.getMessage());
			return UploadStatus.ERROR;

		} finally {

					if (outputStream != null) {
	
						try {
							outputStream.close();
						} catch (IOException e) {
							Log.d(FileUploadTask.this, e);
						}
					}
	
					if (inputStream != null) {
	
						try {
							inputStream.close();
						} catch (IOException e) {
							Log.d(FileUploadTask.this, e);
						}
					}

		}

		return UploadStatus.OK;
	}

	
	/**
	 * The URL is fixed when built, so uploadedBytes must already hold the start of the chunk this
	 * connection will carry.
	 */
	public final HttpURLConnection openConnection() throws MalformedURLException, IOException	{
		HttpURLConnection conn = BaseUtils.getHttpConection(new URL(writeUri+"&offset="+uploadedBytes));
		conn.setRequestProperty("Content-Type", "application/octetstream");
		conn.setDoOutput(true);
		conn.setRequestMethod("POST");
		
		return conn;
	}
	@Override
	public void onPreExecute() {
		super.onPreExecute();
	}
	
	/**
	 * Deletes the file and then its parent directory; the directory delete succeeds only if it is
	 * empty, and both results are just logged.
	 */
	public final void deleteFiles(){
		if (this.filePath!=null){
			Log.d(this,"<ENCODED>G5ZtF1Hg08NKFvoaEEEB+5cc695PPadS+csMNxKX3MNIYRFlLXOSSk9ULS6V24vw</ENCODED>"+new File(filePath).delete());
			Log.d(this,"<ENCODED>GuZmuHb5LL0O3R+pr6wYEcY5KkTODUBPc5w0q7rlOG4JF+IljG2UQCOVtHZBAvx7</ENCODED>"+new File(filePath).getParentFile().delete());
	
		}
	}
	
	
	@Override
	public void onPostExecute(UploadStatus status) {
		// OK and ERROR both remove the local file before notifying, and SUSPENDED does neither.
		// baseUrl is passed as the listener's path argument.
		switch (status){
			case OK : deleteFiles();
						listener.onSuccess(recordId, this.ownerId, this.targetId, this.sourceName, this.baseUrl ); break;
			case ERROR : deleteFiles(); 
						listener.onError(recordId, this.ownerId, this.targetId, this.sourceName, this.baseUrl );
						break;
			case SUSPENDED: //do nothing
		}		
		super.onPostExecute(status);
	}
	

	@Override
	public void onProgressUpdate(Long... progress) { // progress[0]= uploadedBytes
		super.onProgressUpdate(progress);
		// Called only after a chunk the server confirmed, so the count never includes a rejected
		// chunk.
		this.listener.onProgress(this.recordId, this.ownerId, this.targetId, this.sourceName, progress[0]);
	}
	 
	 

}
