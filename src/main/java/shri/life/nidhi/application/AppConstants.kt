/*
 * Holds the app's backend endpoint strings, its support and institution settings, preference key
 * names, request codes and two enums of string tokens. Every endpoint is concatenated at compile
 * time from BuildConfig.API_URL, so the host is fixed per build configuration, and most endpoints
 * sit under "/banking/v1/". Endpoint strings end in one of three ways: a trailing "/" waiting for
 * a path segment, an open "institutionId=" waiting for a value, or a closed query string that
 * needs nothing more. Callers must finish the first two kinds before sending a request. The var
 * members are shared mutable state on this singleton.
 */
package shri.life.nidhi.application

import shri.life.nidhi.BuildConfig

/**
 * As a Kotlin object there is one instance per process. Const members are inlined into callers at
 * compile time, while val and var members are read from this instance at runtime.
 */
object AppConstants {

    //urls--------------------------------------------------------------------

    //          base
    const val URL_BASE :String =BuildConfig.API_URL+"/banking/v1/"
    /**
     * This stops at the host root plus a slash, so a path appended here skips the "/banking/v1/"
     * prefix that URL_BASE adds.
     */
    const val URL_DOMAIN :String =BuildConfig.API_URL+"/"

    //          common
    const val URL_CHECK_VERSION :String =URL_BASE+"getVersion?channel=APP"

    //          login
    const val URL_LOGIN :String =URL_BASE+"authenticate?channel=APP"
    /**
     * The query string here is already closed, so the string is complete as is. Appending a path
     * segment afterwards would land inside the query rather than on the path.
     */
    const val URL_LOGOUT :String =URL_BASE+"logout?channel=APP&portal=banking"
    /**
     * This is only complete once an id is appended. For example, URL_CHANGE_PASSWORD +
     * INSTITUTION_ID with the initial value gives "...changePassword?channel=APP&institutionId=1".
     */
    const val URL_CHANGE_PASSWORD :String =URL_BASE+"changePassword?channel=APP&institutionId="
    const val URL_FORGOT_PASSWORD :String =URL_BASE+"forgotPassword?channel=APP"

    //          otp
    const val URL_VERIFY_OTP :String =URL_BASE+"verifyOtp/"
    /**
     * The trailing slash marks a path-parameter endpoint: the caller appends a segment, and any
     * query such as CHANNEL must come after that segment.
     */
    const val URL_RESEND_OTP :String =URL_BASE+"reSendOtpByEntityId/"

    //          mpin
    const val URL_CREATE_UPDATE_MPIN :String =URL_BASE+"createUpdateMpin/"
    const val URL_CHANGE_MPIN :String =URL_BASE+"changeMpin?channel=APP&portal=banking"
    const val URL_LOGIN_WITH_MPIN :String =URL_BASE+"loginWithMpin?channel=APP&portal=banking"
    const val URL_VERIFY_MPIN :String =URL_BASE+"verifyMpinByEntityId/"

    //          signup
    const val URL_SIGNUP :String =URL_BASE+"createUpdateTempSignup?channel=APP&institutionId="
    const val URL_CREATE_RESET_PASSWORD :String =URL_BASE+"createNewPassword/"

    //          Employee
    const val URL_GET_EMPLOYEE_INFO :String =URL_BASE+"getEmployeeInfo/"
    const val URL_GET_USER_LIST :String =URL_BASE+"getUserList?channel=APP&portal=banking"
    const val URL_GET_USER_INFO :String =URL_BASE+"getUserInfo/"
    const val URL_CREATE_MEMBER :String =URL_BASE+"createUpdateMemberEnrollment?channel=APP&portal=banking"
    const val URL_SEARCH_USER_TYPE :String =URL_BASE+"searchUserByType?channel=APP&portal=banking"

    //          Wallet
    const val URL_GET_WALLET_HISTORY :String =URL_BASE+"getLedgerHistoryList/"
    const val URL_GET_LEDGER :String =URL_BASE+"getLedger/"
    const val URL_GET_RECENT_TRANSFER_LIST :String =URL_BASE+"getMoneyTransferHistoryList/"
    const val URL_PAY_TRANSFER :String =URL_BASE+"fundTransfer?channel=APP&portal=banking"
    const val URL_GET_KYC :String =URL_BASE+"getTempDocumentList/"
    const val URL_GET_UPLOADED_KYC_LIST :String =URL_BASE+"getUploadedKycList/"
    const val URL_GET_OPTIONS :String =URL_BASE+"getOption?channel=APP&institutionId="
    const val URL_UPLOAD_KYC :String =URL_BASE+"createUpdateTempDocument?channel=APP&institutionId="
    const val URL_GET_LEDGER_UPDATE_LIST :String =URL_BASE+"getLedgerRequestList?channel=APP&institutionId="
    const val URL_ACTION_LEDGER_REQUEST :String =URL_BASE+"actionOnLedgerRequest?channel=APP&institutionId="
    const val URL_ADD_FUND :String =URL_BASE+"createUpdateLedgerRequest?channel=APP&institutionId="
    const val URL_UPDATE_KYC_DOC :String =URL_BASE+"uploadKyc/"
    const val URL_VERIFY_OTP_ENTITY :String =URL_BASE+"verifyOtpEntityId/"
    const val URL_RESEND_OTP_BY_ENTITY :String =URL_BASE+"resendOtpEntityId/"
    const val URL_ADD_BENEFICIARY :String =URL_BASE+"createUpdateBeneficiary?channel=APP&portal=banking"
    const val URL_GET_BENEFICIARY_LIST :String =URL_BASE+"searchBeneficiary?channel=APP&portal=banking"
    /**
     * This uses the same endpoint as URL_GET_BENEFICIARY_LIST and differs only in its query. This
     * one ends open at institutionId=, while the other is closed with portal=banking.
     */
    const val URL_SEARCH_BENEFICIARY :String =URL_BASE+"searchBeneficiary?channel=APP&institutionId="
    const val URL_BANK_ACCOUNT_VERIFICATION :String =URL_BASE+"verifiyBeneficiary?channel=APP&portal=banking"
    const val URL_DELETE_BENEFICIARY :String =URL_BASE+"deleteBeneficiary/"

    //          Loans request
    const val URL_GET_LOAN_REQUESTS :String =URL_BASE+"tempLoanApplicationList?channel=APP&portal=banking"
    /**
     * Unlike its neighbours, this and URL_GET_LOAN_CONFIG have no query string and no trailing
     * slash. Anything appended therefore joins the path name unless it starts with "?" or "/".
     */
    const val URL_CREATE_LOAN_REQUEST :String =URL_BASE+"createUpdateTempLoanApplication"
    const val URL_GET_LOAN_CONFIG :String =URL_BASE+"tempLoanApplicationConfig"

    //          profile
    const val URL_GET_PROFILE :String =URL_BASE+"profile/"

    //          Policies
    const val URL_GET_POLICY_CONFIG :String =URL_BASE+"createUpdatePolicyConfig/"
    const val URL_POLICY_LIST :String =URL_BASE+"getPolicyList/"
    const val URL_CREATE_POLICY_ACCOUNT :String =URL_BASE+"createUpdateRdAccount?channel=APP&portal=banking"
    const val URL_GET_RD_INSTALLMENT_FEE_INFO :String =URL_BASE+"getRdHistoryInfo/"
    const val URL_CREATE_RD_INSTALLMENT :String =URL_BASE+"createUpdateRdInstallment?channel=APP&portal=banking"
    const val URL_GET_POLICY_RECEIPT :String =URL_BASE+"policyInstallmentReceipt/"
    const val URL_GET_LEDGER_BY_RD_ACCOUNT_ID :String =URL_BASE+"getRdLedgerByRdAccountId/"
    const val URL_RD_INFO_BY_RD_ACCOUNT_ID :String =URL_BASE+"getRdInfoByRdAccountId/"
    const val URL_GET_PENDING_POLICIES :String =URL_BASE+"depositPendingInstallment/"

    //          Loans
    const val URL_GET_LOAN_INFO :String =URL_BASE+"getLoanInfoByLoanNumber/"
    const val URL_LONE_LIST :String =URL_BASE+"getLoanList/"
    const val URL_GET_LOAN_INSTALLMENT_FEE_INFO :String =URL_BASE+"getLoanHistoryInfo/"
    const val URL_CREATE_LOAN_INSTALLMENT :String =URL_BASE+"createUpdateLoanEmi?channel=APP&portal=banking"
    const val URL_GET_LOAN_PAY_RECEIPT :String =URL_BASE+"emiDepositReceipt/"
    const val URL_GET_LEDGER_BY_LOAN_ACCOUNT_ID :String =URL_BASE+"getLoanLedgerByLoanId/"
    const val URL_GET_PENDING_LOANS :String =URL_BASE+"loanPendingEMI/"

    //          Deposits
    const val URL_GET_DEPOSIT_PLANS :String =URL_BASE+"getDepositsPlans?channel=APP&portal=banking"
    const val URL_CREATE_DEPOSIT :String =URL_BASE+"createUpdateDeposit?channel=APP&portal=banking"
    const val URL_CALCULATE_MATURITY :String =URL_BASE+"calculateMaturityDetails?channel=APP&portal=banking"

    //          CC
    const val URL_GET_POLICY_STATEMENT :String =URL_BASE+"policyCommissionStatement/"
    const val URL_GET_POLICY_SUMMARY :String =URL_BASE+"policyCommissionSummary/"
    const val URL_GET_POLICY_BY_DEP_TYPE :String =URL_BASE+"policyCommissionSummaryByDepositType/"
    const val URL_GET_LOAN_STATEMENT :String =URL_BASE+"loanCommissionStatement/"
    const val URL_GET_LOAN_SUMMARY :String =URL_BASE+"loanCommissionSummary/"
    const val URL_GET_LOAN_BY_DEP_TYPE :String =URL_BASE+"loanCommissionSummaryByLoanType/"

    //          complain
    const val URL_GET_COMPLAINT_LIST :String =URL_BASE+"complaintList?channel=APP&portal=banking"
    const val URL_RAISE_COMPLAINT :String =URL_BASE+"complaint?channel=APP&portal=banking"
    const val URL_GET_COMPLAINTS :String =URL_BASE+"getCompliantList?channel=APP&institutionId="
    const val URL_GET_COMPLAINT_DETAIL :String =URL_BASE+"getCompliantByCompliantId/"

    //          Variable Links
    const val URL_TERMS :String =BuildConfig.API_URL+"/termsofuse.php"
    /**
     * The terms and privacy pages are built from API_URL directly rather than URL_BASE, so they
     * sit beside the /banking/v1/ API and not under it.
     */
    const val URL_PRIVACY :String =BuildConfig.API_URL+"/privacypolicy.php"

    /**
     * The field name GENDER is fixed in the path, but the query still ends open at institutionId=
     * and needs an id appended.
     */
    const val URL_GET_GENDER :String =URL_BASE+"getOptionByFieldName/GENDER?channel=APP&institutionId="
    /**
     * This is the bare API_URL with no trailing slash, so a relative document path must begin with
     * "/" to form a valid URL when concatenated.
     */
    const val URL_PREFIX_DOC :String =BuildConfig.API_URL

    //          Corebanking
    const val INSTITUTION :String = "institution.example"
    /**
     * Because INSTITUTION is a const, the whole string folds into one compile-time constant that
     * is complete without any appended value. Changing INSTITUTION therefore takes effect only
     * after a rebuild.
     */
    const val URL_GET_INSTITUTION_URL :String =URL_BASE+"getInstitutionInfoByUrl?channel=APP&institutionUrl="+INSTITUTION
    const val URL_GET_STATES :String =URL_BASE+"getState?channel=APP&institutionId="
    const val URL_GET_DISTRICT :String =URL_BASE+"getDistrict/"

    //          Extra
    const val URL_GET_AREA_BY_STATE :String =URL_BASE+"getAreaList/"
    const val URL_GET_DISTRICT_BY_STATE :String =URL_BASE+"getDistrictList/"
    const val URL_GET_TEHSIL_BY_DISTRICT :String =URL_BASE+"getTehsilList/"

    //          Saving a/cs
    const val URL_CREATE_SAVING_AC :String =URL_BASE+"createUpdateSbAccount?channel=APP&portal=banking"
    const val URL_GET_SB_ACCOUNTS :String =URL_BASE+"getSbAccountsList/"
    const val URL_GET_NEWS :String =URL_BASE+"getNews?channel=APP&institutionId="
    const val URL_GET_SB_INFO_BY_ACNO :String =URL_BASE+"getSBInfoByAccountNO/"
    const val URL_GET_SB_LEDGER_BY_ACCOUNT_ID :String =URL_BASE+"getSBLedgerByAccountId/"
    const val URL_GET_SAVING_CONFIG :String =URL_BASE+"createUpdateSBConfig?channel=APP&portal=banking"
    const val URL_GET_SAVING_ACS_BY_EMPLOYEE :String =URL_BASE+"getSbAccountsByEmployeeId/"
    const val URL_SET_PRIMARY_SB :String =URL_BASE+"setPrimarySB?channel=APP&portal=banking"

    //          Share a/cs
    const val URL_GET_SHARE_ACS :String =URL_BASE+"getMemberShareDetails/"
    const val URL_GET_SHARE_ACS_DETAIL :String =URL_BASE+"getMemberShareInfoByMemberNo/"
    const val URL_GET_SHARE_DEPOSIT_RECEIPT :String =URL_BASE+"shareDepositReceipt/"
    const val URL_GET_SHARE_LEDGER :String =URL_BASE+"getSharesDetailsByMemberNo/"
    const val URL_GET_MEMBER_CONFIG :String =URL_BASE+"createUpdateMemberConfig?channel=APP&portal=banking"
    const val URL_MEMBER_SEARCH :String =URL_BASE+"memberSearch?channel=APP&portal=banking"
    const val URL_CREATE_SHARE_DEPOSIT :String =URL_BASE+"createUpdateShareDeposit?channel=APP&portal=banking"

    //          Saving deposit receipts
    const val URL_GET_SB_DEPOSIT_RECEIPT :String =URL_BASE+"sbDepositReceipt/"
    const val URL_GET_MIS_DEPOSIT_RECEIPT :String =URL_BASE+"misDepositReceipt/"
    const val URL_GET_FD_DEPOSIT_RECEIPT :String =URL_BASE+"fdDepositReceipt/"
    const val URL_GET_TRANSACTION_DETAILS :String =URL_BASE+"transactionInfoByNumber?channel=APP&institutionId="

    //          Commission
    const val URL_GET_COMMISSION_LIST :String =URL_BASE+"getEmployeeCommissionList/"
    const val URL_UPDATE_TRANSFER_STATUS :String =URL_BASE+"fundTransferRefresh/"

    //          Virtual Account
    const val URL_GET_VIRTUAL_ACCOUNT :String =URL_BASE+"getVirtualAccountByEntity?channel=APP&institutionId="
    const val URL_GET_VIRTUAL_ACCOUNT_LIST :String =URL_BASE+"getVirtualAccountsList?channel=APP&institutionId="
    const val URL_CREATE_VIRTUAL_ACCOUNT :String =URL_BASE+"createUpdateVirtualAccount?channel=APP&institutionId="
    const val URL_GET_VIRTUAL_ACCOUNT_DETAIL :String =URL_BASE+"getVirtualAccountDetails?channel=APP&institutionId="
    const val URL_GET_VIRTUAL_ACCOUNT_STATEMENT :String =URL_BASE+"getVirtualAccountTxnList?channel=APP&institutionId="
    /**
     * MONEY_TRANSFER_USER_TYPE is a fixed path segment and the query is closed, so this string
     * needs nothing appended.
     */
    const val URL_GET_OPTIONLIST :String =URL_BASE+"getOptionList/MONEY_TRANSFER_USER_TYPE?channel=APP&portal=banking"



    //          Reports
    const val URL_GET_FUND_LIST :String =URL_BASE+"fundTransferReport/"
    const val URL_GET_MATURITY_INDICATIONS :String =URL_BASE+"maturityIndication/"
    const val URL_GET_REFUND_LIST :String =URL_BASE+"refundList/"
    const val URL_DAY_BOOK :String =URL_BASE+"dayBook/"

    const val URL_GET_BUSS_REPORT :String =URL_BASE+"empFreshBussReport/"


    //          Banking Areas
    const val URL_GET_TRANSACTION_TYPES :String =URL_BASE+"getTransactionTypes?channel=APP&institutionId="
    const val URL_GET_PAYMENT_MODES :String =URL_BASE+"paymentModeList?channel=APP&portal=banking"
    const val URL_GET_BANK_TYPES :String =URL_BASE+"getInstitutionBankList?channel=APP&institutionId="
    const val URL_GET_BANK_DETAILS_BY_IFSC :String =URL_BASE+"getBankDetailsByIfsc/"

    const val URL_GET_CHARGE_SLAB :String =URL_BASE+"fundTransferChargeSlab/"

    const val URL_GENERATE_OTP_BY_ENTITY_ID :String =URL_BASE+"generateOtpEntityId/"
    const val URL_SEND_OTP_BY_ENTITY :String =URL_BASE+"sendOtpByEntityId/"
    /**
     * This shares the uploadKyc path with URL_UPDATE_KYC_DOC. This form is complete with a query
     * string, while the other ends in a slash for a path segment.
     */
    const val URL_UPLOAD_KYC_DOC :String =URL_BASE+"uploadKyc?channel=APP&portal=banking"

    //          Keys


    const val USER_TYPE_EMPLOYEE :String ="EMPLOYEE"

    /**
     * This is a var, not a const, so it can be reassigned at runtime. Because it lives on this
     * singleton, a new value is seen by every reader in the process and is lost when the process
     * ends.
     */
    var OTP_HEADING: String = "Change MPIN"

    /**
     * This is a plain digit string held in a var, so it follows the same runtime-reassignment
     * rules as OTP_HEADING.
     */
    var SUPPORT_NUMBER: String = "910000000000"
    var SUPPORT_MAIL: String = "support@mail.example"

    /**
     * Kept as a String so it can be concatenated straight onto the URLs ending in institutionId=.
     * This is only the starting value, since the var can be replaced at runtime.
     */
    var INSTITUTION_ID: String = "1"





    //          App Reference
    const val CHANNEL = "?channel=APP"
    /**
     * CHANNEL followed by PORTAL rebuilds the closed query for path-style URLs. For example,
     * URL_GET_PROFILE + "42" + CHANNEL + PORTAL gives ".../profile/42?channel=APP&portal=banking".
     * CHANNEL starts with "?", so it must come first and only once.
     */
    const val PORTAL = "&portal=banking"
    const val MIN_SHARE_FOR_FD_OPEN =10

    //          Pref Keys
    val PREF_USER_ID :String ="user_id"
    /**
     * These are key names under the Pref Keys heading; some are val and some const, but callers
     * see the same strings either way. Renaming a key string means values saved under the old key
     * are no longer found by it.
     */
    val PREF_MEMBER_NO :String = "member_no"
    const val PREF_PRINTER_MAC_ADDRESS :String ="printer_mac_address"
    val PREF_IS_LOGGED_IN :String = "isLoggedIn"
    val PREF_FULL_NAME :String = "full_name"
    val PREF_EMAIL :String = "email"
    val PREF_IMAGE :String = "image"
    val PREF_MOB :String = "mob"
    val PREF_TOKEN :String ="token"
    val PREF_USER_TYPE :String ="user_type"
    val PREF_EMPLOYEE_CODE :String ="employee_code"
    const val PREF_EMPLOYEE_DATA :String = "emplo_data"
    //          Request Codes
    const val GPS_REQUEST :Int =1001
    val REQUEST_CODE_ADD_BENEFICIARY :Int =1001

    /**
     * Each constant carries a separate string value. MORE's value is "normal", not "MORE", so
     * matching against value and matching against name give different results.
     */
    enum class ITEMTYPE(val value: String) {
        FEATURED("featured"),
        OFFERED("offered"),
        MORE("normal")
    }

    /**
     * Here each value equals its constant name, for example CHANGE_MPIN.value is "CHANGE_MPIN", so
     * value and name give the same string for all three.
     */
    enum class OTP_TYPE(val value: String) {
        LOGIN("LOGIN"),
        FORGOT_PASSWORD("FORGOT_PASSWORD"),
        CHANGE_MPIN("CHANGE_MPIN")
    }


}
