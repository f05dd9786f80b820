/*
 * Holds one loan application as a flat record that Gson maps to and from JSON. Each field's
 * @SerializedName gives its JSON key, and @Expose keeps it included when Gson is built to handle
 * only exposed fields. Data comes in through Gson.fromJson, which writes fields reflectively and
 * bypasses the setters, or through the setters; it goes out through the getters or Gson.toJson.
 * Every method only reads or writes its own field, so there is no validation, shared state or
 * required call order. Amounts, counts and dates are all carried as text.
 */
package shri.life.nidhi.common.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson builds instances through the implicit no-argument constructor, so every field starts null
 * and stays null for any key the JSON lacks.
 */
public class LoanRequest {

    /**
     * Any text is accepted as status; this class checks it against no fixed set of values.
     */
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * The boxed Integer lets a missing or null key stay null. A non-integer value such as 1.5
     * makes Gson fail the whole parse, not just this field.
     */
    @SerializedName("tempLoanApplicationId")
    @Expose
    private Integer tempLoanApplicationId;
    @SerializedName("branchId")
    @Expose
    private String branchId;
    @SerializedName("employeeId")
    @Expose
    private String employeeId;
    @SerializedName("applicationDate")
    @Expose
    private String applicationDate;
    @SerializedName("applicantEntityId")
    @Expose
    private String applicantEntityId;
    /**
     * Applicant identity values such as name, Aadhar, PAN and member number are stored exactly as
     * received, with no format or length check.
     */
    @SerializedName("applicantName")
    @Expose
    private String applicantName;
    @SerializedName("applicantAadharCardNo")
    @Expose
    private String applicantAadharCardNo;
    @SerializedName("applicantPanNo")
    @Expose
    private String applicantPanNo;
    @SerializedName("applicantMemberNo")
    @Expose
    private String applicantMemberNo;
    /**
     * This field has a getter but no setter. It can only be filled by Gson's reflective write, so
     * a request built by hand leaves it null.
     */
    @SerializedName("applicantMobileNumber")
    @Expose
    private String applicantMobileNumber;
    /**
     * Like the mobile number, this has no setter and is set only during deserialization.
     */
    @SerializedName("loanTypeDescription")
    @Expose
    private String loanTypeDescription;
    /**
     * The co-applicant fields repeat the applicant set without a mobile number. Each may be null
     * on its own, so callers cannot assume a co-applicant is complete.
     */
    @SerializedName("coApplicantEntityId")
    @Expose
    private String coApplicantEntityId;
    @SerializedName("coApplicantName")
    @Expose
    private String coApplicantName;
    @SerializedName("coApplicantAadharCardNo")
    @Expose
    private String coApplicantAadharCardNo;
    @SerializedName("coApplicantPanNo")
    @Expose
    private String coApplicantPanNo;
    @SerializedName("coApplicantMemberNo")
    @Expose
    private String coApplicantMemberNo;
    @SerializedName("occupationId")
    @Expose
    private String occupationId;
    @SerializedName("occupationAddress")
    @Expose
    private String occupationAddress;
    /**
     * Held as text, so a JSON number 25000 is read as "25000". Callers must parse it before doing
     * arithmetic and must handle null or empty text.
     */
    @SerializedName("monthlyIncome")
    @Expose
    private String monthlyIncome;
    @SerializedName("schemeId")
    @Expose
    private String schemeId;
    @SerializedName("premiumtypeId")
    @Expose
    private String premiumtypeId;
    /**
     * The EMI count and tenure are separate strings, and nothing here ties them together, so a
     * mismatch between them is not caught.
     */
    @SerializedName("noOfEmi")
    @Expose
    private String noOfEmi;
    @SerializedName("loanAmount")
    @Expose
    private String loanAmount;
    @SerializedName("tenure")
    @Expose
    private String tenure;
    @SerializedName("bankStatement")
    @Expose
    private String bankStatement;
    /**
     * The bank details are independent strings; no check links the IFSC to the bank name or the
     * account number.
     */
    @SerializedName("bankAccountHolderName")
    @Expose
    private String bankAccountHolderName;
    @SerializedName("bankAccountNo")
    @Expose
    private String bankAccountNo;
    @SerializedName("bankIFSC")
    @Expose
    private String bankIFSC;
    @SerializedName("bankName")
    @Expose
    private String bankName;
    @SerializedName("branchNameAddress")
    @Expose
    private String branchNameAddress;
    @SerializedName("createdUserId")
    @Expose
    private String createdUserId;
    /**
     * createdDate and created_at are different JSON keys held in separate fields (createdDate and
     * createdAt), so one never overwrites the other.
     */
    @SerializedName("createdDate")
    @Expose
    private String createdDate;
    /**
     * The counter is text, so incrementing it means parsing, adding and writing back a new string.
     */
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
     * Typed as Object, so Gson picks the runtime type from the JSON. A string becomes String, a
     * number becomes Double and null stays null.
     */
    @SerializedName("deleted_at")
    @Expose
    private Object deletedAt;

    /**
     * Getters return the stored value as is, with no default, so a key absent from the JSON
     * reaches the caller as null.
     */
    public Integer getTempLoanApplicationId() {
        return tempLoanApplicationId;
    }

    public void setTempLoanApplicationId(Integer tempLoanApplicationId) {
        this.tempLoanApplicationId = tempLoanApplicationId;
    }

    public String getApplicationDate() {
        return applicationDate;
    }

    public void setApplicationDate(String applicationDate) {
        this.applicationDate = applicationDate;
    }

    public String getApplicantEntityId() {
        return applicantEntityId;
    }

    public void setApplicantEntityId(String applicantEntityId) {
        this.applicantEntityId = applicantEntityId;
    }

    public String getApplicantAadharCardNo() {
        return applicantAadharCardNo;
    }

    public void setApplicantAadharCardNo(String applicantAadharCardNo) {
        this.applicantAadharCardNo = applicantAadharCardNo;
    }

    public String getApplicantPanNo() {
        return applicantPanNo;
    }

    public void setApplicantPanNo(String applicantPanNo) {
        this.applicantPanNo = applicantPanNo;
    }

    public String getCoApplicantEntityId() {
        return coApplicantEntityId;
    }

    public void setCoApplicantEntityId(String coApplicantEntityId) {
        this.coApplicantEntityId = coApplicantEntityId;
    }

    public String getCoApplicantAadharCardNo() {
        return coApplicantAadharCardNo;
    }

    public void setCoApplicantAadharCardNo(String coApplicantAadharCardNo) {
        this.coApplicantAadharCardNo = coApplicantAadharCardNo;
    }

    public String getCoApplicantPanNo() {
        return coApplicantPanNo;
    }

    public void setCoApplicantPanNo(String coApplicantPanNo) {
        this.coApplicantPanNo = coApplicantPanNo;
    }

    public String getOccupationId() {
        return occupationId;
    }

    public void setOccupationId(String occupationId) {
        this.occupationId = occupationId;
    }

    public String getOccupationAddress() {
        return occupationAddress;
    }

    public void setOccupationAddress(String occupationAddress) {
        this.occupationAddress = occupationAddress;
    }

    public String getMonthlyIncome() {
        return monthlyIncome;
    }

    public void setMonthlyIncome(String monthlyIncome) {
        this.monthlyIncome = monthlyIncome;
    }

    public String getSchemeId() {
        return schemeId;
    }

    public void setSchemeId(String schemeId) {
        this.schemeId = schemeId;
    }

    public String getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(String loanAmount) {
        this.loanAmount = loanAmount;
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

    public String getNoOfEmi() {
        return noOfEmi;
    }

    public void setNoOfEmi(String noOfEmi) {
        this.noOfEmi = noOfEmi;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getBankAccountHolderName() {
        return bankAccountHolderName;
    }

    public void setBankAccountHolderName(String bankAccountHolderName) {
        this.bankAccountHolderName = bankAccountHolderName;
    }

    public String getBankAccountNo() {
        return bankAccountNo;
    }

    public void setBankAccountNo(String bankAccountNo) {
        this.bankAccountNo = bankAccountNo;
    }

    public String getBankIFSC() {
        return bankIFSC;
    }

    public void setBankIFSC(String bankIFSC) {
        this.bankIFSC = bankIFSC;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBranchNameAddress() {
        return branchNameAddress;
    }

    public void setBranchNameAddress(String branchNameAddress) {
        this.branchNameAddress = branchNameAddress;
    }

    public String getBankStatement() {
        return bankStatement;
    }

    public void setBankStatement(String bankStatement) {
        this.bankStatement = bankStatement;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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
     * Callers must check the runtime type before casting, because the value depends on the JSON
     * shape.
     */
    public Object getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(Object deletedAt) {
        this.deletedAt = deletedAt;
    }

    public String getApplicantName() {
        return applicantName;
    }

    public void setApplicantName(String applicantName) {
        this.applicantName = applicantName;
    }

    public String getApplicantMemberNo() {
        return applicantMemberNo;
    }

    public void setApplicantMemberNo(String applicantMemberNo) {
        this.applicantMemberNo = applicantMemberNo;
    }

    /**
     * This is the read side of a field that has no matching setter.
     */
    public String getApplicantMobileNumber() {
        return applicantMobileNumber;
    }

    public String getLoanTypeDescription() {
        return loanTypeDescription;
    }

    public String getCoApplicantName() {
        return coApplicantName;
    }

    public void setCoApplicantName(String coApplicantName) {
        this.coApplicantName = coApplicantName;
    }

    /**
     * The last accessor pair follows the same plain pattern; adding a field needs its key
     * annotations, or Gson falls back to the field name.
     */
    public String getCoApplicantMemberNo() {
        return coApplicantMemberNo;
    }

    public void setCoApplicantMemberNo(String coApplicantMemberNo) {
        this.coApplicantMemberNo = coApplicantMemberNo;
    }
}
