package com.solmelin.slideshow.database;

import java.util.List;

/**
 * A Giphy API reply (trending or search), as Gson reads it: the stickers of one page with their
 * images, where the page starts and how many it holds, and the reply's status.
 */
public class GiphyBean {

    private List<DataBean> data;
    private PaginationBean pagination;
    private MetaBean meta;

    public List<DataBean> getData() {
        return data;
    }

    public PaginationBean getPagination() {
        return pagination;
    }

    public MetaBean getMeta() {
        return meta;
    }

    public static class DataBean {
        private String id;
        private ImagesBean images;

        public String getId() {
            return id;
        }

        public ImagesBean getImages() {
            return images;
        }
    }

    public static class ImagesBean {
        private ImageBean fixed_width;
        private ImageBean fixed_width_still;

        public ImageBean getFixed_width() {
            return fixed_width;
        }

        public ImageBean getFixed_width_still() {
            return fixed_width_still;
        }
    }

    public static class ImageBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    public static class PaginationBean {
        private int offset;
        private int count;

        public int getOffset() {
            return offset;
        }

        public int getCount() {
            return count;
        }
    }

    public static class MetaBean {
        private int status;

        public int getStatus() {
            return status;
        }
    }
}
