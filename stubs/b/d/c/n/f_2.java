// Stand-in for the Firebase Remote Config settings step (no registry serves Firebase here):
// the Callable that applies settings to the config, run on the config's executor.
package b.d.c.n;

import java.util.concurrent.Callable;

public class f_2 implements Callable<Void> {
    private final g config;
    private final m settings;

    public f_2(g config, m settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.a(settings);
        return null;
    }
}
