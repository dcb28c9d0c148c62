/*
 * Holds a two-level category tree read from a list response: a total, a status code and message,
 * and a list of groups that each pair one parent category with its child categories. No method
 * computes anything; each one only stores or returns a single field. Fields that are never set
 * keep Java defaults: 0, false or null. Parent and child entries declare the same eleven fields,
 * but only the child type implements Serializable.
 */
package cn.bririnex.beans;

import java.io.Serializable;
import java.util.List;

public class IndustryCategoryBean extends BaseBean {
	/**
	 * Total is a separate int and is never kept in step with Result, so setResult leaves it
	 * unchanged; a caller that needs the list length must read Result.size() itself.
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
	 * These overrides of BaseBean's accessors mean code holding this object as a BaseBean reads
	 * and writes the status and message stored in this class's own fields.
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
	 * Returns the stored list itself, not a copy, so adding or removing entries through it changes
	 * this bean; the result is null until setResult has been called.
	 */
	public List<ResultEntity> getResult() {
		return Result;
	}

	public void setResult(List<ResultEntity> Result) {
		this.Result = Result;
	}

	/**
	 * One group: a parent category with its child list. Kids stays null until set, so callers
	 * should tell an absent list apart from an empty one.
	 */
	public static class ResultEntity {
		private ParentEntity Parent;
		private List<KidsEntity> Kids;

		public ParentEntity getParent() {
			return Parent;
		}

		public void setParent(ParentEntity Parent) {
			this.Parent = Parent;
		}

		public List<KidsEntity> getKids() {
			return Kids;
		}

		public void setKids(List<KidsEntity> Kids) {
			this.Kids = Kids;
		}

		/**
		 * Unlike KidsEntity this type does not implement Serializable, even though both declare
		 * the same fields.
		 */
		public static class ParentEntity {
			private String ID;
			private String CreateTime;
			private String CreateUserID;
			private String Name;
			/**
			 * Percent is an int, so it holds only whole values.
			 */
			private int Percent;
			private String Icon;
			private String ParentID;
			private String UpdateTime;
			private String UpdateUserID;
			/**
			 * A primitive boolean, so an unset value reads false through isDataStatus, the same as
			 * an explicit false.
			 */
			private boolean DataStatus;
			private String DeleteKey;

			public String getID() {
				return ID;
			}

			public void setID(String ID) {
				this.ID = ID;
			}

			public String getCreateTime() {
				return CreateTime;
			}

			public void setCreateTime(String CreateTime) {
				this.CreateTime = CreateTime;
			}

			public String getCreateUserID() {
				return CreateUserID;
			}

			public void setCreateUserID(String CreateUserID) {
				this.CreateUserID = CreateUserID;
			}

			public String getName() {
				return Name;
			}

			public void setName(String Name) {
				this.Name = Name;
			}

			public int getPercent() {
				return Percent;
			}

			public void setPercent(int Percent) {
				this.Percent = Percent;
			}

			public String getIcon() {
				return Icon;
			}

			public void setIcon(String Icon) {
				this.Icon = Icon;
			}

			public String getParentID() {
				return ParentID;
			}

			public void setParentID(String ParentID) {
				this.ParentID = ParentID;
			}

			public String getUpdateTime() {
				return UpdateTime;
			}

			public void setUpdateTime(String UpdateTime) {
				this.UpdateTime = UpdateTime;
			}

			public String getUpdateUserID() {
				return UpdateUserID;
			}

			public void setUpdateUserID(String UpdateUserID) {
				this.UpdateUserID = UpdateUserID;
			}

			public boolean isDataStatus() {
				return DataStatus;
			}

			public void setDataStatus(boolean DataStatus) {
				this.DataStatus = DataStatus;
			}

			public String getDeleteKey() {
				return DeleteKey;
			}

			public void setDeleteKey(String DeleteKey) {
				this.DeleteKey = DeleteKey;
			}
		}

		/**
		 * Implementing Serializable lets a child entry, or a list of them, be passed through Java
		 * serialization on its own.
		 */
		public static class KidsEntity implements Serializable {
			/**
			 * Java deserialization checks this fixed version id against the stored stream.
			 * Changing it makes entries serialized earlier fail with InvalidClassException.
			 * Keeping it while adding fields lets old data load, with the new fields left at their
			 * defaults.
			 */
			private static final long serialVersionUID = 930780731007033913L;
			private String ID;
			private String CreateTime;
			private String CreateUserID;
			private String Name;
			private int Percent;
			private String Icon;
			private String ParentID;
			private String UpdateTime;
			private String UpdateUserID;
			private boolean DataStatus;
			private String DeleteKey;

			public String getID() {
				return ID;
			}

			public void setID(String ID) {
				this.ID = ID;
			}

			public String getCreateTime() {
				return CreateTime;
			}

			public void setCreateTime(String CreateTime) {
				this.CreateTime = CreateTime;
			}

			public String getCreateUserID() {
				return CreateUserID;
			}

			public void setCreateUserID(String CreateUserID) {
				this.CreateUserID = CreateUserID;
			}

			public String getName() {
				return Name;
			}

			public void setName(String Name) {
				this.Name = Name;
			}

			public int getPercent() {
				return Percent;
			}

			public void setPercent(int Percent) {
				this.Percent = Percent;
			}

			public String getIcon() {
				return Icon;
			}

			public void setIcon(String Icon) {
				this.Icon = Icon;
			}

			public String getParentID() {
				return ParentID;
			}

			public void setParentID(String ParentID) {
				this.ParentID = ParentID;
			}

			public String getUpdateTime() {
				return UpdateTime;
			}

			public void setUpdateTime(String UpdateTime) {
				this.UpdateTime = UpdateTime;
			}

			public String getUpdateUserID() {
				return UpdateUserID;
			}

			public void setUpdateUserID(String UpdateUserID) {
				this.UpdateUserID = UpdateUserID;
			}

			public boolean isDataStatus() {
				return DataStatus;
			}

			public void setDataStatus(boolean DataStatus) {
				this.DataStatus = DataStatus;
			}

			public String getDeleteKey() {
				return DeleteKey;
			}

			public void setDeleteKey(String DeleteKey) {
				this.DeleteKey = DeleteKey;
			}
		}
	}
}
