/**
 * A TaskDispatcher encapsulates a task that cannot be executed immediately, and
 * is dispatched to be run at a later time.
 * 
 */
final class TaskDispatcher implements Runnable {
    /**
     * @see java.lang.Runnable#run()
     */
    public void run() {
        // Listeners may only be fired on the dispatch thread; a call from any other thread raises
        // IllegalStateException before anything runs.
        if (!ThreadGuard.getInstance().isDispatchThread()) {
            throw new IllegalStateException(
                "This method should not be invoked by external code!");
        }

        // The fire overload is chosen by the runtime type of the task's listener array, and the
        // argument is cast to match. Action listeners get an Event and ItemListener ones get a
        // Stage. An argument of the wrong type throws ClassCastException, and any other listener
        // type does nothing.
        if (TaskRunner.getListeners(this.task) instanceof Action[]) {
            TaskRunner.fire(this.task, (Action[]) TaskRunner.getListeners(this.task),
                    (Event) TaskRunner.getArgument(this.task));
        } else if (TaskRunner.getListeners(this.task) instanceof ItemListener[]) {
            TaskRunner.fire(this.task, (ItemListener[]) TaskRunner.getListeners(this.task),
                    (Stage) TaskRunner.getArgument(this.task));
        } else if (TaskRunner.getListeners(this.task) instanceof Sprite[]) {
            // For Sprite and Panel listeners, the argument is an int array whose first two
            // elements are passed as two separate ints.
            final int[] cor = (int[]) TaskRunner.getArgument(this.task);
            TaskRunner.fire(this.task, (Sprite[]) TaskRunner.getListeners(this.task),
                    cor[0], cor[1]);
        } else if (TaskRunner.getListeners(this.task) instanceof Panel[]) {
            final int[] cor = (int[]) TaskRunner.getArgument(this.task);
            TaskRunner.fire(this.task, (Panel[]) TaskRunner.getListeners(this.task), cor[0], cor[1]);
        } else if (TaskRunner.getListeners(this.task) instanceof Overlay[]) {
            // For Overlay listeners, the argument is an Object array holding a String at index 0
            // and a TileLayer at index 1.
            final Object[] data = (Object[]) TaskRunner.getArgument(this.task);
            TaskRunner.fire(this.task, (Overlay[]) TaskRunner.getListeners(this.task),
                    (String) data[0], (TileLayer) data[1]);
        }
    }

    /**
     * Supplies both the listener array and the argument that run reads.
     */
    private final TaskRunner task;

    TaskDispatcher(final TaskRunner taskRef) {
        this.task = taskRef;
    }
}
