package com.netflix.nfgsdk.internal;

import android.content.Context;

import com.google.gson.Gson;
import com.netflix.mediaclient.ui.api.SdkUiApi;

/**
 * Getter-only view of client state. GameAppContext implements it with values fixed at
 * construction.
 */
public interface PlatformClientContext {

    /**
     * A unique id for this installation.
     */
    String getUniqueId();

    /**
     * Gets the app context.
     */
    Context getAppContext();

    /**
     * Gets the package name of the Game.
     */
    String getPackageName();

    /**
     * Gets the Gson instance used to serialize/deserialize objects to/from JSON.
     */
    Gson getGson();

    /**
     * Gets UI API object that allows interacting with our UI managers.
     */
    SdkUiApi getSdkUi();

    /**
     * Gets creation time of this object in milliseconds since epoch.
     */
    long getCreatedTimeMillis();

    // Names the callers use for the getters above.
    default Context AuthFailureError() { return getAppContext(); }

    default String NetworkError() { return getUniqueId(); }

    default String ParseError() { return getPackageName(); }

    default long JSONException() { return getCreatedTimeMillis(); }

    default SdkUiApi ServerError() { return getSdkUi(); }
}
