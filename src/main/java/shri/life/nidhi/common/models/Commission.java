package shri.life.nidhi.common.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One commission payout of an employee: its period, its id and the policy and loan business
 * behind it. isExpanded is the list row's own open/closed state, not part of the payload.
 */
public class Commission {

    /**
     * These fields have no setters. Only Gson fills them.
     */
    @SerializedName("commissionCreateId")
    @Expose
    private String commissionCreateId;

    @SerializedName("fromDate")
    @Expose
    private String fromDate;

    @SerializedName("toDate")
    @Expose
    private String toDate;

    /**
     * Either business block is null when the payload leaves it out.
     */
    @SerializedName("policyCommissionData")
    @Expose
    private CommissionData policyCommissionData;

    @SerializedName("loanCommissionData")
    @Expose
    private CommissionData loanCommissionData;

    /**
     * Gson skips transient fields, so a freshly parsed payout always starts collapsed.
     */
    private transient boolean isExpanded = false;

    public String getCommissionCreateId() {
        return commissionCreateId;
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public CommissionData getPolicyCommissionData() {
        return policyCommissionData;
    }

    public CommissionData getLoanCommissionData() {
        return loanCommissionData;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }
}
