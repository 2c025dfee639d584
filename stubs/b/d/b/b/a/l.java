// Stand-in for a Google Mobile Ads load error (no registry serves the SDK here):
// an error code and a message.
package b.d.b.b.a;

public class l {
    private final int code;
    private final String message;

    public l(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "Ad load error " + code + ": " + message;
    }
}
