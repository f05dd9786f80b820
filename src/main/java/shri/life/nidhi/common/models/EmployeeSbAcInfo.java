/*
 * Gathers one account's data, the holder's member profile and branch contact details into a single
 * object that Gson maps from JSON by explicit keys. Two nested types, DocumentInfo and
 * SBVirtualAcInfo, are filled from their own JSON objects in the same parse. Every field except
 * isBalanceShown carries both @SerializedName and @Expose; that flag is extra per-object state
 * with its own accessor pair. There is no logic beyond getters and setters, so values reach
 * callers exactly as the payload sent them, mostly as text.
 */
package shri.life.nidhi.common.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Java serialization of an instance also writes the nested documentInfo and sbVirtualAccountInfo
 * objects. Each non-null nested value must therefore be Serializable, or writeObject throws
 * NotSerializableException; DocumentInfo is.
 */
public class EmployeeSbAcInfo implements Serializable {

    /**
     * Null when the key is missing or JSON null. Otherwise Gson builds the nested object from the
     * JSON object under this key, and any non-object value there fails the parse.
     */
    @SerializedName("sbVirtualAccountInfo")
    @Expose
    private SBVirtualAcInfo sbVirtualAccountInfo;
    @SerializedName("sbTypeDesc")
    @Expose
    private String sbTypeDesc;
    @SerializedName("branchMobileNo")
    @Expose
    private String branchMobileNo;
    /**
     * Branch details sit as flat text fields on the account rather than in a nested object, so
     * each account carries its own copy.
     */
    @SerializedName("branchCode")
    @Expose
    private String branchCode;

    /**
     * Follows the same nesting rule as sbVirtualAccountInfo: it stays null unless the payload has
     * a JSON object under this key.
     */
    @SerializedName("documentInfo")
    @Expose
    private DocumentInfo documentInfo;

    @SerializedName("branchAddress")
    @Expose
    private String branchAddress;
    @SerializedName("branchPincode")
    @Expose
    private String branchPincode;
    /**
     * Flags such as isActive, isPrimary, isShareDeposited and isDocumentUploaded are text, so
     * tests must compare strings. A JSON true arrives as "true" and a JSON 1 as "1", and these are
     * different values.
     */
    @SerializedName("isActive")
    @Expose
    private String isActive;
    @SerializedName("branchPhoneNo")
    @Expose
    private String branchPhoneNo;
    @SerializedName("memberTypeId")
    @Expose
    private String memberTypeId;
    @SerializedName("branchName")
    @Expose
    private String branchName;
    /**
     * Typed Object, like voterId, panNo, guardianMemberNo, introducerMemberNo,
     * introducerPeroidKnown and deletedAt. Gson leaves null for JSON null or a missing key, and
     * otherwise yields a String, a Double, a map or a list, so a numeric 12 becomes the Double
     * 12.0.
     */
    @SerializedName("passportNo")
    @Expose
    private Object passportNo;
    @SerializedName("createdUserId")
    @Expose
    private String createdUserId;
    @SerializedName("sbDepositType")
    @Expose
    private String sbDepositType;
    @SerializedName("occupation")
    @Expose
    private String occupation;
    @SerializedName("fatherOrHusbandName")
    @Expose
    private String fatherOrHusbandName;
    @SerializedName("ageCategoryId")
    @Expose
    private String ageCategoryId;
    /**
     * effectiveBalance and sbBalance are independent text values. Nothing here derives one from
     * the other or parses either, so convert both to a number type before comparing them.
     */
    @SerializedName("effectiveBalance")
    @Expose
    private String effectiveBalance;
    /**
     * Held as text, as in CommissionData, so matching an account to commission records is a string
     * comparison.
     */
    @SerializedName("employeeId")
    @Expose
    private String employeeId;
    @SerializedName("branchEmail")
    @Expose
    private String branchEmail;
    @SerializedName("accountCreatedDate")
    @Expose
    private String accountCreatedDate;
    /**
     * accountId is this class's only Integer field. A missing key leaves null, and unboxing that
     * into an int throws NullPointerException.
     */
    @SerializedName("accountId")
    @Expose
    private Integer accountId;
    @SerializedName("sbTypeId")
    @Expose
    private String sbTypeId;
    @SerializedName("isShareDeposited")
    @Expose
    private String isShareDeposited;
    @SerializedName("guardianMemberNo")
    @Expose
    private Object guardianMemberNo;
    /**
     * Text, so compare counts only after parsing them: as strings "10" sorts before "9".
     */
    @SerializedName("updateCounter")
    @Expose
    private String updateCounter;
    @SerializedName("entityId")
    @Expose
    private String entityId;
    /**
     * dateOfBirth, age and ageCategoryId are stored side by side and never reconciled, so a stale
     * age is not corrected from the birth date.
     */
    @SerializedName("dateOfBirth")
    @Expose
    private String dateOfBirth;
    @SerializedName("stateId")
    @Expose
    private String stateId;
    @SerializedName("memberUniqueId")
    @Expose
    private String memberUniqueId;
    @SerializedName("occupationalAddress")
    @Expose
    private String occupationalAddress;
    @SerializedName("sbAccountTypeId")
    @Expose
    private String sbAccountTypeId;
    @SerializedName("monthlyIncome")
    @Expose
    private String monthlyIncome;
    @SerializedName("age")
    @Expose
    private String age;
    @SerializedName("branchId")
    @Expose
    private String branchId;
    @SerializedName("receiptDate")
    @Expose
    private String receiptDate;
    @SerializedName("memberNo")
    @Expose
    private String memberNo;
    @SerializedName("isDocumentUploaded")
    @Expose
    private String isDocumentUploaded;
    /**
     * uniqueId and memberUniqueId come from separate keys, and nothing here links or compares
     * them.
     */
    @SerializedName("uniqueId")
    @Expose
    private String uniqueId;
    /**
     * Gson matches keys case-sensitively, so this field fills only from "emailID", never from
     * "emailId".
     */
    @SerializedName("emailID")
    @Expose
    private String emailID;
    /**
     * created_at, createdDate, accountCreatedDate and receiptDate are separate keys holding
     * separate text, and none is parsed into a date here.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("financialYearId")
    @Expose
    private String financialYearId;
    @SerializedName("sbBalance")
    @Expose
    private String sbBalance;
    @SerializedName("accountNo")
    @Expose
    private String accountNo;
    @SerializedName("voterId")
    @Expose
    private Object voterId;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("memberName")
    @Expose
    private String memberName;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("deleted_at")
    @Expose
    private Object deletedAt;
    @SerializedName("districtId")
    @Expose
    private String districtId;
    /**
     * A String, while panNo, voterId and passportNo are Object, so only this identity number can
     * be read without a type check.
     */
    @SerializedName("aadharCardNo")
    @Expose
    private String aadharCardNo;
    @SerializedName("titleId")
    @Expose
    private String titleId;
    @SerializedName("createdDate")
    @Expose
    private String createdDate;
    @SerializedName("introducerMemberNo")
    @Expose
    private Object introducerMemberNo;
    @SerializedName("introducerPeroidKnown")
    @Expose
    private Object introducerPeroidKnown;
    @SerializedName("isPrimary")
    @Expose
    private String isPrimary;
    @SerializedName("religionCode")
    @Expose
    private String religionCode;
    @SerializedName("areaId")
    @Expose
    private String areaId;
    @SerializedName("panNo")
    @Expose
    private Object panNo;
    /**
     * Stored as text, so leading zeros and a leading plus sign survive when the payload sends the
     * number as a JSON string.
     */
    @SerializedName("mobileNumber")
    @Expose
    private String mobileNumber;
    @SerializedName("branchContactName")
    @Expose
    private String branchContactName;
    @SerializedName("genderCode")
    @Expose
    private String genderCode;

    private boolean isBalanceShown = false;

    public Integer getAccountId() {
        return accountId;
    }

    public void setAccountId(Integer accountId) {
        this.accountId = accountId;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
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

    /**
     * sbTypeId, sbAccountTypeId and sbDepositType come from separate keys, and sbTypeDesc is not
     * looked up from sbTypeId here.
     */
    public String getSbTypeId() {
        return sbTypeId;
    }

    public void setSbTypeId(String sbTypeId) {
        this.sbTypeId = sbTypeId;
    }

    public String getSbDepositType() {
        return sbDepositType;
    }

    public void setSbDepositType(String sbDepositType) {
        this.sbDepositType = sbDepositType;
    }

    public String getSbAccountTypeId() {
        return sbAccountTypeId;
    }

    public void setSbAccountTypeId(String sbAccountTypeId) {
        this.sbAccountTypeId = sbAccountTypeId;
    }

    /**
     * Returns the raw text, so a JSON 2500 arrives as "2500" and 2500.75 as "2500.75"; formatting
     * for display is the caller's job.
     */
    public String getSbBalance() {
        return sbBalance;
    }

    public void setSbBalance(String sbBalance) {
        this.sbBalance = sbBalance;
    }

    public String getEffectiveBalance() {
        return effectiveBalance;
    }

    public void setEffectiveBalance(String effectiveBalance) {
        this.effectiveBalance = effectiveBalance;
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

    public String getIsPrimary() {
        return isPrimary;
    }

    public void setIsPrimary(String isPrimary) {
        this.isPrimary = isPrimary;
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
     * Returns whatever Gson built for deleted_at. Test instanceof before casting, since casting a
     * Double to String throws ClassCastException.
     */
    public Object getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(Object deletedAt) {
        this.deletedAt = deletedAt;
    }

    public String getMemberUniqueId() {
        return memberUniqueId;
    }

    public void setMemberUniqueId(String memberUniqueId) {
        this.memberUniqueId = memberUniqueId;
    }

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

    /**
     * Returns the birth date in whatever text format the payload used; no parsing or validation
     * happens here.
     */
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

    /**
     * Object, so a numeric member number arrives as a Double such as 1024.0, and calling
     * toString() on it gives "1024.0", not "1024".
     */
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

    public String getOccupationalAddress() {
        return occupationalAddress;
    }

    public void setOccupationalAddress(String occupationalAddress) {
        this.occupationalAddress = occupationalAddress;
    }

    public String getMonthlyIncome() {
        return monthlyIncome;
    }

    public void setMonthlyIncome(String monthlyIncome) {
        this.monthlyIncome = monthlyIncome;
    }

    /**
     * Follows the same Object rule as getGuardianMemberNo, so check the runtime type before use.
     */
    public Object getVoterId() {
        return voterId;
    }

    public void setVoterId(Object voterId) {
        this.voterId = voterId;
    }

    /**
     * Can be null, a String or a Double depending on the JSON, so branch on instanceof before
     * reading it.
     */
    public Object getPanNo() {
        return panNo;
    }

    public void setPanNo(Object panNo) {
        this.panNo = panNo;
    }

    public String getAadharCardNo() {
        return aadharCardNo;
    }

    public void setAadharCardNo(String aadharCardNo) {
        this.aadharCardNo = aadharCardNo;
    }

    /**
     * Follows the same runtime type check as getPanNo.
     */
    public Object getPassportNo() {
        return passportNo;
    }

    public void setPassportNo(Object passportNo) {
        this.passportNo = passportNo;
    }

    /**
     * A numeric value arrives as a Double here too, so its text form gains a ".0".
     */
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

    /**
     * This flag is independent of documentInfo; a non-null documentInfo is never checked against
     * this text.
     */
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

    /**
     * Returns the held reference, not a copy, so changes made through it change this object's
     * document data.
     */
    public DocumentInfo getDocumentInfo() {
        return documentInfo;
    }

    /**
     * Stores the caller's reference as it is; passing null clears the document, and later reads
     * return null.
     */
    public void setDocumentInfo(DocumentInfo documentInfo) {
        this.documentInfo = documentInfo;
    }

    public String getSbTypeDesc() {
        return sbTypeDesc;
    }

    public void setSbTypeDesc(String sbTypeDesc) {
        this.sbTypeDesc = sbTypeDesc;
    }

    /**
     * Returns the nested object or null, so check for null before reading through it.
     */
    public SBVirtualAcInfo getSbVirtualAccountInfo() {
        return sbVirtualAccountInfo;
    }

    public void setSbVirtualAccountInfo(SBVirtualAcInfo sbVirtualAccountInfo) {
        this.sbVirtualAccountInfo = sbVirtualAccountInfo;
    }

    /**
     * Only setBalanceShown changes this value; no other accessor reads it.
     */
    public boolean isBalanceShown() {
        return isBalanceShown;
    }

    /**
     * Setting the flag leaves sbBalance and effectiveBalance untouched; it is kept apart from the
     * balances it accompanies.
     */
    public void setBalanceShown(boolean balanceShown) {
        isBalanceShown = balanceShown;
    }
}
