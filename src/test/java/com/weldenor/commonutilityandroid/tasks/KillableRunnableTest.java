package com.weldenor.commonutilityandroid.tasks;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class KillableRunnableTest {

    /** The app lets a task go (kill) while the reset that started it still waits on the shared worker. */
    @Test
    public void aKillAfterAResetStillWaitingOnTheWorkerKeepsTheTaskFromRunning() throws Exception {
        AtomicInteger runs = new AtomicInteger();
        KillableRunnable task = new KillableRunnable() {
            @Override
            protected void doWork() {
                runs.incrementAndGet();
            }
        };
        // another task's work holds the shared worker meanwhile
        CountDownLatch busy = new CountDownLatch(1);
        KillableRunnable.worker.execute(() -> {
            try {
                busy.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        task.resetAndRun();
        task.kill();
        busy.countDown();
        KillableRunnable.worker.schedule(() -> { }, 200, TimeUnit.MILLISECONDS).get();

        assertEquals(0, runs.get());
    }
}
