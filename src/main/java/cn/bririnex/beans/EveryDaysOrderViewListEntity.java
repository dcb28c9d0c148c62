package cn.bririnex.beans;

/**
 * One day's number of orders in HomeLineChart (createTime is the day, yyyy-MM-dd).
 */
public class EveryDaysOrderViewListEntity {
    private String createTime;
    private int count;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
