package bankstub;

/** The stand-in's endpoints for the AccountOpen screens. */
final class AccountOpenRoutes {
    private AccountOpenRoutes() {
    }

    static void register(BankServer server) {
    }
}
