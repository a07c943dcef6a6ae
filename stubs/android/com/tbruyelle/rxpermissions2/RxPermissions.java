// Stand-in for the RxPermissions library (not served by any reachable registry): answers true at once when every
// permission is already granted, else asks the system through a headless fragment and answers with its result.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {

    private final FragmentActivity mActivity;
    private boolean mLogging;

    public RxPermissions(Activity activity) {
        mActivity = (FragmentActivity) activity;
    }

    public void setLogging(boolean logging) {
        mLogging = logging;
    }

    public Observable<Boolean> request(String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (mLogging) {
            Log.d("RxPermissions", "granted before asking: " + granted);
        }
        if (granted) {
            return Observable.just(true);
        }
        // Unlike the library, whose request only asks when the returned Observable is subscribed,
        // this stub asks as soon as the added fragment starts, and its PublishSubject hands the
        // answer only to observers subscribed before it arrives.
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = permissions;
        mActivity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitNow();
        return fragment.result;
    }

    public static class RequestFragment extends Fragment {
        String[] permissions;
        final PublishSubject<Boolean> result = PublishSubject.create();

        @Override
        public void onStart() {
            super.onStart();
            if (permissions != null) {
                requestPermissions(permissions, 42);
                permissions = null;
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] grantResults) {
            boolean granted = grantResults.length > 0;
            for (int grantResult : grantResults) {
                granted &= grantResult == PackageManager.PERMISSION_GRANTED;
            }
            result.onNext(granted);
            result.onComplete();
            getParentFragmentManager().beginTransaction().remove(this).commit();
        }
    }
}
