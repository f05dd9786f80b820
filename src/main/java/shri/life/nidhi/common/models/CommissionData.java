/*
 * Holds one commission summary record that Gson reads from or writes to JSON. Each field is bound
 * to an explicit key by @SerializedName, and plain getters and setters are its only behaviour.
 * Amounts and business figures are kept as text, and nothing here parses, totals or checks them,
 * so any conversion is up to the caller.
 */
package shri.life.nidhi.common.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommissionData{

	@SerializedName("updated_at")
	@Expose
	private String updatedAt;

	/**
	 * Typed Object, so Gson leaves it null for JSON null or a missing key, and otherwise yields a
	 * String, a Double, a map or a list. Check the type before casting.
	 */
	@SerializedName("deleted_at")
	@Expose
	private Object deletedAt;

	/**
	 * Gson reads any JSON scalar into a String field as its text, so a numeric 150.5 arrives as
	 * "150.5" and must be parsed before arithmetic.
	 */
	@SerializedName("total_commission_amount")
	@Expose
	private String totalCommissionAmount;

	/**
	 * Integer rather than int, so a missing key leaves null, and unboxing that null throws
	 * NullPointerException. A JSON value outside int range, or one with a fraction, makes Gson
	 * fail the whole parse.
	 */
	@SerializedName("employee_policy_commissions_summary_id")
	@Expose
	private Integer employeePolicyCommissionsSummaryId;


	/**
	 * No relation among the self, other and total business or commission fields is computed or
	 * enforced here; each holds exactly what the payload carried.
	 */
	@SerializedName("self_business")
	@Expose
	private String selfBusiness;

	@SerializedName("commissionCreateId")
	@Expose
	private String commissionCreateId;

	/**
	 * Kept as text, so any test on it must compare strings; the class gives its values no meaning.
	 */
	@SerializedName("isDeleted")
	@Expose
	private String isDeleted;

	@SerializedName("deletedDate")
	@Expose
	private Object deletedDate;

	@SerializedName("created_at")
	@Expose
	private String createdAt;

	@SerializedName("self_commission_amount")
	@Expose
	private String selfCommissionAmount;

	@SerializedName("other_business")
	@Expose
	private String otherBusiness;

	@SerializedName("total_business")
	@Expose
	private String totalBusiness;

	@SerializedName("other_commission_amount")
	@Expose
	private String otherCommissionAmount;

	@SerializedName("commissionType")
	@Expose
	private String commissionType;

	@SerializedName("employeeId")
	@Expose
	private String employeeId;

	public Integer getEmployeePolicyCommissionsSummaryId(){
		return employeePolicyCommissionsSummaryId;
	}

	public void setEmployeePolicyCommissionsSummaryId(Integer employeePolicyCommissionsSummaryId){
		this.employeePolicyCommissionsSummaryId = employeePolicyCommissionsSummaryId;
	}

	public String getCommissionCreateId(){
		return commissionCreateId;
	}

	public void setCommissionCreateId(String commissionCreateId){
		this.commissionCreateId = commissionCreateId;
	}

	public String getEmployeeId(){
		return employeeId;
	}

	public void setEmployeeId(String employeeId){
		this.employeeId = employeeId;
	}

	public String getCommissionType(){
		return commissionType;
	}

	public void setCommissionType(String commissionType){
		this.commissionType = commissionType;
	}

	public String getTotalBusiness(){
		return totalBusiness;
	}

	public void setTotalBusiness(String totalBusiness){
		this.totalBusiness = totalBusiness;
	}

	public String getSelfBusiness(){
		return selfBusiness;
	}

	public void setSelfBusiness(String selfBusiness){
		this.selfBusiness = selfBusiness;
	}

	public String getOtherBusiness(){
		return otherBusiness;
	}

	public void setOtherBusiness(String otherBusiness){
		this.otherBusiness = otherBusiness;
	}

	public String getTotalCommissionAmount(){
		return totalCommissionAmount;
	}

	public void setTotalCommissionAmount(String totalCommissionAmount){
		this.totalCommissionAmount = totalCommissionAmount;
	}

	public String getSelfCommissionAmount(){
		return selfCommissionAmount;
	}

	public void setSelfCommissionAmount(String selfCommissionAmount){
		this.selfCommissionAmount = selfCommissionAmount;
	}

	public String getOtherCommissionAmount(){
		return otherCommissionAmount;
	}

	public void setOtherCommissionAmount(String otherCommissionAmount){
		this.otherCommissionAmount = otherCommissionAmount;
	}

	public String getIsDeleted(){
		return isDeleted;
	}

	public void setIsDeleted(String isDeleted){
		this.isDeleted = isDeleted;
	}

	public Object getDeletedDate(){
		return deletedDate;
	}

	public void setDeletedDate(Object deletedDate){
		this.deletedDate = deletedDate;
	}

	public String getCreatedAt(){
		return createdAt;
	}

	public void setCreatedAt(String createdAt){
		this.createdAt = createdAt;
	}

	public String getUpdatedAt(){
		return updatedAt;
	}

	public void setUpdatedAt(String updatedAt){
		this.updatedAt = updatedAt;
	}

	public Object getDeletedAt(){
		return deletedAt;
	}

	public void setDeletedAt(Object deletedAt){
		this.deletedAt = deletedAt;
	}
}
