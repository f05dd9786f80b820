package bankstub;

/** The stand-in's endpoints for the Deposit screens. */
final class DepositRoutes {
    private DepositRoutes() {
    }

    static void register(BankServer server) {
    }
}
