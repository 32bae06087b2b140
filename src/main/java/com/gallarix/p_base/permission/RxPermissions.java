/*
 * Wraps a runtime permission request in an RxJava Observable tied to one activity. Nothing happens
 * until someone subscribes. If every permission is already granted, it emits true at once.
 * Otherwise it adds a RequestFragment that holds the permissions and the emitter. The fragment
 * launches the system request in onCreate and reduces the result to one boolean. It emits that
 * boolean, completes, and removes itself.
 */
package com.gallarix.p_base.permission;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

/**
 * Asks the system for runtime permissions through a headless fragment and emits once: true when
 * every one of them is granted.
 */
public class RxPermissions {
    private static final String TAG = RxPermissions.class.getName();

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(String... permissions) {
        return Observable.create(emitter -> {
            // With an empty permissions array the loop finds nothing denied. The observable then
            // emits true without showing any dialog.
            if (allGranted(permissions)) {
                emitter.onNext(true);
                emitter.onComplete();
                return;
            }
            RequestFragment fragment = new RequestFragment();
            fragment.permissions = permissions;
            fragment.emitter = emitter;
            // The fragment has no view and is found by a fixed tag. commitAllowingStateLoss lets
            // the add go ahead even after the activity has saved its state.
            activity.getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
        });
    }

    private boolean allGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static class RequestFragment extends Fragment {
        private String[] permissions;
        private ObservableEmitter<Boolean> emitter;

        /**
         * The launcher is registered in a field initializer, so registration happens before the
         * fragment is created. The activity-result API requires this order.
         */
        private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Kept across recreation so the pending request still reaches its subscriber.
            setRetainInstance(true);
            launcher.launch(permissions);
        }

        private void onResult(Map<String, Boolean> result) {
            boolean granted = true;
            for (String permission : permissions) {
                // A permission missing from the result map counts as denied, because
                // TRUE.equals(null) is false. One denial makes the whole result false.
                granted &= Boolean.TRUE.equals(result.get(permission));
            }
            emitter.onNext(granted);
            emitter.onComplete();
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
