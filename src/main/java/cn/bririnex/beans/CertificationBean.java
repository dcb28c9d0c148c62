/*
 * Carries one real-name application between the backend and the screens: name, identity number,
 * phone, three picture keys, a storage address, a review status and a remark. It is Serializable
 * so a screen can hand the whole application to the next one.
 */
package cn.bririnex.beans;

import java.io.Serializable;

/**
 * A real-name application (/api/Certification). Status: 0 none, 10 under review, 20 passed, 30 rejected.
 * The three picture keys start empty: IDAuthenticateActivity counts a picture as chosen once its key is set.
 */
public class CertificationBean extends BaseBean implements Serializable {
    private String Id;
    private String Name;
    private String Identity;
    private String Phone;
    /**
     * The three picture keys start as empty strings rather than null; a JSON answer that sends
     * null, or a caller that sets null, can still make them null.
     */
    private String HoldPic = "";
    private String ObversePic = "";
    private String ReversePic = "";
    /**
     * Kept as plain text; this bean does not combine it with the picture keys.
     */
    private String QiNiuUrl;
    /**
     * Defaults to 0 when the answer leaves it out, which matches the none state.
     */
    private int Status;
    /**
     * Free text; this bean does not tie it to any particular status.
     */
    private String Remark;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getIdentity() {
        return Identity;
    }

    public void setIdentity(String Identity) {
        this.Identity = Identity;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public String getHoldPic() {
        return HoldPic;
    }

    public void setHoldPic(String HoldPic) {
        this.HoldPic = HoldPic;
    }

    public String getObversePic() {
        return ObversePic;
    }

    public void setObversePic(String ObversePic) {
        this.ObversePic = ObversePic;
    }

    public String getReversePic() {
        return ReversePic;
    }

    public void setReversePic(String ReversePic) {
        this.ReversePic = ReversePic;
    }

    public String getQiNiuUrl() {
        return QiNiuUrl;
    }

    public void setQiNiuUrl(String QiNiuUrl) {
        this.QiNiuUrl = QiNiuUrl;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }
}
