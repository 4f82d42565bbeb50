package com.dorvovex.internetbox.http.responses;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * The cloud account's scenes. The migration deletes the scenes bound to a device and disables the
 * other scenes that are still enabled.
 */
@Data
public class GetMystromScenesResponse {

	@SerializedName("scenes")
	public List<MystromScene> scenes;

	/**
	 * The scenes bound to a device, and the enabled ones; never null.
	 */
	public List<MystromScene> getDeviceAndScheduledScenes() {
		List<MystromScene> result = new ArrayList<>();
		if (scenes != null) {
			for (MystromScene scene : scenes) {
				if (!TextUtils.isEmpty(scene.deviceId) || scene.enabled) {
					result.add(scene);
				}
			}
		}
		return result;
	}

	@Data
	public static class MystromScene {

		@SerializedName("id")
		public String sceneId;

		@SerializedName("deviceId")
		public String deviceId;

		@SerializedName("name")
		public String name;

		@SerializedName("enabled")
		public boolean enabled;
	}
}
