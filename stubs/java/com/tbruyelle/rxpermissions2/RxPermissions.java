// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), which is not served. Only what the project uses.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

/**
 * Asks the user for runtime permissions through the activity. {@link #request(String...)} is
 * subscribed on the main thread; it emits once, true when every permission is granted. Permissions
 * that are already granted are not asked again, so it emits true at once when all are.
 */
public class RxPermissions {
    static final String TAG = "RxPermissions";

    private final FragmentActivity mActivity;

    public RxPermissions(FragmentActivity activity) {
        mActivity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        if (permissions == null || permissions.length == 0) {
            throw new IllegalArgumentException("RxPermissions.request requires at least one input permission");
        }
        return Observable.defer(new Callable<ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> call() {
                final List<String> missing = new ArrayList<>();
                for (String permission : permissions) {
                    if (!isGranted(permission)) {
                        missing.add(permission);
                    }
                }
                if (missing.isEmpty()) {
                    return Observable.just(true);
                }
                return getFragment().request(missing.toArray(new String[0]));
            }
        });
    }

    public boolean isGranted(String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private RxPermissionsFragment getFragment() {
        FragmentManager fragmentManager = mActivity.getSupportFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            fragmentManager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }
}
