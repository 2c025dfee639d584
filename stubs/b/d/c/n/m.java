// Stand-in for the Firebase Remote Config settings (no registry serves Firebase here):
// holds the minimum fetch interval, built with m.a_2.
package b.d.c.n;

public class m {
    /** Minimum time between fetches, in seconds. */
    public final long a;

    private m(a_2 builder) {
        this.a = builder.minimumFetchIntervalSeconds;
    }

    public static class a_2 {
        private long minimumFetchIntervalSeconds = 12 * 60 * 60;

        public a_2 a(long minimumFetchIntervalSeconds) {
            if (minimumFetchIntervalSeconds < 0) {
                throw new IllegalArgumentException("Minimum fetch interval must not be negative: " + minimumFetchIntervalSeconds);
            }
            this.minimumFetchIntervalSeconds = minimumFetchIntervalSeconds;
            return this;
        }

        public m a() {
            return new m(this);
        }
    }
}
