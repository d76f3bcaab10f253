/*
 * Timer task that ForegroundTimerCallback schedules. When it fires, it makes three calls on the
 * shared controller in a fixed order, ending with controller.b.run().
 */
package lifecycle.timer;

import com.ironsource.lifecycle.a.a_2;

import java.util.TimerTask;

public final class BackgroundTimerTask extends TimerTask {
    public final a_2 controller;

    public BackgroundTimerTask(a_2 controller) {
        super();
        this.controller = controller;
    }

    @Override
    public void run() {
        a_2 controller = this.controller;
        controller.a.b(controller.f);
        controller.c.b();
        controller.b.run();
    }
}
