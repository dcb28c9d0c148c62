/*
 * Holds one picture's key and name as strings, with a getter and setter for each. Despite the
 * name, it holds no list.
 */
package cn.bririnex.beans;

public class UploadPicInfoList {
    private String PictureKey;
    private String PictureName;

    public String getPictureKey() {
        return PictureKey;
    }

    public void setPictureKey(String pictureKey) {
        PictureKey = pictureKey;
    }

    public String getPictureName() {
        return PictureName;
    }

    public void setPictureName(String pictureName) {
        PictureName = pictureName;
    }
}
