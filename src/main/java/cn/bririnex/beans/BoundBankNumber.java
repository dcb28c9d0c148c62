package cn.bririnex.beans;

/**
 * The number of bound settlement cards (customStatus 11: none bound).
 */
public class BoundBankNumber extends BaseBean {
    private int bankCount;

    public int getBankCount() {
        return bankCount;
    }

    public void setBankCount(int bankCount) {
        this.bankCount = bankCount;
    }
}
