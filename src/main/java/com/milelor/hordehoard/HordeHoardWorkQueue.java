/*
 * Delays server actions by a tick count: queueServerWork stores each action with its remaining
 * ticks, and onServerTickEnd counts every entry down by one and runs those whose count reaches
 * exactly zero, so a count of 1 runs on the next call.
 */
package com.milelor.hordehoard;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

public class HordeHoardWorkQueue {
    private static final Collection<AbstractMap.SimpleEntry<Runnable, Integer>> WORK_QUEUE = new ConcurrentLinkedQueue<>();

    public static void queueServerWork(int tick, Runnable action) {
        WORK_QUEUE.add(new AbstractMap.SimpleEntry<>(action, tick));
    }

    public static void onServerTickEnd() {
        List<AbstractMap.SimpleEntry<Runnable, Integer>> actions = new ArrayList<>();

        WORK_QUEUE.forEach(work -> {
            work.setValue(work.getValue() - 1);

            if (work.getValue() == 0) {
                actions.add(work);
            }
        });

        // Due actions run only after the count-down pass, so work they queue waits until the next
        // call before counting down.
        actions.forEach(e -> e.getKey().run());
        WORK_QUEUE.removeAll(actions);
    }
}
