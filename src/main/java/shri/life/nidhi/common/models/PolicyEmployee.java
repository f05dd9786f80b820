/*
 * Maps one account record from JSON through Gson, combining account figures such as balance, rate,
 * renewal amount, installments and maturity with the employee and member linked to it. It also
 * carries two nested objects. Keys come from @SerializedName, @Expose marks fields for Gson setups
 * that skip unannotated ones, and documentInfo and kycInfo are parsed into their own classes.
 * Every accessor only reads or replaces one field with no checks or conversions, so absent keys
 * stay null and amounts, rates and dates stay as the strings received.
 */
package shri.life.nidhi.common.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Several keys shared with PolicyCommissionSummary have different Java types here. employeeId is a
 * String here and an Integer there, and sbAccountId is an Object here and a String there, so
 * moving values between the two models needs explicit conversion.
 */
public class PolicyEmployee {

    /**
     * Integer field: Gson accepts 12 or "12" here, but a fractional value such as 12.5 or
     * non-numeric text makes the whole parse fail. A missing key leaves null.
     */
    @SerializedName("rdAccountId")
    @Expose
    private Integer rdAccountId;
    @SerializedName("rdAccountNo")
    @Expose
    private String rdAccountNo;
    @SerializedName("accountCreatedDate")
    @Expose
    private String accountCreatedDate;
    @SerializedName("employeeId")
    @Expose
    private String employeeId;
    @SerializedName("entityId")
    @Expose
    private String entityId;
    @SerializedName("rdTypeId")
    @Expose
    private String rdTypeId;
    @SerializedName("accountType")
    @Expose
    private String accountType;
    @SerializedName("planType")
    @Expose
    private String planType;
    @SerializedName("planCode")
    @Expose
    private String planCode;
    @SerializedName("uniqueId")
    @Expose
    private String uniqueId;
    /**
     * Filled from a nested JSON object as a DocumentInfo. A JSON null or a missing key leaves it
     * null, and getDocumentInfo hands back this same stored instance, not a copy.
     */
    @SerializedName("documentInfo")
    @Expose
    private DocumentInfo documentInfo;
    @SerializedName("planParamsId")
    @Expose
    private String planParamsId;
    @SerializedName("premiumtypeId")
    @Expose
    private String premiumtypeId;
    /**
     * Amounts and rates are strings, so any arithmetic needs parsing first. Gson stores a JSON
     * number here as its text, for example 1500 as "1500".
     */
    @SerializedName("rdBalance")
    @Expose
    private String rdBalance;
    @SerializedName("rdRateOfInterest")
    @Expose
    private String rdRateOfInterest;
    @SerializedName("rdRenewalAmount")
    @Expose
    private String rdRenewalAmount;
    @SerializedName("isSeniorCitizen")
    @Expose
    private String isSeniorCitizen;
    /**
     * The installment count is text here, while dueInstallment below is an Integer. Comparing the
     * two, for example "12" against 3, needs a parse of this value first.
     */
    @SerializedName("noOfInstallment")
    @Expose
    private String noOfInstallment;
    @SerializedName("branchId")
    @Expose
    private String branchId;
    @SerializedName("createdUserId")
    @Expose
    private String createdUserId;
    @SerializedName("financialYearId")
    @Expose
    private String financialYearId;
    @SerializedName("createdDate")
    @Expose
    private String createdDate;
    /**
     * Kept as the raw date string; no format is enforced, and nothing here relates it to
     * oldMaturityDate.
     */
    @SerializedName("maturityDate")
    @Expose
    private String maturityDate;
    /**
     * Object-typed, so Gson chooses the runtime type from the JSON token. A null stays null, a
     * string becomes a String, a number becomes a Double, and an object becomes a map. The same
     * applies to the other Object fields in this class.
     */
    @SerializedName("oldMaturityDate")
    @Expose
    private Object oldMaturityDate;
    @SerializedName("maturityAmount")
    @Expose
    private String maturityAmount;
    @SerializedName("actionOnMaturity")
    @Expose
    private String actionOnMaturity;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("isActive")
    @Expose
    private String isActive;
    @SerializedName("updateCounter")
    @Expose
    private String updateCounter;
    @SerializedName("accountOperatorMemberId")
    @Expose
    private Object accountOperatorMemberId;
    @SerializedName("accountOperatorReleationShipid")
    @Expose
    private Object accountOperatorReleationShipid;
    @SerializedName("sbAccountId")
    @Expose
    private Object sbAccountId;
    @SerializedName("interestAmount")
    @Expose
    private String interestAmount;
    /**
     * The annotation maps the snake_case JSON key onto the camelCase field. Without it, Gson's
     * default naming would look for "createdAt" and leave this null.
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
     * Parsed from a nested JSON object as a KYCInfo. The getter returns the stored instance
     * itself, and a missing key leaves it null.
     */
    @SerializedName("kycInfo")
    @Expose
    private KYCInfo kycInfo;

    /**
     * Declared above its field, which Java allows. Where the field sits has no effect on how Gson
     * maps it.
     */
    public String getEmployeeCode() {
        return employeeCode;
    }

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    @SerializedName("employeeCode")
    @Expose
    private String employeeCode;
    @SerializedName("memberNo")
    @Expose
    private String memberNo;
    @SerializedName("memberName")
    @Expose
    private String memberName;
    @SerializedName("fatherOrHusbandName")
    @Expose
    private String fatherOrHusbandName;
    @SerializedName("mobileNumber")
    @Expose
    private String mobileNumber;
    @SerializedName("planName")
    @Expose
    private String planName;
    @SerializedName("premiumtypeDesc")
    @Expose
    private String premiumtypeDesc;
    /**
     * paidAmount is text while dueAmount below is an Integer. Working out a balance from the two
     * needs paidAmount parsed first, and it may be null.
     */
    @SerializedName("paidAmount")
    @Expose
    private String paidAmount;



    /**
     * Integer field: a due amount with a fractional part, such as 250.75, makes Gson fail the
     * whole parse rather than round it. Whole numbers, given as 250 or "250", are accepted.
     */
    @SerializedName("dueAmount")
    @Expose
    private Integer dueAmount;
    @SerializedName("dueInstallment")
    @Expose
    private Integer dueInstallment;
    @SerializedName("nextDueDate")
    @Expose
    private String nextDueDate;

    public String getPremiumtypeDesc() {
        return premiumtypeDesc;
    }

    public void setPremiumtypeDesc(String premiumtypeDesc) {
        this.premiumtypeDesc = premiumtypeDesc;
    }

    public String getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(String paidAmount) {
        this.paidAmount = paidAmount;
    }

    /**
     * Returns null when the key was absent. Unboxing into an int without a null check throws
     * NullPointerException.
     */
    public Integer getDueAmount() {
        return dueAmount;
    }

    public void setDueAmount(Integer dueAmount) {
        this.dueAmount = dueAmount;
    }

    public DocumentInfo getDocumentInfo() {
        return documentInfo;
    }

    public void setDocumentInfo(DocumentInfo documentInfo) {
        this.documentInfo = documentInfo;
    }

    public Integer getDueInstallment() {
        return dueInstallment;
    }

    public void setDueInstallment(Integer dueInstallment) {
        this.dueInstallment = dueInstallment;
    }

    public String getNextDueDate() {
        return nextDueDate;
    }

    public void setNextDueDate(String nextDueDate) {
        this.nextDueDate = nextDueDate;
    }

    /**
     * Returns the deposit amount exactly as received as text, or null if the key was missing.
     */
    public String getDepositeAmount() {
        return depositeAmount;
    }

    public void setDepositeAmount(String depositeAmount) {
        this.depositeAmount = depositeAmount;

    }

    /**
     * Declared after its accessors; the JSON key spelling "depositeAmount" must match the payload
     * exactly or this stays null.
     */
    @SerializedName("depositeAmount")
    @Expose
    private String depositeAmount;

    public KYCInfo getKycInfo() {
        return kycInfo;
    }

    public void setKycInfo(KYCInfo kycInfo) {
        this.kycInfo = kycInfo;
    }


    public Integer getRdAccountId() {
        return rdAccountId;
    }

    public void setRdAccountId(Integer rdAccountId) {
        this.rdAccountId = rdAccountId;
    }

    public String getRdAccountNo() {
        return rdAccountNo;
    }

    public void setRdAccountNo(String rdAccountNo) {
        this.rdAccountNo = rdAccountNo;
    }

    public String getAccountCreatedDate() {
        return accountCreatedDate;
    }

    public void setAccountCreatedDate(String accountCreatedDate) {
        this.accountCreatedDate = accountCreatedDate;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getRdTypeId() {
        return rdTypeId;
    }

    public void setRdTypeId(String rdTypeId) {
        this.rdTypeId = rdTypeId;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getPlanType() {
        return planType;
    }

    public void setPlanType(String planType) {
        this.planType = planType;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getPlanParamsId() {
        return planParamsId;
    }

    public void setPlanParamsId(String planParamsId) {
        this.planParamsId = planParamsId;
    }

    public String getPremiumtypeId() {
        return premiumtypeId;
    }

    public void setPremiumtypeId(String premiumtypeId) {
        this.premiumtypeId = premiumtypeId;
    }

    public String getRdBalance() {
        return rdBalance;
    }

    public void setRdBalance(String rdBalance) {
        this.rdBalance = rdBalance;
    }

    public String getRdRateOfInterest() {
        return rdRateOfInterest;
    }

    public void setRdRateOfInterest(String rdRateOfInterest) {
        this.rdRateOfInterest = rdRateOfInterest;
    }

    public String getRdRenewalAmount() {
        return rdRenewalAmount;
    }

    public void setRdRenewalAmount(String rdRenewalAmount) {
        this.rdRenewalAmount = rdRenewalAmount;
    }

    public String getIsSeniorCitizen() {
        return isSeniorCitizen;
    }

    public void setIsSeniorCitizen(String isSeniorCitizen) {
        this.isSeniorCitizen = isSeniorCitizen;
    }

    public String getNoOfInstallment() {
        return noOfInstallment;
    }

    public void setNoOfInstallment(String noOfInstallment) {
        this.noOfInstallment = noOfInstallment;
    }

    public String getBranchId() {
        return branchId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public String getCreatedUserId() {
        return createdUserId;
    }

    public void setCreatedUserId(String createdUserId) {
        this.createdUserId = createdUserId;
    }

    public String getFinancialYearId() {
        return financialYearId;
    }

    public void setFinancialYearId(String financialYearId) {
        this.financialYearId = financialYearId;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getMaturityDate() {
        return maturityDate;
    }

    public void setMaturityDate(String maturityDate) {
        this.maturityDate = maturityDate;
    }

    public Object getOldMaturityDate() {
        return oldMaturityDate;
    }

    public void setOldMaturityDate(Object oldMaturityDate) {
        this.oldMaturityDate = oldMaturityDate;
    }

    public String getMaturityAmount() {
        return maturityAmount;
    }

    public void setMaturityAmount(String maturityAmount) {
        this.maturityAmount = maturityAmount;
    }

    public String getActionOnMaturity() {
        return actionOnMaturity;
    }

    public void setActionOnMaturity(String actionOnMaturity) {
        this.actionOnMaturity = actionOnMaturity;
    }

    /**
     * Returns the employee id as a String. PolicyCommissionSummary returns the same key as an
     * Integer, so comparing the two needs conversion on one side.
     */
    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public Object getAccountOperatorMemberId() {
        return accountOperatorMemberId;
    }

    public void setAccountOperatorMemberId(Object accountOperatorMemberId) {
        this.accountOperatorMemberId = accountOperatorMemberId;
    }

    public Object getAccountOperatorReleationShipid() {
        return accountOperatorReleationShipid;
    }

    public void setAccountOperatorReleationShipid(Object accountOperatorReleationShipid) {
        this.accountOperatorReleationShipid = accountOperatorReleationShipid;
    }

    /**
     * Returns an Object whose runtime type was chosen by Gson from the JSON token. Callers must
     * check that type before casting.
     */
    public Object getSbAccountId() {
        return sbAccountId;
    }

    public void setSbAccountId(Object sbAccountId) {
        this.sbAccountId = sbAccountId;
    }

    public String getInterestAmount() {
        return interestAmount;
    }

    public void setInterestAmount(String interestAmount) {
        this.interestAmount = interestAmount;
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

    /**
     * Returns null both for a missing key and for a JSON null, so the two cases cannot be told
     * apart from this value alone.
     */
    public Object getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(Object deletedAt) {
        this.deletedAt = deletedAt;
    }


    public String getMemberNo() {
        return memberNo;
    }

    public void setMemberNo(String memberNo) {
        this.memberNo = memberNo;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getFatherOrHusbandName() {
        return fatherOrHusbandName;
    }

    public void setFatherOrHusbandName(String fatherOrHusbandName) {
        this.fatherOrHusbandName = fatherOrHusbandName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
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
}
