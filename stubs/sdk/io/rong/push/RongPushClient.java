// Stand-in for the RongCloud push client (io.rong.push.RongPushClient): the conversation type names it shares with the IM kit.
package io.rong.push;

public class RongPushClient {

    public enum ConversationType {
        PRIVATE("private");

        private final String name;

        ConversationType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
