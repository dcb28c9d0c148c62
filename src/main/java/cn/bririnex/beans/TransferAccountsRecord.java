/*
 * Holds a page of transfer records: a total, a status code, a message, and a result list of
 * TransferAccountsRecordResultEntity items. Nothing ties total to the size of that list.
 */
package cn.bririnex.beans;

import com.baoyz.pg.Parcelable;

import java.util.List;

@Parcelable
public class TransferAccountsRecord {

    private int total;
    private int customStatus;
    private String customMessage;
    private List<TransferAccountsRecordResultEntity> result;

    public void setTotal(int total) {
        this.total = total;
    }

    public void setCustomStatus(int customStatus) {
        this.customStatus = customStatus;
    }

    public void setCustomMessage(String customMessage) {
        this.customMessage = customMessage;
    }

    public void setResult(List<TransferAccountsRecordResultEntity> result) {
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

    public List<TransferAccountsRecordResultEntity> getResult() {
        return result;
    }
}
