package androidmads.library.qrgenearator;

/**
 * Stand-in for the QRGenerator library's QRGContents (not served by Maven Central): the type
 * names that QRGEncoder takes.
 */
public final class QRGContents {
    public static final class Type {
        public static final String TEXT = "TEXT_TYPE";
    }
}
