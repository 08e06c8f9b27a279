/*
 * Server reply to a version check: CommonData's code and message, plus a DataBean with the latest
 * version code and name, the package url and the release text. Unlike ResponseData, the payload
 * type here is fixed to DataBean.
 */
package com.solberia.qushengqian.bean;

import java.io.Serializable;

public class VersionData extends CommonData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int version_code;
        private String version_name;
        private String url;
        private String content;

        public int getVersion_code() {
            return version_code;
        }

        public String getVersion_name() {
            return version_name;
        }

        public String getUrl() {
            return url;
        }

        public String getContent() {
            return content;
        }
    }
}
