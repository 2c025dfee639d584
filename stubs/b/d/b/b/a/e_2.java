// Stand-in for a Google Mobile Ads request (no registry serves the SDK here):
// built with e_2.a_2; field a is what a load takes. It carries nothing, as there is no ad server.
package b.d.b.b.a;

public class e_2 {
    public final b_2 a;

    private e_2() {
        this.a = new b_2();
    }

    public static class a_2 {
        public e_2 a() {
            return new e_2();
        }
    }

    /** The request as handed to a load. */
    public static class b_2 {
        b_2() {
        }
    }
}
