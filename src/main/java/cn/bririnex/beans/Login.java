/*
 * Holds the account data of a login: identifiers, names, the password, contact details, a counter,
 * an error-login time, status and audit fields, shop and trusteeship shop identifiers, and a
 * first-login flag, alongside the BaseBean status code and message. The setters are grouped apart
 * from the getters, and each only assigns or returns one field. Nothing is validated or derived.
 */
package cn.bririnex.beans;

public class Login extends BaseBean {
	private String id;
	private String name;
	private String password;
	private String nickname;
	private String systemUserID;
	private String systemUserName;
	private String userID;
	private String mobilePhone;
	private String email;
	/**
	 * num holds whatever count a caller sets; nothing here increments it or relates it to
	 * errorLoginTime.
	 */
	private int num;
	/**
	 * Kept as an unparsed String, like the other time fields in this class.
	 */
	private String errorLoginTime;
	private int status;
	private String createTime;
	private String createUserID;
	private String updateTime;
	private String updateUserID;
	/**
	 * Backing fields for the overridden BaseBean status accessors further down.
	 */
	private int customStatus;
	private String customMessage;
	private String originalID;
	private String ShopID;
	private String ShopName;
	private String openID;
	private String weChatTrusteeshipInfoShopID;
	/**
	 * Defaults to 0 until set; as an int, a missing value reads the same as an explicit 0.
	 */
	private int FirstLoginStatus;

	public int getFirstLoginStatus() {
		return FirstLoginStatus;
	}

	/**
	 * Works without this. only because the parameter name differs from FirstLoginStatus in case.
	 */
	public void setFirstLoginStatus(int firstLoginStatus) {
		FirstLoginStatus = firstLoginStatus;
	}

	public String getOpenID() {
		return openID;
	}

	public void setOpenID(String openID) {
		this.openID = openID;
	}

	public String getWeChatTrusteeshipInfoShopID() {
		return weChatTrusteeshipInfoShopID;
	}

	public void setWeChatTrusteeshipInfoShopID(
			String weChatTrusteeshipInfoShopID) {
		this.weChatTrusteeshipInfoShopID = weChatTrusteeshipInfoShopID;
	}

	public String getOriginalID() {
		return originalID;
	}

	public void setOriginalID(String originalID) {
		this.originalID = originalID;
	}

	public String getShopID() {
		return ShopID;
	}

	public void setShopID(String ShopID) {
		this.ShopID = ShopID;
	}

	public String getShopName() {
		return ShopName;
	}

	public void setShopName(String ShopName) {
		this.ShopName = ShopName;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setSystemUserID(String systemUserID) {
		this.systemUserID = systemUserID;
	}

	public void setSystemUserName(String systemUserName) {
		this.systemUserName = systemUserName;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public void setErrorLoginTime(String errorLoginTime) {
		this.errorLoginTime = errorLoginTime;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setCreateUserID(String createUserID) {
		this.createUserID = createUserID;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public void setUpdateUserID(String updateUserID) {
		this.updateUserID = updateUserID;
	}

	/**
	 * Overrides BaseBean's setter, so a status set through a BaseBean reference lands in this
	 * field, and getCustomStatus returns it.
	 */
	@Override
	public void setCustomStatus(int customStatus) {
		this.customStatus = customStatus;
	}

	@Override
	public void setCustomMessage(String customMessage) {
		this.customMessage = customMessage;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getPassword() {
		return password;
	}

	public String getNickname() {
		return nickname;
	}

	public String getSystemUserID() {
		return systemUserID;
	}

	public String getSystemUserName() {
		return systemUserName;
	}

	public String getUserID() {
		return userID;
	}

	public String getMobilePhone() {
		return mobilePhone;
	}

	public String getEmail() {
		return email;
	}

	public int getNum() {
		return num;
	}

	public String getErrorLoginTime() {
		return errorLoginTime;
	}

	public int getStatus() {
		return status;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getCreateUserID() {
		return createUserID;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public String getUpdateUserID() {
		return updateUserID;
	}

	/**
	 * Returns the value stored by the overriding setter above, and 0 if none was set.
	 */
	@Override
	public int getCustomStatus() {
		return customStatus;
	}

	@Override
	public String getCustomMessage() {
		return customMessage;
	}
}
