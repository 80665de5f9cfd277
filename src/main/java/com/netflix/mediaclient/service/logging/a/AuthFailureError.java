package com.netflix.mediaclient.service.logging.a;

import org.json.JSONObject;

/**
 * Source of logged records for a flush check: the record just added, or null when the check was
 * not caused by an added record.
 */
public interface AuthFailureError {
    JSONObject ParseError();
}
