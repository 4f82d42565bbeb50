package com.dorvovex.internetbox.http.responses;

import com.dorvovex.internetbox.model.DirEntry;
import com.google.gson.annotations.SerializedName;
import com.weldenor.homeapi.interfaces.RetrofitAPIHelperResponse;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * A directory listing of the NAS or the media server: the result code "hc" (200 for OK), the
 * entries of this page, the total number of entries the server holds for the path, and the media
 * server's update id, which changes whenever its content changes.
 */
@Data
public class GetPathResponse implements RetrofitAPIHelperResponse {

	@SerializedName("hc")
	public int resultCode;

	@SerializedName("entries")
	public List<DirEntry> entries = new ArrayList<>();

	@SerializedName("total")
	public int totalEntries;

	@SerializedName("systemUpdateId")
	public int systemUpdateId;

	/**
	 * The result code as the status check reads it: none when the server sent no code, "OK" for
	 * 200, otherwise the code itself.
	 */
	@Override
	public String getStatus() {
		if (resultCode == 0) {
			return null;
		}
		return resultCode == 200 ? "OK" : String.valueOf(resultCode);
	}

	@Override
	public String getErrorCode() {
		return null;
	}
}
