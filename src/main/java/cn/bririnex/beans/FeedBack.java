/*
 * Holds the feedback answer as a nested DataEntity, so the result is read as
 * getData().getStatus(). getData() returns null until setData is called, so check it before
 * reading the status.
 */
package cn.bririnex.beans;

/** The answer to a feedback: Data.Status 1 is accepted. */
public class FeedBack {
    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    public static class DataEntity {
        private int Status;

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }
    }
}
