/*
 * Holds one installment row of a loan schedule as Gson maps it to and from JSON, with one private
 * field per JSON key and a plain getter and setter for each. Gson fills the fields directly by
 * reflection, so setters do not run while parsing, and a key missing from the JSON leaves its
 * field null. Every field carries @Expose, so the mapping is the same whether or not the Gson
 * instance skips unexposed fields. Nothing is computed or checked here; amounts and dates arrive
 * as text or raw objects, and any arithmetic or date handling is left to callers.
 */
package shri.life.nidhi.common.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoanInstallmentInfo {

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
    /**
     * This amount and principal, interest, emi and closingBalance are held as String, so a JSON
     * number such as 1250.75 is stored as the text "1250.75"; arithmetic needs a parse first, e.g.
     * new BigDecimal, which throws on null or an empty string.
     */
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
     * Declared as Object, so Gson's default handling picks the runtime type from the JSON value: a
     * string becomes String, a number Double, an object a map, and null stays null. Callers must
     * test the type before casting.
     */
    @SerializedName("transactionDate")
    @Expose
    private Object transactionDate;
    @SerializedName("transactionAmount")
    @Expose
    private String transactionAmount;
    /**
     * lateFees is Object while the separate key lateFee below is read into a Double; the two keys
     * are filled independently, so one may be null while the other is set.
     */
    @SerializedName("lateFees")
    @Expose
    private Object lateFees;
    @SerializedName("serviceCharge")
    @Expose
    private Object serviceCharge;
    @SerializedName("transactionId")
    @Expose
    private Object transactionId;
    @SerializedName("transactionTypeId")
    @Expose
    private Object transactionTypeId;
    @SerializedName("particulars")
    @Expose
    private Object particulars;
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
    @SerializedName("createdUserId")
    @Expose
    private Object createdUserId;
    @SerializedName("branchId")
    @Expose
    private Object branchId;
    @SerializedName("createdDate")
    @Expose
    private Object createdDate;
    @SerializedName("financialYearId")
    @Expose
    private Object financialYearId;
    /**
     * isActive and updateCounter are text, so a JSON true is stored as "true" and a JSON 3 as "3",
     * and any test on them is a string comparison.
     */
    @SerializedName("isActive")
    @Expose
    private String isActive;
    @SerializedName("updateCounter")
    @Expose
    private String updateCounter;
    /**
     * The JSON key uses underscores while the field is camel case; only the annotation links
     * created_at, updated_at and deleted_at to these fields.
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
    @SerializedName("lateFee")
    @Expose
    private Double lateFee;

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
     * Returns the parsed value unconverted: a String for a JSON string, a Double for a number, and
     * null for a JSON null or a missing key.
     */
    public Object getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(Object transactionDate) {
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

    public Object getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(Object transactionId) {
        this.transactionId = transactionId;
    }

    public Object getTransactionTypeId() {
        return transactionTypeId;
    }

    public void setTransactionTypeId(Object transactionTypeId) {
        this.transactionTypeId = transactionTypeId;
    }

    public Object getParticulars() {
        return particulars;
    }

    public void setParticulars(Object particulars) {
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

    public Object getCreatedUserId() {
        return createdUserId;
    }

    public void setCreatedUserId(Object createdUserId) {
        this.createdUserId = createdUserId;
    }

    public Object getBranchId() {
        return branchId;
    }

    public void setBranchId(Object branchId) {
        this.branchId = branchId;
    }

    public Object getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Object createdDate) {
        this.createdDate = createdDate;
    }

    public Object getFinancialYearId() {
        return financialYearId;
    }

    public void setFinancialYearId(Object financialYearId) {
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

    /**
     * Returns a boxed Double, so unboxing it into a double throws NullPointerException when the
     * key was absent or null.
     */
    public Double getLateFee() {
        return lateFee;
    }

    public void setLateFee(Double lateFee) {
        this.lateFee = lateFee;
    }

}
