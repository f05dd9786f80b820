/*
 * Holds one deposit type and its commission and business figures as a Gson-mapped record. The
 * @SerializedName keys bind snake_case JSON names such as self_comm to camelCase fields, and
 * @Expose keeps each one included. Gson fills the fields reflectively or callers use the setters;
 * every method only reads or writes one field.
 */
package shri.life.nidhi.common.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PolicyCommissionDepType {

    @SerializedName("depositTypeId")
    @Expose
    private Integer depositTypeId;
    @SerializedName("depositTypeCode")
    @Expose
    private String depositTypeCode;
    @SerializedName("depositTypeDesc")
    @Expose
    private String depositTypeDesc;
    /**
     * A JSON 2.5 becomes 2.5 and an integer 3 becomes 3.0. A null or missing key stays null, so
     * unboxing to double without a null check throws NullPointerException.
     */
    @SerializedName("self_comm")
    @Expose
    private Double selfComm;
    @SerializedName("team_comm")
    @Expose
    private Double teamComm;
    @SerializedName("self_business")
    @Expose
    private Double selfBusiness;
    @SerializedName("team_business")
    @Expose
    private Double teamBusiness;
    /**
     * isActive is kept as text rather than a boolean, so callers compare strings.
     */
    @SerializedName("isActive")
    @Expose
    private String isActive;
    @SerializedName("updateCounter")
    @Expose
    private String updateCounter;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    /**
     * Gson gives a String for a text value, a Double for a number, or null.
     */
    @SerializedName("deleted_at")
    @Expose
    private Object deletedAt;
    /**
     * This uses the same JSON key as the field in LoanRequest but is stored independently here.
     */
    @SerializedName("loanTypeDescription")
    @Expose
    private String loanTypeDescription;


    public Integer getDepositTypeId() {
        return depositTypeId;
    }

    public void setDepositTypeId(Integer depositTypeId) {
        this.depositTypeId = depositTypeId;
    }

    public String getDepositTypeCode() {
        return depositTypeCode;
    }

    public void setDepositTypeCode(String depositTypeCode) {
        this.depositTypeCode = depositTypeCode;
    }

    public String getDepositTypeDesc() {
        return depositTypeDesc;
    }

    public void setDepositTypeDesc(String depositTypeDesc) {
        this.depositTypeDesc = depositTypeDesc;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getUpdateCounter() {
        return updateCounter;
    }

    public void setUpdateCounter(String updateCounter) {
        this.updateCounter = updateCounter;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Object getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(Object deletedAt) {
        this.deletedAt = deletedAt;
    }

    /**
     * The commission and business getters return the boxed Double, which may be null.
     */
    public Double getSelfComm() {
        return selfComm;
    }

    public void setSelfComm(Double selfComm) {
        this.selfComm = selfComm;
    }

    public Double getTeamComm() {
        return teamComm;
    }

    public void setTeamComm(Double teamComm) {
        this.teamComm = teamComm;
    }

    public Double getTeamBusiness() {
        return teamBusiness;
    }

    public void setTeamBusiness(Double teamBusiness) {
        this.teamBusiness = teamBusiness;
    }

    public Double getSelfBusiness() {
        return selfBusiness;
    }

    public void setSelfBusiness(Double selfBusiness) {
        this.selfBusiness = selfBusiness;
    }

    public String getLoanTypeDescription() {
        return loanTypeDescription;
    }

    public void setLoanTypeDescription(String loanTypeDescription) {
        this.loanTypeDescription = loanTypeDescription;
    }

}
