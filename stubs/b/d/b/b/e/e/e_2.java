// Stand-in for the Google Play services call helper (not served by any registry here):
// runs a Callable on an Executor as a Task, handing on to Tasks.call.
package b.d.b.b.e.e;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class e_2 {
    private e_2() {
    }

    public static <T> Task<T> a(Executor e, Callable<T> c) {
        return Tasks.call(e, c);
    }
}
