/*
 * Holds one local-life category for display: an int picture value and a name. Its fixed
 * serialVersionUID lets Java serialization read back instances written earlier; the name field and
 * its accessors use the spelling cateforyName.
 */
package cn.bririnex.beans;

import java.io.Serializable;

public class LocalLifeCategoryBean implements Serializable {
	private static final long serialVersionUID = -4630551656053842846L;
	private int categoryPicRes;
	private String cateforyName;

	public int getCategoryPicRes() {
		return categoryPicRes;
	}

	public void setCategoryPicRes(int categoryPicRes) {
		this.categoryPicRes = categoryPicRes;
	}

	public String getCateforyName() {
		return cateforyName;
	}

	public void setCateforyName(String cateforyName) {
		this.cateforyName = cateforyName;
	}

}
