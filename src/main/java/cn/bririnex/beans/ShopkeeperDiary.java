/*
 * Holds a page of diary entries: a result list of ResultEntity items plus a total, a status code
 * and a message. Unlike the BaseBean classes nearby, it extends nothing, so status and message
 * live only in these fields. Each entry carries preview and share URLs, a creation time, an ID, a
 * count, a description and a shop image URL.
 */
package cn.bririnex.beans;

import java.util.List;

public class ShopkeeperDiary {

    /**
     * Stays null until setResult is called, so code that iterates it must handle that case.
     */
    private List<ResultEntity> result;

    /**
     * total is stored separately and never derived from result, so it can differ from
     * result.size(); for example, a total of 40 can sit beside a list of 10 entries.
     */
    private int total;
    private int customStatus;
    private String customMessage;

    public void setTotal(int total) {
        this.total = total;
    }

    public void setCustomStatus(int customStatus) {
        this.customStatus = customStatus;
    }

    public void setCustomMessage(String customMessage) {
        this.customMessage = customMessage;
    }

    public void setResult(List<ResultEntity> result) {
        this.result = result;
    }

    public int getTotal() {
        return total;
    }

    public int getCustomStatus() {
        return customStatus;
    }

    public String getCustomMessage() {
        return customMessage;
    }

    public List<ResultEntity> getResult() {
        return result;
    }

    public static class ResultEntity {
        private String PreViewUrl;
        private String LogShareUrl;
        private String createTime;
        private String id;
        private int count;
        private String describe;
        private String shopImgUrl;

        public String getPreViewUrl() {
            return PreViewUrl;
        }

        public void setPreViewUrl(String PreViewUrl) {
            this.PreViewUrl = PreViewUrl;
        }

        public String getLogShareUrl() {
            return LogShareUrl;
        }

        public void setLogShareUrl(String LogShareUrl) {
            this.LogShareUrl = LogShareUrl;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public void setShopImgUrl(String shopImgUrl) {
            this.shopImgUrl = shopImgUrl;
        }

        public String getId() {
            return id;
        }

        public int getCount() {
            return count;
        }

        public String getDescribe() {
            return describe;
        }

        public String getShopImgUrl() {
            return shopImgUrl;
        }
    }
}
