package cn.bririnex.beans;

/** One region of the province / city / area tree (/api/AddressBases "Result"). */
public class Address {
    private int Id;
    private String Name;

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }
}
