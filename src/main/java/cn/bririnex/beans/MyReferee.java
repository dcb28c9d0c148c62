/*
 * Carries a referee listing: a total count, a status code with message, and a list of ResultEntity
 * rows. Each row may link to one DetailResultEntity with further figures and its own status pair.
 * The three classes only store what their setters receive, and nothing computes, checks or links
 * the values. Callers therefore fill the outer object, each row and each row's detail separately.
 */
package cn.bririnex.beans;

import java.util.List;

/**
 * 获取我的推荐人详细接口
 */

public class MyReferee {

    /**
     * Set on its own, and nothing ties it to the size of Result. A reader who wants the number of
     * rows actually held should null-check getResult() and use its size().
     */
    private int Total;
    private int CustomStatus;
    private String CustomMessage;
    /**
     * Null until setResult is called. The setter keeps the caller's list reference without
     * copying, so later changes to that list show through getResult.
     */
    private List<ResultEntity> Result;

    /**
     * The parameter has the field's exact name and shadows it, so only the this. prefix makes the
     * assignment reach the field. Without it, the parameter would be assigned to itself and the
     * field would stay 0.
     */
    public void setTotal(int Total) {
        this.Total = Total;
    }

    public void setCustomStatus(int CustomStatus) {
        this.CustomStatus = CustomStatus;
    }

    public void setCustomMessage(String CustomMessage) {
        this.CustomMessage = CustomMessage;
    }

    public void setResult(List<ResultEntity> Result) {
        this.Result = Result;
    }

    public int getTotal() {
        return Total;
    }

    public int getCustomStatus() {
        return CustomStatus;
    }

    public String getCustomMessage() {
        return CustomMessage;
    }

    public List<ResultEntity> getResult() {
        return Result;
    }

    public static class ResultEntity {

        private String lowLevelUserId;
        private String lowLevelId;
        private String LowLevelName;
        private String LowLevelImgUrl;
        private String LowLevelPhone;
        /**
         * Null unless setDetailResultEntity is called, so a row can exist with no detail attached
         * and readers must null-check it.
         */
        private DetailResultEntity detailResultEntity;

        public DetailResultEntity getDetailResultEntity() {
            return detailResultEntity;
        }

        public void setDetailResultEntity(DetailResultEntity detailResultEntity) {
            this.detailResultEntity = detailResultEntity;
        }

        public String getLowLevelUserId() {
            return lowLevelUserId;
        }

        public void setLowLevelUserId(String lowLevelUserId) {
            this.lowLevelUserId = lowLevelUserId;
        }

        public String getLowLevelId() {
            return lowLevelId;
        }

        public void setLowLevelId(String lowLevelId) {
            this.lowLevelId = lowLevelId;
        }

        public void setLowLevelName(String LowLevelName) {
            this.LowLevelName = LowLevelName;
        }

        public void setLowLevelImgUrl(String LowLevelImgUrl) {
            this.LowLevelImgUrl = LowLevelImgUrl;
        }

        public void setLowLevelPhone(String LowLevelPhone) {
            this.LowLevelPhone = LowLevelPhone;
        }

        public String getLowLevelName() {
            return LowLevelName;
        }

        public String getLowLevelImgUrl() {
            return LowLevelImgUrl;
        }

        public String getLowLevelPhone() {
            return LowLevelPhone;
        }
    }

    public static class DetailResultEntity {

        /**
         * Kept apart from ResultEntity's LowLevelPhone; setting one does not change the other.
         */
        private String lowLevelPhone;
        private String lowLevelCreateTime;
        private String lowLevelSalesVolume;
        /**
         * Held as a double while lowLevelSalesVolume is a String, so the two volumes need
         * different handling when shown or compared.
         */
        private double lowLevelScanCodeVolume;
        private int customStatus;
        private String customMessage;

        public void setLowLevelPhone(String lowLevelPhone) {
            this.lowLevelPhone = lowLevelPhone;
        }

        public void setLowLevelCreateTime(String lowLevelCreateTime) {
            this.lowLevelCreateTime = lowLevelCreateTime;
        }

        public void setLowLevelSalesVolume(String lowLevelSalesVolume) {
            this.lowLevelSalesVolume = lowLevelSalesVolume;
        }

        /**
         * The capitalised parameter differs from the field name, so the plain assignment still
         * targets customStatus without shadowing.
         */
        public void setCustomStatus(int CustomStatus) {
            this.customStatus = CustomStatus;
        }

        public void setCustomMessage(String customMessage) {
            this.customMessage = customMessage;
        }

        public String getLowLevelPhone() {
            return lowLevelPhone;
        }

        public String getLowLevelCreateTime() {
            return lowLevelCreateTime;
        }

        public String getLowLevelSalesVolume() {
            return lowLevelSalesVolume;
        }

        public double getLowLevelScanCodeVolume() {
            return lowLevelScanCodeVolume;
        }

        public void setLowLevelScanCodeVolume(double lowLevelScanCodeVolume) {
            this.lowLevelScanCodeVolume = lowLevelScanCodeVolume;
        }

        public int getCustomStatus() {
            return customStatus;
        }

        public String getCustomMessage() {
            return customMessage;
        }
    }
}
