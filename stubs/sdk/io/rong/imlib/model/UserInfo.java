// Stand-in for the RongCloud IM SDK's user profile (io.rong.imlib.model.UserInfo): the name shown for a user (the
// id and portrait it is built with are not shown).
package io.rong.imlib.model;

import android.net.Uri;

public class UserInfo {

    private final String name;

    public UserInfo(String userId, String name, Uri portraitUri) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
