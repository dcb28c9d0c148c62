/*
 * Plain data holder for a user's account, profile, shop and WeChat identifiers plus paging fields,
 * read and written only through getters and setters with no validation or derived values.
 */
package cn.bririnex.utils;

public class UserInfo {
    /**
     * Every field starts as null, or 0 for the int fields level, status and maxRows, until its
     * setter is called.
     */
    private String accountNo;//账号
    private String mobile;//手机号
    private String nickname;//昵称
    private String avatarUrl;//头像
    private String idCard;//身份证号
    private String userId;//用户id
    private String userName;//用户名
    /**
     * Holds the login password as a plain String, exactly as set.
     */
    private String loginPassword;//登录密码
    private String displayName;//显示用户名
    private String accountId;//账户id
    private String systemUserId;//平台后台用户id
    /**
     * level and status are ints with no range check, so any value set is kept.
     */
    private int level;//用户等级
    private String address;//地址
    private int status;//状态
    private String shopId;//店铺id
    private String shopName;//店铺名称
    /**
     * openId, originalOpenId and trusteeshipShopId hold WeChat identifiers as strings; nothing
     * here checks their form.
     */
    private String openId;//微信openId
    private String originalOpenId;//微信原始ID
    private String trusteeshipShopId;//微信托管店铺id

    private String industryId;//商户行业id

    /**
     * Page size and index are kept as strings, unlike ParamKeys.DEFAULT_PAGE_COUNT, which is an
     * int, so callers must convert between them.
     */
    private String pageSize;//每页条数

    public String getIndustryId() {
        return industryId;
    }

    public void setIndustryId(String industryId) {
        this.industryId = industryId;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    /**
     * Declared after its accessors; Java allows fields anywhere in the class body, so placement
     * has no effect.
     */
    private String pageIndex;//下标页

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    /**
     * Setters store the reference given, null included, without copying or trimming.
     */
    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setLoginPassword(String loginPassword) {
        this.loginPassword = loginPassword;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setSystemUserId(String systemUserId) {
        this.systemUserId = systemUserId;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setOriginalOpenId(String originalOpenId) {
        this.originalOpenId = originalOpenId;
    }

    public void setTrusteeshipShopId(String trusteeshipShopId) {
        this.trusteeshipShopId = trusteeshipShopId;
    }

    /**
     * maxRows and remark are further optional values with their own accessors; maxRows defaults to
     * 0.
     */
    private int maxRows;
    private String remark;

    public void setMaxRows(int maxRows) {
        this.maxRows = maxRows;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Getters return the stored value as is, so a field never set reads as null or 0.
     */
    public String getAccountNo() {
        return accountNo;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getUserName() {
        return userName;
    }

    public String getLoginPassword() {
        return loginPassword;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getSystemUserId() {
        return systemUserId;
    }

    public int getLevel() {
        return level;
    }

    public String getAddress() {
        return address;
    }

    public int getStatus() {
        return status;
    }

    /**
     * shopName has its own getter and setter alongside shopId and is set independently; nothing
     * keeps the two in step.
     */
    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopId() {
        return shopId;
    }

    public String getOpenId() {
        return openId;
    }

    public String getOriginalOpenId() {
        return originalOpenId;
    }

    public String getTrusteeshipShopId() {
        return trusteeshipShopId;
    }

    /**
     * Returns 0 until setMaxRows is called.
     */
    public int getMaxRows() {
        return maxRows;
    }

    /**
     * Returns null until setRemark is called.
     */
    public String getRemark() {
        return remark;
    }
}
