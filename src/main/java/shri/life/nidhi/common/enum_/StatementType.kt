package shri.life.nidhi.common.enum_

/** Which of a commission payout's six CSV statements a download asks for. */
enum class StatementType {
    POLICY_STATEMENT,
    POLICY_SUMMARY_STATEMENT,
    POLICY_STATEMENT_BY_DEP_TYPE,
    LOAN_STATEMENT,
    LOAN_SUMMARY_STATEMENT,
    LOAN_STATEMENT_BY_DEP_TYPE
}
