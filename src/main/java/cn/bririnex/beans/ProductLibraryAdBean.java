/*
 * Holds a paged list of ad entries: a total count, a status code with a message, and a Result list
 * of ResultEntity items. Each item pairs a system user's ID and name with a picture URL. All state
 * is plain fields set and read through accessors, with no logic between them.
 */
package cn.bririnex.beans;

import java.util.List;

public class ProductLibraryAdBean extends BaseBean {

    /**
     * Total is stored separately from Result and is never computed from it, so it need not equal
     * the list's size.
     */
    private int Total;
    private int CustomStatus;
    private String CustomMessage;

    private List<ResultEntity> Result;

    public int getTotal() {
        return Total;
    }

    public void setTotal(int total) {
        Total = total;
    }

    /**
     * These four overrides keep the status and message in this class's own fields.
     */
    @Override
    public int getCustomStatus() {
        return CustomStatus;
    }

    @Override
    public void setCustomStatus(int customStatus) {
        CustomStatus = customStatus;
    }

    @Override
    public String getCustomMessage() {
        return CustomMessage;
    }

    @Override
    public void setCustomMessage(String customMessage) {
        CustomMessage = customMessage;
    }

    public List<ResultEntity> getResult() {
        return Result;
    }

    public void setResult(List<ResultEntity> Result) {
        this.Result = Result;
    }

    public static class ResultEntity {
        private String SystemUserID;
        private String SystemUserName;
        private String PictureUrl;

        public String getSystemUserID() {
            return SystemUserID;
        }

        public void setSystemUserID(String SystemUserID) {
            this.SystemUserID = SystemUserID;
        }

        public String getSystemUserName() {
            return SystemUserName;
        }

        public void setSystemUserName(String SystemUserName) {
            this.SystemUserName = SystemUserName;
        }

        public String getPictureUrl() {
            return PictureUrl;
        }

        public void setPictureUrl(String PictureUrl) {
            this.PictureUrl = PictureUrl;
        }
    }
}
