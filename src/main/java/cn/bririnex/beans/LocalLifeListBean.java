/*
 * Holds a list of shops: a total count, the response status and message, and a list of shop
 * entries. Each entry is Serializable and carries identity, contact, location, discount, picture,
 * distance and rating fields, plus its own status and message apart from the outer bean's. Every
 * method only stores or returns a field. The four picture-key strings start as empty strings,
 * other object fields start as null, and numeric fields start at zero.
 */
package cn.bririnex.beans;

import java.io.Serializable;
import java.util.List;

public class LocalLifeListBean extends BaseBean {
	/**
	 * Total is stored on its own and is never updated by setResult, so it need not match
	 * Result.size().
	 */
	private int Total;
	private int CustomStatus;
	private String CustomMessage;
	private List<ResultEntity> Result;

	public int getTotal() {
		return Total;
	}

	public void setTotal(int Total) {
		this.Total = Total;
	}

	/**
	 * These override BaseBean's accessors and keep the response-level status in this class's own
	 * fields.
	 */
	@Override
	public int getCustomStatus() {
		return CustomStatus;
	}

	@Override
	public void setCustomStatus(int CustomStatus) {
		this.CustomStatus = CustomStatus;
	}

	@Override
	public String getCustomMessage() {
		return CustomMessage;
	}

	@Override
	public void setCustomMessage(String CustomMessage) {
		this.CustomMessage = CustomMessage;
	}

	/**
	 * Hands back the stored list itself rather than a copy, and returns null until setResult is
	 * called.
	 */
	public List<ResultEntity> getResult() {
		return Result;
	}

	public void setResult(List<ResultEntity> Result) {
		this.Result = Result;
	}

	/**
	 * Serializable with a fixed version id, so a single shop entry can be passed without the outer
	 * bean. Changing serialVersionUID makes entries serialized earlier fail to deserialize.
	 */
	public static class ResultEntity implements Serializable {
		private static final long serialVersionUID = 1941959852934356701L;
		private String ID;
		private String Name;
		private String SystemUserID;
		private String IndustryCategory;
		private String IndustryName;
		private String ContactTel;
		private String Address;
		/**
		 * Longitude and Latitude are ints, so they hold whole numbers only, and any conversion to
		 * coordinates happens outside this class.
		 */
		private int Longitude;
		private int Latitude;
		private String DetailAddress;
		private String MainBusiness;
		private String ShopIntro;
		/**
		 * Discount is a double and DiscountEndDate is an unparsed String; nothing here compares
		 * the date with the current time.
		 */
		private double Discount;
		private String DiscountEndDate;
		private String PictureID;
		private String InviteCode;
		private int Status;
		private String Remark;
		private String PictureUrl;
		private String CreateUserID;
		private String UpdateUserID;
		private String QiNiuUrl;
		/**
		 * These are the entry-level status and message, not tied to the outer bean's CustomStatus
		 * and CustomMessage; setting one pair leaves the other unchanged.
		 */
		private int CustomStatus;
		private String CustomMessage;
		/**
		 * These start as "" rather than null, so getters return an empty string until set, though
		 * a setter can still store null.
		 */
		private String KeyOfflineShopBusinessLicence = "";// 营业执照
		private String KeyOfflineShopFace = "";// 门面照片
		private String KeyOfflineShopInteriorOne = "";// 内景一
		private String KeyOfflineShopInteriorTwo = "";// 内景二
		/**
		 * Distance is an int and Grade a float, each only stored as given.
		 */
		private int Distance;
		private float Grade;

		public String getID() {
			return ID;
		}

		public void setID(String ID) {
			this.ID = ID;
		}

		public String getName() {
			return Name;
		}

		public void setName(String Name) {
			this.Name = Name;
		}

		public String getSystemUserID() {
			return SystemUserID;
		}

		public void setSystemUserID(String SystemUserID) {
			this.SystemUserID = SystemUserID;
		}

		public String getIndustryCategory() {
			return IndustryCategory;
		}

		public void setIndustryCategory(String IndustryCategory) {
			this.IndustryCategory = IndustryCategory;
		}

		public String getIndustryName() {
			return IndustryName;
		}

		public void setIndustryName(String IndustryName) {
			this.IndustryName = IndustryName;
		}

		public String getContactTel() {
			return ContactTel;
		}

		public void setContactTel(String ContactTel) {
			this.ContactTel = ContactTel;
		}

		public String getAddress() {
			return Address;
		}

		public void setAddress(String Address) {
			this.Address = Address;
		}

		public int getLongitude() {
			return Longitude;
		}

		public void setLongitude(int Longitude) {
			this.Longitude = Longitude;
		}

		public int getLatitude() {
			return Latitude;
		}

		public void setLatitude(int Latitude) {
			this.Latitude = Latitude;
		}

		public String getDetailAddress() {
			return DetailAddress;
		}

		public void setDetailAddress(String DetailAddress) {
			this.DetailAddress = DetailAddress;
		}

		public String getMainBusiness() {
			return MainBusiness;
		}

		public void setMainBusiness(String MainBusiness) {
			this.MainBusiness = MainBusiness;
		}

		public String getShopIntro() {
			return ShopIntro;
		}

		public void setShopIntro(String ShopIntro) {
			this.ShopIntro = ShopIntro;
		}

		public double getDiscount() {
			return Discount;
		}

		public void setDiscount(double Discount) {
			this.Discount = Discount;
		}

		public String getDiscountEndDate() {
			return DiscountEndDate;
		}

		public void setDiscountEndDate(String DiscountEndDate) {
			this.DiscountEndDate = DiscountEndDate;
		}

		public String getPictureID() {
			return PictureID;
		}

		public void setPictureID(String PictureID) {
			this.PictureID = PictureID;
		}

		public String getInviteCode() {
			return InviteCode;
		}

		public void setInviteCode(String InviteCode) {
			this.InviteCode = InviteCode;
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

		public String getPictureUrl() {
			return PictureUrl;
		}

		public void setPictureUrl(String PictureUrl) {
			this.PictureUrl = PictureUrl;
		}

		public String getCreateUserID() {
			return CreateUserID;
		}

		public void setCreateUserID(String CreateUserID) {
			this.CreateUserID = CreateUserID;
		}

		public String getUpdateUserID() {
			return UpdateUserID;
		}

		public void setUpdateUserID(String UpdateUserID) {
			this.UpdateUserID = UpdateUserID;
		}

		public String getQiNiuUrl() {
			return QiNiuUrl;
		}

		/**
		 * Assigns without this. because the parameter differs from the field only in letter case.
		 * If the parameter were renamed to QiNiuUrl, the line would assign the parameter to itself
		 * and the field would never change. The same holds for the setters below.
		 */
		public void setQiNiuUrl(String qiNiuUrl) {
			QiNiuUrl = qiNiuUrl;
		}

		public String getKeyOfflineShopBusinessLicence() {
			return KeyOfflineShopBusinessLicence;
		}

		public void setKeyOfflineShopBusinessLicence(
				String keyOfflineShopBusinessLicence) {
			KeyOfflineShopBusinessLicence = keyOfflineShopBusinessLicence;
		}

		public String getKeyOfflineShopFace() {
			return KeyOfflineShopFace;
		}

		public void setKeyOfflineShopFace(String keyOfflineShopFace) {
			KeyOfflineShopFace = keyOfflineShopFace;
		}

		public String getKeyOfflineShopInteriorOne() {
			return KeyOfflineShopInteriorOne;
		}

		public void setKeyOfflineShopInteriorOne(
				String keyOfflineShopInteriorOne) {
			KeyOfflineShopInteriorOne = keyOfflineShopInteriorOne;
		}

		public String getKeyOfflineShopInteriorTwo() {
			return KeyOfflineShopInteriorTwo;
		}

		public void setKeyOfflineShopInteriorTwo(
				String keyOfflineShopInteriorTwo) {
			KeyOfflineShopInteriorTwo = keyOfflineShopInteriorTwo;
		}

		public int getDistance() {
			return Distance;
		}

		public void setDistance(int distance) {
			Distance = distance;
		}

		public int getCustomStatus() {
			return CustomStatus;
		}

		public void setCustomStatus(int customStatus) {
			CustomStatus = customStatus;
		}

		public float getGrade() {
			return Grade;
		}

		public void setGrade(float grade) {
			Grade = grade;
		}

		public String getCustomMessage() {
			return CustomMessage;
		}

		public void setCustomMessage(String customMessage) {
			CustomMessage = customMessage;
		}
	}
}
