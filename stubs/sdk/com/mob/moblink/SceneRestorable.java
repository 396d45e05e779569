// Stand-in for the MobLink restore target (com.mob.moblink.SceneRestorable): an activity that takes a restored scene.
package com.mob.moblink;

public interface SceneRestorable {

    void onReturnSceneData(Scene scene);
}
