/*
 * Holds a list of picture entries, each with a URL, an ID and a business type string, and carries
 * the @Parcelable annotation from com.baoyz.pg; it extends BaseBean.
 */
package cn.bririnex.beans;

import com.baoyz.pg.Parcelable;

import java.util.List;

@Parcelable
public class PicAddress  extends BaseBean {

    /**
     * Null until setData is called. The setter keeps the caller's list reference rather than
     * copying it, so later changes to that list show through getData.
     */
    private List<DataEntity> Data;


    public void setData(List<DataEntity> Data) {
        this.Data = Data;
    }


    public List<DataEntity> getData() {
        return Data;
    }

    public static class DataEntity {

        private String Url;
        private String ID;
        private String PictureBusinessType;

        public void setUrl(String Url) {
            this.Url = Url;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setPictureBusinessType(String PictureBusinessType) {
            this.PictureBusinessType = PictureBusinessType;
        }

        public String getUrl() {
            return Url;
        }

        public String getID() {
            return ID;
        }

        public String getPictureBusinessType() {
            return PictureBusinessType;
        }
    }
}
