package com.dorvovex.internetbox.http.responses;

import com.dorvovex.internetbox.model.DirEntry;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * A directory listing of the NAS or the media server: the result code "hc" (200 for OK), the
 * entries of this page, the total number of entries the server holds for the path, and the media
 * server's update id, which changes whenever its content changes.
 */
@Data
public class GetPathResponse {

	@SerializedName("hc")
	public int resultCode;

	@SerializedName("entries")
	public List<DirEntry> entries = new ArrayList<>();

	@SerializedName("total")
	public int totalEntries;

	@SerializedName("systemUpdateId")
	public int systemUpdateId;
}
