/*
 * Stand-in for firebase-installations (not served by Maven Central at the version the other Firebase
 * libraries need). Registers a FirebaseInstallationsApi for Crashlytics, Messaging and Sessions: the
 * installation id is made once per app and kept in its preferences; tokens are made locally and
 * nothing is sent to a server.
 */
package com.google.firebase.installations;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;
import com.google.firebase.installations.internal.FidListener;
import com.google.firebase.installations.internal.FidListenerHandle;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class FirebaseInstallationsRegistrar implements ComponentRegistrar {

    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(Component.builder(FirebaseInstallationsApi.class)
                .add(Dependency.required(FirebaseApp.class))
                .factory(c -> new LocalInstallations(c.get(FirebaseApp.class).getApplicationContext()))
                .build());
    }

    static class LocalInstallations implements FirebaseInstallationsApi {
        private final SharedPreferences prefs;

        LocalInstallations(Context context) {
            prefs = context.getSharedPreferences("firebase_installation", Context.MODE_PRIVATE);
        }

        @Override
        public synchronized Task<String> getId() {
            String id = prefs.getString("fid", null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                prefs.edit().putString("fid", id).apply();
            }
            return Tasks.forResult(id);
        }

        /**
         * A fresh random token each call, valid an hour, with forceRefresh ignored; the real SDK
         * reuses its cached token until a refresh is forced or it nears expiry.
         */
        @Override
        public Task<InstallationTokenResult> getToken(boolean forceRefresh) {
            long now = System.currentTimeMillis();
            return Tasks.forResult(InstallationTokenResult.builder()
                    .setToken(UUID.randomUUID().toString())
                    .setTokenCreationTimestamp(now)
                    .setTokenExpirationTimestamp(now + 3_600_000L)
                    .build());
        }

        @Override
        public synchronized Task<Void> delete() {
            prefs.edit().remove("fid").apply();
            return Tasks.forResult(null);
        }

        /**
         * Here the listener is never called, whereas the real SDK calls it when the installation
         * id changes.
         */
        @Override
        public FidListenerHandle registerFidListener(FidListener listener) {
            return () -> { };
        }
    }
}
