/*
 * Holds one shared developer key string as a compile-time constant.
 */
package shri.life.nidhi.common.helpers;

public class DeveloperKey {
    public static final String DEVELOPER_KEY = "YOUR_DEVELOPER_KEY";
}
