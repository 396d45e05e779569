// Stand-in for the RongCloud IM SDK's conversation model (io.rong.imlib.model.Conversation): its type only.
package io.rong.imlib.model;

public class Conversation {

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
