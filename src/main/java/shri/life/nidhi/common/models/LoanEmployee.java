/*
 * Holds one loan record, with its application, member and employee details, as a plain data object
 * that Gson fills from JSON and writes back to JSON. Each private field is bound to a JSON key by
 * its @SerializedName annotation, and each has a getter and a setter that only read or write that
 * field, with no checks, conversions or derived values. Most values, amounts and flags included,
 * are kept as text, so any arithmetic or test on them needs parsing by the caller. Only loanId,
 * paidAmount, dueAmount and dueEMI are Integer, three fields are untyped Object, and documentInfo
 * and kycInfo hold nested objects.
 */
package shri.life.nidhi.common.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so Java supplies a public no-argument one that Gson can use. Every
 * field starts null and stays null until a setter runs or Gson reads a matching key; a key absent
 * from the JSON, or sent as null, leaves its field null.
 */
public class LoanEmployee {

@SerializedName("loanId")
@Expose
private Integer loanId;
@SerializedName("uniqueId")
@Expose
private String uniqueId;
@SerializedName("disbursementDate")
@Expose
private String disbursementDate;
@SerializedName("loanNumber")
@Expose
private String loanNumber;
@SerializedName("applicationId")
@Expose
private String applicationId;
/**
 * The amounts from here down to loanBalance are text. Gson's String adapter also takes a JSON
 * number, so 5000 arrives as "5000" and 5000.5 as "5000.5"; summing finalLoanAmount and
 * processingFeesAmount therefore needs both parsed first, or the strings would be joined.
 */
@SerializedName("finalLoanAmount")
@Expose
private String finalLoanAmount;
@SerializedName("processingFeesAmount")
@Expose
private String processingFeesAmount;
@SerializedName("riskFundFeesAmount")
@Expose
private String riskFundFeesAmount;
@SerializedName("loanInterestAmount")
@Expose
private String loanInterestAmount;
@SerializedName("disbursementPaymentAmount")
@Expose
private String disbursementPaymentAmount;
@SerializedName("loanBalance")
@Expose
private String loanBalance;
@SerializedName("emiAmount")
@Expose
private String emiAmount;
/**
 * A count kept as text, so comparing two installment counts as strings orders "10" before "9".
 */
@SerializedName("noOfInstallment")
@Expose
private String noOfInstallment;
/**
 * Flags such as this one, isActive, isBranchVerified, isDisburse and isLoanCreated are strings. A
 * JSON true is stored as "true" and a JSON 1 as "1", so code testing them must compare text and
 * must know which form the JSON sends.
 */
@SerializedName("isPaymentDisburse")
@Expose
private String isPaymentDisburse;
@SerializedName("status")
@Expose
private String status;
@SerializedName("interestTypeCode")
@Expose
private String interestTypeCode;
@SerializedName("lastSortOrder")
@Expose
private String lastSortOrder;
@SerializedName("isActive")
@Expose
private String isActive;
/**
 * Typed Object, so Gson picks the Java type from the JSON value: null stays null, a string becomes
 * String, a number becomes Double, an object becomes a map and an array a list. Callers must check
 * the type before casting.
 */
@SerializedName("closedDate")
@Expose
private Object closedDate;
/**
 * Also typed Object, so a charge sent as 250 comes back as the Double 250.0, not as text or an
 * Integer.
 */
@SerializedName("totalSettlementCharges")
@Expose
private Object totalSettlementCharges;
@SerializedName("createdUserId")
@Expose
private String createdUserId;
@SerializedName("branchId")
@Expose
private String branchId;
@SerializedName("createdDate")
@Expose
private String createdDate;
@SerializedName("financialYearId")
@Expose
private String financialYearId;
@SerializedName("updateCounter")
@Expose
private String updateCounter;
/**
 * This key and the next two are snake_case in the JSON while the fields are camelCase; only the
 * annotations join them.
 */
@SerializedName("created_at")
@Expose
private String createdAt;
@SerializedName("updated_at")
@Expose
private String updatedAt;
/**
 * Typed Object like closedDate, so its Java type follows the JSON value and is null when the key
 * is missing or null.
 */
@SerializedName("deleted_at")
@Expose
private Object deletedAt;
@SerializedName("applicationDate")
@Expose
private String applicationDate;
@SerializedName("entityId")
@Expose
private String entityId;
@SerializedName("schemeId")
@Expose
private String schemeId;
@SerializedName("interestTypeId")
@Expose
private String interestTypeId;
@SerializedName("purposeId")
@Expose
private String purposeId;
@SerializedName("loanCycle")
@Expose
private String loanCycle;
@SerializedName("loanApplicationType")
@Expose
private String loanApplicationType;
@SerializedName("loanEMITypeId")
@Expose
private String loanEMITypeId;
@SerializedName("loanAmount")
@Expose
private String loanAmount;
@SerializedName("loanROI")
@Expose
private String loanROI;
@SerializedName("schemeDurationTypeId")
@Expose
private String schemeDurationTypeId;
@SerializedName("tenure")
@Expose
private String tenure;
@SerializedName("premiumtypeId")
@Expose
private String premiumtypeId;
@SerializedName("emiStartDate")
@Expose
private String emiStartDate;
@SerializedName("employeeId")
@Expose
private String employeeId;
@SerializedName("approvalStatus")
@Expose
private String approvalStatus;
@SerializedName("applicationStatus")
@Expose
private String applicationStatus;
@SerializedName("remark")
@Expose
private String remark;
@SerializedName("documentVerified")
@Expose
private String documentVerified;
@SerializedName("isBranchVerified")
@Expose
private String isBranchVerified;
@SerializedName("isDisburse")
@Expose
private String isDisburse;
@SerializedName("isLoanCreated")
@Expose
private String isLoanCreated;
@SerializedName("sanctionDate")
@Expose
private String sanctionDate;
@SerializedName("sanctionAmount")
@Expose
private String sanctionAmount;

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
/**
 * paidAmount and dueAmount are Integer, unlike the text amounts above, so a fractional amount in
 * the JSON makes parsing of the whole record fail.
 */
@SerializedName("paidAmount")
@Expose
private Integer paidAmount;
@SerializedName("dueAmount")
@Expose
private Integer dueAmount;
/**
 * Nested object parsed by Gson into a DocumentInfo when the key holds a JSON object; a missing key
 * leaves this null.
 */
@SerializedName("documentInfo")
@Expose
private DocumentInfo documentInfo;
/**
 * emi is text while dueEMI below is an Integer, so the two go through different Gson adapters and
 * cannot be compared without converting one.
 */
@SerializedName("emi")
@Expose
private String emi;
@SerializedName("dueEMI")
@Expose
private Integer dueEMI;
@SerializedName("dueDate")
@Expose
private String dueDate;
/**
 * Nested object parsed into a KYCInfo; like documentInfo it is null when the JSON has no such key.
 */
@SerializedName("kycInfo")
@Expose
private KYCInfo kycInfo;

    /**
     * Returns the boxed value as stored; when the JSON had no loanId this is null, and unboxing it
     * into an int throws NullPointerException.
     */
    public Integer getLoanId() {
        return loanId;
    }

    /**
     * Stores the value as given, null included, with no range check.
     */
    public void setLoanId(Integer loanId) {
        this.loanId = loanId;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getDisbursementDate() {
        return disbursementDate;
    }

    public void setDisbursementDate(String disbursementDate) {
        this.disbursementDate = disbursementDate;
    }

    public String getLoanNumber() {
        return loanNumber;
    }

    public void setLoanNumber(String loanNumber) {
        this.loanNumber = loanNumber;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    /**
     * Returns the raw text, which may be null or any string the JSON held; nothing here checks
     * that it is numeric.
     */
    public String getFinalLoanAmount() {
        return finalLoanAmount;
    }

    public void setFinalLoanAmount(String finalLoanAmount) {
        this.finalLoanAmount = finalLoanAmount;
    }

    public String getProcessingFeesAmount() {
        return processingFeesAmount;
    }

    public void setProcessingFeesAmount(String processingFeesAmount) {
        this.processingFeesAmount = processingFeesAmount;
    }

    public String getRiskFundFeesAmount() {
        return riskFundFeesAmount;
    }

    public void setRiskFundFeesAmount(String riskFundFeesAmount) {
        this.riskFundFeesAmount = riskFundFeesAmount;
    }

    public String getLoanInterestAmount() {
        return loanInterestAmount;
    }

    public void setLoanInterestAmount(String loanInterestAmount) {
        this.loanInterestAmount = loanInterestAmount;
    }

    public String getDisbursementPaymentAmount() {
        return disbursementPaymentAmount;
    }

    public void setDisbursementPaymentAmount(String disbursementPaymentAmount) {
        this.disbursementPaymentAmount = disbursementPaymentAmount;
    }

    public String getLoanBalance() {
        return loanBalance;
    }

    public void setLoanBalance(String loanBalance) {
        this.loanBalance = loanBalance;
    }

    public String getEmiAmount() {
        return emiAmount;
    }

    public void setEmiAmount(String emiAmount) {
        this.emiAmount = emiAmount;
    }

    public String getNoOfInstallment() {
        return noOfInstallment;
    }

    public void setNoOfInstallment(String noOfInstallment) {
        this.noOfInstallment = noOfInstallment;
    }

    /**
     * Returns the flag text unchanged; callers decide what counts as set.
     */
    public String getIsPaymentDisburse() {
        return isPaymentDisburse;
    }

    public void setIsPaymentDisburse(String isPaymentDisburse) {
        this.isPaymentDisburse = isPaymentDisburse;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getInterestTypeCode() {
        return interestTypeCode;
    }

    public void setInterestTypeCode(String interestTypeCode) {
        this.interestTypeCode = interestTypeCode;
    }

    public String getLastSortOrder() {
        return lastSortOrder;
    }

    public void setLastSortOrder(String lastSortOrder) {
        this.lastSortOrder = lastSortOrder;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    /**
     * Callers must check the runtime type of the result, since it depends on what the JSON
     * carried.
     */
    public Object getClosedDate() {
        return closedDate;
    }

    /**
     * Accepts any object; when written back to JSON, Gson serializes it by its runtime type, so a
     * map becomes a JSON object and a Double a number.
     */
    public void setClosedDate(Object closedDate) {
        this.closedDate = closedDate;
    }

    public Object getTotalSettlementCharges() {
        return totalSettlementCharges;
    }

    public void setTotalSettlementCharges(Object totalSettlementCharges) {
        this.totalSettlementCharges = totalSettlementCharges;
    }

    public String getCreatedUserId() {
        return createdUserId;
    }

    public void setCreatedUserId(String createdUserId) {
        this.createdUserId = createdUserId;
    }

    public String getBranchId() {
        return branchId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getFinancialYearId() {
        return financialYearId;
    }

    public void setFinancialYearId(String financialYearId) {
        this.financialYearId = financialYearId;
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

    /**
     * Same Object handling as getClosedDate: the result's type depends on the JSON value.
     */
    public Object getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(Object deletedAt) {
        this.deletedAt = deletedAt;
    }

    public String getApplicationDate() {
        return applicationDate;
    }

    public void setApplicationDate(String applicationDate) {
        this.applicationDate = applicationDate;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getSchemeId() {
        return schemeId;
    }

    public void setSchemeId(String schemeId) {
        this.schemeId = schemeId;
    }

    public String getInterestTypeId() {
        return interestTypeId;
    }

    public void setInterestTypeId(String interestTypeId) {
        this.interestTypeId = interestTypeId;
    }

    public String getPurposeId() {
        return purposeId;
    }

    public void setPurposeId(String purposeId) {
        this.purposeId = purposeId;
    }

    public String getLoanCycle() {
        return loanCycle;
    }

    public void setLoanCycle(String loanCycle) {
        this.loanCycle = loanCycle;
    }

    public String getLoanApplicationType() {
        return loanApplicationType;
    }

    public void setLoanApplicationType(String loanApplicationType) {
        this.loanApplicationType = loanApplicationType;
    }

    public String getLoanEMITypeId() {
        return loanEMITypeId;
    }

    public void setLoanEMITypeId(String loanEMITypeId) {
        this.loanEMITypeId = loanEMITypeId;
    }

    /**
     * loanAmount is text like the other amounts, so callers parse it before any arithmetic.
     */
    public String getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(String loanAmount) {
        this.loanAmount = loanAmount;
    }

    public String getLoanROI() {
        return loanROI;
    }

    public void setLoanROI(String loanROI) {
        this.loanROI = loanROI;
    }

    public String getSchemeDurationTypeId() {
        return schemeDurationTypeId;
    }

    public void setSchemeDurationTypeId(String schemeDurationTypeId) {
        this.schemeDurationTypeId = schemeDurationTypeId;
    }

    public String getTenure() {
        return tenure;
    }

    public void setTenure(String tenure) {
        this.tenure = tenure;
    }

    public String getPremiumtypeId() {
        return premiumtypeId;
    }

    public void setPremiumtypeId(String premiumtypeId) {
        this.premiumtypeId = premiumtypeId;
    }

    public String getEmiStartDate() {
        return emiStartDate;
    }

    public void setEmiStartDate(String emiStartDate) {
        this.emiStartDate = emiStartDate;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(String approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public String getApplicationStatus() {
        return applicationStatus;
    }

    public void setApplicationStatus(String applicationStatus) {
        this.applicationStatus = applicationStatus;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDocumentVerified() {
        return documentVerified;
    }

    public void setDocumentVerified(String documentVerified) {
        this.documentVerified = documentVerified;
    }

    public String getIsBranchVerified() {
        return isBranchVerified;
    }

    public void setIsBranchVerified(String isBranchVerified) {
        this.isBranchVerified = isBranchVerified;
    }

    public String getIsDisburse() {
        return isDisburse;
    }

    public void setIsDisburse(String isDisburse) {
        this.isDisburse = isDisburse;
    }

    /**
     * Returns the stored text; no conversion to boolean happens here.
     */
    public String getIsLoanCreated() {
        return isLoanCreated;
    }

    public void setIsLoanCreated(String isLoanCreated) {
        this.isLoanCreated = isLoanCreated;
    }

    public String getSanctionDate() {
        return sanctionDate;
    }

    public void setSanctionDate(String sanctionDate) {
        this.sanctionDate = sanctionDate;
    }

    public String getSanctionAmount() {
        return sanctionAmount;
    }

    public void setSanctionAmount(String sanctionAmount) {
        this.sanctionAmount = sanctionAmount;
    }

    public String getEmployeeCode() {
        return employeeCode;
    }

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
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

    /**
     * Null when the JSON had no paidAmount, so unboxing for arithmetic must guard against null.
     */
    public Integer getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(Integer paidAmount) {
        this.paidAmount = paidAmount;
    }

    /**
     * Same null rule as getPaidAmount: a missing dueAmount returns null, not zero.
     */
    public Integer getDueAmount() {
        return dueAmount;
    }

    public void setDueAmount(Integer dueAmount) {
        this.dueAmount = dueAmount;
    }

    /**
     * Returns the held reference, not a copy, so changes made through the result change this
     * record too.
     */
    public DocumentInfo getDocumentInfo() {
        return documentInfo;
    }

    /**
     * Stores the reference as given; later changes to the passed object show through
     * getDocumentInfo.
     */
    public void setDocumentInfo(DocumentInfo documentInfo) {
        this.documentInfo = documentInfo;
    }

    public String getEmi() {
        return emi;
    }

    public void setEmi(String emi) {
        this.emi = emi;
    }

    /**
     * Null when the JSON had no dueEMI, so callers must guard before unboxing.
     */
    public Integer getDueEMI() {
        return dueEMI;
    }

    public void setDueEMI(Integer dueEMI) {
        this.dueEMI = dueEMI;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    /**
     * Returns the held reference, not a copy, so edits to the returned KYCInfo change this record.
     */
    public KYCInfo getKycInfo() {
        return kycInfo;
    }

    /**
     * Stores the reference as given, null accepted, so clearing KYC details is a call with null.
     */
    public void setKycInfo(KYCInfo kycInfo) {
        this.kycInfo = kycInfo;
    }
}
