/*
 * Holds one share-account record as decoded from JSON by Gson, combining member details, branch
 * details, share parameters, fee amounts, credit and debit figures and a nested DocumentInfo in a
 * single flat object. Gson fills the private fields by reflection through the @SerializedName
 * keys, and the rest of the program reads and changes them through the paired getters and setters.
 * No method checks or converts anything, so every value stays exactly as decoded or as last set,
 * including null. Because the class is Serializable, an instance can also be written with Java
 * serialization.
 */
package shri.life.nidhi.common.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Java serialization writes every field shown here, since none is transient. Without a declared
 * serialVersionUID, the JVM derives one from the class shape, so adding, removing or retyping a
 * field makes bytes written earlier fail to read with InvalidClassException.
 */
public class ShareAccount implements Serializable {

    @SerializedName("memberTypeId")
    @Expose
    private String memberTypeId;
    @SerializedName("memberTypeCode")
    @Expose
    private String memberTypeCode;
    @SerializedName("memberTypeDesc")
    @Expose
    private String memberTypeDesc;
    /**
     * The flag is kept as text rather than boolean. Gson's String adapter turns a JSON true into
     * "true" and a JSON 1 into "1", so callers have to compare against the exact text the server
     * sends.
     */
    @SerializedName("isActive")
    @Expose
    private String isActive;
    @SerializedName("updateCounter")
    @Expose
    private String updateCounter;
    /**
     * Snake-case keys such as created_at are mapped onto camel-case fields only through this
     * annotation. Removing it would make Gson look for a key named createdAt and leave the field
     * null.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    /**
     * Because the type is Object, Gson picks the runtime type from the JSON itself: null gives
     * null, a string gives String, a number gives Double and an object gives a map. Callers must
     * check with instanceof before casting.
     */
    @SerializedName("deleted_at")
    @Expose
    private Object deletedAt;
    @SerializedName("shareparameterId")
    @Expose
    private String shareparameterId;
    /**
     * Amounts and counts here are strings, so a JSON 10 arrives as "10". Arithmetic needs parsing
     * first, for example new BigDecimal("10") times 5 shares gives 50, and text that is not a
     * number makes the parse throw NumberFormatException.
     */
    @SerializedName("perShareValue")
    @Expose
    private String perShareValue;
    @SerializedName("minShares")
    @Expose
    private String minShares;
    @SerializedName("maxShares")
    @Expose
    private String maxShares;
    @SerializedName("dividendDeclared")
    @Expose
    private String dividendDeclared;
    @SerializedName("shareId")
    @Expose
    private String shareId;
    /**
     * Gson fills this Integer from either 7 or "7". Absent or null input leaves it null, and text
     * that is not an integer makes the whole fromJson call fail. ShareLedger stores the same key
     * as a String, so comparing the two needs a conversion.
     */
    @SerializedName("entityId")
    @Expose
    private Integer entityId;
    @SerializedName("createdUserId")
    @Expose
    private String createdUserId;
    @SerializedName("totalShares")
    @Expose
    private String totalShares;
    @SerializedName("financialYearId")
    @Expose
    private String financialYearId;
    @SerializedName("createdDate")
    @Expose
    private String createdDate;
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
     * Like the other Object-typed fields in this class, this accepts any JSON shape without
     * failing the parse, and it carries whatever runtime type Gson chose for that value.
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
    @SerializedName("emailID")
    @Expose
    private String emailID;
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
    @SerializedName("aadharCardNo")
    @Expose
    private String aadharCardNo;
    @SerializedName("passportNo")
    @Expose
    private Object passportNo;
    @SerializedName("introducerMemberNo")
    @Expose
    private Object introducerMemberNo;
    @SerializedName("introducerPeroidKnown")
    @Expose
    private Object introducerPeroidKnown;
    @SerializedName("branchId")
    @Expose
    private String branchId;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("isDocumentUploaded")
    @Expose
    private String isDocumentUploaded;
    @SerializedName("isShareDeposited")
    @Expose
    private String isShareDeposited;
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
     * Credit is text while debit is an Integer, so any sum of the two must parse credit first. A
     * JSON decimal such as 200.5 for debit makes Gson's Integer adapter throw during decoding,
     * whereas the same value for credit is kept as the text "200.5".
     */
    @SerializedName("credit")
    @Expose
    private String credit;
    @SerializedName("debit")
    @Expose
    private Integer debit;
    /**
     * Gson builds this nested object recursively from the documentInfo key. When Java
     * serialization writes a non-null value here, DocumentInfo must itself be Serializable, or
     * writing throws NotSerializableException.
     */
    @SerializedName("documentInfo")
    @Expose
    private DocumentInfo documentInfo;

    /**
     * The fee parameter id and both fee amounts are plain strings with no parsing or range check,
     * so an empty string or null passes through unchanged.
     */
    @SerializedName("feesparametersId")
    @Expose
    private String feesparametersId;
    @SerializedName("shareFee")
    @Expose
    private String shareFee;
    @SerializedName("admissionFee")
    @Expose
    private String admissionFee;




    /**
     * Each accessor pair only reads or replaces its field. The setters accept null and any text,
     * so callers cannot count on a getter returning a value or a well-formed number.
     */
    public String getMemberTypeId() {
        return memberTypeId;
    }

    public void setMemberTypeId(String memberTypeId) {
        this.memberTypeId = memberTypeId;
    }

    public String getMemberTypeCode() {
        return memberTypeCode;
    }

    public void setMemberTypeCode(String memberTypeCode) {
        this.memberTypeCode = memberTypeCode;
    }

    public String getMemberTypeDesc() {
        return memberTypeDesc;
    }

    public void setMemberTypeDesc(String memberTypeDesc) {
        this.memberTypeDesc = memberTypeDesc;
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
     * Returns the raw Object Gson produced, which is null when the key was null or missing, so
     * callers should test for null before checking its type.
     */
    public Object getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(Object deletedAt) {
        this.deletedAt = deletedAt;
    }

    public String getShareparameterId() {
        return shareparameterId;
    }

    public void setShareparameterId(String shareparameterId) {
        this.shareparameterId = shareparameterId;
    }

    public String getPerShareValue() {
        return perShareValue;
    }

    public void setPerShareValue(String perShareValue) {
        this.perShareValue = perShareValue;
    }

    public String getMinShares() {
        return minShares;
    }

    public void setMinShares(String minShares) {
        this.minShares = minShares;
    }

    public String getMaxShares() {
        return maxShares;
    }

    public void setMaxShares(String maxShares) {
        this.maxShares = maxShares;
    }

    public String getDividendDeclared() {
        return dividendDeclared;
    }

    public void setDividendDeclared(String dividendDeclared) {
        this.dividendDeclared = dividendDeclared;
    }

    public String getShareId() {
        return shareId;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }

    /**
     * May return null. Unboxing it straight into an int, as in int id = getEntityId(), throws
     * NullPointerException when the JSON lacked entityId.
     */
    public Integer getEntityId() {
        return entityId;
    }

    public void setEntityId(Integer entityId) {
        this.entityId = entityId;
    }

    public String getCreatedUserId() {
        return createdUserId;
    }

    public void setCreatedUserId(String createdUserId) {
        this.createdUserId = createdUserId;
    }

    public String getTotalShares() {
        return totalShares;
    }

    public void setTotalShares(String totalShares) {
        this.totalShares = totalShares;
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

    public String getBranchId() {
        return branchId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    /**
     * Returns the boxed value, which is null when debit was absent, so unboxing it for arithmetic
     * needs a null check first.
     */
    public Integer getDebit() {
        return debit;
    }

    public void setDebit(Integer debit) {
        this.debit = debit;
    }

    /**
     * Returns the same DocumentInfo instance that is held here, not a copy, so changes made
     * through the returned reference show up in this object too.
     */
    public DocumentInfo getDocumentInfo() {
        return documentInfo;
    }

    public void setDocumentInfo(DocumentInfo documentInfo) {
        this.documentInfo = documentInfo;
    }

    public String getFeesparametersId() {
        return feesparametersId;
    }

    public void setFeesparametersId(String feesparametersId) {
        this.feesparametersId = feesparametersId;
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

    /**
     * Stores the given text as is, and it is written back out under the admissionFee key on the
     * next Gson serialization.
     */
    public void setAdmissionFee(String admissionFee) {
        this.admissionFee = admissionFee;
    }
}
