/*
 * A flat data holder for one JSON record that mixes transaction, branch, member,
 * recurring-deposit, plan, payment-mode and cheque values, with two nested objects for account
 * history and company details. Gson fills each field by reflection, matching the JSON key given in
 * its @SerializedName, and callers read or overwrite the values through plain getters and setters.
 * No method computes, validates or converts anything. Every field stays null until a JSON key or a
 * setter supplies it, so no call order is needed. The one exception is a boolean expansion flag,
 * which starts false and is not bound to any annotated JSON key.
 */
package shri.life.nidhi.common.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Being Serializable lets an instance be written with Java object streams, which then also need
 * every non-null field value, including the nested AccountHistoryInfo and CompanyInfo objects, to
 * be serializable, or writing throws NotSerializableException. No serialVersionUID is declared, so
 * the JVM derives one from the class shape. Adding, removing or retyping a field changes that
 * number, and bytes written before the change no longer read back. Gson builds instances through
 * the implicit no-arg constructor, so field initializers run before JSON values are applied.
 */
public class PrintData implements Serializable {

    @SerializedName("branchId")
    @Expose
    private String branchId;
    /**
     * Gson's String adapter also accepts JSON numbers and booleans here, keeping the number's text
     * as written. So 1500.50 arrives as "1500.50" with its trailing zero and no rounding, 1500
     * arrives as "1500", and true arrives as "true". A JSON object or array under this key makes
     * deserialization fail. Any arithmetic must parse the string first and handle null when the
     * key is absent.
     */
    @SerializedName("transactionAmount")
    @Expose
    private String transactionAmount;
    @SerializedName("particulars")
    @Expose
    private String particulars;
    @SerializedName("emailID")
    @Expose
    private String emailID;
    /**
     * Gson maps a nested JSON object under this key into an AccountHistoryInfo instance using that
     * class's own field mapping. A missing key or JSON null leaves this field null, so callers
     * must check it before reading through it.
     */
    @SerializedName("accountHistoryInfo")
    @Expose
    private AccountHistoryInfo accountHistoryInfo;
    /**
     * Like the account history field, this is filled from a nested JSON object and stays null when
     * the key is missing or null. The getter returns the same instance held here, not a copy.
     */
    @SerializedName("companyInfo")
    @Expose
    private CompanyInfo companyInfo;
    @SerializedName("rateOfInterest")
    @Expose
    private String rateOfInterest;
    @SerializedName("emiAmount")
    @Expose
    private String emiAmount;
    /**
     * Fields declared as Object take whatever shape the JSON holds, using Gson's default mapping.
     * JSON null becomes null, a string becomes String, any number becomes Double (so 5 reads back
     * as 5.0), a JSON object becomes a Map and an array becomes a List. Code reading such a field
     * has to test its runtime type before casting.
     */
    @SerializedName("deleted_at")
    @Expose
    private Object deletedAt;
    /**
     * This is the only boxed Integer among the JSON fields. Gson accepts a JSON number or a
     * numeric string such as "12", and it also accepts 12.0 because that value is integral. A
     * value like 12.5, "abc" or one outside the int range makes fromJson throw
     * JsonSyntaxException, which fails the whole record.
     */
    @SerializedName("transactionId")
    @Expose
    private Integer transactionId;
    @SerializedName("createdUserId")
    @Expose
    private String createdUserId;
    /**
     * Loan and EMI values are kept as strings with no format imposed, so the text is stored
     * exactly as Gson reads it, including numbers turned into their written form.
     */
    @SerializedName("loanNumber")
    @Expose
    private String loanNumber;
    @SerializedName("voucherId")
    @Expose
    private String voucherId;
    @SerializedName("financialYearId")
    @Expose
    private String financialYearId;
    /**
     * Date and timestamp fields in this class are plain strings. Nothing here parses or checks
     * them, so their format is whatever the JSON carries, and comparing two of them as strings
     * only orders them correctly if the format sorts that way.
     */
    @SerializedName("createdDate")
    @Expose
    private String createdDate;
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
    @SerializedName("transactionDate")
    @Expose
    private String transactionDate;
    @SerializedName("entityId")
    @Expose
    private String entityId;
    @SerializedName("transactionTypeId")
    @Expose
    private String transactionTypeId;
    @SerializedName("branchName")
    @Expose
    private String branchName;
    @SerializedName("branchCode")
    @Expose
    private String branchCode;
    @SerializedName("stateId")
    @Expose
    private String stateId;
    @SerializedName("districtId")
    @Expose
    private String districtId;
    @SerializedName("areaId")
    @Expose
    private String areaId;
    @SerializedName("branchAddress")
    @Expose
    private String branchAddress;
    @SerializedName("branchContactName")
    @Expose
    private String branchContactName;
    @SerializedName("branchPhoneNo")
    @Expose
    private String branchPhoneNo;
    @SerializedName("branchMobileNo")
    @Expose
    private String branchMobileNo;
    @SerializedName("branchPincode")
    @Expose
    private String branchPincode;
    @SerializedName("branchEmail")
    @Expose
    private String branchEmail;
    /**
     * Declared as Object, unlike the string-typed identifiers around it. A numeric id here
     * therefore comes back as a Double, for example 7 read as 7.0, and a string id comes back as a
     * String.
     */
    @SerializedName("sbAccountId")
    @Expose
    private Object sbAccountId;
    @SerializedName("depositTypeId")
    @Expose
    private String depositTypeId;
    @SerializedName("planParamsId")
    @Expose
    private String planParamsId;
    @SerializedName("accountReferenceId")
    @Expose
    private String accountReferenceId;
    /**
     * The JSON keys "accountNo" and "accountNumber" are separate. Each one fills only its own
     * field, and nothing in this class copies one into the other, so a record carrying only one of
     * them leaves the other null.
     */
    @SerializedName("accountNo")
    @Expose
    private String accountNo;
    @SerializedName("accountNumber")
    @Expose
    private String accountNumber;
    @SerializedName("accountCreatedDate")
    @Expose
    private String accountCreatedDate;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Fields whose names start with "pre" are kept apart from the matching transaction fields, and
     * this class does no arithmetic linking them.
     */
    @SerializedName("pretransactionId")
    @Expose
    private String pretransactionId;
    @SerializedName("paymentModeId")
    @Expose
    private String paymentModeId;
    @SerializedName("isTransfer")
    @Expose
    private String isTransfer;
    @SerializedName("transTypeId")
    @Expose
    private String transTypeId;
    /**
     * The debit and credit balances are independent strings. No sum or difference is derived from
     * them here.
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
    /**
     * The key is matched against the JSON character for character, so this spelling must match the
     * incoming key exactly. Changing it would silently leave the field null, because Gson ignores
     * unknown keys and leaves unmatched fields untouched.
     */
    @SerializedName("pretransctionAmount")
    @Expose
    private String pretransctionAmount;
    @SerializedName("voucherTypeId")
    @Expose
    private String voucherTypeId;
    @SerializedName("memberUniqueId")
    @Expose
    private String memberUniqueId;
    @SerializedName("memberNo")
    @Expose
    private String memberNo;
    @SerializedName("receiptDate")
    @Expose
    private String receiptDate;
    @SerializedName("titleId")
    @Expose
    private String titleId;
    @SerializedName("memberTypeId")
    @Expose
    private String memberTypeId;
    @SerializedName("memberName")
    @Expose
    private String memberName;
    @SerializedName("fatherOrHusbandName")
    @Expose
    private String fatherOrHusbandName;
    @SerializedName("dateOfBirth")
    @Expose
    private String dateOfBirth;
    @SerializedName("age")
    @Expose
    private String age;
    @SerializedName("ageCategoryId")
    @Expose
    private String ageCategoryId;
    /**
     * Several member-related fields, such as guardian and introducer numbers, occupational
     * address, voter, PAN and passport values, are Object while the mobile and Aadhaar fields are
     * String. A number arriving under one of the Object keys becomes a Double and loses leading
     * zeros, so 00123 would surface as 123.0.
     */
    @SerializedName("guardianMemberNo")
    @Expose
    private Object guardianMemberNo;
    @SerializedName("genderCode")
    @Expose
    private String genderCode;
    @SerializedName("religionCode")
    @Expose
    private String religionCode;
    @SerializedName("mobileNumber")
    @Expose
    private String mobileNumber;
    @SerializedName("totalDepositedAmt")
    @Expose
    private String totalDepositedAmt;
    @SerializedName("occupation")
    @Expose
    private String occupation;
    @SerializedName("employeeId")
    @Expose
    private String employeeId;
    @SerializedName("occupationalAddress")
    @Expose
    private Object occupationalAddress;
    @SerializedName("monthlyIncome")
    @Expose
    private String monthlyIncome;
    @SerializedName("voterId")
    @Expose
    private Object voterId;
    @SerializedName("panNo")
    @Expose
    private Object panNo;
    /**
     * Being a String, this field keeps a numeric JSON value in its written digits, unlike the
     * Object-typed identity fields near it.
     */
    @SerializedName("aadharCardNo")
    @Expose
    private String aadharCardNo;
    @SerializedName("passportNo")
    @Expose
    private Object passportNo;
    @SerializedName("introducerMemberNo")
    @Expose
    private Object introducerMemberNo;
    /**
     * As with the other Object fields, a numeric period arrives as a Double and text arrives as a
     * String, so callers must handle both.
     */
    @SerializedName("introducerPeroidKnown")
    @Expose
    private Object introducerPeroidKnown;
    @SerializedName("isDocumentUploaded")
    @Expose
    private String isDocumentUploaded;
    @SerializedName("isShareDeposited")
    @Expose
    private String isShareDeposited;
    @SerializedName("noOfShare")
    @Expose
    private String noOfShare;
    @SerializedName("perShareValue")
    @Expose
    private String perShareValue;
    @SerializedName("shareFee")
    @Expose
    private String shareFee;
    @SerializedName("admissionFee")
    @Expose
    private String admissionFee;
    @SerializedName("lateFee")
    @Expose
    private String lateFee;
    @SerializedName("accountType")
    @Expose
    private String accountType;
    @SerializedName("otherInfo")
    @Expose
    private String otherInfo;
    /**
     * The recurring-deposit fields are all strings carrying server-formatted values. Balances,
     * rates and renewal amounts have to be parsed before any calculation, and an absent key leaves
     * null, not zero.
     */
    @SerializedName("rdAccountId")
    @Expose
    private String rdAccountId;
    @SerializedName("rdAccountNo")
    @Expose
    private String rdAccountNo;
    @SerializedName("rdTypeId")
    @Expose
    private String rdTypeId;
    @SerializedName("planType")
    @Expose
    private String planType;
    @SerializedName("uniqueId")
    @Expose
    private String uniqueId;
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
    /**
     * Declared Object, unlike maturityDate, which is a String. A date string still arrives as a
     * String, but a JSON null stays null, and a number would arrive as a Double.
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
    @SerializedName("accountOperatorMemberId")
    @Expose
    private Object accountOperatorMemberId;
    @SerializedName("accountOperatorReleationShipid")
    @Expose
    private Object accountOperatorReleationShipid;
    @SerializedName("interestAmount")
    @Expose
    private String interestAmount;
    @SerializedName("rdAccountHistoryId")
    @Expose
    private String rdAccountHistoryId;
    @SerializedName("installmentNo")
    @Expose
    private String installmentNo;
    @SerializedName("nextDueDate")
    @Expose
    private String nextDueDate;
    @SerializedName("rdUpdatedBalance")
    @Expose
    private String rdUpdatedBalance;
    @SerializedName("installmentStatus")
    @Expose
    private String installmentStatus;
    @SerializedName("rdTransactionType")
    @Expose
    private String rdTransactionType;
    /**
     * Both of these fields are Object, so a nested JSON object under either key becomes a Map of
     * string keys to values decoded by the same rules, not a typed model.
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
    @SerializedName("transTypeCode")
    @Expose
    private String transTypeCode;
    @SerializedName("transTypeDesc")
    @Expose
    private String transTypeDesc;
    @SerializedName("premiumtypeCode")
    @Expose
    private String premiumtypeCode;
    @SerializedName("premiumtypeDesc")
    @Expose
    private String premiumtypeDesc;
    @SerializedName("paymentModeCode")
    @Expose
    private String paymentModeCode;
    @SerializedName("paymentModeDesc")
    @Expose
    private String paymentModeDesc;
    @SerializedName("planName")
    @Expose
    private String planName;
    @SerializedName("planCode")
    @Expose
    private String planCode;
    @SerializedName("planDuration")
    @Expose
    private String planDuration;
    @SerializedName("durationTypeId")
    @Expose
    private String durationTypeId;
    @SerializedName("minDepositAmount")
    @Expose
    private String minDepositAmount;
    @SerializedName("minPeriod")
    @Expose
    private String minPeriod;
    /**
     * The annotation string is the binding key and is matched exactly. Changing it without the
     * same change in the JSON leaves the field null.
     */
    @SerializedName("seniorCiizenRateOfInterest")
    @Expose
    private String seniorCiizenRateOfInterest;
    @SerializedName("discountType")
    @Expose
    private String discountType;
    /**
     * The quarterly, half-yearly and yearly values are Object. Numeric entries come back as
     * Double, and JSON null stays null.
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
    @SerializedName("interestCompId")
    @Expose
    private String interestCompId;
    @SerializedName("agentCommission")
    @Expose
    private String agentCommission;
    /**
     * All four cheque fields are Object. Callers should expect null when no cheque data is
     * present, and a String or Double otherwise, depending on the JSON value.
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

    /**
     * This field and the two after it are grouped apart but carry the same annotations, so Gson
     * binds them exactly like the earlier fields.
     */
    @SerializedName("sbBalance")
    @Expose
    private String sbBalance;

    @SerializedName("installmentText")
    @Expose
    private String installmentText;

    @SerializedName("transactionTime")
    @Expose
    private String transactionTime;

    /**
     * Returns the boxed value, which is null when the key was missing. Assigning it straight to an
     * int, or comparing it with == against an int, unboxes it and throws NullPointerException in
     * that case.
     */
    public Integer getTransactionId() {
        return transactionId;
    }

    /**
     * Stores the reference as given, and null is accepted. When this instance is serialized by
     * Gson, a null value is omitted unless the Gson instance was built with serializeNulls.
     */
    public void setTransactionId(Integer transactionId) {
        this.transactionId = transactionId;
    }

    public String getCreatedUserId() {
        return createdUserId;
    }

    public void setCreatedUserId(String createdUserId) {
        this.createdUserId = createdUserId;
    }

    public String getVoucherId() {
        return voucherId;
    }

    public void setVoucherId(String voucherId) {
        this.voucherId = voucherId;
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
     * Returns whatever Gson decoded, typed as Object. Its runtime class depends on the JSON value,
     * so a cast without an instanceof check can throw ClassCastException.
     */
    public Object getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(Object deletedAt) {
        this.deletedAt = deletedAt;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public String getBranchId() {
        return branchId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public String getVoucherTypeId() {
        return voucherTypeId;
    }

    public void setVoucherTypeId(String voucherTypeId) {
        this.voucherTypeId = voucherTypeId;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getTransactionTypeId() {
        return transactionTypeId;
    }

    public void setTransactionTypeId(String transactionTypeId) {
        this.transactionTypeId = transactionTypeId;
    }

    public String getPretransactionId() {
        return pretransactionId;
    }

    public void setPretransactionId(String pretransactionId) {
        this.pretransactionId = pretransactionId;
    }

    /**
     * Returns the raw string. Parsing with new BigDecimal or Double.parseDouble throws
     * NumberFormatException on an empty or non-numeric value and NullPointerException on null, so
     * callers must guard for both.
     */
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

    /**
     * Like the other cheque getters, this returns the decoded Object unchanged, with no type
     * conversion.
     */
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

    public Object getSbAccountId() {
        return sbAccountId;
    }

    public void setSbAccountId(Object sbAccountId) {
        this.sbAccountId = sbAccountId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMemberUniqueId() {
        return memberUniqueId;
    }

    public void setMemberUniqueId(String memberUniqueId) {
        this.memberUniqueId = memberUniqueId;
    }

    /**
     * Getters in this class return the stored reference directly and setters store the argument
     * directly. Neither trims, validates nor converts, so an empty string stays empty.
     */
    public String getMemberNo() {
        return memberNo;
    }

    public void setMemberNo(String memberNo) {
        this.memberNo = memberNo;
    }

    public String getReceiptDate() {
        return receiptDate;
    }

    public void setReceiptDate(String receiptDate) {
        this.receiptDate = receiptDate;
    }

    public String getTitleId() {
        return titleId;
    }

    public void setTitleId(String titleId) {
        this.titleId = titleId;
    }

    public String getMemberTypeId() {
        return memberTypeId;
    }

    public void setMemberTypeId(String memberTypeId) {
        this.memberTypeId = memberTypeId;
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

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getAgeCategoryId() {
        return ageCategoryId;
    }

    public void setAgeCategoryId(String ageCategoryId) {
        this.ageCategoryId = ageCategoryId;
    }

    public Object getGuardianMemberNo() {
        return guardianMemberNo;
    }

    public void setGuardianMemberNo(Object guardianMemberNo) {
        this.guardianMemberNo = guardianMemberNo;
    }

    public String getGenderCode() {
        return genderCode;
    }

    public void setGenderCode(String genderCode) {
        this.genderCode = genderCode;
    }

    public String getReligionCode() {
        return religionCode;
    }

    public void setReligionCode(String religionCode) {
        this.religionCode = religionCode;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getEmailID() {
        return emailID;
    }

    public void setEmailID(String emailID) {
        this.emailID = emailID;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public Object getOccupationalAddress() {
        return occupationalAddress;
    }

    public void setOccupationalAddress(Object occupationalAddress) {
        this.occupationalAddress = occupationalAddress;
    }

    public String getMonthlyIncome() {
        return monthlyIncome;
    }

    public void setMonthlyIncome(String monthlyIncome) {
        this.monthlyIncome = monthlyIncome;
    }

    public Object getVoterId() {
        return voterId;
    }

    public void setVoterId(Object voterId) {
        this.voterId = voterId;
    }

    public Object getPanNo() {
        return panNo;
    }

    public void setPanNo(Object panNo) {
        this.panNo = panNo;
    }

    /**
     * Returns the identity number exactly as stored in the string field, with no masking or
     * formatting applied here.
     */
    public String getAadharCardNo() {
        return aadharCardNo;
    }

    public void setAadharCardNo(String aadharCardNo) {
        this.aadharCardNo = aadharCardNo;
    }

    public Object getPassportNo() {
        return passportNo;
    }

    public void setPassportNo(Object passportNo) {
        this.passportNo = passportNo;
    }

    public Object getIntroducerMemberNo() {
        return introducerMemberNo;
    }

    public void setIntroducerMemberNo(Object introducerMemberNo) {
        this.introducerMemberNo = introducerMemberNo;
    }

    public Object getIntroducerPeroidKnown() {
        return introducerPeroidKnown;
    }

    public void setIntroducerPeroidKnown(Object introducerPeroidKnown) {
        this.introducerPeroidKnown = introducerPeroidKnown;
    }

    public String getIsDocumentUploaded() {
        return isDocumentUploaded;
    }

    public void setIsDocumentUploaded(String isDocumentUploaded) {
        this.isDocumentUploaded = isDocumentUploaded;
    }

    public String getIsShareDeposited() {
        return isShareDeposited;
    }

    public void setIsShareDeposited(String isShareDeposited) {
        this.isShareDeposited = isShareDeposited;
    }

    public String getNoOfShare() {
        return noOfShare;
    }

    public void setNoOfShare(String noOfShare) {
        this.noOfShare = noOfShare;
    }

    public String getPerShareValue() {
        return perShareValue;
    }

    public void setPerShareValue(String perShareValue) {
        this.perShareValue = perShareValue;
    }

    public String getShareFee() {
        return shareFee;
    }

    public void setShareFee(String shareFee) {
        this.shareFee = shareFee;
    }

    public String getAdmissionFee() {
        return admissionFee;
    }

    public void setAdmissionFee(String admissionFee) {
        this.admissionFee = admissionFee;
    }

    public String getLateFee() {
        return lateFee;
    }

    public void setLateFee(String lateFee) {
        this.lateFee = lateFee;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getAccountReferenceId() {
        return accountReferenceId;
    }

    public void setAccountReferenceId(String accountReferenceId) {
        this.accountReferenceId = accountReferenceId;
    }

    public String getOtherInfo() {
        return otherInfo;
    }

    public void setOtherInfo(String otherInfo) {
        this.otherInfo = otherInfo;
    }

    public String getRdAccountId() {
        return rdAccountId;
    }

    public void setRdAccountId(String rdAccountId) {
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

    /**
     * Returns the maturity amount as text. No comparison with the balance or interest fields
     * happens in this class.
     */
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

    public String getInterestAmount() {
        return interestAmount;
    }

    public void setInterestAmount(String interestAmount) {
        this.interestAmount = interestAmount;
    }

    public String getRdAccountHistoryId() {
        return rdAccountHistoryId;
    }

    public void setRdAccountHistoryId(String rdAccountHistoryId) {
        this.rdAccountHistoryId = rdAccountHistoryId;
    }

    /**
     * Installment number and next due date are independent strings. Nothing here increments the
     * number or recomputes the date.
     */
    public String getInstallmentNo() {
        return installmentNo;
    }

    public void setInstallmentNo(String installmentNo) {
        this.installmentNo = installmentNo;
    }

    public String getNextDueDate() {
        return nextDueDate;
    }

    public void setNextDueDate(String nextDueDate) {
        this.nextDueDate = nextDueDate;
    }

    /**
     * A number sent under this key comes back as its literal text, for example 250.00 as "250.00".
     * Two amounts that are numerically equal can therefore differ as strings, such as "250" and
     * "250.00", so compare them as numbers, not with equals.
     */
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

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getBranchAddress() {
        return branchAddress;
    }

    public void setBranchAddress(String branchAddress) {
        this.branchAddress = branchAddress;
    }

    public String getBranchContactName() {
        return branchContactName;
    }

    public void setBranchContactName(String branchContactName) {
        this.branchContactName = branchContactName;
    }

    public String getBranchPhoneNo() {
        return branchPhoneNo;
    }

    public void setBranchPhoneNo(String branchPhoneNo) {
        this.branchPhoneNo = branchPhoneNo;
    }

    public String getBranchMobileNo() {
        return branchMobileNo;
    }

    public void setBranchMobileNo(String branchMobileNo) {
        this.branchMobileNo = branchMobileNo;
    }

    public String getBranchPincode() {
        return branchPincode;
    }

    public void setBranchPincode(String branchPincode) {
        this.branchPincode = branchPincode;
    }

    public String getBranchEmail() {
        return branchEmail;
    }

    public void setBranchEmail(String branchEmail) {
        this.branchEmail = branchEmail;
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

    public String getPremiumtypeCode() {
        return premiumtypeCode;
    }

    public void setPremiumtypeCode(String premiumtypeCode) {
        this.premiumtypeCode = premiumtypeCode;
    }

    public String getPremiumtypeDesc() {
        return premiumtypeDesc;
    }

    public void setPremiumtypeDesc(String premiumtypeDesc) {
        this.premiumtypeDesc = premiumtypeDesc;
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

    /**
     * Returns the shared nested instance, not a copy. Changing its fields through the returned
     * reference changes what this record holds, and the result is null when the JSON had no such
     * object.
     */
    public AccountHistoryInfo getAccountHistoryInfo() {
        return accountHistoryInfo;
    }

    /**
     * Replaces the nested reference. Passing null detaches the history object, and any later
     * reader must then handle null.
     */
    public void setAccountHistoryInfo(AccountHistoryInfo accountHistoryInfo) {
        this.accountHistoryInfo = accountHistoryInfo;
    }

    /**
     * As with the account history getter, the caller receives the same CompanyInfo object that
     * this record holds.
     */
    public CompanyInfo getCompanyInfo() {
        return companyInfo;
    }

    public void setCompanyInfo(CompanyInfo companyInfo) {
        this.companyInfo = companyInfo;
    }

    /**
     * Reads only the "accountNo" key. A record that carried its number under "accountNumber"
     * returns null here, so callers that accept either key must check both getters.
     */
    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getSbBalance() {
        return sbBalance;
    }

    public void setSbBalance(String sbBalance) {
        this.sbBalance = sbBalance;
    }

    public String getLoanNumber() {
        return loanNumber;
    }

    public void setLoanNumber(String loanNumber) {
        this.loanNumber = loanNumber;
    }

    public String getEmiAmount() {
        return emiAmount;
    }

    public void setEmiAmount(String emiAmount) {
        this.emiAmount = emiAmount;
    }

    public String getTotalDepositedAmt() {
        return totalDepositedAmt;
    }

    public void setTotalDepositedAmt(String totalDepositedAmt) {
        this.totalDepositedAmt = totalDepositedAmt;
    }

    /**
     * Reads the flag held in isExpanded. Gson never sets this flag from the annotated JSON keys,
     * so after deserialization it is false unless a setter or same-package code changed it.
     */
    public boolean isExpanded() {
        return isExpanded;
    }

    /**
     * The parameter is named expanded, so the bare assignment reaches the field without a this
     * qualifier. It does not shadow the field.
     */
    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    /**
     * Reads only the "accountNumber" key. It is separate from getAccountNo, and the two can hold
     * different values or both be null.
     */
    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    /**
     * Returns the installment text as received, with no formatting built from the installment
     * number or count fields.
     */
    public String getInstallmentText() {
        return installmentText;
    }

    public void setInstallmentText(String installmentText) {
        this.installmentText = installmentText;
    }

    /**
     * Returns the time string as received. It is not combined with transactionDate here, so
     * callers needing a full timestamp must join them.
     */
    public String getTransactionTime() {
        return transactionTime;
    }

    public void setTransactionTime(String transactionTime) {
        this.transactionTime = transactionTime;
    }


    boolean isExpanded = false;

}
