/*
 * Adds email and username to BaseResponse's fields; the chained Lombok setters return this, and
 * equality also compares the inherited fields.
 */
package com.dorvovex.internetbox.http.responses;

import com.google.gson.annotations.SerializedName;

import com.weldenor.homeapi.responses.BaseResponse;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

@Data
@Accessors(chain=true)
@EqualsAndHashCode(callSuper=true)
public class UserInfoResponse extends BaseResponse {

	@SerializedName("email")
	public String email;
	@SerializedName("username")
	public String username;
}
