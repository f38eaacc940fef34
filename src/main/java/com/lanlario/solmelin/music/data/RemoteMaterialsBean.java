package com.lanlario.solmelin.music.data;

import java.util.List;

/**
 * The getGroupAudio reply (read by Gson): status 1 or 2 when data holds the groups; each group's
 * conf lists its tracks with their sort order and material.
 */
public class RemoteMaterialsBean {

    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private List<ConfBean> conf;

        public List<ConfBean> getConf() {
            return conf;
        }

        public static class ConfBean {

            private String uniqid;
            private int sort_num;
            private Material material;

            public String getUniqid() {
                return uniqid;
            }

            public int getSort_num() {
                return sort_num;
            }

            public Material getMaterial() {
                return material;
            }

            /**
             * A track: time is its length in seconds, as text; data_url is where it downloads from.
             */
            public static class Material {

                private int id;
                private String name;
                private String artist;
                private String data_url;
                private String time;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getArtist() {
                    return artist;
                }

                public String getData_url() {
                    return data_url;
                }

                public String getTime() {
                    return time;
                }
            }
        }
    }
}
