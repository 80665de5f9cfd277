/*
 * Holds a user's guid and profile name, built either from a JSON string or from two given values,
 * and written back out as JSON by toString.
 */
package com.netflix.mediaclient.service.webclient.model.leafs;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.servicemgr.interface_.user.User;
import com.netflix.mediaclient.util.start;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserData implements User {
	private String userGuid;
	private String profileName;

	public UserData(String userData) {
		try {
			JSONObject jsonObject;
			// When start.NoConnectionError accepts the input, an empty JSONObject is used, so both
			// fields below become null.
			if (start.NoConnectionError(userData)) {
				jsonObject = new JSONObject();
			} else {
				jsonObject = new JSONObject(userData);
			}
			// isNull is true for a missing key or a JSON null, so absent fields stay null instead
			// of making getString throw.
			this.userGuid = jsonObject.isNull("userGuid") ? null : jsonObject.getString("userGuid");
			this.profileName = jsonObject.isNull("profileName") ? null : jsonObject.getString("profileName");
		} catch (JSONException e) {
			// A parse failure is only logged, and any field not yet assigned stays null.
			Log.NoConnectionError("User", "failed to create json string=" + userData + " exception =" + e);
		}
	}

	public UserData(String userGuid, String profileName) {
		this.userGuid = userGuid;
		this.profileName = profileName;
	}

	@Override
	public final String getProfileName() {
		return this.profileName;
	}

	@Override
	public final String getUserGuid() {
		return this.userGuid;
	}

	@Override
	public final String toString() {
		JSONObject obj = new JSONObject();
		try {
			// org.json's put removes the key when the value is null, so null fields are left out
			// of the output and read back as null.
			obj.put("userGuid", getUserGuid());
			obj.put("profileName", getProfileName());
		} catch (JSONException e) {
			Log.NoConnectionError("User", "failed in json string " + e);
		}
		Log.ParseError("User", "user string= %s", obj);
		return obj.toString();
	}
}
