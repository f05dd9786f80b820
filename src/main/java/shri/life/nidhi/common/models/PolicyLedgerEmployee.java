/*
 * Holds one record decoded by Gson from a JSON object, with each field filled from the key named
 * in its @SerializedName annotation. Every field also carries @Expose, so it stays included when
 * Gson is built to skip fields that lack that annotation. The record mixes installment and
 * transaction data (history id, installment number, dates, amounts, updated balances),
 * account-level data (account number, plan, maturity, rate) and voucher, payment-mode and cheque
 * details. There is no logic beyond plain getter and setter pairs, so no field depends on another
 * and no call order matters. A key that is absent from the JSON leaves its field null.
 */
package shri.life.nidhi.common.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so Gson and callers use the implicit no-argument one, and every
 * field starts as null until it is decoded or set.
 */
public class PolicyLedgerEmployee {

    /**
     * This is the only Integer field in the class. Gson reads a JSON number such as 42 into it,
     * and it also accepts a quoted numeric string such as "42". Text that is not an integer, such
     * as "abc" or "4.5", makes decoding fail instead of leaving the field null.
     */
    @SerializedName("rdAccountHistoryId")
    @Expose
    private Integer rdAccountHistoryId;
    @SerializedName("rdAccountId")
    @Expose
    private String rdAccountId;
    @SerializedName("entityId")
    @Expose
    private String entityId;
    @SerializedName("installmentNo")
    @Expose
    private String installmentNo;
    @SerializedName("transactionDate")
    @Expose
    private String transactionDate;
    @SerializedName("nextDueDate")
    @Expose
    private String nextDueDate;
    /**
     * Amounts and balances are declared as String, so Gson keeps a JSON number as its text:
     * 1500.50 arrives as "1500.50". Any sum or comparison needs an explicit parse, and a null or
     * empty value must be handled before that parse.
     */
    @SerializedName("transactionAmount")
    @Expose
    private String transactionAmount;
    @SerializedName("rdUpdatedBalance")
    @Expose
    private String rdUpdatedBalance;
    @SerializedName("transactionId")
    @Expose
    private String transactionId;
    @SerializedName("transactionTypeId")
    @Expose
    private String transactionTypeId;
    @SerializedName("particulars")
    @Expose
    private String particulars;
    @SerializedName("installmentStatus")
    @Expose
    private String installmentStatus;
    @SerializedName("rdTransactionType")
    @Expose
    private String rdTransactionType;
    @SerializedName("branchId")
    @Expose
    private String branchId;
    @SerializedName("createdUserId")
    @Expose
    private String createdUserId;
    @SerializedName("createdDate")
    @Expose
    private String createdDate;
    @SerializedName("financialYearId")
    @Expose
    private String financialYearId;
    @SerializedName("accountType")
    @Expose
    private String accountType;
    /**
     * Declared as Object, so Gson's default decoding picks the runtime type from the JSON value: a
     * number becomes a Double (7 becomes 7.0), an object becomes a map, an array becomes a list,
     * and JSON null stays null.
     */
    @SerializedName("interestId")
    @Expose
    private Object interestId;
    @SerializedName("rdHistoryOtherInfo")
    @Expose
    private Object rdHistoryOtherInfo;
    @SerializedName("installmentLateFee")
    @Expose
    private String installmentLateFee;
    @SerializedName("updateCounter")
    @Expose
    private String updateCounter;
    /**
     * The JSON uses the snake_case keys created_at, updated_at and deleted_at, and the annotation
     * maps each of them onto a camelCase field. Renaming a field is safe only if the annotation
     * string keeps the exact key.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    /**
     * Typed as Object rather than String, so a non-null value is not guaranteed to be text. A
     * caller must check its runtime type before casting.
     */
    @SerializedName("deleted_at")
    @Expose
    private Object deletedAt;
    @SerializedName("rdAccountNo")
    @Expose
    private String rdAccountNo;
    @SerializedName("accountCreatedDate")
    @Expose
    private String accountCreatedDate;
    @SerializedName("rdTypeId")
    @Expose
    private String rdTypeId;
    @SerializedName("planType")
    @Expose
    private String planType;
    @SerializedName("uniqueId")
    @Expose
    private String uniqueId;
    @SerializedName("planParamsId")
    @Expose
    private String planParamsId;
    /**
     * The serialized key is matched character for character, including its lowercase "t", so the
     * annotation string must stay spelled exactly as it is.
     */
    @SerializedName("premiumtypeId")
    @Expose
    private String premiumtypeId;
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
    @SerializedName("noOfInstallment")
    @Expose
    private String noOfInstallment;
    @SerializedName("maturityDate")
    @Expose
    private String maturityDate;
    @SerializedName("oldMaturityDate")
    @Expose
    private Object oldMaturityDate;
    @SerializedName("maturityAmount")
    @Expose
    private String maturityAmount;
    @SerializedName("actionOnMaturity")
    @Expose
    private String actionOnMaturity;
    @SerializedName("employeeId")
    @Expose
    private String employeeId;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("isActive")
    @Expose
    private String isActive;
    @SerializedName("accountOperatorMemberId")
    @Expose
    private Object accountOperatorMemberId;
    /**
     * The key is spelled exactly as shown, and the getter and setter names copy that spelling.
     * Changing the annotation string would stop the value from mapping.
     */
    @SerializedName("accountOperatorReleationShipid")
    @Expose
    private Object accountOperatorReleationShipid;
    @SerializedName("sbAccountId")
    @Expose
    private String sbAccountId;
    @SerializedName("interestAmount")
    @Expose
    private String interestAmount;
    @SerializedName("transTypeId")
    @Expose
    private String transTypeId;
    @SerializedName("transTypeCode")
    @Expose
    private String transTypeCode;
    @SerializedName("transTypeDesc")
    @Expose
    private String transTypeDesc;
    @SerializedName("voucherId")
    @Expose
    private String voucherId;
    @SerializedName("voucherTypeId")
    @Expose
    private String voucherTypeId;
    /**
     * The key pretransactionId is spelled differently from the related key pretransctionAmount
     * further down. Each annotation must match its own JSON key exactly.
     */
    @SerializedName("pretransactionId")
    @Expose
    private String pretransactionId;
    /**
     * The debit and credit balances are separate String fields. Nothing here relates them to each
     * other or to the updated balances, so any netting such as credit 800 minus debit 300 giving
     * 500 is left to the caller after parsing both.
     */
    @SerializedName("debitBalance")
    @Expose
    private String debitBalance;
    @SerializedName("creditBalance")
    @Expose
    private String creditBalance;
    @SerializedName("tempTransHistoryId")
    @Expose
    private String tempTransHistoryId;
    @SerializedName("pretransctionAmount")
    @Expose
    private String pretransctionAmount;
    @SerializedName("paymentModeId")
    @Expose
    private String paymentModeId;
    /**
     * The cheque details are all Object. When the JSON sends null they stay null, and otherwise
     * their runtime type follows Gson's default decoding, so they are not always Strings.
     */
    @SerializedName("chequeBankName")
    @Expose
    private Object chequeBankName;
    @SerializedName("chequeNumber")
    @Expose
    private Object chequeNumber;
    @SerializedName("chequeDate")
    @Expose
    private Object chequeDate;
    @SerializedName("chequeRemark")
    @Expose
    private Object chequeRemark;
    @SerializedName("sbUpdatedBalance")
    @Expose
    private String sbUpdatedBalance;

    /**
     * Returns the boxed Integer, which is null when the key was absent or null. Assigning the
     * result to an int without a check throws a NullPointerException.
     */
    public Integer getRdAccountHistoryId() {
        return rdAccountHistoryId;
    }

    /**
     * Stores the value as given, with no validation. A null value is kept and is left out again if
     * this object is later serialized with Gson's default settings.
     */
    public void setRdAccountHistoryId(Integer rdAccountHistoryId) {
        this.rdAccountHistoryId = rdAccountHistoryId;
    }

    public String getRdAccountId() {
        return rdAccountId;
    }

    public void setRdAccountId(String rdAccountId) {
        this.rdAccountId = rdAccountId;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getInstallmentNo() {
        return installmentNo;
    }

    public void setInstallmentNo(String installmentNo) {
        this.installmentNo = installmentNo;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public String getNextDueDate() {
        return nextDueDate;
    }

    public void setNextDueDate(String nextDueDate) {
        this.nextDueDate = nextDueDate;
    }

    public String getTransactionAmount() {
        return transactionAmount;
    }

    public void setTransactionAmount(String transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public String getRdUpdatedBalance() {
        return rdUpdatedBalance;
    }

    public void setRdUpdatedBalance(String rdUpdatedBalance) {
        this.rdUpdatedBalance = rdUpdatedBalance;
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

    public String getInstallmentStatus() {
        return installmentStatus;
    }

    public void setInstallmentStatus(String installmentStatus) {
        this.installmentStatus = installmentStatus;
    }

    public String getRdTransactionType() {
        return rdTransactionType;
    }

    public void setRdTransactionType(String rdTransactionType) {
        this.rdTransactionType = rdTransactionType;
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

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    /**
     * Returns the raw decoded Object, which is a Double, a map, a list, a String or null depending
     * on the JSON. Callers must test the type before casting.
     */
    public Object getInterestId() {
        return interestId;
    }

    public void setInterestId(Object interestId) {
        this.interestId = interestId;
    }

    public Object getRdHistoryOtherInfo() {
        return rdHistoryOtherInfo;
    }

    public void setRdHistoryOtherInfo(Object rdHistoryOtherInfo) {
        this.rdHistoryOtherInfo = rdHistoryOtherInfo;
    }

    public String getInstallmentLateFee() {
        return installmentLateFee;
    }

    public void setInstallmentLateFee(String installmentLateFee) {
        this.installmentLateFee = installmentLateFee;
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
     * Returns whatever Gson decoded for deleted_at. A non-null result is not guaranteed to be a
     * date string, because the field is Object.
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

    public String getAccountCreatedDate() {
        return accountCreatedDate;
    }

    public void setAccountCreatedDate(String accountCreatedDate) {
        this.accountCreatedDate = accountCreatedDate;
    }

    public String getRdTypeId() {
        return rdTypeId;
    }

    public void setRdTypeId(String rdTypeId) {
        this.rdTypeId = rdTypeId;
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

    /**
     * Returns the balance exactly as text from the JSON, or null. Numeric use requires parsing it
     * first.
     */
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

    public String getSbAccountId() {
        return sbAccountId;
    }

    public void setSbAccountId(String sbAccountId) {
        this.sbAccountId = sbAccountId;
    }

    public String getInterestAmount() {
        return interestAmount;
    }

    public void setInterestAmount(String interestAmount) {
        this.interestAmount = interestAmount;
    }

    public String getTransTypeId() {
        return transTypeId;
    }

    public void setTransTypeId(String transTypeId) {
        this.transTypeId = transTypeId;
    }

    public String getTransTypeCode() {
        return transTypeCode;
    }

    public void setTransTypeCode(String transTypeCode) {
        this.transTypeCode = transTypeCode;
    }

    public String getTransTypeDesc() {
        return transTypeDesc;
    }

    public void setTransTypeDesc(String transTypeDesc) {
        this.transTypeDesc = transTypeDesc;
    }

    public String getVoucherId() {
        return voucherId;
    }

    public void setVoucherId(String voucherId) {
        this.voucherId = voucherId;
    }

    public String getVoucherTypeId() {
        return voucherTypeId;
    }

    public void setVoucherTypeId(String voucherTypeId) {
        this.voucherTypeId = voucherTypeId;
    }

    public String getPretransactionId() {
        return pretransactionId;
    }

    public void setPretransactionId(String pretransactionId) {
        this.pretransactionId = pretransactionId;
    }

    public String getDebitBalance() {
        return debitBalance;
    }

    public void setDebitBalance(String debitBalance) {
        this.debitBalance = debitBalance;
    }

    public String getCreditBalance() {
        return creditBalance;
    }

    public void setCreditBalance(String creditBalance) {
        this.creditBalance = creditBalance;
    }

    public String getTempTransHistoryId() {
        return tempTransHistoryId;
    }

    public void setTempTransHistoryId(String tempTransHistoryId) {
        this.tempTransHistoryId = tempTransHistoryId;
    }

    /**
     * The accessor name follows the field and key spelling pretransctionAmount, so a search for
     * "pretransaction" alone finds only the id accessors and not this one.
     */
    public String getPretransctionAmount() {
        return pretransctionAmount;
    }

    public void setPretransctionAmount(String pretransctionAmount) {
        this.pretransctionAmount = pretransctionAmount;
    }

    public String getPaymentModeId() {
        return paymentModeId;
    }

    public void setPaymentModeId(String paymentModeId) {
        this.paymentModeId = paymentModeId;
    }

    public Object getChequeBankName() {
        return chequeBankName;
    }

    public void setChequeBankName(Object chequeBankName) {
        this.chequeBankName = chequeBankName;
    }

    public Object getChequeNumber() {
        return chequeNumber;
    }

    public void setChequeNumber(Object chequeNumber) {
        this.chequeNumber = chequeNumber;
    }

    public Object getChequeDate() {
        return chequeDate;
    }

    public void setChequeDate(Object chequeDate) {
        this.chequeDate = chequeDate;
    }

    public Object getChequeRemark() {
        return chequeRemark;
    }

    public void setChequeRemark(Object chequeRemark) {
        this.chequeRemark = chequeRemark;
    }

    /**
     * The updated balance is kept as text like the other balances, so reading it performs no
     * conversion.
     */
    public String getSbUpdatedBalance() {
        return sbUpdatedBalance;
    }

    /**
     * Overwrites the stored text without checking that it parses as a number, so any string,
     * including an empty one, is accepted.
     */
    public void setSbUpdatedBalance(String sbUpdatedBalance) {
        this.sbUpdatedBalance = sbUpdatedBalance;
    }

}
