// Stand-in for the MobLink scene (com.mob.moblink.Scene): a path in the app and its parameters.
package com.mob.moblink;

import java.util.HashMap;

public class Scene {

    public String path;
    public HashMap<String, Object> params;

    public String getPath() {
        return path;
    }

    public HashMap<String, Object> getParams() {
        return params;
    }
}
