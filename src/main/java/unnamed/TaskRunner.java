package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs the generated classes' background methods off the calling thread. A task with a delay
 * waits that many milliseconds; tasks that name the same serial run one after another.
 */
public class TaskRunner {

    private static final ScheduledExecutorService EXECUTOR = Executors.newScheduledThreadPool(4);

    private static final Map<String, ScheduledExecutorService> SERIALS =
            new HashMap<String, ScheduledExecutorService>();

    public abstract static class Task implements Runnable {

        private final String id;
        private final long delay;
        private final String serial;

        public Task(String id, long delay, String serial) {
            this.id = id;
            this.delay = delay;
            this.serial = serial;
        }

        public String getId() {
            return id;
        }

        public abstract void execute();

        @Override
        public void run() {
            execute();
        }
    }

    public abstract static class TaskGUI extends Task {

        public TaskGUI(String id, long delay, String serial) {
            super(id, delay, serial);
        }
    }

    public abstract static class AbstractTask extends Task {

        public AbstractTask(String id, long delay, String serial) {
            super(id, delay, serial);
        }
    }

    public static void execute(Task task) {
        ScheduledExecutorService executor = EXECUTOR;
        if (task.serial != null && task.serial.length() > 0) {
            synchronized (SERIALS) {
                executor = SERIALS.get(task.serial);
                if (executor == null) {
                    executor = Executors.newSingleThreadScheduledExecutor();
                    SERIALS.put(task.serial, executor);
                }
            }
        }
        executor.schedule(task, Math.max(0, task.delay), TimeUnit.MILLISECONDS);
    }

    public static void submit(Task task) {
        execute(task);
    }

    public static void run(Task task) {
        execute(task);
    }

    public static void post(Task task) {
        execute(task);
    }

    public static void concurrentSubmit(Task task) {
        execute(task);
    }

    public static void runTask(Task task) {
        execute(task);
    }
}
