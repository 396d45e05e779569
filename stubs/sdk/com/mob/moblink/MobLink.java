// Stand-in for MobLink (com.mob.moblink.MobLink), which is not rebuilt: getMobID keeps each scene in memory under
// an id made from it, and updateNewIntent restores the scene whose id an intent's link carries in its "mobid"
// query parameter, through the registered RestoreSceneListener.
package com.mob.moblink;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

public class MobLink {

    public static final String PARAM_MOBID = "mobid";

    private static final Map<String, Scene> scenes = new HashMap<>();
    private static RestoreSceneListener restoreSceneListener;
    // The application the callbacks are registered with (each test run may bring a new one).
    private static Application callbacksApp;
    // A scene waiting for its started activity, handed over once that activity has started.
    private static Class<?> pendingClass;
    private static Scene pendingScene;

    public static void setRestoreSceneListener(RestoreSceneListener listener) {
        restoreSceneListener = listener;
    }

    /** The same path and params always give the same id. A scene without a path is an error. */
    public static void getMobID(Scene scene, ActionListener listener) {
        if (scene == null || scene.path == null || scene.path.isEmpty()) {
            listener.onError(new IllegalArgumentException("scene has no path"));
            return;
        }
        Scene kept = copy(scene);
        String key = kept.path + "?" + new TreeMap<>(kept.params);
        String id = UUID.nameUUIDFromBytes(key.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "").substring(0, 16);
        synchronized (scenes) {
            scenes.put(id, kept);
        }
        listener.onResult(id);
    }

    /**
     * Restores the scene of the intent's link: the listener names the activity; the current activity takes
     * the scene at once when it is that activity, else the activity is started and takes it once started.
     */
    public static void updateNewIntent(Intent intent, Activity activity) {
        Uri data = intent == null ? null : intent.getData();
        String id = data == null || !data.isHierarchical() ? null : data.getQueryParameter(PARAM_MOBID);
        RestoreSceneListener listener = restoreSceneListener;
        if (id == null || listener == null) {
            return;
        }
        Scene kept;
        synchronized (scenes) {
            kept = scenes.get(id);
        }
        if (kept == null) {
            Scene unknown = new Scene();
            unknown.path = data.getPath();
            unknown.params = new HashMap<>();
            listener.notFoundScene(unknown);
            return;
        }
        Scene scene = copy(kept);
        Class<? extends Activity> target = listener.willRestoreScene(scene);
        if (target == null) {
            listener.notFoundScene(scene);
            return;
        }
        if (target.isInstance(activity) && activity instanceof SceneRestorable) {
            ((SceneRestorable) activity).onReturnSceneData(scene);
        } else {
            registerCallbacks(activity.getApplication());
            pendingClass = target;
            pendingScene = scene;
            activity.startActivity(new Intent(activity, target));
        }
        listener.completeRestore(scene);
    }

    private static Scene copy(Scene scene) {
        Scene s = new Scene();
        s.path = scene.path;
        s.params = scene.params == null ? new HashMap<String, Object>() : new HashMap<>(scene.params);
        return s;
    }

    private static void registerCallbacks(Application app) {
        if (callbacksApp == app) {
            return;
        }
        callbacksApp = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity a) {
                if (pendingScene != null && a.getClass() == pendingClass) {
                    Scene scene = pendingScene;
                    pendingScene = null;
                    pendingClass = null;
                    if (a instanceof SceneRestorable) {
                        ((SceneRestorable) a).onReturnSceneData(scene);
                    }
                }
            }

            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
            }
        });
    }
}
