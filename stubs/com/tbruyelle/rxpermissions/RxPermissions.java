// Stand-in for com.tbruyelle.rxpermissions.RxPermissions (RxPermissions 0.9.x for RxJava 1, not
// served): request() emits true at once when every permission is already granted; otherwise it
// asks through the activity's own permission request (a headless fragment, so the activity's
// onRequestPermissionsResult routes the answer back) and emits whether all were granted. Android
// drops a request made while another is open, so a request first waits for the answer to the one
// this instance made before it.
package com.tbruyelle.rxpermissions;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import rx.Observable;
import rx.subjects.PublishSubject;

public class RxPermissions {

    private static final String TAG = RxPermissions.class.getName();

    private final FragmentActivity activity;
    private RequestFragment lastRequest;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(() -> {
            boolean allGranted = true;
            for (String permission : permissions) {
                allGranted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
            }
            if (allGranted) {
                return Observable.just(true);
            }
            RequestFragment fragment = new RequestFragment();
            fragment.permissions = permissions;
            RequestFragment before = lastRequest;
            lastRequest = fragment;
            return (before == null ? Observable.<Boolean>empty() : before.result.ignoreElements()).concatWith(Observable.defer(() -> {
                activity.getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
                return fragment.result;
            }));
        });
    }

    public static class RequestFragment extends Fragment {

        private static final int REQUEST_CODE = 42;

        private final PublishSubject<Boolean> result = PublishSubject.create();
        private String[] permissions;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions != null) {
                requestPermissions(permissions, REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            boolean allGranted = grantResults.length > 0;
            for (int grantResult : grantResults) {
                allGranted &= grantResult == PackageManager.PERMISSION_GRANTED;
            }
            result.onNext(allGranted);
            result.onCompleted();
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
