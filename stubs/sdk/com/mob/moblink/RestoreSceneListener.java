// Stand-in for the MobLink restore router (com.mob.moblink.RestoreSceneListener): picks the activity for a scene.
package com.mob.moblink;

import android.app.Activity;

public interface RestoreSceneListener {

    Class<? extends Activity> willRestoreScene(Scene scene);

    void notFoundScene(Scene scene);

    void completeRestore(Scene scene);
}
