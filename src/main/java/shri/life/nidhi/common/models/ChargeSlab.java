/*
 * Carries one charge slab record bound from JSON by Gson through each field's SerializedName key.
 * It has plain getters and setters and no logic of its own. Unlike AccountHistoryInfo it does not
 * implement Serializable. Every field except the id is text, so callers convert amounts and flags
 * themselves before comparing or computing with them.
 */
package shri.life.nidhi.common.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChargeSlab {

    /**
     * This is the only Integer field, so it is null when the key is missing; unboxing it then
     * throws.
     */
    @SerializedName("chargeSlabId")
    @Expose
    private Integer chargeSlabId;
    /**
     * Kept as text, so a numeric JSON id arrives as its digits, e.g. 3 becomes "3".
     */
    @SerializedName("paymentModeId")
    @Expose
    private String paymentModeId;
    @SerializedName("userTypeCode")
    @Expose
    private String userTypeCode;
    /**
     * The bounds are strings; compare them only after parsing, since as text "900" is greater than
     * "1000".
     */
    @SerializedName("minAmt")
    @Expose
    private String minAmt;
    @SerializedName("maxAmt")
    @Expose
    private String maxAmt;
    /**
     * The charge is kept as received text, so no rounding happens until a caller parses it.
     */
    @SerializedName("chargesAmt")
    @Expose
    private String chargesAmt;
    /**
     * A numeric-looking string, so ordering slabs by it needs parsing first, as with the bounds.
     */
    @SerializedName("slabNo")
    @Expose
    private String slabNo;
    /**
     * The flag is text rather than boolean; Gson's String adapter turns JSON true into "true", so
     * checks must match the exact text sent.
     */
    @SerializedName("isActive")
    @Expose
    private String isActive;
    @SerializedName("paymentModeCode")
    @Expose
    private String paymentModeCode;
    @SerializedName("paymentModeDesc")
    @Expose
    private String paymentModeDesc;
    /**
     * The same text-flag rule as isActive applies here, so a JSON 1 arrives as "1", not "true".
     */
    @SerializedName("isTransfer")
    @Expose
    private String isTransfer;
    @SerializedName("updateCounter")
    @Expose
    private String updateCounter;

    /**
     * May return null, per the note on the field.
     */
    public Integer getChargeSlabId() {
        return chargeSlabId;
    }

    public void setChargeSlabId(Integer chargeSlabId) {
        this.chargeSlabId = chargeSlabId;
    }

    public String getPaymentModeId() {
        return paymentModeId;
    }

    public void setPaymentModeId(String paymentModeId) {
        this.paymentModeId = paymentModeId;
    }

    public String getUserTypeCode() {
        return userTypeCode;
    }

    public void setUserTypeCode(String userTypeCode) {
        this.userTypeCode = userTypeCode;
    }

    public String getMinAmt() {
        return minAmt;
    }

    public void setMinAmt(String minAmt) {
        this.minAmt = minAmt;
    }

    public String getMaxAmt() {
        return maxAmt;
    }

    public void setMaxAmt(String maxAmt) {
        this.maxAmt = maxAmt;
    }

    public String getChargesAmt() {
        return chargesAmt;
    }

    public void setChargesAmt(String chargesAmt) {
        this.chargesAmt = chargesAmt;
    }

    public String getSlabNo() {
        return slabNo;
    }

    public void setSlabNo(String slabNo) {
        this.slabNo = slabNo;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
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

    public void setUpdateCounter(String updateCounter) {
        this.updateCounter = updateCounter;
    }

}
