/*
 * Handler bound to error code 204055. Its NetworkError() checks whether a master token exists and,
 * if so, whether a second lookup keyed by that token returns anything. It then measures free space
 * under the data directory and sends these three values as strings, with a fixed message, through
 * the stored AuthFailureError's send() result.
 */
package com.netflix.msl.client.error;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

final class NoConnectionError extends ErrorCodeHandler {

    static int errorCode = 204055;

    NoConnectionError(com.netflix.msl.b.NoConnectionError error,
        com.netflix.msl.client.AuthFailureError authData) {
        super(error, authData);
    }

    @Override
    final int getErrorCode() {
        return errorCode;
    }

    @Override
    public final void NetworkError() {

        com.netflix.msl.g.AuthFailureError masterToken = authFailure.VolleyError().NoConnectionError();
        boolean masterTokenExists = masterToken != null;
        // The && skips the second lookup when no master token exists, so cryptoContextExists is
        // then false.
        boolean cryptoContextExists = (masterTokenExists) && (authFailure
                .VolleyError().NoConnectionError(masterToken) != null);

        File file = Environment.getDataDirectory();
        StatFs statFs = new StatFs(file.getAbsolutePath());
        // Free bytes are available blocks times block size; for example, 1000 blocks of 4096 bytes
        // gives 4096000.
        long availableStroageSpace = statFs.getAvailableBlocksLong() * statFs
                .getBlockSizeLong();

        Map<String, String> data = new HashMap<>();
        data.put("masterTokenExist", String.valueOf(masterTokenExists));
        data.put("cryptoContextExists", String.valueOf(cryptoContextExists));
        data.put("availableFileSystem", String.valueOf(availableStroageSpace));

        authFailure.send().ParseError("MSL error 204055: Entity auth rate limit tripped.",
                null, data);

    }
}
