/*
 * Holds one ledger row as Gson maps it: the same per-installment keys that LoanInstallmentInfo
 * reads, followed by loan-level keys such as loan number, disbursement, fee amounts, installment
 * count, status and closing balance, all in one flat object. Each JSON key is bound to a field
 * through @SerializedName, every field is @Expose, and Gson sets fields directly, so setters do
 * not run during parsing. Several keys that LoanInstallmentInfo reads as Object are String here,
 * so those hold text here while the other class holds whatever type the JSON had, and code copying
 * values between the two must convert. Each accessor only reads or writes its field.
 */
package shri.life.nidhi.common.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A JSON key with no matching annotation here, such as lateFee, is skipped by Gson during parsing
 * rather than causing an error.
 */
public class LoanLedgerEmployee {

    /**
     * loanhistoryId is the only Integer field; a fractional or non-numeric value in this key makes
     * Gson reject the whole object, while an absent key leaves null.
     */
    @SerializedName("loanhistoryId")
    @Expose
    private Integer loanhistoryId;
    @SerializedName("loanId")
    @Expose
    private String loanId;
    @SerializedName("emiNo")
    @Expose
    private String emiNo;
    @SerializedName("dueDate")
    @Expose
    private String dueDate;
    @SerializedName("principalOS")
    @Expose
    private String principalOS;
    @SerializedName("principal")
    @Expose
    private String principal;
    @SerializedName("interest")
    @Expose
    private String interest;
    @SerializedName("emi")
    @Expose
    private String emi;
    @SerializedName("closingBalance")
    @Expose
    private String closingBalance;
    /**
     * transactionDate is String here, so a JSON number or boolean is kept as its text, but a JSON
     * object or array in this key makes parsing fail; the same key in LoanInstallmentInfo is
     * Object and accepts either.
     */
    @SerializedName("transactionDate")
    @Expose
    private String transactionDate;
    @SerializedName("transactionAmount")
    @Expose
    private String transactionAmount;
    /**
     * lateFees and serviceCharge stay Object, so under Gson's default handling a number arrives as
     * Double and a string as String, and callers must test the type before casting.
     */
    @SerializedName("lateFees")
    @Expose
    private Object lateFees;
    @SerializedName("serviceCharge")
    @Expose
    private Object serviceCharge;
    /**
     * transactionId, transactionTypeId and particulars are text here; an id sent as 17 is stored
     * as "17" and matches only in a string comparison.
     */
    @SerializedName("transactionId")
    @Expose
    private String transactionId;
    @SerializedName("transactionTypeId")
    @Expose
    private String transactionTypeId;
    @SerializedName("particulars")
    @Expose
    private String particulars;
    @SerializedName("emiStatus")
    @Expose
    private String emiStatus;
    @SerializedName("loanUpdatedBalance")
    @Expose
    private String loanUpdatedBalance;
    @SerializedName("emiTransactionType")
    @Expose
    private String emiTransactionType;
    @SerializedName("sortOrder")
    @Expose
    private String sortOrder;
    /**
     * createdUserId, branchId, createdDate and financialYearId follow the same rule and hold the
     * JSON text rather than a number.
     */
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
     * deletedAt stays Object; a JSON null and an absent key both leave null, so the two cannot be
     * told apart from the field alone.
     */
    @SerializedName("deleted_at")
    @Expose
    private Object deletedAt;
    /**
     * From this key on, the fields hold keys that LoanInstallmentInfo does not map; nothing in
     * this class links their values to the installment fields above.
     */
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
     * Fee, interest, disbursement, balance and EMI amounts are all String, so adding two of them,
     * e.g. "50000" and "500", needs both parsed first (new BigDecimal gives 50500), and that parse
     * throws on an empty string or on null.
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
     * noOfInstallment is text; using it as a count needs Integer.parseInt, which throws
     * NumberFormatException on null or on a decimal form such as "12.0".
     */
    @SerializedName("noOfInstallment")
    @Expose
    private String noOfInstallment;
    /**
     * isPaymentDisburse and status are free text with no set of allowed values enforced here, so
     * any check on them is a string comparison made by the caller.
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
    /**
     * closedDate and totalSettlementCharges are Object, so they carry whatever JSON type arrived;
     * a number in totalSettlementCharges comes back as Double under Gson's default, not as String
     * like the other amounts.
     */
    @SerializedName("closedDate")
    @Expose
    private Object closedDate;
    @SerializedName("totalSettlementCharges")
    @Expose
    private Object totalSettlementCharges;
    /**
     * loanClosingBalance is a separate key from closingBalance above; both are read independently
     * and nothing here keeps them equal.
     */
    @SerializedName("loanClosingBalance")
    @Expose
    private String loanClosingBalance;

    public Integer getLoanhistoryId() {
        return loanhistoryId;
    }

    public void setLoanhistoryId(Integer loanhistoryId) {
        this.loanhistoryId = loanhistoryId;
    }

    public String getLoanId() {
        return loanId;
    }

    public void setLoanId(String loanId) {
        this.loanId = loanId;
    }

    public String getEmiNo() {
        return emiNo;
    }

    public void setEmiNo(String emiNo) {
        this.emiNo = emiNo;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public String getPrincipalOS() {
        return principalOS;
    }

    public void setPrincipalOS(String principalOS) {
        this.principalOS = principalOS;
    }

    public String getPrincipal() {
        return principal;
    }

    public void setPrincipal(String principal) {
        this.principal = principal;
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public String getEmi() {
        return emi;
    }

    public void setEmi(String emi) {
        this.emi = emi;
    }

    public String getClosingBalance() {
        return closingBalance;
    }

    public void setClosingBalance(String closingBalance) {
        this.closingBalance = closingBalance;
    }

    /**
     * Returns the text exactly as it came from JSON, with no date parsing or format check.
     */
    public String getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public String getTransactionAmount() {
        return transactionAmount;
    }

    public void setTransactionAmount(String transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public Object getLateFees() {
        return lateFees;
    }

    public void setLateFees(Object lateFees) {
        this.lateFees = lateFees;
    }

    public Object getServiceCharge() {
        return serviceCharge;
    }

    public void setServiceCharge(Object serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getTransactionTypeId() {
        return transactionTypeId;
    }

    public void setTransactionTypeId(String transactionTypeId) {
        this.transactionTypeId = transactionTypeId;
    }

    public String getParticulars() {
        return particulars;
    }

    public void setParticulars(String particulars) {
        this.particulars = particulars;
    }

    public String getEmiStatus() {
        return emiStatus;
    }

    public void setEmiStatus(String emiStatus) {
        this.emiStatus = emiStatus;
    }

    public String getLoanUpdatedBalance() {
        return loanUpdatedBalance;
    }

    public void setLoanUpdatedBalance(String loanUpdatedBalance) {
        this.loanUpdatedBalance = loanUpdatedBalance;
    }

    public String getEmiTransactionType() {
        return emiTransactionType;
    }

    public void setEmiTransactionType(String emiTransactionType) {
        this.emiTransactionType = emiTransactionType;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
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

    /**
     * Returns null when the key was missing, so a caller parsing it must check for that first.
     */
    public String getNoOfInstallment() {
        return noOfInstallment;
    }

    public void setNoOfInstallment(String noOfInstallment) {
        this.noOfInstallment = noOfInstallment;
    }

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

    /**
     * Returns the parsed value unconverted; cast only after an instanceof check, since its type
     * depends on the JSON.
     */
    public Object getClosedDate() {
        return closedDate;
    }

    public void setClosedDate(Object closedDate) {
        this.closedDate = closedDate;
    }

    public Object getTotalSettlementCharges() {
        return totalSettlementCharges;
    }

    public void setTotalSettlementCharges(Object totalSettlementCharges) {
        this.totalSettlementCharges = totalSettlementCharges;
    }

    public String getLoanClosingBalance() {
        return loanClosingBalance;
    }

    public void setLoanClosingBalance(String loanClosingBalance) {
        this.loanClosingBalance = loanClosingBalance;
    }

}
