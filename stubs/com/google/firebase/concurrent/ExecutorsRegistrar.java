// Stand-in for Firebase's shared executors: background, lite and blocking; each made on first use.
package com.google.firebase.concurrent;

import com.google.firebase.components.Lazy;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class ExecutorsRegistrar {
    public static final Lazy<ScheduledExecutorService> BG_EXECUTOR = pool("Firebase Background", 4);
    public static final Lazy<ScheduledExecutorService> LITE_EXECUTOR = pool("Firebase Lite", 2);
    public static final Lazy<ScheduledExecutorService> BLOCKING_EXECUTOR = pool("Firebase Blocking", 8);

    // Daemon threads, so an idle pool never keeps the process alive.
    private static Lazy<ScheduledExecutorService> pool(String name, int threads) {
        return new Lazy<>(() -> Executors.newScheduledThreadPool(threads, r -> {
            Thread t = new Thread(r, name);
            t.setDaemon(true);
            return t;
        }));
    }
}
