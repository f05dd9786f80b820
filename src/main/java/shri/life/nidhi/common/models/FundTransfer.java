/*
 * Holds one money transfer record as it is exchanged in JSON through Gson: each field carries the
 * JSON key it is read from and written to, and is marked for export. Nearly every value is a plain
 * String, including amounts, flags, identifiers and timestamps, so no parsing or checks happen
 * here. Four fields are typed Object because their JSON type is left open. The accessor pairs only
 * read and replace fields and hold no shared state, so they can be called in any order.
 */
package shri.life.nidhi.common.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so the implicit no-arg one is used and every field starts null; a
 * key missing from the incoming JSON simply leaves its field null.
 */
public class FundTransfer {

    @SerializedName("beneficiaryNumber")
    @Expose
    private String beneficiaryNumber;
    /**
     * mobileNumber is a separate key from senderMobile further down, and both are stored without
     * any link between them.
     */
    @SerializedName("mobileNumber")
    @Expose
    private String mobileNumber;
    @SerializedName("beneficiaryName")
    @Expose
    private String beneficiaryName;
    @SerializedName("bankAccountNumber")
    @Expose
    private String bankAccountNumber;
    @SerializedName("bankIfscCode")
    @Expose
    private String bankIfscCode;
    /**
     * Amounts stay as the text that arrived. Callers that add or compare them must parse them
     * first, and "10.5" and "10.50" count as unequal strings.
     */
    @SerializedName("actualChargesAmt")
    @Expose
    private String actualChargesAmt;
    @SerializedName("branchName")
    @Expose
    private String branchName;
    @SerializedName("bankName")
    @Expose
    private String bankName;
    @SerializedName("bankAddress")
    @Expose
    private String bankAddress;
    @SerializedName("moneyTransferId")
    @Expose
    private String moneyTransferId;
    @SerializedName("beneficiaryId")
    @Expose
    private String beneficiaryId;
    @SerializedName("sbAccountId")
    @Expose
    private String sbAccountId;
    @SerializedName("pretransactionId")
    @Expose
    private String pretransactionId;
    @SerializedName("bankId")
    @Expose
    private String bankId;
    @SerializedName("entityId")
    @Expose
    private String entityId;
    /**
     * Like the other identifiers, branchId is kept as a String, so a numeric JSON value is carried
     * as text and is not checked for range.
     */
    @SerializedName("branchId")
    @Expose
    private String branchId;
    @SerializedName("userType")
    @Expose
    private String userType;
    @SerializedName("userReferenceId")
    @Expose
    private String userReferenceId;
    @SerializedName("senderName")
    @Expose
    private String senderName;
    @SerializedName("senderMobile")
    @Expose
    private String senderMobile;
    /**
     * transferAmount, transferChargesAmt and actualChargesAmt are filled independently; nothing
     * here derives one from the others or keeps them consistent.
     */
    @SerializedName("transferAmount")
    @Expose
    private String transferAmount;
    @SerializedName("transferChargesAmt")
    @Expose
    private String transferChargesAmt;
    @SerializedName("createdUserId")
    @Expose
    private String createdUserId;
    @SerializedName("financialYearId")
    @Expose
    private String financialYearId;
    /**
     * createdDate and the created_at key below are two distinct fields, each set only from its own
     * key.
     */
    @SerializedName("createdDate")
    @Expose
    private String createdDate;
    @SerializedName("transferStatus")
    @Expose
    private String transferStatus;
    @SerializedName("transferDateTime")
    @Expose
    private String transferDateTime;
    @SerializedName("actionBy")
    @Expose
    private String actionBy;
    @SerializedName("moneyTransferNumber")
    @Expose
    private String moneyTransferNumber;
    /**
     * Gson fills an Object field according to the JSON value: null, a String, a Boolean, a Double
     * for any number, a List for an array or a Map for an object. Readers must check the runtime
     * type before using it.
     */
    @SerializedName("transactionStatusInBank")
    @Expose
    private Object transactionStatusInBank;
    /**
     * bankReferenceNo follows the same Object rules, so a numeric reference arrives as a Double
     * and a large one can lose digits or print in exponent form.
     */
    @SerializedName("bankReferenceNo")
    @Expose
    private Object bankReferenceNo;
    @SerializedName("transactionReferenceNo")
    @Expose
    private String transactionReferenceNo;
    /**
     * The failure reason may be a string, a structured object or null. Its getter hands back
     * whichever form Gson produced.
     */
    @SerializedName("transferFailureReason")
    @Expose
    private Object transferFailureReason;
    /**
     * These three keys are snake_case while the fields are camelCase, and the annotation bridges
     * the two names.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    /**
     * deletedAt is untyped like the other Object fields, so a null value and a timestamp string
     * both fit.
     */
    @SerializedName("deleted_at")
    @Expose
    private Object deletedAt;
    @SerializedName("createdEntityId")
    @Expose
    private String createdEntityId;
    /**
     * Flags such as isActive, firstPayment and isTransfer are Strings, so tests against them are
     * string comparisons. This class places no limit on the values they may hold.
     */
    @SerializedName("isActive")
    @Expose
    private String isActive;
    @SerializedName("firstPayment")
    @Expose
    private String firstPayment;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("paymentModeId")
    @Expose
    private String paymentModeId;
    @SerializedName("paymentModeCode")
    @Expose
    private String paymentModeCode;
    @SerializedName("paymentModeDesc")
    @Expose
    private String paymentModeDesc;
    @SerializedName("isTransfer")
    @Expose
    private String isTransfer;
    /**
     * updateCounter is only stored and returned; nothing in this class increments it.
     */
    @SerializedName("updateCounter")
    @Expose
    private String updateCounter;

    /**
     * Gson reads and writes the fields directly by reflection, not through these accessors. Logic
     * added to a getter or setter therefore does not run during parsing or serialization.
     */
    public String getMoneyTransferId() {
        return moneyTransferId;
    }

    /**
     * Every setter stores its argument as given, null included, with no validation or copying.
     */
    public void setMoneyTransferId(String moneyTransferId) {
        this.moneyTransferId = moneyTransferId;
    }

    public String getBeneficiaryId() {
        return beneficiaryId;
    }

    public void setBeneficiaryId(String beneficiaryId) {
        this.beneficiaryId = beneficiaryId;
    }

    public String getSbAccountId() {
        return sbAccountId;
    }

    public void setSbAccountId(String sbAccountId) {
        this.sbAccountId = sbAccountId;
    }

    public String getPretransactionId() {
        return pretransactionId;
    }

    public void setPretransactionId(String pretransactionId) {
        this.pretransactionId = pretransactionId;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getBranchId() {
        return branchId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public String getUserReferenceId() {
        return userReferenceId;
    }

    public void setUserReferenceId(String userReferenceId) {
        this.userReferenceId = userReferenceId;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getSenderMobile() {
        return senderMobile;
    }

    public void setSenderMobile(String senderMobile) {
        this.senderMobile = senderMobile;
    }

    public String getTransferAmount() {
        return transferAmount;
    }

    public void setTransferAmount(String transferAmount) {
        this.transferAmount = transferAmount;
    }

    public String getTransferChargesAmt() {
        return transferChargesAmt;
    }

    public void setTransferChargesAmt(String transferChargesAmt) {
        this.transferChargesAmt = transferChargesAmt;
    }

    public String getActualChargesAmt() {
        return actualChargesAmt;
    }

    public void setActualChargesAmt(String actualChargesAmt) {
        this.actualChargesAmt = actualChargesAmt;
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

    public String getTransferStatus() {
        return transferStatus;
    }

    public void setTransferStatus(String transferStatus) {
        this.transferStatus = transferStatus;
    }

    public String getTransferDateTime() {
        return transferDateTime;
    }

    public void setTransferDateTime(String transferDateTime) {
        this.transferDateTime = transferDateTime;
    }

    public String getActionBy() {
        return actionBy;
    }

    public void setActionBy(String actionBy) {
        this.actionBy = actionBy;
    }

    public String getMoneyTransferNumber() {
        return moneyTransferNumber;
    }

    public void setMoneyTransferNumber(String moneyTransferNumber) {
        this.moneyTransferNumber = moneyTransferNumber;
    }

    /**
     * Because the result is Object, callers cast it after checking its type against the forms Gson
     * can produce.
     */
    public Object getTransactionStatusInBank() {
        return transactionStatusInBank;
    }

    public void setTransactionStatusInBank(Object transactionStatusInBank) {
        this.transactionStatusInBank = transactionStatusInBank;
    }

    public Object getBankReferenceNo() {
        return bankReferenceNo;
    }

    public void setBankReferenceNo(Object bankReferenceNo) {
        this.bankReferenceNo = bankReferenceNo;
    }

    public String getTransactionReferenceNo() {
        return transactionReferenceNo;
    }

    public void setTransactionReferenceNo(String transactionReferenceNo) {
        this.transactionReferenceNo = transactionReferenceNo;
    }

    /**
     * Returns null both when the key was absent and when it was explicitly null in the JSON; the
     * two cases cannot be told apart here.
     */
    public Object getTransferFailureReason() {
        return transferFailureReason;
    }

    public void setTransferFailureReason(Object transferFailureReason) {
        this.transferFailureReason = transferFailureReason;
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
     * The accessors are not in field order, which has no effect on the JSON, since Gson follows
     * the field declarations.
     */
    public String getBeneficiaryNumber() {
        return beneficiaryNumber;
    }

    public void setBeneficiaryNumber(String beneficiaryNumber) {
        this.beneficiaryNumber = beneficiaryNumber;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public void setBeneficiaryName(String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
    }

    public String getBankAccountNumber() {
        return bankAccountNumber;
    }

    public void setBankAccountNumber(String bankAccountNumber) {
        this.bankAccountNumber = bankAccountNumber;
    }

    public String getBankIfscCode() {
        return bankIfscCode;
    }

    public void setBankIfscCode(String bankIfscCode) {
        this.bankIfscCode = bankIfscCode;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankAddress() {
        return bankAddress;
    }

    public void setBankAddress(String bankAddress) {
        this.bankAddress = bankAddress;
    }

    public String getCreatedEntityId() {
        return createdEntityId;
    }

    public void setCreatedEntityId(String createdEntityId) {
        this.createdEntityId = createdEntityId;
    }

    /**
     * Returns the flag exactly as received, so callers must match the exact text the data source
     * uses.
     */
    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getFirstPayment() {
        return firstPayment;
    }

    public void setFirstPayment(String firstPayment) {
        this.firstPayment = firstPayment;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPaymentModeId() {
        return paymentModeId;
    }

    public void setPaymentModeId(String paymentModeId) {
        this.paymentModeId = paymentModeId;
    }

    public String getPaymentModeCode() {
        return paymentModeCode;
    }

    public void setPaymentModeCode(String paymentModeCode) {
        this.paymentModeCode = paymentModeCode;
    }

    public String getPaymentModeDesc() {
        return paymentModeDesc;
    }

    public void setPaymentModeDesc(String paymentModeDesc) {
        this.paymentModeDesc = paymentModeDesc;
    }

    public String getIsTransfer() {
        return isTransfer;
    }

    public void setIsTransfer(String isTransfer) {
        this.isTransfer = isTransfer;
    }

    public String getUpdateCounter() {
        return updateCounter;
    }

    /**
     * A value set here is written back out unchanged if the object is serialized again.
     */
    public void setUpdateCounter(String updateCounter) {
        this.updateCounter = updateCounter;
    }

}
