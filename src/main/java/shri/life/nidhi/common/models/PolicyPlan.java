/*
 * Holds one plan definition decoded by Gson, with each field bound to the JSON key in its
 * @SerializedName annotation and marked @Expose. It carries the plan's identity, its deposit and
 * duration type codes and descriptions, rates, commission, minimum deposit and period, the
 * quarterly, half-yearly and yearly values, and minimum, maximum and rate values prefixed sb.
 * Getters and setters only read and write single fields, so there is no shared state or required
 * call order. Keys absent from the JSON leave their fields null.
 */
package shri.life.nidhi.common.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PolicyPlan {

    /**
     * planParamsId is an Integer here, while PolicyLedgerEmployee declares the same JSON key as a
     * String. Values passed between the two classes therefore need a conversion: Integer 12
     * becomes "12" in one direction, and parsing "12" gives 12 in the other.
     */
    @SerializedName("planParamsId")
    @Expose
    private Integer planParamsId;
    @SerializedName("depositTypeId")
    @Expose
    private String depositTypeId;
    @SerializedName("planName")
    @Expose
    private String planName;
    @SerializedName("planCode")
    @Expose
    private String planCode;
    @SerializedName("planDuration")
    @Expose
    private String planDuration;
    @SerializedName("planType")
    @Expose
    private String planType;
    @SerializedName("durationTypeId")
    @Expose
    private String durationTypeId;
    /**
     * The rates, commission, minimum amount and period are stored as JSON text, for example "8.5".
     * Any calculation needs a parse first and has to guard against null.
     */
    @SerializedName("rateOfInterest")
    @Expose
    private String rateOfInterest;
    @SerializedName("agentCommission")
    @Expose
    private String agentCommission;
    @SerializedName("interestCompId")
    @Expose
    private String interestCompId;
    @SerializedName("minDepositAmount")
    @Expose
    private String minDepositAmount;
    @SerializedName("minPeriod")
    @Expose
    private String minPeriod;
    /**
     * The serialized key is matched exactly as spelled, and the field and accessor names copy it.
     * Altering the annotation string would leave this field null after decoding.
     */
    @SerializedName("seniorCiizenRateOfInterest")
    @Expose
    private String seniorCiizenRateOfInterest;
    @SerializedName("discountType")
    @Expose
    private String discountType;
    /**
     * The quarterly, half-yearly and yearly values are Object, so their runtime type comes from
     * the JSON value: a number such as 3 decodes as a Double 3.0, and JSON null stays null.
     */
    @SerializedName("quarterly")
    @Expose
    private Object quarterly;
    @SerializedName("halfYearly")
    @Expose
    private Object halfYearly;
    @SerializedName("yearly")
    @Expose
    private Object yearly;
    @SerializedName("isActive")
    @Expose
    private String isActive;
    @SerializedName("updateCounter")
    @Expose
    private String updateCounter;
    /**
     * The snake_case JSON keys created_at, updated_at and deleted_at map onto camelCase fields
     * only through these annotation strings.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("deleted_at")
    @Expose
    private Object deletedAt;
    /**
     * The deposit and duration type codes and descriptions are separate Strings next to their ids.
     * Nothing here keeps an id consistent with its code or description.
     */
    @SerializedName("depositTypeCode")
    @Expose
    private String depositTypeCode;
    @SerializedName("depositTypeDesc")
    @Expose
    private String depositTypeDesc;
    @SerializedName("durationTypeCode")
    @Expose
    private String durationTypeCode;
    @SerializedName("durationTypeDesc")
    @Expose
    private String durationTypeDesc;
    @SerializedName("sbMinBal")
    @Expose
    private String sbMinBal;
    @SerializedName("sbMaxBal")
    @Expose
    private String sbMaxBal;
    /**
     * The key sbROI is kept in that exact casing, and Gson's key matching is case-sensitive.
     */
    @SerializedName("sbROI")
    @Expose
    private String sbROI;
    /**
     * Returns the boxed Integer, which is null when the key is missing, so unboxing it to an int
     * needs a null check.
     */
    public Integer getPlanParamsId() {
        return planParamsId;
    }

    public void setPlanParamsId(Integer planParamsId) {
        this.planParamsId = planParamsId;
    }

    public String getDepositTypeId() {
        return depositTypeId;
    }

    public void setDepositTypeId(String depositTypeId) {
        this.depositTypeId = depositTypeId;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getPlanCode() {
        return planCode;
    }

    public void setPlanCode(String planCode) {
        this.planCode = planCode;
    }

    public String getPlanDuration() {
        return planDuration;
    }

    public void setPlanDuration(String planDuration) {
        this.planDuration = planDuration;
    }

    public String getPlanType() {
        return planType;
    }

    public void setPlanType(String planType) {
        this.planType = planType;
    }

    public String getDurationTypeId() {
        return durationTypeId;
    }

    public void setDurationTypeId(String durationTypeId) {
        this.durationTypeId = durationTypeId;
    }

    public String getRateOfInterest() {
        return rateOfInterest;
    }

    public void setRateOfInterest(String rateOfInterest) {
        this.rateOfInterest = rateOfInterest;
    }

    public String getAgentCommission() {
        return agentCommission;
    }

    public void setAgentCommission(String agentCommission) {
        this.agentCommission = agentCommission;
    }

    public String getInterestCompId() {
        return interestCompId;
    }

    public void setInterestCompId(String interestCompId) {
        this.interestCompId = interestCompId;
    }

    public String getMinDepositAmount() {
        return minDepositAmount;
    }

    public void setMinDepositAmount(String minDepositAmount) {
        this.minDepositAmount = minDepositAmount;
    }

    public String getMinPeriod() {
        return minPeriod;
    }

    public void setMinPeriod(String minPeriod) {
        this.minPeriod = minPeriod;
    }

    public String getSeniorCiizenRateOfInterest() {
        return seniorCiizenRateOfInterest;
    }

    public void setSeniorCiizenRateOfInterest(String seniorCiizenRateOfInterest) {
        this.seniorCiizenRateOfInterest = seniorCiizenRateOfInterest;
    }

    public String getDiscountType() {
        return discountType;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    /**
     * Returns the decoded Object as is. Callers must check whether it is a Double, a map, a list
     * or null before using it.
     */
    public Object getQuarterly() {
        return quarterly;
    }

    public void setQuarterly(Object quarterly) {
        this.quarterly = quarterly;
    }

    public Object getHalfYearly() {
        return halfYearly;
    }

    public void setHalfYearly(Object halfYearly) {
        this.halfYearly = halfYearly;
    }

    public Object getYearly() {
        return yearly;
    }

    public void setYearly(Object yearly) {
        this.yearly = yearly;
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

    public String getDurationTypeCode() {
        return durationTypeCode;
    }

    public void setDurationTypeCode(String durationTypeCode) {
        this.durationTypeCode = durationTypeCode;
    }

    public String getDurationTypeDesc() {
        return durationTypeDesc;
    }

    public void setDurationTypeDesc(String durationTypeDesc) {
        this.durationTypeDesc = durationTypeDesc;
    }

    public String getSbMinBal() {
        return sbMinBal;
    }

    public void setSbMinBal(String sbMinBal) {
        this.sbMinBal = sbMinBal;
    }

    public String getSbMaxBal() {
        return sbMaxBal;
    }

    public void setSbMaxBal(String sbMaxBal) {
        this.sbMaxBal = sbMaxBal;
    }

    /**
     * Returns the rate text unchanged, or null when the JSON had no sbROI key.
     */
    public String getSbROI() {
        return sbROI;
    }

    /**
     * Stores the given text with no range or format check, so a value that is not numeric is
     * accepted.
     */
    public void setSbROI(String sbROI) {
        this.sbROI = sbROI;
    }

}
