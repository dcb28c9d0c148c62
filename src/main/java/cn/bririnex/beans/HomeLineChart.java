/*
 * Holds the home screen's business summary: three totals for the period and three per-day lists
 * for earnings, orders and new clients. The class is annotated for the PG library. Its subclass
 * HomeLineChart$$Parcelable declares no data fields of its own and reaches these fields only
 * through PGUtils.clone, PGUtils.read and PGUtils.write. A field added here therefore travels only
 * as far as those PGUtils calls carry it.
 */
package cn.bririnex.beans;

import com.baoyz.pg.Parcelable;

import java.util.List;

/**
 * The business summary of the last days: totals, and one entry a day for earnings, orders and new
 * clients. Parcelable through HomeLineChart$$Parcelable.
 */
@Parcelable
public class HomeLineChart {
    /**
     * The total earnings is a double, matching the totalAmount type of each daily earnings entry,
     * while the order and client totals are ints.
     */
    private double manyDaysCommissionFlowCount;
    private int manyDaysOrderCount;
    private int manyDaysMemberCount;
    /**
     * The three lists are independent, and nothing here ties their lengths or days together. Each
     * entry carries its own createTime day. All three lists stay null until they are set, so check
     * them before plotting.
     */
    private List<EveryDaysProductCommissionFlowListEntity> everyDaysProductCommissionFlowList;
    private List<EveryDaysOrderViewListEntity> everyDaysOrderViewList;
    private List<EveryDaysMemberViewListEntity> everyDaysMemberViewList;

    public double getManyDaysCommissionFlowCount() {
        return manyDaysCommissionFlowCount;
    }

    public void setManyDaysCommissionFlowCount(double manyDaysCommissionFlowCount) {
        this.manyDaysCommissionFlowCount = manyDaysCommissionFlowCount;
    }

    public int getManyDaysOrderCount() {
        return manyDaysOrderCount;
    }

    public void setManyDaysOrderCount(int manyDaysOrderCount) {
        this.manyDaysOrderCount = manyDaysOrderCount;
    }

    public int getManyDaysMemberCount() {
        return manyDaysMemberCount;
    }

    public void setManyDaysMemberCount(int manyDaysMemberCount) {
        this.manyDaysMemberCount = manyDaysMemberCount;
    }

    public List<EveryDaysProductCommissionFlowListEntity> getEveryDaysProductCommissionFlowList() {
        return everyDaysProductCommissionFlowList;
    }

    public void setEveryDaysProductCommissionFlowList(List<EveryDaysProductCommissionFlowListEntity> list) {
        this.everyDaysProductCommissionFlowList = list;
    }

    public List<EveryDaysOrderViewListEntity> getEveryDaysOrderViewList() {
        return everyDaysOrderViewList;
    }

    public void setEveryDaysOrderViewList(List<EveryDaysOrderViewListEntity> everyDaysOrderViewList) {
        this.everyDaysOrderViewList = everyDaysOrderViewList;
    }

    public List<EveryDaysMemberViewListEntity> getEveryDaysMemberViewList() {
        return everyDaysMemberViewList;
    }

    public void setEveryDaysMemberViewList(List<EveryDaysMemberViewListEntity> everyDaysMemberViewList) {
        this.everyDaysMemberViewList = everyDaysMemberViewList;
    }
}
