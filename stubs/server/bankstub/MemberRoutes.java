package bankstub;

/** The stand-in's endpoints for the Member screens. */
final class MemberRoutes {
    private MemberRoutes() {
    }

    static void register(BankServer server) {
    }
}
