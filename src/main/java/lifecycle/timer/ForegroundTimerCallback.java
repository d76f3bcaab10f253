/*
 * Pair of callbacks on a shared controller. a() records the current time through controller.c and
 * reads a delay from it. Then, holding controller.d's lock, it calls controller.b() and stores a
 * new Timer in controller.e that fires BackgroundTimerTask after that delay. b() records the time
 * through a different call on controller.c and calls controller.b().
 */
package lifecycle.timer;

import com.ironsource.lifecycle.a.a_2;
import com.ironsource.lifecycle.c_2;

import java.util.Timer;

public final class ForegroundTimerCallback implements c_2 {
    public final a_2 controller;

    public ForegroundTimerCallback(a_2 controller) {
        this.controller = controller;
    }

    @Override
    public void a() {
        a_2 controller = this.controller;
        controller.c.c(System.currentTimeMillis());
        long delay = controller.c.a();
        Object obj = controller.d;
        synchronized (obj) {
            controller.b();
            Timer timer = new Timer();
            controller.e = timer;
            timer.schedule(new BackgroundTimerTask(controller), delay);
        }
    }

    @Override
    public void b() {
        a_2 controller = this.controller;
        controller.c.b(System.currentTimeMillis());
        controller.b();
    }
}
