/*
 * Holds one commission statement line as a flat Gson-mapped record, combining commission details,
 * employee and designation data, and account or loan data. Each field's @SerializedName binds it
 * to a JSON key and @Expose keeps it included. Fields are filled either by Gson's reflective
 * writes or by the setters, and read back through the getters. Every method only reads or writes
 * its own field, so the class keeps no invariants between values and needs no call order. All
 * values except the Integer id and the untyped deletedAt are strings, so callers parse numbers and
 * dates themselves.
 */
package shri.life.nidhi.common.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson constructs this through the implicit no-argument constructor; any key missing from the JSON
 * leaves its field null.
 */
public class PolicyCommissionStatement {

    /**
     * commissionId is text and is not linked to the Integer employeePolicyCommissionId; the two
     * are separate keys.
     */
    @SerializedName("commissionId")
    @Expose
    private String commissionId;
    @SerializedName("referenceAccountId")
    @Expose
    private String referenceAccountId;
    @SerializedName("commissionRankInfo")
    @Expose
    private String commissionRankInfo;
    /**
     * The percentage and amount are separate strings; nothing here derives one from the other.
     * Parse before doing math: "2.5" gives 2.5 through Double.parseDouble, and null or "" must be
     * handled first.
     */
    @SerializedName("commissionPercentage")
    @Expose
    private String commissionPercentage;
    @SerializedName("commissionAmount")
    @Expose
    private String commissionAmount;
    @SerializedName("commissionCreateId")
    @Expose
    private String commissionCreateId;
    @SerializedName("createdDate")
    @Expose
    private String createdDate;
    @SerializedName("commissionStatus")
    @Expose
    private String commissionStatus;
    @SerializedName("accountType")
    @Expose
    private String accountType;
    /**
     * The installment number is text, so string ordering puts "10" before "9"; compare parsed
     * numbers instead.
     */
    @SerializedName("installmentNo")
    @Expose
    private String installmentNo;
    @SerializedName("commissionType")
    @Expose
    private String commissionType;
    /**
     * employeeId, employeeCode, policyEmployeeCode and introducerCode are distinct keys that this
     * class does not relate to each other.
     */
    @SerializedName("employeeId")
    @Expose
    private String employeeId;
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
     * Gson picks the runtime type of deletedAt from the JSON, for example String, Double or null,
     * so callers check it before casting.
     */
    @SerializedName("deleted_at")
    @Expose
    private Object deletedAt;
    /**
     * The rd and loan fields all sit on every record; any that the JSON omits stay null.
     */
    @SerializedName("rdAccountNo")
    @Expose
    private String rdAccountNo;
    @SerializedName("uniqueId")
    @Expose
    private String uniqueId;
    @SerializedName("branchId")
    @Expose
    private String branchId;
    @SerializedName("employeeCode")
    @Expose
    private String employeeCode;
    @SerializedName("introducerCode")
    @Expose
    private String introducerCode;
    /**
     * The designation id, name and code, and the rank name, are stored as independent text with no
     * lookup behind them.
     */
    @SerializedName("designationId")
    @Expose
    private String designationId;
    @SerializedName("designationName")
    @Expose
    private String designationName;
    @SerializedName("enrollmentDate")
    @Expose
    private String enrollmentDate;
    @SerializedName("entityId")
    @Expose
    private String entityId;
    @SerializedName("createdUserId")
    @Expose
    private String createdUserId;
    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("sbAccountId")
    @Expose
    private String sbAccountId;
    /**
     * yearId, commissionYear and financialYearId are three separate keys; a record may carry
     * differing values and nothing reconciles them.
     */
    @SerializedName("yearId")
    @Expose
    private String yearId;
    @SerializedName("designationCode")
    @Expose
    private String designationCode;
    @SerializedName("rankName")
    @Expose
    private String rankName;
    @SerializedName("target")
    @Expose
    private String target;
    @SerializedName("commissionYear")
    @Expose
    private String commissionYear;
    @SerializedName("planName")
    @Expose
    private String planName;
    @SerializedName("memberName")
    @Expose
    private String memberName;
    @SerializedName("policyEmployeeCode")
    @Expose
    private String policyEmployeeCode;
    /**
     * The renewal, loan and EMI amounts are text and must be parsed before use.
     */
    @SerializedName("rdRenewalAmount")
    @Expose
    private String rdRenewalAmount;
    @SerializedName("loanNumber")
    @Expose
    private String loanNumber;
    @SerializedName("loanAmount")
    @Expose
    private String loanAmount;
    @SerializedName("emiAmount")
    @Expose
    private String emiAmount;
    @SerializedName("schemeNameDescription")
    @Expose
    private String schemeNameDescription;
    /**
     * This is the only Integer field. A missing key gives null, and a non-integer JSON value fails
     * the whole Gson parse.
     */
    @SerializedName("employeePolicyCommissionId")
    @Expose
    private Integer employeePolicyCommissionId;
    @SerializedName("financialYearId")
    @Expose
    private String financialYearId;

    /**
     * The accessors follow a different order from the fields, but each pair is a plain read or
     * write of one field.
     */
    public Integer getEmployeePolicyCommissionId() {
        return employeePolicyCommissionId;
    }

    public void setEmployeePolicyCommissionId(Integer employeePolicyCommissionId) {
        this.employeePolicyCommissionId = employeePolicyCommissionId;
    }

    public String getCommissionYear() {
        return commissionYear;
    }

    public void setCommissionYear(String commissionYear) {
        this.commissionYear = commissionYear;
    }

    public String getCommissionId() {
        return commissionId;
    }

    public void setCommissionId(String commissionId) {
        this.commissionId = commissionId;
    }

    public String getReferenceAccountId() {
        return referenceAccountId;
    }

    public void setReferenceAccountId(String referenceAccountId) {
        this.referenceAccountId = referenceAccountId;
    }

    public String getCommissionRankInfo() {
        return commissionRankInfo;
    }

    public void setCommissionRankInfo(String commissionRankInfo) {
        this.commissionRankInfo = commissionRankInfo;
    }

    public String getCommissionPercentage() {
        return commissionPercentage;
    }

    public void setCommissionPercentage(String commissionPercentage) {
        this.commissionPercentage = commissionPercentage;
    }

    public String getCommissionAmount() {
        return commissionAmount;
    }

    public void setCommissionAmount(String commissionAmount) {
        this.commissionAmount = commissionAmount;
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

    public String getCommissionCreateId() {
        return commissionCreateId;
    }

    public void setCommissionCreateId(String commissionCreateId) {
        this.commissionCreateId = commissionCreateId;
    }

    public String getCommissionStatus() {
        return commissionStatus;
    }

    public void setCommissionStatus(String commissionStatus) {
        this.commissionStatus = commissionStatus;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getInstallmentNo() {
        return installmentNo;
    }

    public void setInstallmentNo(String installmentNo) {
        this.installmentNo = installmentNo;
    }

    public String getCommissionType() {
        return commissionType;
    }

    public void setCommissionType(String commissionType) {
        this.commissionType = commissionType;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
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

    /**
     * Callers must check the runtime type before casting.
     */
    public Object getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(Object deletedAt) {
        this.deletedAt = deletedAt;
    }

    public String getRdAccountNo() {
        return rdAccountNo;
    }

    public void setRdAccountNo(String rdAccountNo) {
        this.rdAccountNo = rdAccountNo;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getBranchId() {
        return branchId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public String getEmployeeCode() {
        return employeeCode;
    }

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    public String getIntroducerCode() {
        return introducerCode;
    }

    public void setIntroducerCode(String introducerCode) {
        this.introducerCode = introducerCode;
    }

    public String getDesignationId() {
        return designationId;
    }

    public void setDesignationId(String designationId) {
        this.designationId = designationId;
    }

    public String getEnrollmentDate() {
        return enrollmentDate;
    }

    public void setEnrollmentDate(String enrollmentDate) {
        this.enrollmentDate = enrollmentDate;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getCreatedUserId() {
        return createdUserId;
    }

    public void setCreatedUserId(String createdUserId) {
        this.createdUserId = createdUserId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSbAccountId() {
        return sbAccountId;
    }

    public void setSbAccountId(String sbAccountId) {
        this.sbAccountId = sbAccountId;
    }

    public String getDesignationName() {
        return designationName;
    }

    public void setDesignationName(String designationName) {
        this.designationName = designationName;
    }

    public String getDesignationCode() {
        return designationCode;
    }

    public void setDesignationCode(String designationCode) {
        this.designationCode = designationCode;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getRankName() {
        return rankName;
    }

    public void setRankName(String rankName) {
        this.rankName = rankName;
    }

    public String getYearId() {
        return yearId;
    }

    public void setYearId(String yearId) {
        this.yearId = yearId;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getPolicyEmployeeCode() {
        return policyEmployeeCode;
    }

    public void setPolicyEmployeeCode(String policyEmployeeCode) {
        this.policyEmployeeCode = policyEmployeeCode;
    }

    public String getRdRenewalAmount() {
        return rdRenewalAmount;
    }

    public void setRdRenewalAmount(String rdRenewalAmount) {
        this.rdRenewalAmount = rdRenewalAmount;
    }

    public String getLoanNumber() {
        return loanNumber;
    }

    public void setLoanNumber(String loanNumber) {
        this.loanNumber = loanNumber;
    }

    public String getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(String loanAmount) {
        this.loanAmount = loanAmount;
    }

    public String getEmiAmount() {
        return emiAmount;
    }

    public void setEmiAmount(String emiAmount) {
        this.emiAmount = emiAmount;
    }

    /**
     * The scheme description is returned exactly as received; this class performs no lookup or
     * formatting.
     */
    public String getSchemeNameDescription() {
        return schemeNameDescription;
    }

    public void setSchemeNameDescription(String schemeNameDescription) {
        this.schemeNameDescription = schemeNameDescription;
    }
}
