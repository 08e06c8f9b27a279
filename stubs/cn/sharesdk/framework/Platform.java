// Stand-in for ShareSDK's cn.sharesdk.framework.Platform: a share target, by name, and the parameters
// of one share.
package cn.sharesdk.framework;

import java.util.HashMap;

public class Platform {
    public static final int ACTION_SHARE = 9;
    private final String name;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public static class ShareParams {
        private final HashMap<String, Object> params = new HashMap<>();

        public void set(String key, Object value) {
            params.put(key, value);
        }

        public void setTitle(String title) {
            set("title", title);
        }

        public void setTitleUrl(String titleUrl) {
            set("titleUrl", titleUrl);
        }

        public void setText(String text) {
            set("text", text);
        }

        public void setImagePath(String imagePath) {
            set("imagePath", imagePath);
        }

        public HashMap<String, Object> toMap() {
            return params;
        }
    }
}
