// Stand-in for RxPermissions (com.tbruyelle.rxpermissions, RxJava 1), which is not served here:
// request emits true at once when all the permissions are granted; otherwise it starts AskActivity,
// which asks the system for the missing ones, and emits once the user answered: true if all granted.
// A test answers as the user: build AskActivity from the started intent, then call its
// onRequestPermissionsResult with the code and permissions of its shadow's last request.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.subjects.PublishSubject;

public class RxPermissions {
    private static final Map<Integer, PublishSubject<Boolean>> WAITING = new HashMap<>();
    private static int lastId;
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
        }
        if (missing.isEmpty()) return Observable.just(true);
        PublishSubject<Boolean> answer = PublishSubject.create();
        WAITING.put(++lastId, answer);
        activity.startActivity(new Intent(activity, AskActivity.class).putExtra(AskActivity.EXTRA_ID, lastId)
                .putExtra(AskActivity.EXTRA_PERMISSIONS, missing.toArray(new String[0])));
        return answer;
    }

    static void answer(int id, boolean granted) {
        PublishSubject<Boolean> answer = WAITING.remove(id);
        if (answer == null) return;
        answer.onNext(granted);
        answer.onCompleted();
    }
}
