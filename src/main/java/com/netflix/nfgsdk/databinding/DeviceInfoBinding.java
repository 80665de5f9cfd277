/*
 * Binds a pre-inflated constraint layout that shows three text fields and exposes each as a public
 * final field. bind is the only way to get an instance: it looks the three views up under the root
 * in the order deviceEsn, gameAppVersion, ngpUserVer, then either returns a fully populated
 * binding or throws.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class DeviceInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final NetflixTextView deviceEsn;

    @NonNull
    public final NetflixTextView gameAppVersion;

    @NonNull
    public final NetflixTextView ngpUserVer;

    private DeviceInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull NetflixTextView deviceEsn, @NonNull NetflixTextView gameAppVersion,
            @NonNull NetflixTextView ngpUserVer) {
        this.rootView = rootView;
        this.deviceEsn = deviceEsn;
        this.gameAppVersion = gameAppVersion;
        this.ngpUserVer = ngpUserVer;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Lookups go through ViewBindings.findChildViewById, which searches the root's children and
     * their descendants rather than the root itself. If both deviceEsn and ngpUserVer are absent,
     * only deviceEsn is reported, because the first null ends the block.
     */
    @NonNull
    public static DeviceInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.deviceEsn;
            NetflixTextView deviceEsn = ViewBindings.findChildViewById(rootView, id);
            if (deviceEsn == null) {
                break missingId;
            }

            id = R.id.gameAppVersion;
            NetflixTextView gameAppVersion = ViewBindings.findChildViewById(rootView, id);
            if (gameAppVersion == null) {
                break missingId;
            }

            id = R.id.ngpUserVer;
            NetflixTextView ngpUserVer = ViewBindings.findChildViewById(rootView, id);
            if (ngpUserVer == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed; the cast requires the root to be a
            // ConstraintLayout.
            return new DeviceInfoBinding((ConstraintLayout) rootView, deviceEsn, gameAppVersion,
                    ngpUserVer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
