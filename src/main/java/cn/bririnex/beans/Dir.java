package cn.bririnex.beans;

/**
 * One album (media bucket) of the device's pictures: its bucket id and name, its folder (text), one
 * picture's path as cover, and how many pictures it holds.
 */
public class Dir {
    private String id;
    private String name;
    private String text;
    private String path;
    private int length;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }
}
