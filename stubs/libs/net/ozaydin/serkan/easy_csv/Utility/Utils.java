package net.ozaydin.serkan.easy_csv.Utility;

/**
 * Stand-in for the EasyCsv library's Utils (com.github.serkanozaydin:EasyCsv, not served by Maven
 * Central): CSV text helpers.
 */
public class Utils {
    /** Quotes a value so the commas in it stay inside one CSV column. */
    public static String withCommaAsString(String value) {
        return "\"" + value + "\"";
    }
}
