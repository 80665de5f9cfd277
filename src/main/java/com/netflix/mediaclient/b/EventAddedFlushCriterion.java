/*
 * Creates MediaDrm wrappers, reads whole files into byte arrays, and acts as an event-added flush
 * check. Both factory methods pick the wrapper class by comparing
 * com.netflix.mediaclient.util.NetworkError.NetworkError() with 28. The file path goes through
 * readFile(String), then readFile(File), then copy. The flush check keeps only the event source
 * from its constructor.
 */
package com.netflix.mediaclient.b;

import android.media.UnsupportedSchemeException;

import com.netflix.mediaclient.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

public final class EventAddedFlushCriterion implements com.netflix.mediaclient.service.logging.d.JSONException {
    /**
     * Below 28 this returns MediaDrmWrapperLegacy; at 28 or more it returns MediaDrmWrapperApi28,
     * whose teardown calls MediaDrm.close(). The MediaDrm constructor throws
     * UnsupportedSchemeException for a scheme the device lacks.
     */
    public static synchronized com.netflix.mediaclient.b.e.JSONException create(UUID scheme) throws UnsupportedSchemeException {
    
        if(com.netflix.mediaclient.util.NetworkError.NetworkError() < 28)
            return new MediaDrmWrapperLegacy(scheme);
        else
            return new MediaDrmWrapperApi28(scheme);
    }

    public static MediaDrmWrapper createWrapper(final UUID scheme) throws UnsupportedSchemeException {
        
        return (com.netflix.mediaclient.util.NetworkError.NetworkError() < 28) ? new MediaDrmWrapperLegacy(scheme) : new MediaDrmWrapperApi28(scheme);
    }

    public EventAddedFlushCriterion() {
    }

    public static byte[] readFile(String pathOrUrl) throws IOException {
        
        return EventAddedFlushCriterion.readFile(new File(pathOrUrl.replaceFirst("file://", "")));
    }

    private static byte[] readFile(File file) throws IOException {
    
        ByteArrayOutputStream byteArrayOutputStream;
        FileInputStream fileInputStream = null;

        try {

            // The checks run in a fixed order: missing, then directory, then unreadable. So a
            // missing path always gives FileNotFoundException rather than a plain IOException.
            if(!file.exists())
                throw new FileNotFoundException("File '" + file + "' does not exist");

            if(file.isDirectory())
                throw new IOException("File '" + file + "' exists but is a directory");

            if(!file.canRead())
                throw new IOException("File '" + file + "' cannot be read");

            fileInputStream = new FileInputStream(file);
            byteArrayOutputStream = new ByteArrayOutputStream();
            copy(fileInputStream, byteArrayOutputStream);
            byte[] byteArray = byteArrayOutputStream.toByteArray();

            // A failure while closing after a good read is ignored, so the bytes already read are
            // still returned.
            try {
                fileInputStream.close();
            } catch (IOException ex) {
                // ignored
            }
            return byteArray;
        } catch (Throwable th) {

            if (fileInputStream != null) {

                try {
                    fileInputStream.close();
                } catch (IOException ex2) {
                    // ignored
                }
            }
            throw th;
        }
    }

    /**
     * Reads up to 4096 bytes at a time and writes only the count actually read. For example, a
     * 10000-byte file could arrive as 4096, 4096 and 1808, giving 10000. The method returns the
     * total when read reports -1.
     */
    private static long copy(InputStream inputStream, OutputStream outputStream) throws IOException {

        byte[] buffer = new byte[4096];
        long total = 0;

        while (true) {

            int read = inputStream.read(buffer);

            if (-1 == read) {
                return total;
            } else {
                outputStream.write(buffer, 0, read);
                total += (long) read;
            }
        }
    }

    private com.netflix.mediaclient.service.logging.a.AuthFailureError eventSource;

    public EventAddedFlushCriterion(com.netflix.mediaclient.service.logging.a.AuthFailureError eventSource,
            com.netflix.games.achievements.uiInfra.api.models.ParseError flushOptions) {

        this.eventSource = eventSource;
    }
    
    @Override
    public final boolean NetworkError(int type, long timestamp) {

        if (this.eventSource.ParseError() == null) {
            Log.NoConnectionError("EventAddedFlushCriterion", "Flush check is not triggered by added event, ignore");
        }
    
        return false;
    }
}
