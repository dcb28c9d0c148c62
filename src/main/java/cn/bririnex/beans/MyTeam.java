/*
 * Holds a team summary: a recommendation count, a top-level member's name and image URL, and a
 * status code with message. Each value is stored and returned exactly as given.
 */
package cn.bririnex.beans;

/**
 * 接口我的团队
 */

public class MyTeam {

    /**
     * Starts at 0 when unset; the setter accepts any int, negatives included.
     */
    private int recommendCount;
    private String topLevelName;
    private String topLevelImgUrl;
    private int customStatus;
    private String customMessage;

    public void setRecommendCount(int recommendCount) {
        this.recommendCount = recommendCount;
    }

    public void setTopLevelName(String topLevelName) {
        this.topLevelName = topLevelName;
    }

    /**
     * Stored as a plain String, and nothing checks that it is non-null or a valid URL.
     */
    public void setTopLevelImgUrl(String topLevelImgUrl) {
        this.topLevelImgUrl = topLevelImgUrl;
    }

    public void setCustomStatus(int customStatus) {
        this.customStatus = customStatus;
    }

    public void setCustomMessage(String customMessage) {
        this.customMessage = customMessage;
    }

    public int getRecommendCount() {
        return recommendCount;
    }

    public String getTopLevelName() {
        return topLevelName;
    }

    public String getTopLevelImgUrl() {
        return topLevelImgUrl;
    }

    public int getCustomStatus() {
        return customStatus;
    }

    public String getCustomMessage() {
        return customMessage;
    }
}
